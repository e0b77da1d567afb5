/*
 * Drives the goods, category, order-recovery and authorisation screens by turning view requests
 * into DataManager calls and sending each result back to the view. Every request method follows
 * the same path: it builds a request bean, passes the DataManager stream through
 * RxUtil.rxSchedulerHelper() and RxUtil.handleNewResultCannull(), and subscribes with a
 * CommonSubscriber bound to mView. The subscriber unwraps the Optional with getIncludeNull(), and
 * the Disposable is registered through addSubscribe. A type argument of 2 sends category and
 * goods-list loads to the Pdd endpoints, and any other value sends them to the Taobao ones.
 * Separately, the constructor listens on RxBus for SendEvent objects of type 2008 and makes the
 * view refresh when one arrives.
 */
package com.zaltavik.capp.presenter.taobao;

import com.zaltavik.capp.base.RxPresenter;
import com.zaltavik.capp.base.contract.taobao.TaobaoGoodsContract;
import com.zaltavik.capp.component.RxBus;
import com.zaltavik.capp.model.DataManager;
import com.zaltavik.capp.model.bean.request.CollectRequestBean;
import com.zaltavik.capp.model.bean.request.CouponGoodsRequestBean;
import com.zaltavik.capp.model.bean.request.GoodCategorySortRequestBean;
import com.zaltavik.capp.model.bean.request.TaoKeGoodsListRequestBean;
import com.zaltavik.capp.model.bean.request.TbkAuthRequestBean;
import com.zaltavik.capp.model.bean.response.CouponGoodsResponseDetailsBean;
import com.zaltavik.capp.model.bean.response.CouponGoodsTurnChain;
import com.zaltavik.capp.model.bean.response.GoodPreferredInfo;
import com.zaltavik.capp.model.bean.response.TaokeListHeadInfoResponBean;
import com.zaltavik.capp.model.bean.response.TbkOrderListResponBean;
import com.zaltavik.capp.model.event.SendEvent;
import com.zaltavik.capp.model.http.request.BaseRequest;
import com.zaltavik.capp.model.http.response.NewBaseResponse;
import com.zaltavik.capp.model.http.response.Optional;
import com.zaltavik.capp.util.RxUtil;
import com.zaltavik.capp.util.StringUtil;
import com.zaltavik.capp.widget.CommonSubscriber;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Predicate;

import java.util.List;

import javax.inject.Inject;

/**
 * Each public method returns at once, and its result reaches the view later through a
 * TaobaoGoodsContract.View callback, so callers must not expect the view to be updated when the
 * call returns.
 */
public class TaobaoGoodsPresenter extends RxPresenter<TaobaoGoodsContract.View> implements TaobaoGoodsContract.Presenter{


    /**
     * This is the data source for every request this presenter makes; it is set once in the
     * constructor and never reassigned.
     */
    private DataManager mDataManager;

