/*
 * Drives the SMS-code login screen: login and user-info requests run a DataManager call through
 * two RxUtil transformers into a CommonSubscriber, then pass the unwrapped result to the attached
 * view. A successful code request shows a toast and starts a 60-second resend countdown. The
 * countdown's Disposable is kept in a field so that a second start is skipped while one is live,
 * and so that stopInterval can cancel it. Every subscription, the countdown included, is
 * registered through addSubscribe from RxPresenter.
 */
package com.zaltavik.capp.presenter.login;

import android.widget.Toast;

import com.muddzdev.styleabletoast.StyleableToast;
import com.zaltavik.capp.R;
import com.zaltavik.capp.app.App;
import com.zaltavik.capp.base.RxPresenter;
import com.zaltavik.capp.base.contract.login.CodeLoginContract;
import com.zaltavik.capp.model.DataManager;
import com.zaltavik.capp.model.bean.request.NewLoginRequestBean;
import com.zaltavik.capp.model.bean.request.SmsCodeRequestBean;
import com.zaltavik.capp.model.bean.response.NewLoginResponseBean;
import com.zaltavik.capp.model.bean.response.SmsCodeResponseBean;
import com.zaltavik.capp.model.bean.response.UserInfoResponBean;
import com.zaltavik.capp.model.http.response.Optional;
import com.zaltavik.capp.util.RxUtil;
import com.zaltavik.capp.widget.CommonSubscriber;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class CodeLoginPresenter extends RxPresenter<CodeLoginContract.View>
        implements CodeLoginContract.Presenter {

    /**
     * Source of all data calls here; set once by the injected constructor and never reassigned.
     */
    private DataManager mDataManager;

    /**
     * Handle of the resend countdown. It is null until startInterval first runs, and both
     * startInterval and stopInterval test it before acting.
     */
    private Disposable intervalSubscription;//倒计时

    @Inject
    public CodeLoginPresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }

    @Override
    public void getUserInfo() {
        // The result arrives wrapped in Optional, and getIncludeNull() may yield null, which is
        // why it is tested before being stored.
        addSubscribe(mDataManager.getUserInfo()
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleMyResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<UserInfoResponBean>>(mView) {
                    @Override
                    public void onNext(Optional<UserInfoResponBean> userInfoResponBeanMyResult) {
                        // The view may have been detached while the request was in flight; in that
                        // case nothing is stored and nothing is shown.
                        if (mView != null) {
                            if (userInfoResponBeanMyResult.getIncludeNull() != null) {
                                // Only a non-null user is stored, but the view is still called
                                // below even when the value is null.
                                mDataManager.insertUserInfoResponBean(userInfoResponBeanMyResult.getIncludeNull());
                            }
                            mView.showUserInfo(userInfoResponBeanMyResult.getIncludeNull());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    @Override
    public void phoneLogin(NewLoginRequestBean loginRequestBean) {
        addSubscribe(mDataManager.login(loginRequestBean)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleNewResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<NewLoginResponseBean>>(mView) {
                    @Override
                    public void onNext(Optional<NewLoginResponseBean> loginResponBeanMyResult) {
                        if (mView != null) {
                            // The login response goes to the view as it is, null included.
                            mView.showLogin(loginResponBeanMyResult.getIncludeNull());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    @Override
    public void getCode(SmsCodeRequestBean mSmsCodeRequestBean) {
        addSubscribe(mDataManager.smsCode(mSmsCodeRequestBean)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleNewResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<SmsCodeResponseBean>>(mView) {
                    @Override
                    public void onNext(Optional<SmsCodeResponseBean> smsCodeResponseBeanMyResult) {
                        // There is no mView check here: the toast uses the application instance,
                        // and startInterval guards its own view calls.
                        StyleableToast.makeText(App.getInstance(), "验证码获取成功", Toast.LENGTH_SHORT, R.style.mytoast).show();
                        startInterval();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                    }
                }));
    }

    /**
     * 验证码60秒倒计时
     */
    @Override
    public void startInterval() {
        // While an earlier countdown is not yet disposed, repeated calls do nothing instead of
        // starting a second timer that writes the same text.
        if (intervalSubscription != null && !intervalSubscription.isDisposed()) {
            return;
        }
        // interval emits 0, 1, …, 60 one second apart, starting at once, and take(61) stops it
        // after the 61st tick. The map turns these into 60, 59, …, 0, so the view sees 60 first
        // and 0 about sixty seconds later.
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
                        // 60 is the first tick and is the only one that calls showCodeOn. Values
                        // 59 down to 1 only update the text, and 0 ends the countdown through
                        // showCodeComplete.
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
        // Besides being kept in the field for stopInterval, the countdown is registered with the
        // presenter's other subscriptions.
        addSubscribe(intervalSubscription);
    }

    @Override
    public void stopInterval() {
        // Disposing stops further ticks, so showCodeComplete is not reached for a cancelled
        // countdown. A later startInterval then begins again at 60.
        if (intervalSubscription != null && !intervalSubscription.isDisposed()) {
            intervalSubscription.dispose();
        }
    }


}
