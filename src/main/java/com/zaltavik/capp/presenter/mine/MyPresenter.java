/*
 * Drives the profile screen. It loads member info, banners, unread-message counts, order status
 * and configuration data through the injected DataManager, and it sends avatar and profile edits.
 * Each request runs through RxUtil transformers into a CommonSubscriber, is registered with
 * addSubscribe, and reports back to the attached view, mostly after a null check on mView.
 * attachView also subscribes to the RxBus so that events of type 2018 report the profile as
 * updated.
 */
package com.zaltavik.capp.presenter.mine;

import android.text.TextUtils;

import com.zaltavik.capp.base.RxPresenter;
import com.zaltavik.capp.base.contract.mine.MyContract;
import com.zaltavik.capp.component.RxBus;
import com.zaltavik.capp.model.DataManager;
import com.zaltavik.capp.model.bean.local.RsaInfoCbean;
import com.zaltavik.capp.model.bean.request.MemberbaseRequestBean;
import com.zaltavik.capp.model.bean.response.IndexRotation;
import com.zaltavik.capp.model.bean.response.MemberMyResponseBean;
import com.zaltavik.capp.model.bean.response.OrderStatusResponBean;
import com.zaltavik.capp.model.event.SendEvent;
import com.zaltavik.capp.model.http.request.BaseRequest;
import com.zaltavik.capp.model.http.response.BaseResponse;
import com.zaltavik.capp.model.http.response.NewBaseResponse;
import com.zaltavik.capp.model.http.response.Optional;
import com.zaltavik.capp.util.RxUtil;
import com.zaltavik.capp.widget.CommonSubscriber;

import io.reactivex.functions.Predicate;

import java.util.List;

import javax.inject.Inject;

public class MyPresenter extends RxPresenter<MyContract.View> implements MyContract.Presenter{

    private DataManager mDataManager;

