/*
 * Drives the login screen: each user action (WeChat login, SMS code request and check, invitation
 * lookup, registration) starts one request on the DataManager, runs it through the shared
 * scheduler and result transforms, and hands the unwrapped result, or the error code and message,
 * to the attached view. Every subscription is handed to addSubscribe. attachView also listens on
 * the RxBus for events of type 2013 and forwards their string to the view. A 61-tick countdown
 * drives the resend text, and the invitation request is also kept in a field so clearSubscribe can
 * remove it on its own.
 */
package com.zaltavik.capp.presenter.login;

import com.zaltavik.capp.base.RxPresenter;
import com.zaltavik.capp.base.contract.login.NewLoginContract;
import com.zaltavik.capp.component.RxBus;
import com.zaltavik.capp.model.DataManager;
import com.zaltavik.capp.model.bean.request.InvitetionRequestBean;
import com.zaltavik.capp.model.bean.request.LoginRequestBean;
import com.zaltavik.capp.model.bean.request.RegistRequestBean;
import com.zaltavik.capp.model.bean.request.SmsCodeRequestBean;
import com.zaltavik.capp.model.bean.response.InvitetionInfoBean;
import com.zaltavik.capp.model.bean.response.LoginResponBean;
import com.zaltavik.capp.model.bean.response.SmsCodeResponseBean;
import com.zaltavik.capp.model.event.SendEvent;
import com.zaltavik.capp.model.http.exception.ApiException;
import com.zaltavik.capp.model.http.response.Optional;
import com.zaltavik.capp.util.RxUtil;
import com.zaltavik.capp.widget.CommonSubscriber;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class NewLoginPresenter extends RxPresenter<NewLoginContract.View> implements
        NewLoginContract.Presenter {

    private DataManager mDataManager;
    /**
     * Countdown subscription; null until startInterval first runs, and checked there so only one
     * countdown ticks at a time.
     */
    private Disposable intervalSubscription;
    /**
     * Overwritten by each memberGetInvitation call, so only the most recent invitation request is
     * tracked for clearSubscribe.
     */
    private Disposable inviterinfoSubscription;

    @Inject
    public NewLoginPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    @Override
    public void attachView(NewLoginContract.View view) {
        super.attachView(view);
        registerEvent();
    }

    private void registerEvent() {
        // Only SendEvent instances whose type equals 2013 reach onNext; other types and other
        // event classes never reach the view.
        addSubscribe(RxBus.getDefault().toFlowable(SendEvent.class)
                .compose(RxUtil.rxSchedulerHelper())
                .filter(new Predicate<SendEvent>() {
                    @Override
                    public boolean test(SendEvent sendEvent) throws Exception {
                        return sendEvent.getType() == 2013;
                    }
                })//过滤
                .subscribeWith(new CommonSubscriber<SendEvent>(mView, "") {
                    @Override
                    public void onNext(SendEvent sendEvent) {
                        // The view may have detached before the event arrives, and a null event is
                        // skipped rather than dereferenced.
                        if (mView != null && sendEvent != null) {
                            mView.showWechatcode(sendEvent.getString());
                        }
                    }

                    // An error terminates this bus subscriber, so without the resubscribe below no
                    // further type-2013 events would reach the view.
                    public void onError(Throwable e) {
                        super.onError(e);
                        registerEvent();//出现错误后，通知重新接收事件
                    }
                })
        );

    }

    @Override
    public void memberWechatLogin(LoginRequestBean requestBean) {
        // The response goes through handleNewResultCannull, which yields an Optional; the view
        // receives getIncludeNull() of it and must cope with whatever that returns.
        addSubscribe(mDataManager.memberWechatLogin(requestBean)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleNewResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<LoginResponBean>>(mView, true, false) {
                    @Override
                    public void onNext(Optional<LoginResponBean> optional) {
                        if (mView != null) {
                            mView.showWechatLoginLogin(optional.getIncludeNull());
                        }
                    }

                    public void onError(Throwable e) {
                        super.onError(e);
                        // Only an ApiException carries a code, so for other failures the view gets
                        // no WeChat-specific callback beyond what CommonSubscriber.onError does.
                        if (mView != null && e instanceof ApiException) {
                            mView.showWechatLoginError(((ApiException) e).getCode(), e.getMessage());
                        }
                    }
                }));
    }

    @Override
    public void memberCheckSmsCode(LoginRequestBean requestBean) {
        // Same pipeline as memberWechatLogin, but with the one-argument CommonSubscriber
        // constructor, and API errors go to showCheckSmsCodeError instead.
        addSubscribe(mDataManager.memberCheckSmsCode(requestBean)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleNewResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<LoginResponBean>>(mView) {
                    @Override
                    public void onNext(Optional<LoginResponBean> optional) {
                        if (mView != null) {
                            mView.showCheckSmsCode(optional.getIncludeNull());
                        }
                    }

                    public void onError(Throwable e) {
                        super.onError(e);
                        if (mView != null && e instanceof ApiException) {
                            mView.showCheckSmsCodeError(((ApiException) e).getCode(), e.getMessage());
                        }
                    }
                }));
    }

    @Override
    public void memberGetSmsCode(SmsCodeRequestBean requestBean) {
        addSubscribe(mDataManager.memberGetSmsCode(requestBean)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleNewResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<SmsCodeResponseBean>>(mView) {
                    @Override
                    public void onNext(Optional<SmsCodeResponseBean> optional) {
                        if (mView != null) {
                            mView.showGetSmsCode(optional.getIncludeNull());
                        }
                    }

                    public void onError(Throwable e) {
                        // Adds nothing beyond CommonSubscriber's own handling; the view gets no
                        // SMS-request error callback.
                        super.onError(e);
                    }
                }));
    }

    @Override
    public void memberGetInvitation(InvitetionRequestBean requestBean) {
        // Stored in a field as well as passed to addSubscribe, so clearSubscribe can drop this
        // request without touching the others.
        inviterinfoSubscription = mDataManager.memberGetInvitation(requestBean)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleNewResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<InvitetionInfoBean>>(mView, true, false) {
            @Override
            public void onNext(Optional<InvitetionInfoBean> optional) {
                if (mView != null) {
                    mView.showGetInvitation(optional.getIncludeNull());
                }
            }

            public void onError(Throwable e) {
                super.onError(e);

            }
        });
        addSubscribe(inviterinfoSubscription);
    }

    @Override
    public void memberRegister(RegistRequestBean requestBean) {
        addSubscribe(mDataManager.memberRegister(requestBean)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleNewResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<LoginResponBean>>(mView, true, false) {
                    @Override
                    public void onNext(Optional<LoginResponBean> optional) {
                        if (mView != null) {
                            mView.showRegister(optional.getIncludeNull());
                        }
                    }

                    public void onError(Throwable e) {
                        super.onError(e);
                        // Errors go to showWechatLoginError: an ApiException supplies its own code
                        // and message, and any other failure is reported with code 100 and a fixed
                        // text.
                        if(mView!=null&&e instanceof ApiException){
                            mView.showWechatLoginError(((ApiException) e).getCode(),e.getMessage());
                        }else if(mView!=null){
                            mView.showWechatLoginError(100,"网络加载失败");
                        }
                    }
                }));
    }

    @Override
    public void startInterval() {
        // Does nothing while a countdown is still live, so repeated calls never run two timers
        // that both write the code text.
        if (intervalSubscription == null || intervalSubscription.isDisposed()) {
            // interval(0, 1s) emits 0, 1, 2, ... starting at once; take(61) stops after 0..60, and
            // the map turns these into 60 down to 0, e.g. tick 0 gives 60, tick 59 gives 1, tick
            // 60 gives 0.
            intervalSubscription = Flowable.interval(0, 1, TimeUnit.SECONDS)
                    .take(61)
                    .onBackpressureDrop()
                    .compose(RxUtil.rxSchedulerHelper())
                    .map(new Function<Long, Long>() {
                        @Override
                        public Long apply(Long aLong) throws Exception {
                            return 60 - aLong;
                        }
                    })
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            if (mView == null) return;

                            // The first value, 60, also calls showCodeOn; 59 down to 1 only update
                            // the text, e.g. 5 shows "(5s)"; the final 0 calls showCodeComplete
                            // and shows no number.
                            if (aLong >= 60) {
                                mView.showCodeOn();
                                mView.showCodeText("重新获取(" + aLong + "s)");
                            } else if (aLong <= 0) {
                                mView.showCodeComplete();
                            } else {
                                mView.showCodeText("重新获取(" + aLong + "s)");
                            }
                        }
                    });
            addSubscribe(intervalSubscription);
        }
    }

    @Override
    public void stopInterval() {
        // Disposing stops the ticks early, so showCodeComplete is not called for a stopped
        // countdown, and isDisposed then lets startInterval begin a new one.
        if (intervalSubscription != null && !intervalSubscription.isDisposed()) {
            intervalSubscription.dispose();
        }
    }

    @Override
    public void clearSubscribe() {
        // Runs whether or not memberGetInvitation was ever called; any exception removeSubscribe
        // throws is caught and printed, not propagated.
        try {
            removeSubscribe(inviterinfoSubscription);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
