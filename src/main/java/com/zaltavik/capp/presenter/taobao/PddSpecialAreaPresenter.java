/*
 * Serves a special-area screen that shows one of four product zones, chosen by an int type. Types
 * 1 to 4 each map to one header call and one goods-list call on DataManager: getMorePurchase,
 * getEpidemicPrefecture, getNationalStrike and getBroupSubsidy, plus their GoodList forms. Every
 * branch sends its result to the same view methods, so the view handles all zones the same way.
 * Any type outside 1 to 4 sends no request and calls no view method. Like the other presenters,
 * the constructor subscribes to RxBus SendEvent items of type 2008, forwards their string to
 * refreshData, and subscribes again after an error.
 */
package com.zaltavik.capp.presenter.taobao;

import android.text.TextUtils;

import com.zaltavik.capp.base.RxPresenter;
import com.zaltavik.capp.base.contract.taobao.PddSpecialAreaContract;
import com.zaltavik.capp.component.RxBus;
import com.zaltavik.capp.model.DataManager;
import com.zaltavik.capp.model.bean.request.GoodCategorySortRequestBean;
import com.zaltavik.capp.model.bean.response.CouponGoodsResponseDetailsBean;
import com.zaltavik.capp.model.bean.response.TaokeListHeadInfoResponBean;
import com.zaltavik.capp.model.event.SendEvent;
import com.zaltavik.capp.model.http.response.Optional;
import com.zaltavik.capp.util.RxUtil;
import com.zaltavik.capp.widget.CommonSubscriber;

import io.reactivex.functions.Predicate;

import javax.inject.Inject;

public class PddSpecialAreaPresenter extends RxPresenter<PddSpecialAreaContract.View> implements PddSpecialAreaContract.Presenter {

    /**
     * Holds the data source for all eight zone endpoints; it is assigned only in the constructor.
     */
    private DataManager mDataManager;

    @Inject
    public PddSpecialAreaPresenter(DataManager dataManager) {
        mDataManager = dataManager;
        // Starting the bus listener here means a type-2008 event can reach the view as soon as one
        // is attached, with no data call needed first.
        registerEvent();
    }

