/*
 * Declares the presenter/view pair shared by seven red bean, water, diamond and stock screens. The
 * Presenter covers paged details, a proportion setting, increases, integral transfer, give and
 * out, rules and several info fetches, and the View exposes success callbacks taking dedicated
 * beans or a raw BaseResponse, one error callback and a refresh hook. Both sides have a method
 * named ptiredeanProportion, so a call on the Presenter and the View callback are easy to confuse.
 */
package com.zaltavik.capp.base.contract.mine;

import com.zaltavik.capp.base.BasePresenter;
import com.zaltavik.capp.base.BaseView;
import com.zaltavik.capp.model.bean.response.ConverseOpenGroupInfoResponBean;
import com.zaltavik.capp.model.bean.response.ConverseStockInfoResponBean;
import com.zaltavik.capp.model.bean.response.RedBeanDetailsResponBean;
import com.zaltavik.capp.model.bean.response.RuleBean;
import com.zaltavik.capp.model.bean.response.WaterDetailsResponBean;
import com.zaltavik.capp.model.http.response.BaseResponse;

import java.util.List;

/**
 * Contract of RedBeanHomePresenter and its screens: WaterDetailsHomeActivity,
 * WaterAndRedbeanIncreaseActivity, NewRedBeanHomeActivity, NewDiamondsDetailsHomeActivity,
 * NewStockDetailsHomeActivity, RedBeanFragment, DiamondsIncreaseFragment.
 */
public interface RedBeanHomeContract {

    interface View extends BaseView {

        /**
         * showContent and showWaterContent take the same list type, so the method chosen decides
         * where the data goes.
         */
        void showContent(List<RedBeanDetailsResponBean> mRedBeanDetailsResponBeans);

        void showContentError();

        /**
         * Same name as the Presenter method, but here it receives the raw BaseResponse.
         */
        void ptiredeanProportion(BaseResponse mBaseResponse);

        void increaseSuccess();

        void showWaterDetails(WaterDetailsResponBean mWaterDetailsResponBean);

        void showPtiguize(RuleBean mRuleBean);

        void showBonusBeanDetail(RedBeanDetailsResponBean reportResponBean);

        void showConverseStockInfo(ConverseStockInfoResponBean mConverseStockInfoResponBean);

        void showIntegralDetail(ConverseOpenGroupInfoResponBean mConverseOpenGroupInfoResponBean);

        void showIntegralOutSuccess();

        void showStockDetail(RedBeanDetailsResponBean mBaseResponse);

        void refreshData();

        void showWaterContent(List<RedBeanDetailsResponBean> mRedBeanDetailsResponBeans);
    }

    interface Presenter extends BasePresenter<View> {

        /**
         * Takes four ints in the order id, page, pageSize, type, so an id and a type can be
         * swapped without a compile error.
         */
        void getData(int id, int page, int pageSize, int type);

        /**
         * The proportion is passed as a String.
         */
        void ptiredeanProportion(String bonus_bean_proportion);

        /**
         * Both amounts are Strings: stock_num comes first, then bonus_bean_num.
         */
        void increase(String stock_num, String bonus_bean_num);

        /**
         * Puts integral before pay_password, the reverse of integralGive and integralOut, which
         * start with pay_password.
         */
        void ptitransferIntegral(String integral, String pay_password);

        void getPtistocksInfo();

        void getPtiguize(String type);

        void getBonusBeanDetail();

        void getConverseStockInfo();

        void integralDetail();

        /**
         * integralGive and integralOut take the same three Strings in the order pay_password,
         * mobile, integral.
         */
        void integralGive(String pay_password, String mobile, String integral);

        void integralOut(String pay_password, String mobile, String integral);

        void getStockDetail();
    }
}
