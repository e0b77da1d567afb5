/*
 * Declares the presenter/view pair for collections: a paged fetch answered by a list or an error
 * callback, and a delete by String id answered by an argument-free success callback.
 */
package com.zaltavik.capp.base.contract.mine;

import com.zaltavik.capp.base.BasePresenter;
import com.zaltavik.capp.base.BaseView;
import com.zaltavik.capp.model.bean.response.MyCollectionResponBean;

import java.util.List;

/**
 * Contract of MyCollectionPresenter and its screen: MyCollectionActivity.
 */
public interface MyCollectionContract {

    interface View extends BaseView {

        void refreshData(String text);

        void refreshList();

        void showCollectionList(List<MyCollectionResponBean> myCollectionResponBeanList);

        void showCollectionListError();

        void deleteMemberGoodCollectSuccess();
    }

    interface Presenter extends BasePresenter<View> {

        void getCollectionList(int index);

        /**
         * The id is a String, unlike the int page index used by getCollectionList.
         */
        void deleteMemberGoodCollect(String id);
    }
}