    private void registerEvent() {
        // Only SendEvent items arrive from toFlowable, and of those the filter passes type 2008
        // alone.
        addSubscribe(RxBus.getDefault().toFlowable(SendEvent.class)
                .compose(RxUtil.rxSchedulerHelper())
                .filter(new Predicate<SendEvent>() {
                    @Override
                    public boolean test(SendEvent sendEvent) throws Exception {
                        return sendEvent.getType() == 2008;
                    }
                })
                .subscribeWith(new CommonSubscriber<SendEvent>(mView, "") {
                    @Override
                    public void onNext(SendEvent sendEvent) {
                        if (sendEvent.getType() == 2008) {
                            if (mView != null) {
                                // Sends the event's string to the view's refresh method, which is
                                // the same reaction the flash-sale presenter has to this event
                                // type.
                                mView.refreshData(sendEvent.getString());
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Re-subscribing is needed because an error ends the Flowable, and after
                        // that no further bus events would be delivered.
                        registerEvent();
                    }
                }));
    }

    @Override
    public void getPddBotStyle(int type) {
        if (1 == type) {
            addSubscribe(mDataManager.getMorePurchase()
                    .compose(RxUtil.rxSchedulerHelper())
                    .compose(RxUtil.handleNewResultCannull())
                    .subscribeWith(new CommonSubscriber<Optional<TaokeListHeadInfoResponBean>>(mView) {
                        @Override
                        public void onNext(Optional<TaokeListHeadInfoResponBean> taokeListHeadInfoResponBeans) {
                            if (mView != null) {
                                // All four branches deliver the same TaokeListHeadInfoResponBean
                                // type to showPddBotStyle, so the view cannot tell from the result
                                // which zone it came from.
                                mView.showPddBotStyle(taokeListHeadInfoResponBeans.getIncludeNull());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A header failure gets only the default subscriber handling; the view
                            // receives no error callback for any zone's header.
                            super.onError(e);
                        }
                    }));
        } else if (2 == type) {
            addSubscribe(mDataManager.getEpidemicPrefecture()
                    .compose(RxUtil.rxSchedulerHelper())
                    .compose(RxUtil.handleNewResultCannull())
                    .subscribeWith(new CommonSubscriber<Optional<TaokeListHeadInfoResponBean>>(mView) {
                        @Override
                        public void onNext(Optional<TaokeListHeadInfoResponBean> taokeListHeadInfoResponBeans) {
                            if (mView != null) {
                                // This branch differs from the type-1 branch only in the
                                // DataManager method it calls.
                                mView.showPddBotStyle(taokeListHeadInfoResponBeans.getIncludeNull());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }
                    }));
        } else if (3 == type) {
            addSubscribe(mDataManager.getNationalStrike()
                    .compose(RxUtil.rxSchedulerHelper())
                    .compose(RxUtil.handleNewResultCannull())
                    .subscribeWith(new CommonSubscriber<Optional<TaokeListHeadInfoResponBean>>(mView) {
                        @Override
                        public void onNext(Optional<TaokeListHeadInfoResponBean> taokeListHeadInfoResponBeans) {
                            if (mView != null) {
                                mView.showPddBotStyle(taokeListHeadInfoResponBeans.getIncludeNull());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }
                    }));
        } else if (4 == type) {
            addSubscribe(mDataManager.getBroupSubsidy()
                    .compose(RxUtil.rxSchedulerHelper())
                    .compose(RxUtil.handleNewResultCannull())
                    .subscribeWith(new CommonSubscriber<Optional<TaokeListHeadInfoResponBean>>(mView) {
                        @Override
                        public void onNext(Optional<TaokeListHeadInfoResponBean> taokeListHeadInfoResponBeans) {
                            if (mView != null) {
                                mView.showPddBotStyle(taokeListHeadInfoResponBeans.getIncludeNull());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }
                    }));
        }
    }

    @Override
    public void getPddBotStyleGoodList(int type, int page, String listId) {
        GoodCategorySortRequestBean goodCategorySortRequestBean = new GoodCategorySortRequestBean();
        goodCategorySortRequestBean.setPage(page);
        // list_id is set only when listId is non-empty; with null or "" the setter is never
        // called, while a value such as "abc" is passed through.
        if (!TextUtils.isEmpty(listId)) {
            goodCategorySortRequestBean.setList_id(listId);
        }
        // Uses the same 1-to-4 mapping as getPddBotStyle; for example, type 4 calls
        // getBroupSubsidyGoodList. For any other type the bean is built but no request is sent.
        if (1 == type) {
            addSubscribe(mDataManager.getMorePurchaseGoodList(goodCategorySortRequestBean)
                    .compose(RxUtil.rxSchedulerHelper())
                    .compose(RxUtil.handleNewResultCannull())
                    .subscribeWith(new CommonSubscriber<Optional<CouponGoodsResponseDetailsBean>>(mView) {
                        @Override
                        public void onNext(Optional<CouponGoodsResponseDetailsBean> searchGoodsResponeBeans) {
                            if (mView != null) {
                                mView.showPddBotStyleGoodListSuccess(searchGoodsResponeBeans.getIncludeNull());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            if (mView != null) {
                                // Unlike the header calls, every goods-list branch reports failure
                                // to the view, and all four use the same
                                // showPddBotStyleGoodListError.
                                mView.showPddBotStyleGoodListError();
                            }
                        }
                    }));
        } else if (2 == type) {
            addSubscribe(mDataManager.getEpidemicPrefectureGoodList(goodCategorySortRequestBean)
                    .compose(RxUtil.rxSchedulerHelper())
                    .compose(RxUtil.handleNewResultCannull())
                    .subscribeWith(new CommonSubscriber<Optional<CouponGoodsResponseDetailsBean>>(mView) {
                        @Override
                        public void onNext(Optional<CouponGoodsResponseDetailsBean> searchGoodsResponeBeans) {
                            if (mView != null) {
                                mView.showPddBotStyleGoodListSuccess(searchGoodsResponeBeans.getIncludeNull());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            if (mView != null) {
                                mView.showPddBotStyleGoodListError();
                            }
                        }
                    }));
        } else if (3 == type) {
            // The four branches differ only in which DataManager method they call. Their
            // subscriber bodies are identical, so a change to result or error handling has to be
            // made in all four.
            addSubscribe(mDataManager.getNationalStrikeGoodList(goodCategorySortRequestBean)
                    .compose(RxUtil.rxSchedulerHelper())
                    .compose(RxUtil.handleNewResultCannull())
                    .subscribeWith(new CommonSubscriber<Optional<CouponGoodsResponseDetailsBean>>(mView) {
                        @Override
                        public void onNext(Optional<CouponGoodsResponseDetailsBean> searchGoodsResponeBeans) {
                            if (mView != null) {
                                mView.showPddBotStyleGoodListSuccess(searchGoodsResponeBeans.getIncludeNull());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            if (mView != null) {
                                mView.showPddBotStyleGoodListError();
                            }
                        }
                    }));
        } else if (4 == type) {
            // The type-4 branch, the last one; a type above 4 matches no branch, so no request is
            // sent and the view gets no callback.
            addSubscribe(mDataManager.getBroupSubsidyGoodList(goodCategorySortRequestBean)
                    .compose(RxUtil.rxSchedulerHelper())
                    .compose(RxUtil.handleNewResultCannull())
                    .subscribeWith(new CommonSubscriber<Optional<CouponGoodsResponseDetailsBean>>(mView) {
                        @Override
                        public void onNext(Optional<CouponGoodsResponseDetailsBean> searchGoodsResponeBeans) {
                            if (mView != null) {
                                mView.showPddBotStyleGoodListSuccess(searchGoodsResponeBeans.getIncludeNull());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            if (mView != null) {
                                mView.showPddBotStyleGoodListError();
                            }
                        }
                    }));
        }
    }
}
