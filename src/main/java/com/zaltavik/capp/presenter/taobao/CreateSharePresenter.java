/*
 * Presenter for a share-creation screen. getTbkTpwd sends the caller's request bean to the
 * DataManager and passes the unwrapped response to the view's showTbkTpwd. shareGoods reports a
 * shared item's id and type to the server and does not pass anything back to the view. Both calls
 * go through the scheduler and result-unwrapping transformers and are registered with
 * addSubscribe.
 */
package com.zaltavik.capp.presenter.taobao;

import com.zaltavik.capp.base.RxPresenter;
import com.zaltavik.capp.base.contract.taobao.CreateShareContract;
import com.zaltavik.capp.model.DataManager;
import com.zaltavik.capp.model.bean.request.CollectRequestBean;
import com.zaltavik.capp.model.bean.response.TbkTpwdResponse;
import com.zaltavik.capp.model.http.request.BaseRequest;
import com.zaltavik.capp.model.http.response.NewBaseResponse;
import com.zaltavik.capp.model.http.response.Optional;
import com.zaltavik.capp.util.RxUtil;
import com.zaltavik.capp.widget.CommonSubscriber;

import javax.inject.Inject;

public class CreateSharePresenter extends RxPresenter<CreateShareContract.View> implements CreateShareContract.Presenter {

    /**
     * Source of both network calls; set once by the injecting constructor.
     */
    private DataManager mDataManager;

    @Inject
    public CreateSharePresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }
    @Override
    public void getData() {

    }

    @Override
    public void getTbkTpwd(CollectRequestBean requestBean) {
        // The bean is sent as the caller built it. Failures stop at CommonSubscriber's onError
        // handling and no view callback runs.
        addSubscribe(mDataManager.getTbkTpwd(requestBean).compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleNewResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<TbkTpwdResponse>>(mView) {
                    @Override
                    public void onNext(Optional<TbkTpwdResponse> object) {
                        if (CreateSharePresenter.this.mView!=null){
                            CreateSharePresenter.this.mView.showTbkTpwd(object.getIncludeNull());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                }));
    }

    @Override
    public void shareGoods(String good_id, String good_type) {
        // Only goods id and type are set. The response is not used on success, so this call only
        // informs the server.
        BaseRequest baseRequest=new BaseRequest();
        baseRequest.setGoods_id(good_id);
        baseRequest.setGood_type(good_type);
        addSubscribe(mDataManager.shareGoods(baseRequest).compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleNewResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<NewBaseResponse>>(mView,false,false) {
                    @Override
                    public void onNext(Optional<NewBaseResponse> object) {

                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                }));
    }
}
