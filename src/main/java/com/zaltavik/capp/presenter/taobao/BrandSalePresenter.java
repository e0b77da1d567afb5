/*
 * Presenter for a brand-sale screen: it loads a list of brand index entries and, per brand, a
 * paged goods list from the DataManager, passing each unwrapped result or an error callback to the
 * attached view. It also listens on the app-wide RxBus for SendEvent objects of type 2008 and
 * forwards their string to the view's refreshData. Every subscription it makes is handed to
 * addSubscribe from the RxPresenter base. The bus listener is set up in the constructor, before
 * any view is attached.
 */
package com.zaltavik.capp.presenter.taobao;

import com.zaltavik.capp.base.RxPresenter;
import com.zaltavik.capp.base.contract.taobao.BrandSaleContract;
import com.zaltavik.capp.component.RxBus;
import com.zaltavik.capp.model.DataManager;
import com.zaltavik.capp.model.bean.request.BrandSaleRequestBean;
import com.zaltavik.capp.model.bean.response.BrandIndexResponBean;
import com.zaltavik.capp.model.event.SendEvent;
import com.zaltavik.capp.model.http.response.Optional;
import com.zaltavik.capp.util.RxUtil;
import com.zaltavik.capp.widget.CommonSubscriber;

import io.reactivex.Flowable;
import io.reactivex.functions.Predicate;

import java.util.List;

import javax.inject.Inject;

public class BrandSalePresenter extends RxPresenter<BrandSaleContract.View> implements BrandSaleContract.Presenter {

    /**
     * Source of both network calls below; set once by the injecting constructor.
     */
    private DataManager mDataManager;

    @Inject
    public BrandSalePresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
        // Registering here means bus listening starts as soon as the presenter is built, before
        // attachView. The CommonSubscriber therefore receives whatever mView holds at construction
        // time, while onNext reads the field again on each event.
        registerEvent();
    }

    private void registerEvent() {
        // The scheduler transformer is composed before the filter, so only events whose type is
        // 2008 reach the subscriber below.
        Flowable<SendEvent> sendEventFlowables = RxBus.getDefault().toFlowable(SendEvent.class).compose(RxUtil.rxSchedulerHelper())
                .filter(new Predicate<SendEvent>() {
                    @Override
                    public boolean test(SendEvent o) throws Exception {
                        return o.getType() == 2008;
                    }
                });
        addSubscribe(sendEventFlowables.subscribeWith(new CommonSubscriber<SendEvent>(mView, "") {
            @Override
            public void onNext(SendEvent sendEvent) {
                if (sendEvent.getType() == 2008) {
                    // mView is read at delivery time and the event is dropped when it is null, so
                    // an event arriving with no view attached is not an error.
                    if (BrandSalePresenter.this.mView != null) {
                        BrandSalePresenter.this.mView.refreshData(sendEvent.getString());
                    }
                }
            }

            // A Flowable ends after onError, so this is the only way the presenter keeps
            // listening. Each retry adds one more subscription through addSubscribe; the failed
            // one stays in the base's list.
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // subscribe again so later events are still received
                registerEvent();
            }
        }));
    }

    @Override
    public void getBrandIndexGoodList() {
        // The response is wrapped in the app's Optional by handleNewResultCannull, and
        // getIncludeNull hands its content to the view as it is.
        addSubscribe(mDataManager.getBrandIndexGoodList().compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleNewResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<List<BrandIndexResponBean>>>(mView) {
                    @Override
                    public void onNext(Optional<List<BrandIndexResponBean>> object) {
                        if (BrandSalePresenter.this.mView!=null){
                            BrandSalePresenter.this.mView.showBrandIndexGoodListSuccess(object.getIncludeNull());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError runs first, so CommonSubscriber's own error handling
                        // happens before the view is told to show its error state.
                        super.onError(t);
                        if (BrandSalePresenter.this.mView!=null){
                            BrandSalePresenter.this.mView.showBrandIndexGoodListError();
                        }
                    }
                }));
    }

    @Override
    public void getBrandGoodList(int page, String brandId) {
        // Both arguments go into the request unchanged: page as the page number and brandId as
        // bid.
        BrandSaleRequestBean requestBean = new BrandSaleRequestBean();
        requestBean.setPage(page);
        requestBean.setBid(brandId);
        addSubscribe(mDataManager.getBrandGoodList(requestBean).compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleNewResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<BrandIndexResponBean>>(mView) {
                    @Override
                    public void onNext(Optional<BrandIndexResponBean> object) {
                        if (BrandSalePresenter.this.mView!=null){
                            BrandSalePresenter.this.mView.showBrandGoodListSuccess(object.getIncludeNull());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (BrandSalePresenter.this.mView!=null){
                            BrandSalePresenter.this.mView.showBrandGoodListError();
                        }
                    }
                }));
    }
}
