/*
 * Drives the order confirmation screen for red-envelope goods. It fetches a confirmation preview,
 * submits the order, checks cached user info to see whether a password is bound, and listens on
 * the RxBus for a selected address. Both network calls build a GooddetailsRequestBean, add red_id
 * only when one is given, and pass the reply through RxUtil's scheduler helper and
 * handleNewResultCannull before it reaches the view. The bus listener starts in attachView rather
 * than the constructor, so a view is set before events can arrive.
 */
package com.zaltavik.capp.presenter.redenvelopes;

import android.text.TextUtils;

import com.zaltavik.capp.base.RxPresenter;
import com.zaltavik.capp.base.contract.redenvelopes.RedEnvelopessSureOrderContract;
import com.zaltavik.capp.component.RxBus;
import com.zaltavik.capp.model.DataManager;
import com.zaltavik.capp.model.bean.request.GooddetailsRequestBean;
import com.zaltavik.capp.model.bean.response.AddressListResponBean;
import com.zaltavik.capp.model.bean.response.RedEnvelopesGoodsResponBean;
import com.zaltavik.capp.model.bean.response.UserInfoResponBean;
import com.zaltavik.capp.model.event.SendEvent;
import com.zaltavik.capp.model.http.exception.ApiException;
import com.zaltavik.capp.model.http.response.NewBaseResponse;
import com.zaltavik.capp.model.http.response.Optional;
import com.zaltavik.capp.util.RxUtil;
import com.zaltavik.capp.widget.CommonSubscriber;

import io.reactivex.functions.Predicate;

import javax.inject.Inject;

/**
 * 全返购物中心
 */

public class RedEnvelopessSureOrderPresenter extends RxPresenter<RedEnvelopessSureOrderContract.View> implements RedEnvelopessSureOrderContract.Presenter {

    private DataManager mDataManager;
    @Inject
    public RedEnvelopessSureOrderPresenter(DataManager mDataManager) {
        this.mDataManager = mDataManager;

    }
    /**
     * 确定订单
     * @param goods_id
     * @param spec_id
     */
    @Override
    public void getConfirmOrder(String goods_id, String spec_id,String addressId,String redId) {
        GooddetailsRequestBean requestBean=new GooddetailsRequestBean();
        requestBean.setGoods_id(goods_id);
        requestBean.setSpec_id(spec_id);
        requestBean.setAddress_id(addressId);
        // TextUtils.isEmpty is true for both null and "", so with either value red_id is never set
        // on the request.
        if(!TextUtils.isEmpty(redId)) {
            requestBean.setRed_id(redId);
        }
        addSubscribe(mDataManager.getConfirmOrder(requestBean)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleNewResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<RedEnvelopesGoodsResponBean>>(mView) {
                    @Override
                    public void onNext(Optional<RedEnvelopesGoodsResponBean> optional) {
                        if (mView != null) {
                            mView.showConfirmOrderSuccess(optional.getIncludeNull());
                        }
                    }

                    // Overriding onError and onComplete only to call super keeps
                    // CommonSubscriber's behaviour unchanged; the view hears nothing on failure
                    // here.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                }));
    }
    /**
     * 红包购买
     * @param goodsId
     * @param specId
     * @param purchaseCount
     * @param addressId
     * @param password
     * @param order_remark 订单备注
     */
    @Override
    public void createRedOrder(String goodsId, String specId, String purchaseCount, String addressId,String password,String order_remark, String redId) {
        // Every value except redId is copied into the request as given, with no checks on
        // purchaseCount or the password.
        GooddetailsRequestBean requestBean=new GooddetailsRequestBean();
        requestBean.setGoods_id(goodsId);
        requestBean.setSpec_id(specId);
        requestBean.setPurchase_count(purchaseCount);
        requestBean.setAddress_id(addressId);
        requestBean.setPassword(password);
        requestBean.setOrder_remark(order_remark);
        // Same rule as in getConfirmOrder: a null or empty redId leaves red_id unset.
        if(!TextUtils.isEmpty(redId)) {
            requestBean.setRed_id(redId);
        }
        addSubscribe(mDataManager.createRedOrderNew(requestBean)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleNewResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<NewBaseResponse>>(mView) {
                    @Override
                    public void onNext(Optional<NewBaseResponse> optional) {
                        if (mView != null) {
                            mView.showPay(optional.getIncludeNull());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Only ApiException failures reach showPayError, carrying the API code and
                        // message; any other Throwable gets just the base handling.
                        if (mView != null&&e instanceof ApiException) {
                            mView.showPayError(((ApiException) e).getCode(),e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                }));
    }
    @Override
    public void attachView(RedEnvelopessSureOrderContract.View view) {
        // super.attachView runs first so mView is set before the bus subscription starts.
        super.attachView(view);
        registerEvent();
    }
    /**
     * Bus event type accepted by the address listener; the filter reads it for every event, so
     * changing it changes which events pass.
     */
    private int currentType =1002;
    private void registerEvent() {
        this.addSubscribe(RxBus.getDefault().toFlowable(SendEvent.class)
                .compose(RxUtil.rxSchedulerHelper())
                .filter(new Predicate<SendEvent>() {
                    @Override
                    public boolean test(SendEvent event) throws Exception {
                        return event.getType()==currentType;
                    }
                })
                .subscribeWith(new CommonSubscriber<SendEvent>(mView,"") {
                    @Override
                    public void onNext(SendEvent event) {
                            // The event's data must be an AddressListResponBean; any other object
                            // makes this cast throw a ClassCastException.
                            AddressListResponBean addressListResponBean=(AddressListResponBean)event.getData();
                            if(mView!=null){
                                mView.showSelectedAddress(addressListResponBean);
                            }
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Re-subscribes because an RxJava onError ends the stream; without it
                        // later address selections would be missed.
                        registerEvent();
                    }
                }));
    }



    /**
     * 是否绑定提现密码
     */
    @Override
    public void getIsbindPwd() {
        // Reads user info from DataManager synchronously, outside any Rx chain.
        UserInfoResponBean userInfoResponBean=mDataManager.getUserInfoResponBean();
        // isbindPwd fires only for non-null user info with getIs_password() equal to 1; null info
        // or any other value, such as 0, gives nobindPwd.
        if(userInfoResponBean!=null&&userInfoResponBean.getIs_password()==1){
            //绑定密码
            if (mView != null) {
                mView.isbindPwd();
            }
        }else {
            //没绑定密码
            if (mView != null) {
                mView.nobindPwd();
            }
        }
    }
}