    @Inject
    public MyPresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }

    @Override
    public void attachView(MyContract.View view) {
        // super.attachView runs first so mView is already set when registerEvent passes it into
        // the CommonSubscriber constructor.
        super.attachView(view);
        registerEvent();
    }


    /**
     * refreshuserinfo  2018事件接受
     */
    private void registerEvent(){
        // Listens on the shared RxBus for SendEvent objects until the subscription is disposed or
        // errors.
        addSubscribe(RxBus.getDefault().toFlowable(SendEvent.class)
                .compose(RxUtil.rxSchedulerHelper())
                .filter(new Predicate<SendEvent>() {
                    @Override
                    public boolean test(SendEvent sendEvent) throws Exception {
                        // Only type 2018 passes, and every other SendEvent is dropped before
                        // reaching the subscriber.
                        return sendEvent.getType() == 2018;
                    }
                })
                .subscribeWith(new CommonSubscriber<SendEvent>(mView,""){
                    @Override
                    public void onNext(SendEvent sendEvent) {
                        if(mView!=null&&sendEvent!=null){
                            // Passing true reports the update the same way as a successful
                            // head-image change in setMemberbase.
                            mView.setMemberbaseSuccess(true);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // An Rx stream ends after onError, so without resubscribing the presenter
                        // would stop receiving bus events. Calling registerEvent again adds a
                        // fresh subscription through addSubscribe.
                        registerEvent();
                    }
                }));
    }

    @Override
    public void getUserInfo() {
        // Fetches the current member's info and sends the unwrapped value to showUserInfo. A
        // failure goes first to CommonSubscriber's handling and then to showUserInfoError.
        addSubscribe(mDataManager.memberGetMemberInfo()
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleNewResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<MemberMyResponseBean>>(mView){

                    @Override
                    public void onNext(Optional<MemberMyResponseBean> memberMyResponseBeanOptional) {
                        if(mView!=null){
                            mView.showUserInfo(memberMyResponseBeanOptional.getIncludeNull());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if(mView!=null){
                            mView.showUserInfoError();
                        }
                    }
                }));
    }

    @Override
    public void getUpgradeInfo(String appVersion, String authorization) {

    }

    @Override
    public void getData() {
        // getData reloads only user info, so banners, message counts and order status must be
        // requested through their own methods.
        getUserInfo();
    }

    @Override
    public void settingAvater(String avaterUrl) {
        // Edits the avatar with the literal arguments "1", the URL and an empty string. This path
        // uses handleMyResultCannull and expects a BaseResponse, whereas setMemberbase uses
        // handleNewResultCannull and NewBaseResponse.
        addSubscribe(mDataManager.userinfo_edit("1",avaterUrl,"")
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleMyResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<BaseResponse>>(mView){

                    @Override
                    public void onNext(Optional<BaseResponse> baseResponseOptional) {
                        if(mView!=null){
                            mView.settingAvaterSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }

                }));
    }

    @Override
    public void getPtiorderStatus() {
        // Order status also goes through handleMyResultCannull rather than the new-result
        // transformer.
        addSubscribe(mDataManager.getPtiorderStatus()
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleMyResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<OrderStatusResponBean>>(mView){

                    @Override
                    public void onNext(Optional<OrderStatusResponBean> orderStatusResponBeanOptional) {
                        mView.showPtiorderStatus(orderStatusResponBeanOptional.getIncludeNull());
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                }));
    }

    @Override
    public void getPersonBanner() {
        // Banners arrive as a list of IndexRotation. On failure the view gets
        // showPersonBannerError after the base handling has run.
        addSubscribe(mDataManager.getPersonBanner()
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleNewResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<List<IndexRotation>>>(mView){

                    @Override
                    public void onNext(Optional<List<IndexRotation>> indexRotationListOptional) {
                        if(mView!=null){
                            mView.showPersonBanner(indexRotationListOptional.getIncludeNull());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if(mView!=null){
                            mView.showPersonBannerError();
                        }
                    }
                }));
    }

    @Override
    public void getUnreadMessageCount() {
        addSubscribe(mDataManager.getUnreadMessageCount()
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleNewResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<NewBaseResponse>>(mView,true,false){

                    @Override
                    public void onNext(Optional<NewBaseResponse> newBaseResponseOptional) {
                        if(mView!=null){
                            mView.showUnreadMessageCount(newBaseResponseOptional.getIncludeNull());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                }));
    }

    @Override
    public void bindWx(String openId, String unionId, String appid) {

    }

    @Override
    public void unBindWx(String unionId) {

    }

    @Override
    public void taokeGetlbimg(int advertisingType) {

    }

    @Override
    public void setMemberbase(MemberbaseRequestBean bean) {
        addSubscribe(mDataManager.setMemberbase(bean)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleNewResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<NewBaseResponse>>(mView){

                    @Override
                    public void onNext(Optional<NewBaseResponse> newBaseResponseOptional) {
                        if(mView!=null){
                            // The flag is true only when the bean's type is non-empty and equals
                            // HEAD_IMAGE_URL. TextUtils.isEmpty also covers a null type, so equals
                            // is never called on null. For example, a null type gives false, and a
                            // type of HEAD_IMAGE_URL gives true.
                            mView.setMemberbaseSuccess(!TextUtils.isEmpty(bean.getType())&&bean.getType().equals(MemberbaseRequestBean.HEAD_IMAGE_URL));
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                }));
    }

    @Override
    public void getRsaInfo() {
        // The only request field set here is the debug value, and the request is then sent to
        // startAppConfig to fetch RsaInfoCbean data.
        BaseRequest baseRequest = new BaseRequest();
        baseRequest.setDebug("ewanghuiju");
        addSubscribe(mDataManager.startAppConfig(baseRequest)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleNewResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<RsaInfoCbean>>(mView,true,false){

                    @Override
                    public void onNext(Optional<RsaInfoCbean> rsaInfoCbeanOptional) {
                        if(mView!=null){
                            mView.showRsaInfo(rsaInfoCbeanOptional.getIncludeNull());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // This handler does not call super.onError, so only showRsaInfoError
                        // reacts to the failure.
                        if(mView!=null){
                            mView.showRsaInfoError();
                        }
                    }
                }));
    }
}
