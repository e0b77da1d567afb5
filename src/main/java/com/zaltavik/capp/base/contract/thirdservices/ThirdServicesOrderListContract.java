/*
 * Declares the view and presenter pair for a paged order list: the presenter loads a page and a
 * tip, and the view receives the list, an error signal, a refresh request and the tip response.
 */
package com.zaltavik.capp.base.contract.thirdservices;

import com.zaltavik.capp.base.BasePresenter;
import com.zaltavik.capp.base.BaseView;
import com.zaltavik.capp.model.bean.response.ThirdServicesOrderListResponBean;
import com.zaltavik.capp.model.http.response.NewBaseResponse;

import java.util.List;

public interface ThirdServicesOrderListContract {

    interface View extends BaseView {

        void showThirdServicesOrderList(List<ThirdServicesOrderListResponBean> responBeanList);

        void showThirdServicesOrderListError();

        void refreshContent();

        void showTip(NewBaseResponse response);
    }

    /**
     * View here is the nested ThirdServicesOrderListContract.View, because that member type is in
     * scope and no other View is imported.
     */
    interface Presenter extends BasePresenter<View> {

        void getThirdServicesOrderList(int ordermold, int pageindex, int pagesize, String keyword);

        void getTip(int orderming);
    }
}
