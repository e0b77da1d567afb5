/*
 * Declares the presenter/view pair shared by four profit screens. Three fetches return
 * EarningsInfoBean to their own success callbacks, a paged list returns RedBeanDetailsResponBean,
 * and each fetch has an argument-free error callback. Two further View callbacks take plain
 * strings.
 */
package com.zaltavik.capp.base.contract.mine;

import com.zaltavik.capp.base.BasePresenter;
import com.zaltavik.capp.base.BaseView;
import com.zaltavik.capp.model.bean.response.EarningsInfoBean;
import com.zaltavik.capp.model.bean.response.RedBeanDetailsResponBean;

/**
 * Contract of ProfitCenterPresenter and its screens: ProfitCenterActivity,
 * ProfitCenterDetailsActivity, RedProfitFragment, OtherProfitFragment.
 */
public interface ProfitCenterContract {

    interface View extends BaseView {

        void showPtiprofitCenter(EarningsInfoBean data);

        void showPtiprofitCenterError();

        void showProfitCenterInfo(EarningsInfoBean data);

        void showProfitCenterInfoError();

        void showNewOtherData(EarningsInfoBean data);

        void showNewOtherDataError();

        void showNewOtherListSuccess(RedBeanDetailsResponBean bean);

        void showNewOtherListError();

        void showContent(String message);

        void showMoreContent(String message);
    }

    interface Presenter extends BasePresenter<View> {

        /**
         * The type is passed as a String here, as is channelType in getProfitCenterInfo.
         */
        void getPtiprofitCenter(String type);

        void getProfitCenterInfo(String channelType);

        void getNewOtherData();

        /**
         * Pages by an int page number and a String endAt.
         */
        void getNewOtherList(int page, String endAt);
    }
}
