/*
 * Declares the presenter/view pair for red packets: member info, two record list fetches with
 * success and error callbacks, exchange, task lookup and recording an advert view. A refresh hook
 * on the View sits beside the callbacks.
 */
package com.zaltavik.capp.base.contract.mine;

import com.zaltavik.capp.base.BasePresenter;
import com.zaltavik.capp.base.BaseView;
import com.zaltavik.capp.model.bean.request.ExchangeRedPackageRequest;
import com.zaltavik.capp.model.bean.response.RedBeanDetailsResponBean;
import com.zaltavik.capp.model.bean.response.RedPackageResponBean;
import com.zaltavik.capp.model.bean.response.RedPackageTaskResponBean;
import com.zaltavik.capp.model.http.response.NewBaseResponse;

import java.util.List;

/**
 * Contract of RedPackagePresenter and its screens: RedPackageHomeActivity,
 * RedPackageExchangeActivity.
 */
public interface RedPackageContract {

    interface View extends BaseView {

        void refreshData();

        void showMemberRedEnvelope(RedPackageResponBean data);

        void showRecordRedEnvelopeListSuccess(List<RedBeanDetailsResponBean> data);

        void showRecordRedEnvelopeListError();

        void showNewRecordRedEnvelopeListSuccess(RedBeanDetailsResponBean mData);

        void showNewRecordRedEnvelopeListError();

        void showExchangeRedEnvelopeSuccess(NewBaseResponse newBaseResponse);

        void showLockRedTask(RedPackageTaskResponBean redPackageTaskResponBean);

        void addRecordAdvertViewSuccess();
    }

    interface Presenter extends BasePresenter<View> {

        void getMemberRedEnvelope();

        /**
         * Answers with a List<RedBeanDetailsResponBean>, while the newer variant answers with a
         * single RedBeanDetailsResponBean.
         */
        void getRecordRedEnvelopeList(int page, int type);

        /**
         * After the two ints, four Strings follow in the order endAt, startAt, minRed, maxRed, so
         * the date pair and the amount pair can be swapped without a compile error.
         */
        void getNewRecordRedEnvelopeList(int page, int type, String endAt, String startAt, String minRed, String maxRed);

        void exchangeRedEnvelope(ExchangeRedPackageRequest requestBean);

        void getLockRedTask();

        /**
         * advertId then advertType, both Strings; success comes back with no data.
         */
        void addRecordAdvertView(String advertId, String advertType);
    }
}
