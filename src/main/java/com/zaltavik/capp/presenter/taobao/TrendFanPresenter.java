/*
 * Presenter for the trend-fan screen and its related goods pages. Header requests feed the view's
 * show methods, and paged goods requests feed matching success or error callbacks on
 * TrendFanContract.View. Each request goes through DataManager, RxUtil's scheduler composer and
 * handleNewResultCannull, and is subscribed with a CommonSubscriber kept by addSubscribe. Two
 * methods switch on triggerType: 5 and 6 select different endpoints that share view callbacks, and
 * any other value sends nothing. Goods list requests turn a zero-based tab position into a
 * one-based good_type string and add an activity id only when one is given.
 */
package com.zaltavik.capp.presenter.taobao;

import android.text.TextUtils;

import com.zaltavik.capp.base.RxPresenter;
import com.zaltavik.capp.base.contract.taobao.TrendFanContract;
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

import java.util.List;

import javax.inject.Inject;

public class TrendFanPresenter extends RxPresenter<TrendFanContract.View> implements TrendFanContract.Presenter {
    /**
     * Single data source for every request here; set once in the constructor.
     */
    private DataManager mDataManager;

    @Inject
    public TrendFanPresenter(DataManager mDataManager) {
        this.mDataManager = mDataManager;
        // Unlike TbkOrderListPresenter, the event listener is started here, in the constructor.
        // That is before the factory runs member injection and before any attachView call.
        registerEvent();
    }

