/*
 * Backs the feedback screen with three independent requests: the OSS info from getOssInfo, the
 * list of feedback categories, and submitting the feedback itself. Each request composes RxUtil's
 * transformers and is registered with addSubscribe. The unwrapped result, which may be null, goes
 * to the view while one is attached. Only the submit request reports a failure to the view through
 * its own callback.
 */
package com.zaltavik.capp.presenter.mine;

import com.zaltavik.capp.base.RxPresenter;
import com.zaltavik.capp.base.contract.mine.FeedbackContract;
import com.zaltavik.capp.model.DataManager;
import com.zaltavik.capp.model.bean.request.FeedBackRequestBean;
import com.zaltavik.capp.model.bean.request.OssInfoRequestBean;
import com.zaltavik.capp.model.bean.response.OssInfoResponBean;
import com.zaltavik.capp.model.http.response.NewBaseResponse;
import com.zaltavik.capp.model.http.response.Optional;
import com.zaltavik.capp.util.RxUtil;
import com.zaltavik.capp.widget.CommonSubscriber;

import java.util.List;

import javax.inject.Inject;

/**
 * 意见反馈
 */
public class FeedbackPresenter extends RxPresenter<FeedbackContract.View> implements FeedbackContract.Presenter {

    private DataManager mDataManager;

    @Inject
    public FeedbackPresenter(DataManager mDataManager) {
        this.mDataManager = mDataManager;
    }


    @Override
    public void getOsstoken(String bean) {
        // The request is built here with oss_type set to the literal "andirod", and that exact
        // string is what the server receives.
        OssInfoRequestBean ossInfoRequestBean = new OssInfoRequestBean();
        ossInfoRequestBean.setOss_type("andirod");
        addSubscribe(mDataManager.getOssInfo(ossInfoRequestBean)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleNewResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<OssInfoResponBean>>(mView) {
                    @Override
                    public void onNext(Optional<OssInfoResponBean> ossInfoResponBeanOptional) {
                        if (mView != null) {
                            // getIncludeNull returns the wrapped value even when it is null, so
                            // showOsstoken can receive null.
                            mView.showOsstoken(ossInfoResponBeanOptional.getIncludeNull());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }


                }));
    }

    @Override
    public void getConfigAdviseType() {
        // Takes no input. The view receives the category strings as a list, which may be null.
        addSubscribe(mDataManager.getConfigAdviseType()
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleNewResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<List<String>>>(mView) {
                    @Override
                    public void onNext(Optional<List<String>> listOptional) {
                        if (mView != null) {
                            mView.showConfigAdviseType(listOptional.getIncludeNull());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                })
        );
    }

    @Override
    public void memberAdvise(FeedBackRequestBean feedBackRequestBean) {
        // Submits the feedback. On success the view gets the response object, which may be null.
        addSubscribe(mDataManager.memberAdvise(feedBackRequestBean)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleNewResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<NewBaseResponse>>(mView) {
                    @Override
                    public void onNext(Optional<NewBaseResponse> newBaseResponse) {
                        if (mView != null) {
                            mView.showMemberAdvise(newBaseResponse.getIncludeNull());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On failure, showMemberAdviseError runs after CommonSubscriber's own
                        // error handling has been done.
                        if (mView != null) {
                            mView.showMemberAdviseError();
                        }
                    }
                })
        );
    }
}
