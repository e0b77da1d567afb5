/*
 * Runs the login, registration, SMS and invitation requests of the login screen against
 * DataManager, and keeps a 60-second SMS resend countdown. Each request pipes its DataManager call
 * through two RxUtil transformers into a CommonSubscriber, then hands the unwrapped result to a
 * view callback if a view is attached. Several requests also pass ApiException code and message to
 * a view error callback. The invitation request's Disposable is kept so clearSubscribe can remove
 * just that one. The countdown's Disposable lets startInterval skip restarts and stopInterval
 * cancel it.
 */
package com.zaltavik.capp.presenter.login;

import com.zaltavik.capp.base.RxPresenter;
import com.zaltavik.capp.base.contract.login.LoginContract;
import com.zaltavik.capp.model.DataManager;
import com.zaltavik.capp.model.bean.request.InvitetionRequestBean;
import com.zaltavik.capp.model.bean.request.LoginRequestBean;
import com.zaltavik.capp.model.bean.request.RegistRequestBean;
import com.zaltavik.capp.model.bean.request.SmsCodeRequestBean;
import com.zaltavik.capp.model.bean.response.InvitetionInfoBean;
import com.zaltavik.capp.model.bean.response.LoginResponBean;
import com.zaltavik.capp.model.bean.response.SmsCodeResponseBean;
import com.zaltavik.capp.model.http.exception.ApiException;
import com.zaltavik.capp.model.http.response.Optional;
import com.zaltavik.capp.util.RxUtil;
import com.zaltavik.capp.widget.CommonSubscriber;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class LoginPresenter extends RxPresenter<LoginContract.View>
        implements LoginContract.Presenter {

    /**
     * Data source for every request here; set once by the injected constructor.
     */
    private DataManager mDataManager;

    /**
     * Current resend countdown; null until startInterval first runs.
     */
    private Disposable intervalSubscription;//倒计时

    /**
     * Held apart so clearSubscribe can remove only the invitation lookup. Each memberGetInvitation
     * call overwrites it, so it refers to the latest request.
     */
    private Disposable inviterinfoSubscription;

    @Inject
    public LoginPresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }

    @Override
    public void attachView(LoginContract.View view) {
        super.attachView(view);
    }

    @Override
    public void memberWechatLogin(LoginRequestBean loginRequestBean) {
        // Success goes to showWechatLoginLogin with a value that may be null. Failures reach
        // showWechatLoginError only when they are an ApiException.
        addSubscribe(mDataManager.memberWechatLogin(loginRequestBean)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleNewResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<LoginResponBean>>(mView,true,false) {
                    @Override
                    public void onNext(Optional<LoginResponBean> loginResponBeanOptional) {
                        if (mView != null) {
                            mView.showWechatLoginLogin(loginResponBeanOptional.getIncludeNull());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The instanceof test guards the cast. Any other Throwable gets no view
                        // callback from this method, only CommonSubscriber's own handling.
                        if (mView != null && e instanceof ApiException) {
                            mView.showWechatLoginError(((ApiException) e).getCode(), e.getMessage());
                        }

                    }
                }));
    }

    @Override
    public void memberCheckSmsCode(LoginRequestBean loginRequestBean) {
        // Has the same shape as memberWechatLogin, but reports through showCheckSmsCode and
        // showCheckSmsCodeError, and uses the single-argument CommonSubscriber constructor.
        addSubscribe(mDataManager.memberCheckSmsCode(loginRequestBean)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleNewResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<LoginResponBean>>(mView) {
                    @Override
                    public void onNext(Optional<LoginResponBean> loginResponBeanOptional) {
                        if (mView != null) {
                            mView.showCheckSmsCode(loginResponBeanOptional.getIncludeNull());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (mView != null && e instanceof ApiException) {
                            mView.showCheckSmsCodeError(((ApiException) e).getCode(), e.getMessage());
                        }
                    }
                }));
    }

    @Override
    public void memberGetSmsCode(SmsCodeRequestBean smsCodeRequestBean) {
        // This method does not call startInterval itself; the response only reaches
        // showGetSmsCode. Failures get no view callback beyond CommonSubscriber's handling.
        addSubscribe(mDataManager.memberGetSmsCode(smsCodeRequestBean)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleNewResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<SmsCodeResponseBean>>(mView) {
                    @Override
                    public void onNext(Optional<SmsCodeResponseBean> mOptional) {
                        if (mView != null){
                            mView.showGetSmsCode(mOptional.getIncludeNull());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    @Override
    public void memberGetInvitation(InvitetionRequestBean invitetionRequestBean) {
        // The Disposable is assigned before addSubscribe, so the same object is both tracked with
        // the rest and reachable from clearSubscribe.
        inviterinfoSubscription = mDataManager.memberGetInvitation(invitetionRequestBean)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleNewResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<InvitetionInfoBean>>(mView,true,false) {
                    @Override
                    public void onNext(Optional<InvitetionInfoBean> mOptional) {
                        if (mView != null){
                            mView.showGetInvitation(mOptional.getIncludeNull());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
        addSubscribe(inviterinfoSubscription);
    }

    @Override
    public void memberRegister(RegistRequestBean registRequestBean) {
        // Success goes to showRegister. Every failure reaches showWechatLoginError while a view is
        // attached: an ApiException with its own code and message, anything else with the fixed
        // code 100 and the string 网络加载失败.
        addSubscribe(mDataManager.memberRegister(registRequestBean)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleNewResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<LoginResponBean>>(mView,true,false) {
                    @Override
                    public void onNext(Optional<LoginResponBean> mOptional) {
                        if (mView != null){
                            mView.showRegister(mOptional.getIncludeNull());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (mView != null && e instanceof ApiException) {
                            mView.showWechatLoginError(((ApiException) e).getCode(), e.getMessage());
                        }else if (mView != null) {
                            mView.showWechatLoginError(100, "网络加载失败");
                        }
                    }
                }));
    }

    @Override
    public void oldBindMobile(RegistRequestBean registRequestBean) {
        // Uses the same callbacks as memberRegister, so the view cannot tell from the callback
        // which of the two requests produced a result.
        addSubscribe(mDataManager.oldBindMobile(registRequestBean)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleNewResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<LoginResponBean>>(mView,true,false) {
                    @Override
                    public void onNext(Optional<LoginResponBean> mOptional) {
                        if (mView != null){
                            mView.showRegister(mOptional.getIncludeNull());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (mView != null && e instanceof ApiException) {
                            mView.showWechatLoginError(((ApiException) e).getCode(), e.getMessage());
                        }else if (mView != null) {
                            mView.showWechatLoginError(100, "网络加载失败");
                        }
                    }
                }));
    }

    /**
     * 验证码60秒倒计时
     */
    @Override
    public void startInterval() {
        // While an earlier countdown is not yet disposed, further calls are ignored, so two timers
        // never drive the same text.
        if (intervalSubscription != null && !intervalSubscription.isDisposed()) {
            return;
        }
        // Ticks 0 to 60 arrive one second apart, starting at once, and take(61) ends the stream.
        // The map turns them into 60, 59, …, 0.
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
                        // The first value, 60, calls showCodeOn and sets the text. Values 59 to 1
                        // only set the text, and 0 calls showCodeComplete.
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
        // The countdown is registered alongside the request subscriptions, and the field keeps it
        // reachable for stopInterval.
        addSubscribe(intervalSubscription);
    }

    @Override
    public void stopInterval() {
        // After dispose, isDisposed is true, so the next startInterval is allowed to begin a fresh
        // countdown from 60.
        if (intervalSubscription != null && !intervalSubscription.isDisposed()) {
            intervalSubscription.dispose();
        }
    }

    @Override
    public void clearSubscribe() {
        // Only the invitation subscription is removed; the other requests and the countdown stay
        // registered. Any exception from removeSubscribe is printed and swallowed, so the call
        // itself does not fail.
        try {
            removeSubscribe(inviterinfoSubscription);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

}
