/*
 * Pairs the home screen's View callbacks with the Presenter's requests. The View also inherits the
 * error and state methods of BaseView.
 */
package com.zaltavik.capp.base.contract.home;

import com.zaltavik.capp.base.BasePresenter;
import com.zaltavik.capp.base.BaseView;
import com.zaltavik.capp.model.bean.response.HomeRecommendResponseBean;
import com.zaltavik.capp.model.bean.response.IndexResponseBean;
import com.zaltavik.capp.model.http.response.NewBaseResponse;

/**
 * Contract of HomePresenter and its screen: HomeFragment.
 */
public interface HomeContract {

    interface View extends BaseView {

        void refreshData(String goodsId);

        void showIndexData(IndexResponseBean indexData);

        void showIndexRecommendSuccess(HomeRecommendResponseBean indexRecommendData);

        /**
         * Recommendation loading has its own failure callback, separate from showErrorMsg.
         */
        void showIndexRecommendError();

        void showUnreadMessageCount(NewBaseResponse unreadMessageCount);
    }

    interface Presenter extends BasePresenter<View> {

        void getIndexData();

        void getIndexRecommend(int page, int listType, String listId);

        void getUnreadMessageCount();
    }
}
