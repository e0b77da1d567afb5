/*
 * Declares the presenter/view pair for feedback: fetching an OSS token, fetching the advise types
 * as strings and submitting a FeedBackRequestBean, answered by matching View callbacks.
 */
package com.zaltavik.capp.base.contract.mine;

import com.zaltavik.capp.base.BasePresenter;
import com.zaltavik.capp.base.BaseView;
import com.zaltavik.capp.model.bean.request.FeedBackRequestBean;
import com.zaltavik.capp.model.bean.response.OssInfoResponBean;
import com.zaltavik.capp.model.http.response.NewBaseResponse;

import java.util.List;

/**
 * Contract of FeedbackPresenter and its screen: FeedbackActivity.
 */
public interface FeedbackContract {

    interface View extends BaseView {

        void showOsstoken(OssInfoResponBean ossInfoResponBean);

        void showConfigAdviseType(List<String> stringList);

        /**
         * The submit result comes back as the raw NewBaseResponse, with an argument-free error
         * callback beside it.
         */
        void showMemberAdvise(NewBaseResponse newBaseResponse);

        void showMemberAdviseError();
    }

    interface Presenter extends BasePresenter<View> {

        /**
         * Takes one String, named bean, rather than a request object.
         */
        void getOsstoken(String bean);

        void getConfigAdviseType();

        void memberAdvise(FeedBackRequestBean feedBackRequestBean);
    }
}