    /**
     * The RxBus subscription is opened during construction, so SendEvent traffic is listened to
     * from the moment the presenter exists, whether or not any request method is ever called.
     */
    @Inject
    public TaobaoGoodsPresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
        registerEvent();
    }

    /**
     * Subscribes to the RxBus stream of SendEvent objects, keeps only those of type 2008, and
     * forwards their string payload to mView.refreshData. An error ends an Rx subscription, so
     * onError calls registerEvent again to open a fresh one, and each restart adds another
     * Disposable through addSubscribe.
     */
    private void registerEvent() {
        Disposable disposable = RxBus.getDefault().toFlowable(SendEvent.class)
                .compose(RxUtil.rxSchedulerHelper())
                .filter(new Predicate<SendEvent>() {
                    @Override
                    public boolean test(@io.reactivex.annotations.NonNull SendEvent sendEvent) throws Exception {
                        // Drops every event whose type is not 2008 before it reaches the
                        // subscriber; for example, a SendEvent of type 2007 never triggers a
                        // refresh.
                        return sendEvent.getType() == 2008;
                    }
                })
                .subscribeWith(new CommonSubscriber<SendEvent>(mView, "") {

                    @Override
                    public void onNext(SendEvent sendEvent) {
                        // Repeats the 2008 check and also skips the refresh while mView is null,
                        // because bus events can arrive at any time after construction.
                        if (sendEvent.getType() == 2008 && mView != null) {
                            mView.refreshData(sendEvent.getString());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Resubscribing keeps the presenter listening after a failure; without it,
                        // a single error would silence every later 2008 event.
                        registerEvent();
                    }
                });
        addSubscribe(disposable);
    }

    /**
     * Loads one page of the good-selection list, and only the page number is set on the request
     * bean. On failure, CommonSubscriber's own error handling runs first, and then
     * showGoodSelectionGoodListError is called.
     */
    @Override
    public void getGoodSelectionGoodList(int page) {
        CouponGoodsRequestBean couponGoodsRequestBean = new CouponGoodsRequestBean();
        couponGoodsRequestBean.setPage(page);
        Disposable disposable = mDataManager.getGoodSelectionGoodList (couponGoodsRequestBean)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleNewResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<List<CouponGoodsResponseDetailsBean>>>(mView) {
                    @Override
                    public void onNext(Optional<List<CouponGoodsResponseDetailsBean>> listOptional) {
                        // mView is checked in every callback because the response may arrive after
                        // the view reference has become null.
                        if (mView != null) {
                            mView.showGoodSelectionGoodListSuccess(listOptional.getIncludeNull());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (mView != null) {
                            mView.showGoodSelectionGoodListError();
                        }
                    }
                });

        addSubscribe(disposable);
    }


    /**
     * Loads the first-level category list: type 2 uses DataManager.getPddGoodsCats, and any other
     * value, such as 0 or 1, uses DataManager.getTaobaoCateOne. Both branches deliver to the same
     * showTaobaoCateOne callback, so the view cannot tell which source answered. Errors go only to
     * CommonSubscriber's default handling, and the view has no dedicated failure callback.
     */
    @Override
    public void getTaobaoCateOne(int type) {
        if (type == 2){
            Disposable disposable = mDataManager.getPddGoodsCats()
                    .compose(RxUtil.rxSchedulerHelper())
                    .compose(RxUtil.handleNewResultCannull())
                    .subscribeWith(new CommonSubscriber<Optional<List<TaokeListHeadInfoResponBean>>>(mView) {
                        @Override
                        public void onNext(Optional<List<TaokeListHeadInfoResponBean>> listOptional) {
                            if (mView != null) {
                                mView.showTaobaoCateOne(listOptional.getIncludeNull());
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                        }
                    });

            addSubscribe(disposable);
        }else{
            Disposable disposable = mDataManager.getTaobaoCateOne()
                    .compose(RxUtil.rxSchedulerHelper())
                    .compose(RxUtil.handleNewResultCannull())
                    .subscribeWith(new CommonSubscriber<Optional<List<TaokeListHeadInfoResponBean>>>(mView) {
                        @Override
                        public void onNext(Optional<List<TaokeListHeadInfoResponBean>> listOptional) {
                            if (mView != null) {
                                mView.showTaobaoCateOne(listOptional.getIncludeNull());
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                        }
                    });

            addSubscribe(disposable);
        }
    }

    /**
     * Loads one page of goods for a category. The url argument is sent as cat in both branches,
     * and for type 2 also as cat_id; keyId becomes list_id after passing through
     * StringUtil.getNoNullString. For type 2 the Pdd response is a single
     * CouponGoodsResponseDetailsBean sent to showPddGoodListSuccess; otherwise the Taobao response
     * is a list sent to showTaobaoGoodListSuccess. Both branches report failure through
     * showTaobaoGoodListError.
     */
    @Override
    public void getTaobaoGoodList(int type,int page, String url, String keyId) {
        GoodCategorySortRequestBean requestBean = new GoodCategorySortRequestBean();
        requestBean.setPage(page);
        requestBean.setCat(url);
        requestBean.setList_id(StringUtil.getNoNullString(keyId));
        if (type == 2){
            // Pdd requests carry the category in cat_id as well as in cat, while the Taobao branch
            // leaves cat_id unset.
            requestBean.setCat_id(url);
            Disposable disposable = mDataManager.getPddGoodList(requestBean)
                    .compose(RxUtil.rxSchedulerHelper())
                    .compose(RxUtil.handleNewResultCannull())
                    .subscribeWith(new CommonSubscriber<Optional<CouponGoodsResponseDetailsBean>>(mView) {
                        @Override
                        public void onNext(Optional<CouponGoodsResponseDetailsBean> couponGoodsResponseDetailsBeanOptional) {
                            if (mView != null) {
                                mView.showPddGoodListSuccess(couponGoodsResponseDetailsBeanOptional.getIncludeNull());
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                            if (mView != null) {
                                mView.showTaobaoGoodListError();
                            }
                        }
                    });

            addSubscribe(disposable);
        }else{
            // Uses the same request bean as the Pdd branch apart from cat_id, but the payload is a
            // List here rather than a single bean, so the two subscribers are not interchangeable.
            Disposable disposable = mDataManager.getTaobaoGoodList(requestBean)
                    .compose(RxUtil.rxSchedulerHelper())
                    .compose(RxUtil.handleNewResultCannull())
                    .subscribeWith(new CommonSubscriber<Optional<List<CouponGoodsResponseDetailsBean>>>(mView) {
                        @Override
                        public void onNext(Optional<List<CouponGoodsResponseDetailsBean>> listOptional) {
                            if (mView != null) {
                                mView.showTaobaoGoodListSuccess(listOptional.getIncludeNull());
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                            if (mView != null) {
                                mView.showTaobaoGoodListError();
                            }
                        }
                    });

            addSubscribe(disposable);
        }

    }

    /**
     * Fetches order details for a trade_parent_id, copying the caller's orderId into that field of
     * a plain BaseRequest. Success passes a TbkOrderListResponBean to showTbkOrderBackSuccess;
     * failure calls showTbkOrderBackError after CommonSubscriber's handling.
     */
    @Override
    public void getTbkOrderBack(String orderId) {
        BaseRequest requestBean = new BaseRequest();
        requestBean.setTrade_parent_id(orderId);
        Disposable disposable = mDataManager.getTbkOrderBack(requestBean)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleNewResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<TbkOrderListResponBean>>(mView) {
                    @Override
                    public void onNext(Optional<TbkOrderListResponBean> optional) {
                        if (mView != null) {
                            mView.showTbkOrderBackSuccess(optional.getIncludeNull());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (mView != null) {
                            mView.showTbkOrderBackError();
                        }
                    }
                });

        addSubscribe(disposable);
    }

    /**
     * Submits the order-recovery action for the same trade_parent_id field that getTbkOrderBack
     * reads, but through DataManager.tbkOrderBack. The NewBaseResponse goes to
     * tbkOrderBackSuccess, and a failure goes to tbkOrderBackError.
     */
    @Override
    public void tbkOrderBack(String orderId) {
        BaseRequest requestBean = new BaseRequest();
        requestBean.setTrade_parent_id(orderId);
        Disposable disposable = mDataManager.tbkOrderBack(requestBean)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleNewResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<NewBaseResponse>>(mView) {
                    @Override
                    public void onNext(Optional<NewBaseResponse> optional) {
                        if (mView != null) {
                            mView.tbkOrderBackSuccess(optional.getIncludeNull());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (mView != null) {
                            mView.tbkOrderBackError();
                        }
                    }
                });

        addSubscribe(disposable);
    }

    /**
     * Unlike the other methods, this one receives its request bean ready-made from the caller and
     * passes it to DataManager unchanged. Success delivers a GoodPreferredInfo to
     * showGoodSelectionInfo, and errors reach only CommonSubscriber.
     */
    @Override
    public void getGoodSelectionInfo(CollectRequestBean requestBean) {
        Disposable disposable = mDataManager.getGoodSelectionInfo(requestBean)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleNewResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<GoodPreferredInfo>>(mView) {
                    @Override
                    public void onNext(Optional<GoodPreferredInfo> optional) {
                        if (mView != null) {
                            mView.showGoodSelectionInfo(optional.getIncludeNull());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });

        addSubscribe(disposable);
    }


    /**
     * The single orderId is written to both goods_id and item_id of the CollectRequestBean, so an
     * argument of "123" sends "123" in both fields. The result is a list of
     * GoodPreferredInfo.Message entries for showGoodSelectionOrder, and failures have no view
     * callback.
     */
    @Override
    public void getGoodSelectionOrder(String orderId) {
        CollectRequestBean requestBean = new CollectRequestBean();
        requestBean.setGoods_id(orderId);
        requestBean.setItem_id(orderId);
        Disposable disposable = mDataManager.getGoodSelectionOrder(requestBean)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleNewResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<List<GoodPreferredInfo.Message>>>(mView) {
                    @Override
                    public void onNext(Optional<List<GoodPreferredInfo.Message>> optional) {
                        if (mView != null) {
                            mView.showGoodSelectionOrder(optional.getIncludeNull());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });

        addSubscribe(disposable);
    }


    /**
     * Sends an authorisation call through DataManager.tbkAuth2, storing the parameter named
     * orderId in the request's session field. The NewBaseResponse goes to showTbkAuth, and errors
     * are left to CommonSubscriber.
     */
    @Override
    public void tbkAuth(String orderId) {
        TbkAuthRequestBean requestBean = new TbkAuthRequestBean();
        requestBean.setSession(orderId);
        Disposable disposable = mDataManager.tbkAuth2(requestBean)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleNewResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<NewBaseResponse>>(mView) {
                    @Override
                    public void onNext(Optional<NewBaseResponse> optional) {
                        if (mView != null) {
                            mView.showTbkAuth(optional.getIncludeNull());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });

        addSubscribe(disposable);
    }


    /**
     * Looks up a CouponGoodsTurnChain for one item by placing itemId in goods_id of a
     * TaoKeGoodsListRequestBean; the result goes to showIdPrivilege, and no error callback reaches
     * the view.
     */
    @Override
    public void getIdPrivilege(String itemId) {
        TaoKeGoodsListRequestBean requestBean = new TaoKeGoodsListRequestBean();
        requestBean.setGoods_id(itemId);
        Disposable disposable = mDataManager.getIdPrivilege(requestBean)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleNewResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<CouponGoodsTurnChain>>(mView) {
                    @Override
                    public void onNext(Optional<CouponGoodsTurnChain> goodsBeanOptional) {
                        if (mView != null) {
                            mView.showIdPrivilege(goodsBeanOptional.getIncludeNull());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });

        // Calling any request method again starts a second, independent subscription; nothing here
        // cancels or replaces an earlier one.
        addSubscribe(disposable);
    }
}
