package com.zaltavik.capp.base.contract.redenvelopes;

import com.zaltavik.capp.base.BasePresenter;
import com.zaltavik.capp.base.BaseView;
import com.zaltavik.capp.model.bean.response.IndexCategoryResponseBean;

import java.util.List;

/**
 * Contract of RedEnvelopessClassifyPresenter and its screen: RedEnvelopessClassifyActivity.
 */
public interface RedEnvelopessClassifyContract {

    /**
     * Only a success callback exists, so a failed getCategory has no view method to report
     * through.
     */
    interface View extends BaseView {

        void showCategorySuccess(List<IndexCategoryResponseBean> list);
    }

    interface Presenter extends BasePresenter<View> {

        void getCategory();
    }
}
