/*
 * Backs the phone verification screen. Each action sends one request through DataManager, composes
 * RxUtil's scheduler and result transformers, and registers the stream with addSubscribe. On
 * success it calls the matching view method, but only while a view is attached. The two
 * code-request methods both show a toast and start a shared 60-second resend countdown, held in
 * intervalSubscription. startInterval creates that countdown only when none is running, and
 * stopInterval disposes it.
 */
package com.zaltavik.capp.presenter.mine;

import android.widget.Toast;

import com.muddzdev.styleabletoast.StyleableToast;
import com.zaltavik.capp.R;
import com.zaltavik.capp.app.App;
import com.zaltavik.capp.base.RxPresenter;
import com.zaltavik.capp.base.contract.mine.ChangeBodyWithCodeContract;
import com.zaltavik.capp.model.DataManager;
import com.zaltavik.capp.model.bean.request.AlipayBindRequestBean;
import com.zaltavik.capp.model.bean.request.MobileModifyRequestBean;
import com.zaltavik.capp.model.bean.request.PayPasswordRequestBean;
import com.zaltavik.capp.model.bean.request.PhoneRegistbindRequestBean;
import com.zaltavik.capp.model.bean.request.RealnameCertificationRequestBean;
import com.zaltavik.capp.model.bean.request.SmsCodeRequestBean;
import com.zaltavik.capp.model.bean.response.SmsCodeResponseBean;
import com.zaltavik.capp.model.http.response.NewBaseResponse;
import com.zaltavik.capp.model.http.response.Optional;
import com.zaltavik.capp.util.RxUtil;
import com.zaltavik.capp.widget.CommonSubscriber;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * 手机验证码
 */
public class ChangeBodyWithCodePresenter extends RxPresenter<ChangeBodyWithCodeContract.View> implements ChangeBodyWithCodeContract.Presenter {

    /**
     * Source of every request. It is set once by the injected constructor.
     */
    private DataManager mDataManager;
    /**
     * Holds the current countdown. When it is non-null and not disposed, a countdown is running,
     * and startInterval checks exactly that before starting another.
     */
    private Disposable intervalSubscription;

    @Inject
    public ChangeBodyWithCodePresenter(DataManager mDataManager) {
        this.mDataManager = mDataManager;
    }

    @Override
    public void editpwd(PhoneRegistbindRequestBean bean) {

    }

    @Override
    public void mobileEdit(MobileModifyRequestBean bean) {
        // Requests the mobile number change. The response body is not read; success alone triggers
        // mobileEditSuccess.
        addSubscribe(mDataManager.mobileModify(bean)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleNewResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<NewBaseResponse>>(mView) {
                    @Override
                    public void onNext(Optional<NewBaseResponse> bean) {
                        // mView is null once the view has detached, so the callback is skipped
                        // instead of dereferencing it.
                        if (mView != null) {
                            mView.mobileEditSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failure is left to CommonSubscriber's handling, and no success callback
                        // fires.
                        super.onError(e);
                    }
                }));
    }

    @Override
    public void setPayPassword(PayPasswordRequestBean bean) {
        // Same flow as mobileEdit, but for setting the payment password; success calls
        // showPayPassword.
        addSubscribe(mDataManager.payPasswordSet(bean)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleNewResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<NewBaseResponse>>(mView) {
                    @Override
                    public void onNext(Optional<NewBaseResponse> bean) {
                        if (mView != null) {
                            mView.showPayPassword();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    @Override
    public void bindAlipay(AlipayBindRequestBean bean) {
        // Same flow for binding an Alipay account; success calls bindAlipaySuccess.
        addSubscribe(mDataManager.alipayBind(bean)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleNewResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<NewBaseResponse>>(mView) {
                    @Override
                    public void onNext(Optional<NewBaseResponse> bean) {
                        if (mView != null) {
                            mView.bindAlipaySuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    @Override
    public void realNameCertification(RealnameCertificationRequestBean bean) {
        // Same flow for real-name certification; success calls realNameCertificationSuccess.
        addSubscribe(mDataManager.realNameCertification(bean)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleNewResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<NewBaseResponse>>(mView) {
                    @Override
                    public void onNext(Optional<NewBaseResponse> bean) {
                        if (mView != null) {
                            mView.realNameCertificationSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    @Override
    public void getMsgLoginSuccess(SmsCodeRequestBean bean) {
        // Requests a code through memberGetSmsCode, a different DataManager call from the one
        // getCode uses. The returned body is ignored; only success matters.
        addSubscribe(mDataManager.memberGetSmsCode(bean)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleNewResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<SmsCodeResponseBean>>(mView) {
                    @Override
                    public void onNext(Optional<SmsCodeResponseBean> bean) {
                        // The toast uses the application instance from App, so it shows even when
                        // mView is null, unlike the view callbacks.
                        StyleableToast.makeText(App.getInstance(), "获取验证码成功", Toast.LENGTH_SHORT, R.style.mytoast).show();
                        // The countdown starts only after the request succeeded, so a failed
                        // request leaves no countdown running.
                        startInterval();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    //获得验证码
    @Override
    public void getCode(SmsCodeRequestBean bean) {
        // Requests a code through smsCode; otherwise it behaves the same as getMsgLoginSuccess.
        addSubscribe(mDataManager.smsCode(bean)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleNewResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<SmsCodeResponseBean>>(mView) {
                    @Override
                    public void onNext(Optional<SmsCodeResponseBean> bean) {
                        StyleableToast.makeText(App.getInstance(), "获取验证码成功", Toast.LENGTH_SHORT, R.style.mytoast).show();
                        startInterval();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    /**
     * 验证码倒计时
     */
    @Override
    public void startInterval() {
        // A running countdown is kept, not restarted, so a second successful code request within
        // the 60 seconds does not reset it. Once the countdown is disposed or has emitted all its
        // ticks, a new one can start.
        if (intervalSubscription != null && !intervalSubscription.isDisposed()) {
            return;
        }
        // With zero initial delay, interval emits 0 at once, then 1, 2 and so on, one per second.
        // take(61) stops after tick 60, so the countdown spans 60 seconds. onBackpressureDrop
        // discards ticks the subscriber is not ready for, instead of failing the stream.
        intervalSubscription = Flowable
                .interval(0, 1, TimeUnit.SECONDS)
                .take(61)
                .onBackpressureDrop()
                .compose(RxUtil.rxSchedulerHelper())
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) {
                        // Turns elapsed ticks into seconds left: tick 0 gives 60, tick 1 gives 59,
                        // and tick 60 gives 0.
                        return 60 - aLong;
                    }
                })
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        // Ticks that arrive after the view detached are ignored, but the countdown
                        // keeps running until it is disposed or finished.
                        if (mView == null) {
                            return;
                        }
                        // The first value, 60, calls showCodeOn and shows "重新获取(60s)". Values 59
                        // down to 1 only update the text; for example, 45 gives "重新获取(45s)". The
                        // final 0 calls showCodeComplete.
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
        // The countdown is also registered with addSubscribe, so it is tracked with the request
        // streams as well as through intervalSubscription.
        addSubscribe(intervalSubscription);
    }

    //停止计时
    @Override
    public void stopInterval() {
        // Disposing ends the countdown without calling showCodeComplete. The check makes repeated
        // calls harmless, and a later startInterval builds a fresh countdown from 60.
        if (intervalSubscription != null && !intervalSubscription.isDisposed()) {
            intervalSubscription.dispose();
        }
    }
}