    private void registerEvent() {
        // Listens on the shared RxBus and keeps only SendEvents of type 2008. It forwards each
        // event's string to the view's refreshData.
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
                        // The type test repeats the filter; the mView check drops events that
                        // arrive while no view is set.
                        if (sendEvent.getType() == 2008 && mView != null) {
                            mView.refreshData(sendEvent.getString());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // An Rx stream delivers nothing after onError, so subscribing again here
                        // keeps refresh events flowing after a failure.
                        registerEvent();
                    }
                }));
    }

    @Override
    public void getTrendFan() {
        // Loads the trend-fan header. A failure gets only CommonSubscriber's default handling,
        // with no view error callback.
        addSubscribe(mDataManager.getTrendFan()
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.<TaokeListHeadInfoResponBean>handleNewResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<TaokeListHeadInfoResponBean>>(mView) {
                    @Override
                    public void onNext(Optional<TaokeListHeadInfoResponBean> taokeListHeadInfoResponBeanOptional) {
                        if (mView != null) {
                            mView.showTrendFan(taokeListHeadInfoResponBeanOptional.getIncludeNull());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    @Override
    public void getTrendFanGoodList(int page) {
        // Only the page is set on this request; no good_type or list_id is sent, unlike the other
        // goods lists in this class.
        GoodCategorySortRequestBean goodCategorySortRequestBean = new GoodCategorySortRequestBean();
        goodCategorySortRequestBean.setPage(page);
        addSubscribe(mDataManager.getTrendFanGoodList(goodCategorySortRequestBean)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.<List<CouponGoodsResponseDetailsBean>>handleNewResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<List<CouponGoodsResponseDetailsBean>>>(mView) {
                    @Override
                    public void onNext(Optional<List<CouponGoodsResponseDetailsBean>> listOptional) {
                        if (mView != null) {
                            mView.showTrendFanGoodListSuccess(listOptional.getIncludeNull());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (mView != null) {
                            // Goods list failures also notify the view, which the header requests
                            // in this class never do.
                            mView.showTrendFanGoodListError();
                        }
                    }
                }));
    }

    @Override
    public void getDailyBotStyle(int triggerType) {
        // triggerType 5 loads the daily style header and 6 loads the allowance header. Both
        // results go to showDailyBotStyle, and any other value makes no request and no view call.
        if (5 == triggerType) {
            addSubscribe(mDataManager.getDailyBotStyle()
                    .compose(RxUtil.rxSchedulerHelper())
                    .compose(RxUtil.<TaokeListHeadInfoResponBean>handleNewResultCannull())
                    .subscribeWith(new CommonSubscriber<Optional<TaokeListHeadInfoResponBean>>(mView) {
                        @Override
                        public void onNext(Optional<TaokeListHeadInfoResponBean> taokeListHeadInfoResponBeanOptional) {
                            if (mView != null) {
                                mView.showDailyBotStyle(taokeListHeadInfoResponBeanOptional.getIncludeNull());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }
                    }));
        } else if (6 == triggerType) {
            addSubscribe(mDataManager.getBillionAllowance()
                    .compose(RxUtil.rxSchedulerHelper())
                    .compose(RxUtil.<TaokeListHeadInfoResponBean>handleNewResultCannull())
                    .subscribeWith(new CommonSubscriber<Optional<TaokeListHeadInfoResponBean>>(mView) {
                        @Override
                        public void onNext(Optional<TaokeListHeadInfoResponBean> optional) {
                            if (mView != null) {
                                mView.showDailyBotStyle(optional.getIncludeNull());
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
    public void getDailyBotStyleGoodList(int page, int triggerType, int index, String activityId) {
        GoodCategorySortRequestBean goodCategorySortRequestBean = new GoodCategorySortRequestBean();
        goodCategorySortRequestBean.setPage(page);
        // index is zero-based while good_type is one-based. For example, index 0 sends "1" and
        // index 2 sends "3".
        goodCategorySortRequestBean.setGood_type(String.valueOf(index + 1));
        // TextUtils.isEmpty is true for both null and "", so list_id stays unset unless a
        // non-empty activity id is given.
        if (!TextUtils.isEmpty(activityId)) {
            goodCategorySortRequestBean.setList_id(activityId);
        }

        // Routed by the same 5 and 6 values as getDailyBotStyle. Both branches share the success
        // and error callbacks, and any other triggerType builds the request bean but sends
        // nothing.
        if (5 == triggerType) {
            addSubscribe(mDataManager.getDailyBotStyleGoodListNew(goodCategorySortRequestBean)
                    .compose(RxUtil.rxSchedulerHelper())
                    .compose(RxUtil.<CouponGoodsResponseDetailsBean>handleNewResultCannull())
                    .subscribeWith(new CommonSubscriber<Optional<CouponGoodsResponseDetailsBean>>(mView) {
                        @Override
                        public void onNext(Optional<CouponGoodsResponseDetailsBean> couponGoodsResponseDetailsBeanOptional) {
                            if (mView != null) {
                                mView.showDailyBotStyleGoodListSuccess(couponGoodsResponseDetailsBeanOptional.getIncludeNull());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            if (mView != null) {
                                // The error callback is shared with the triggerType 6 branch
                                // below, so the view cannot tell which endpoint failed.
                                mView.showDailyBotStyleGoodListError();
                            }
                        }
                    }));
        } else if (6 == triggerType) {
            addSubscribe(mDataManager.getBillionAllowanceGoodList(goodCategorySortRequestBean)
                    .compose(RxUtil.rxSchedulerHelper())
                    .compose(RxUtil.<CouponGoodsResponseDetailsBean>handleNewResultCannull())
                    .subscribeWith(new CommonSubscriber<Optional<CouponGoodsResponseDetailsBean>>(mView) {
                        @Override
                        public void onNext(Optional<CouponGoodsResponseDetailsBean> optional) {
                            if (mView != null) {
                                mView.showDailyBotStyleGoodListSuccess(optional.getIncludeNull());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            if (mView != null) {
                                mView.showDailyBotStyleGoodListError();
                            }
                        }
                    }));
        }
    }

    @Override
    public void getLowPriceIndex() {
        // Loads the low-price header. Failures get only CommonSubscriber's default handling.
        addSubscribe(mDataManager.getLowPriceIndex()
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.<TaokeListHeadInfoResponBean>handleNewResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<TaokeListHeadInfoResponBean>>(mView) {
                    @Override
                    public void onNext(Optional<TaokeListHeadInfoResponBean> taokeListHeadInfoResponBeanOptional) {
                        if (mView != null) {
                            mView.showLowPriceIndex(taokeListHeadInfoResponBeanOptional.getIncludeNull());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    @Override
    public void getLowPriceGoodIndex(int page, int salePosition, String activityId) {
        GoodCategorySortRequestBean goodCategorySortRequestBean = new GoodCategorySortRequestBean();
        goodCategorySortRequestBean.setPage(page);
        // String concatenation gives the same one-based value as String.valueOf: salePosition 1
        // sends "2".
        goodCategorySortRequestBean.setGood_type("" + (salePosition + 1));
        if (!TextUtils.isEmpty(activityId)) {
            goodCategorySortRequestBean.setList_id(activityId);
        }

        // The response is a single CouponGoodsResponseDetailsBean, not a list as in
        // getTrendFanGoodList, and is handed whole to the view.
        addSubscribe(mDataManager.getLowPriceGoodIndexNew(goodCategorySortRequestBean)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.<CouponGoodsResponseDetailsBean>handleNewResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<CouponGoodsResponseDetailsBean>>(mView) {
                    @Override
                    public void onNext(Optional<CouponGoodsResponseDetailsBean> couponGoodsResponseDetailsBeanOptional) {
                        if (mView != null) {
                            mView.showLowPriceGoodIndexSuccess(couponGoodsResponseDetailsBeanOptional.getIncludeNull());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (mView != null) {
                            mView.showLowPriceGoodIndexError();
                        }
                    }
                }));
    }

    @Override
    public void getHotSale() {
        // Loads the hot sale header. Failures get only CommonSubscriber's default handling.
        addSubscribe(mDataManager.getHotSale()
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.<TaokeListHeadInfoResponBean>handleNewResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<TaokeListHeadInfoResponBean>>(mView) {
                    @Override
                    public void onNext(Optional<TaokeListHeadInfoResponBean> taokeListHeadInfoResponBeanOptional) {
                        if (mView != null) {
                            mView.showHotSale(taokeListHeadInfoResponBeanOptional.getIncludeNull());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    @Override
    public void getHotSaleGoodList(int page, int salePosition, String activityId) {
        GoodCategorySortRequestBean hotSaleRequestBean = new GoodCategorySortRequestBean();
        hotSaleRequestBean.setPage(page);
        // Same one-based mapping as the low-price list: salePosition 0 sends "1".
        hotSaleRequestBean.setGood_type("" + (salePosition + 1));
        if (!TextUtils.isEmpty(activityId)) {
            hotSaleRequestBean.setList_id(activityId);
        }

        // Same request shape as getLowPriceGoodIndex, sent to the hot sale goods endpoint with its
        // own success and error callbacks.
        addSubscribe(mDataManager.getHotSaleGoodListNew(hotSaleRequestBean)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.<CouponGoodsResponseDetailsBean>handleNewResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<CouponGoodsResponseDetailsBean>>(mView) {
                    @Override
                    public void onNext(Optional<CouponGoodsResponseDetailsBean> couponGoodsResponseDetailsBeanOptional) {
                        if (mView != null) {
                            mView.showHotSaleGoodListSuccess(couponGoodsResponseDetailsBeanOptional.getIncludeNull());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (mView != null) {
                            mView.showHotSaleGoodListError();
                        }
                    }
                }));
    }
}
