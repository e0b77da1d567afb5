/*
 * Presents the red-envelope shopping screen: each public method sends one DataManager request,
 * runs it through RxUtil's scheduler helper and handleNewResultCannull, and forwards the unwrapped
 * payload from the Optional to a matching View callback. Every subscription is registered through
 * addSubscribe from RxPresenter. The constructor also starts a listener on the RxBus SendEvent
 * stream, so two event types can refresh the view or trigger its toExchge call. Each callback
 * checks mView for null first, because a reply or event can arrive while no view is attached.
 */
package com.zaltavik.capp.presenter.redenvelopes;

import com.zaltavik.capp.base.RxPresenter;
import com.zaltavik.capp.base.contract.redenvelopes.RedEnvelopessShoppingContract;
import com.zaltavik.capp.component.RxBus;
import com.zaltavik.capp.model.DataManager;
import com.zaltavik.capp.model.bean.request.GoodCategorySortRequestBean;
import com.zaltavik.capp.model.bean.response.IndexResponseBean;
import com.zaltavik.capp.model.bean.response.RedEnvelopesGoodsDetailsBean;
import com.zaltavik.capp.model.bean.response.RedRnvelopeGoodsResponseDetailsBean;
import com.zaltavik.capp.model.event.SendEvent;
import com.zaltavik.capp.model.http.response.NewBaseResponse;
import com.zaltavik.capp.model.http.response.Optional;
import com.zaltavik.capp.util.RxUtil;
import com.zaltavik.capp.widget.CommonSubscriber;

import io.reactivex.functions.Predicate;

import java.util.List;

import javax.inject.Inject;

/**
 * 全返购物中心
 */

public class RedEnvelopessShoppingPresenter extends RxPresenter<RedEnvelopessShoppingContract.View> implements RedEnvelopessShoppingContract.Presenter {

    /**
     * Source of every network call here; set once by the injected constructor.
     */
    private DataManager mDataManager;

