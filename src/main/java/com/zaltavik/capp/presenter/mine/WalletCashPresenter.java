/*
 * Serves the wallet withdrawal screen. It loads the Alipay account and balance data, fetches
 * operation rules by type, and submits withdrawals through two different DataManager calls,
 * reporting each outcome to the attached view. attachView registers an RxBus listener, and a
 * SendEvent of type 1006 makes the presenter reload the account data through getAlipayinfo. All
 * request and event subscriptions go through addSubscribe.
 */
package com.zaltavik.capp.presenter.mine;

import com.zaltavik.capp.base.RxPresenter;
import com.zaltavik.capp.base.contract.mine.WalletCashContract;
import com.zaltavik.capp.component.RxBus;
import com.zaltavik.capp.model.DataManager;
import com.zaltavik.capp.model.bean.request.OperationRuleRequestBean;
import com.zaltavik.capp.model.bean.request.WithdrawRequestBean;
import com.zaltavik.capp.model.bean.response.RuleBean;
import com.zaltavik.capp.model.bean.response.ZfbInfoBean;
import com.zaltavik.capp.model.event.SendEvent;
import com.zaltavik.capp.model.http.response.BaseResponse;
import com.zaltavik.capp.model.http.response.NewBaseResponse;
import com.zaltavik.capp.model.http.response.Optional;
import com.zaltavik.capp.util.RxUtil;
import com.zaltavik.capp.widget.CommonSubscriber;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Predicate;

import javax.inject.Inject;

public class WalletCashPresenter extends RxPresenter<WalletCashContract.View> implements WalletCashContract.Presenter {
    /**
     * Set once by the injected constructor and used by every request method.
     */
    private DataManager mDataManager;

    @Inject
    public WalletCashPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    /**
     * Loads the account info together with the balance. It is the only request here that uses the
     * three-argument CommonSubscriber constructor. After the base handling, errors also call
     * showAlipayinfoFail.
     */
    @Override
    public void getAlipayinfo() {
        addSubscribe(mDataManager.getAlipayInfoWithBalance()
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.<ZfbInfoBean>handleNewResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<ZfbInfoBean>>(mView, true, false) {
                    @Override
                    public void onNext(Optional<ZfbInfoBean> optional) {
                        if (mView != null) {
                            mView.showAlipayinfo(optional.getIncludeNull());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (mView != null) {
                            mView.showAlipayinfoFail();
                        }
                    }
                }));
    }

    /**
     * The type string is forwarded unchanged as the rule request type, and the resulting RuleBean
     * goes to showPtiguize.
     */
    @Override
    public void getPtiguize(String type) {
        OperationRuleRequestBean requestBean = new OperationRuleRequestBean();
        requestBean.setType(type);
        addSubscribe(mDataManager.getOperationRule(requestBean)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.<RuleBean>handleNewResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<RuleBean>>(mView) {
                    @Override
                    public void onNext(Optional<RuleBean> ruleBeanOptional) {
                        if (mView != null) {
                            mView.showPtiguize(ruleBeanOptional.getIncludeNull());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    /**
     * Builds a WithdrawRequestBean from the fee and the payment password and submits it. On
     * success withdrawSuccess is called with no payload; errors get only the base handling.
     */
    @Override
    public void withdraw(String withdrawFee, String alipayUserId, String alipayAccount, String alipayUserName, String payPassword) {
        WithdrawRequestBean requestBean = new WithdrawRequestBean();
        requestBean.setWithdraw_fee(withdrawFee);
        requestBean.setPay_password(payPassword);
        addSubscribe(mDataManager.walletWithdraw(requestBean)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.<NewBaseResponse>handleNewResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<NewBaseResponse>>(mView) {
                    @Override
                    public void onNext(Optional<NewBaseResponse> newBaseResponseOptional) {
                        if (mView != null) {
                            mView.withdrawSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    /**
     * Passes all five arguments straight to DataManager. Because the response is a BaseResponse,
     * it is unwrapped by handleMyResultCannullWithToast rather than handleNewResultCannull. Both
     * withdrawal paths end in the same withdrawSuccess callback.
     */
    @Override
    public void earningsWithdraw(String type, String alipayUserId, String alipayAccount, String alipayUserName, String payPassword) {
        addSubscribe(mDataManager.earningsWithdraw(type, alipayUserId, alipayAccount, alipayUserName, payPassword)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.<BaseResponse>handleMyResultCannullWithToast())
                .subscribeWith(new CommonSubscriber<Optional<BaseResponse>>(mView) {
                    @Override
                    public void onNext(Optional<BaseResponse> baseResponseOptional) {
                        if (mView != null) {
                            mView.withdrawSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    @Override
    public void attachView(WalletCashContract.View view) {
        // The base call runs first so mView is set before registerEvent builds its subscriber with
        // it.
        super.attachView(view);
        registerEvent();
    }

    /**
     * Only SendEvent objects of type 1006 pass the filter. onNext calls getAlipayinfo without
     * checking mView, because that method checks the view when its result arrives.
     */
    private void registerEvent() {
        Disposable disposable = RxBus.getDefault().toFlowable(SendEvent.class)
                .compose(RxUtil.<SendEvent>rxSchedulerHelper())
                .filter(new Predicate<SendEvent>() {
                    @Override
                    public boolean test(SendEvent sendEvent) throws Exception {
                        return sendEvent.getType() == 1006;
                    }
                })
                .subscribeWith(new CommonSubscriber<SendEvent>(mView, "") {
                    @Override
                    public void onNext(SendEvent event) {
                        getAlipayinfo();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The failed stream is finished, so the listener resubscribes. Each
                        // failure adds another tracked disposable.
                        registerEvent();
                    }
                });
        addSubscribe(disposable);

    }
}
