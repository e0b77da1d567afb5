/*
 * Keeps the wallet screen's information current. getWalletInfo fetches a WalletInfoResponBean
 * through the injected DataManager and passes the unwrapped value to showWalletInfo when a view is
 * attached. attachView subscribes to the RxBus so that each event of type 1006 triggers
 * getWalletInfo again.
 */
package com.zaltavik.capp.presenter.mine;

import com.zaltavik.capp.base.RxPresenter;
import com.zaltavik.capp.base.contract.mine.MyWalletContract;
import com.zaltavik.capp.component.RxBus;
import com.zaltavik.capp.model.DataManager;
import com.zaltavik.capp.model.bean.response.WalletInfoResponBean;
import com.zaltavik.capp.model.event.SendEvent;
import com.zaltavik.capp.model.http.response.Optional;
import com.zaltavik.capp.util.RxUtil;
import com.zaltavik.capp.widget.CommonSubscriber;

import io.reactivex.functions.Predicate;

import javax.inject.Inject;

public class MyWalletPresenter extends RxPresenter<MyWalletContract.View> implements MyWalletContract.Presenter {

    private DataManager mDataManager;

    @Inject
    public MyWalletPresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }

    @Override
    public void attachView(MyWalletContract.View view) {
        // mView must be set by the base attach before registerEvent builds its CommonSubscriber
        // with it.
        super.attachView(view);
        registerEvent();
    }


    /**
     * 刷新钱包信息  1006事件接受
     */
    private void registerEvent(){
        addSubscribe(RxBus.getDefault().toFlowable(SendEvent.class)
                .compose(RxUtil.rxSchedulerHelper())
                .filter(new Predicate<SendEvent>() {
                    @Override
                    public boolean test(SendEvent sendEvent) throws Exception {
                        return sendEvent.getType() == 1006;
                    }
                })
                .subscribeWith(new CommonSubscriber<SendEvent>(mView,"") {
                    @Override
                    public void onNext(SendEvent sendEvent) {
                        // Each matching event starts a new request with its own subscription. The
                        // null check on mView happens in getWalletInfo before the result is shown.
                        getWalletInfo();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Resubscribes because an errored Rx stream delivers no further events.
                        registerEvent();
                    }
                }));
    }

    @Override
    public void getWalletInfo() {
        addSubscribe(mDataManager.getWalletInfo()
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleNewResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<WalletInfoResponBean>>(mView){

                    @Override
                    public void onNext(Optional<WalletInfoResponBean> walletInfoResponBeanOptional) {
                        if(mView!=null){
                            mView.showWalletInfo(walletInfoResponBeanOptional.getIncludeNull());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Failures reach only CommonSubscriber's base handling, and no
                        // wallet-specific error method on the view is called.
                        super.onError(t);
                    }
                }));
    }
}
