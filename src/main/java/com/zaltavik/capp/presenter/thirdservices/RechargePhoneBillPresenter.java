/*
 * Drives the phone bill recharge screen through four independent server calls on DataManager:
 * loading the Huafei configuration, looking up where a mobile number belongs, creating a Weike
 * mobile order and querying one by order id. Each follows the same chain of the two RxUtil
 * transformers, a CommonSubscriber tied to the view, and addSubscribe. It then forwards the
 * unwrapped Optional to a matching view method if the view is still attached. Only the mobile
 * location lookup reports failure to the view, and the other calls leave errors to
 * CommonSubscriber.
 */
package com.zaltavik.capp.presenter.thirdservices;

import com.zaltavik.capp.base.RxPresenter;
import com.zaltavik.capp.base.contract.thirdservices.RechargePhoneBillContract;
import com.zaltavik.capp.model.DataManager;
import com.zaltavik.capp.model.bean.request.PayInfoRequestBean;
import com.zaltavik.capp.model.bean.request.TelephoneChargesRequestBean;
import com.zaltavik.capp.model.bean.response.TelephoneChargesResponBean;
import com.zaltavik.capp.model.http.response.NewBaseResponse;
import com.zaltavik.capp.model.http.response.Optional;
import com.zaltavik.capp.util.RxUtil;
import com.zaltavik.capp.widget.CommonSubscriber;

import javax.inject.Inject;

public class RechargePhoneBillPresenter extends RxPresenter<RechargePhoneBillContract.View>
        implements RechargePhoneBillContract.Presenter {
    private DataManager mDataManager;

    @Inject
    public RechargePhoneBillPresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }

    @Override
    public void getHuafeiConfig() {
        // No request body is needed here, unlike the other three calls.
        addSubscribe(mDataManager.getHuafeiConfig()
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleNewResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<TelephoneChargesResponBean>>(mView) {
                    @Override
                    public void onNext(Optional<TelephoneChargesResponBean> optional) {
                        // As in every call here, the view check keeps a late response from
                        // reaching a detached view.
                        if (mView!=null){
                            mView.showHuafeiConfig(optional.getIncludeNull());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                }));
    }

    @Override
    public void getMobileHomeLocation(String mobile) {
        // The number is passed as given, with no formatting or length check before the lookup.
        TelephoneChargesRequestBean request = new TelephoneChargesRequestBean();
        request.setMobile(mobile);
        addSubscribe(mDataManager.getMobileHomeLocation(request)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleNewResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<TelephoneChargesResponBean>>(mView) {
                    @Override
                    public void onNext(Optional<TelephoneChargesResponBean> optional) {
                        if (mView!=null){
                            mView.showMobileHomeLocation(optional.getIncludeNull());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Base error handling runs before the view is told, and the view is
                        // notified only if it is still attached.
                        super.onError(t);
                        if (mView!=null){
                            mView.showMobileHomeLocationError();
                        }
                    }
                }));
    }

    @Override
    public void createWeikeMobileOrder(TelephoneChargesRequestBean request) {
        // The caller builds the whole request, so every field sent comes from the view rather than
        // from this presenter.
        addSubscribe(mDataManager.createWeikeMobileOrder(request)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleNewResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<NewBaseResponse>>(mView) {
                    @Override
                    public void onNext(Optional<NewBaseResponse> optional) {
                        if (mView!=null){
                            mView.createWeikeMobileOrderSuccess(optional.getIncludeNull());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                }));
    }

    @Override
    public void queryWeikeMobileOrder(String order_id) {
        // The order id travels in a PayInfoRequestBean, not in the TelephoneChargesRequestBean
        // used to create the order.
        PayInfoRequestBean request = new PayInfoRequestBean();
        request.setOrder_id(order_id);
        addSubscribe(mDataManager.queryWeikeMobileOrder(request)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleNewResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<NewBaseResponse>>(mView) {
                    @Override
                    public void onNext(Optional<NewBaseResponse> optional) {
                        if (mView!=null){
                            // The unwrapped NewBaseResponse goes to the view as it is, and this
                            // presenter does not inspect it.
                            mView.queryWeikeMobileOrderSuccess(optional.getIncludeNull());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                }));
    }
}