    @Inject
    public RedEnvelopessShoppingPresenter(DataManager mDataManager) {
        this.mDataManager = mDataManager;
        // Called from the constructor, so the bus listener is live from creation, before members
        // injection runs or any view is attached; onNext therefore has to tolerate a null view.
        registerEvent();
    }
    private void registerEvent() {
        // Subscribes to every SendEvent posted on the default bus, delivers through the scheduler
        // helper, and keeps only the two types handled below; the subscription is tracked through
        // addSubscribe like the requests.
        this.addSubscribe(RxBus.getDefault().toFlowable(SendEvent.class)
                .compose(RxUtil.rxSchedulerHelper())
                .filter(new Predicate<SendEvent>() {
                    @Override
                    public boolean test(SendEvent event) throws Exception {
                        // Only types 2008 and 2015 pass; any other type, for example 2009, is
                        // dropped here and never reaches onNext.
                        return event.getType()==2008||event.getType()==2015;
                    }
                })
                .subscribeWith(new CommonSubscriber<SendEvent>(mView,"") {
                    @Override
                    public void onNext(SendEvent event) {
                        // Type 2008 carries a string that is handed to refreshData; for type 2015
                        // no payload is read and toExchge is called.
                        if(event.getType()==2008){
                            if(mView!=null){
                                mView.refreshData(event.getString());
                            }
                        }else if(event.getType()==2015){
                            if(mView!=null){
                                mView.toExchge();
                            }
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // In RxJava an onError ends the stream, so the listener subscribes itself
                        // again; without this one failure would stop all later bus events from
                        // reaching the view.
                        registerEvent();
                    }
                }));
    }
    /***
     * 首页数据
     */
    @Override
    public void getRedIndex() {
        // Loads the index data; on failure the view also gets showRedIndexDataError after
        // CommonSubscriber's own error handling.
        addSubscribe(mDataManager.getRedIndex()
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleNewResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<IndexResponseBean>>(mView) {
                    @Override
                    public void onNext(Optional<IndexResponseBean> optional) {
                        if (mView != null) {
                            mView.showRedIndexData(optional.getIncludeNull());
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (mView != null) {
                            mView.showRedIndexDataError();
                        }
                    }
                }));
    }
    /***
     * 筛选
     */
    @Override
    public void getRedRedRecommend(int page, String category_level, String category_id,int tag) {
        // Builds the filter request from the caller's page and category values, which are passed
        // through unchanged.
        GoodCategorySortRequestBean goodCategorySortRequestBean=new GoodCategorySortRequestBean();
        goodCategorySortRequestBean.setPage(page);
        goodCategorySortRequestBean.setCategory_level(category_level);
        goodCategorySortRequestBean.setCategory_id(category_id);
        // tag selects the item type: tag 1 gives "exchange", while any other value, for example 0
        // or 2, sends an empty string.
        goodCategorySortRequestBean.setItype(tag==1?"exchange":"");
        addSubscribe(mDataManager.getRedRedRecommend(goodCategorySortRequestBean)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleNewResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<List<RedEnvelopesGoodsDetailsBean>>>(mView) {
                    @Override
                    public void onNext(Optional<List<RedEnvelopesGoodsDetailsBean>> optional) {
                        if (mView != null) {
                            mView.showRedRedRecommendSuccess(optional.getIncludeNull());
                        }

                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (mView != null) {
                            mView.showRedRedRecommendError();
                        }
                    }
                }));
    }
    /***
     * 查询未读消息，已读为0
     */
    @Override
    public void getUnreadMessageCount() {
        // Uses the three-argument CommonSubscriber constructor with flags true and false, unlike
        // the other requests here; errors get only the base handling, with no view callback.
        addSubscribe(mDataManager.getUnreadMessageCount()
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleNewResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<NewBaseResponse>>(mView,true,false) {
                    @Override
                    public void onNext(Optional<NewBaseResponse> optional) {
                        if (mView != null) {
                            mView.showUnreadMessageCount(optional.getIncludeNull());
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }
    /***
     * 首页分享数据源
     */
    @Override
    public void getShareRandRedRnvelopeGood() {
        // Fetches the share source data; as with the unread count, a failure reaches only
        // CommonSubscriber's own onError.
        addSubscribe(mDataManager.getShareRandRedRnvelopeGood()
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleNewResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<RedRnvelopeGoodsResponseDetailsBean>>(mView) {
                    @Override
                    public void onNext(Optional<RedRnvelopeGoodsResponseDetailsBean> optional) {
                        if (mView != null) {
                            mView.showShareRandRedRnvelopeGood(optional.getIncludeNull());
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }
    /**
     * 分享
     */
    @Override
    public void shareRedEnvelope() {
        // Posts the share action and passes the reply to showShareRedEnvelope; this request has no
        // view-specific error callback.
        addSubscribe(mDataManager.shareRedEnvelope()
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleNewResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<NewBaseResponse>>(mView) {
                   @Override
                   public void onNext(Optional<NewBaseResponse> optional) {
                       if (mView != null) {
                           mView.showShareRedEnvelope(optional.getIncludeNull());
                       }
                   }
                   @Override
                   public void onError(Throwable e) {
                       super.onError(e);
                   }
               }));
    }
    /**
     *  进入某一选项时，激活统计
     */
    @Override
    public void getTbkActivityShopping() {
        // The contract method is getTbkActivityShopping, but the request sent is
        // DataManager.getTodayShoppingRed; success and failure each have their own view callback.
        addSubscribe(mDataManager.getTodayShoppingRed()
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleNewResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<NewBaseResponse>>(mView) {
                    @Override
                    public void onNext(Optional<NewBaseResponse> optional) {
                        if (mView != null) {
                            mView.showTbkActivityShopping(optional.getIncludeNull());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (mView != null) {
                            mView.showTbkActivityShoppingError();
                        }
                    }
                }));
    }
}
