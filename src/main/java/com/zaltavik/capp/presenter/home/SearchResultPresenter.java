/*
 * Loads search results for one query and reloads them when asked over the event bus. getdata
 * builds a GoodCategorySortRequestBean from the screen's page, query, sort and filter inputs.
 * Depending on source, it sends the bean to thirdSearch (source 1) or to searchRedGood (any other
 * value). Each reply is unwrapped by handleNewResultCannull and handed to a matching success or
 * error method on the view. The constructor subscribes to RxBus for events of type 2008, passes
 * their string to the view's refreshData, and resubscribes after any error.
 */
package com.zaltavik.capp.presenter.home;

import android.text.TextUtils;

import com.zaltavik.capp.base.RxPresenter;
import com.zaltavik.capp.base.contract.home.SearchResultContract;
import com.zaltavik.capp.component.RxBus;
import com.zaltavik.capp.model.DataManager;
import com.zaltavik.capp.model.bean.request.GoodCategorySortRequestBean;
import com.zaltavik.capp.model.bean.response.CouponGoodsResponseDetailsBean;
import com.zaltavik.capp.model.bean.response.RedEnvelopesGoodsDetailsBean;
import com.zaltavik.capp.model.event.SendEvent;
import com.zaltavik.capp.model.http.response.Optional;
import com.zaltavik.capp.util.RxUtil;
import com.zaltavik.capp.widget.CommonSubscriber;

import io.reactivex.functions.Predicate;

import java.util.List;

import javax.inject.Inject;

public class SearchResultPresenter extends RxPresenter<SearchResultContract.View> implements SearchResultContract.Presenter {
    /**
     * Set once in the constructor and read by both request paths in getdata.
     */
    private DataManager mDataManager;

    @Inject
    public SearchResultPresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
        // The bus subscription starts at construction time, before any view is attached; onNext
        // checks mView only when each event arrives.
        registerEvent();
    }

    private void registerEvent() {

        addSubscribe(RxBus.getDefault().toFlowable(SendEvent.class).compose(RxUtil.<SendEvent>rxSchedulerHelper()).filter(new Predicate<SendEvent>() {
            @Override
            public boolean test(SendEvent sendEvent) throws Exception {
                // Only type 2008 passes here, and onNext checks the type again, so changing this
                // filter alone does not let other types reach refreshData.
                return sendEvent.getType() == 2008;
            }
        }).subscribeWith(new CommonSubscriber<SendEvent>(mView, "") {
            @Override
            public void onNext(SendEvent event) {
                if (event.getType() == 2008) {
                    if (null != mView) {
                        mView.refreshData(event.getString());
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                // An Rx subscription ends on its first error, so resubscribing keeps later refresh
                // requests arriving.
                registerEvent();
            }
        }));
    }

    /**
     * @param firstSource      一级入口 平台
     * @param source           二级入口
     * @param page             页码
     * @param name             标题
     * @param priceTypeShow    价格排序
     * @param priceTypeNum     销量排序
     * @param hascall          是否有优惠卷
     * @param priceTypeDefault 默认排序
     * @param priceTypeNew     上新排序
     * @param categoryId       分类id
     * @param listId           类目id
     * @param categoryLevel    分类级别
     */
    @Override
    public void getdata(int firstSource, int source, int page, String name, int priceTypeShow, int priceTypeNum, int hascall, int priceTypeDefault, int priceTypeNew, String categoryId, String listId, String categoryLevel) {
        // Source 1 fills the type_sort fields and calls thirdSearch; every other source fills type
        // and rule and calls searchRedGood. Only that second branch reads priceTypeNew, categoryId
        // and categoryLevel.
        if(1 == source){
            GoodCategorySortRequestBean goodCategorySortRequestBean = new GoodCategorySortRequestBean();
            goodCategorySortRequestBean.setPage(page);
            goodCategorySortRequestBean.setQ(name);
            // good_type is firstSource plus one, sent as text; for example, firstSource 1 sends
            // "2".
            goodCategorySortRequestBean.setGood_type("" + (firstSource + 1));
            // The first matching flag wins, in the order default, then price, then sales. For
            // example, priceTypeDefault 0, priceTypeShow 0 and priceTypeNum 2 give
            // TOTAL_SALES_DES. If no flag matches, type_sort is left unset.
            if (priceTypeDefault == 1) {
                //默认
                goodCategorySortRequestBean.setType_sort(GoodCategorySortRequestBean.DEFAULT_TYPE);
            } else if (priceTypeShow == 1) {
                //升序
                goodCategorySortRequestBean.setType_sort(GoodCategorySortRequestBean.PRICE_ASC);
            } else if (priceTypeShow == 2) {
                //降序
                goodCategorySortRequestBean.setType_sort(GoodCategorySortRequestBean.PRICE_DES);
            } else if (priceTypeNum == 1) {
                //销量升序
                goodCategorySortRequestBean.setType_sort(GoodCategorySortRequestBean.TOTAL_SALES_ASC);
            } else if (priceTypeNum == 2) {
                //销量降序
                goodCategorySortRequestBean.setType_sort(GoodCategorySortRequestBean.TOTAL_SALES_DES);
            }
            // A null or empty listId leaves list_id unset rather than sending an empty value.
            if(!TextUtils.isEmpty(listId)){
                goodCategorySortRequestBean.setList_id(listId);
            }
            // hascall is sent as its decimal text, so 1 becomes "1".
            goodCategorySortRequestBean.setHas_coupon("" + hascall);
            addSubscribe(mDataManager.thirdSearch(goodCategorySortRequestBean)
                    .compose(RxUtil.rxSchedulerHelper())
                    .compose(RxUtil.handleNewResultCannull())
                    .subscribeWith(new CommonSubscriber<Optional<CouponGoodsResponseDetailsBean>>(mView) {
                        @Override
                        public void onNext(Optional<CouponGoodsResponseDetailsBean> optional) {
                            if (null != mView) {
                                mView.showTbkSearchSuccess(optional.getIncludeNull());
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            // The shared error handling runs first, then the view is told through
                            // showTbkSearchError.
                            super.onError(t);
                            if (null != mView) {
                                mView.showTbkSearchError();
                            }
                        }
                    }));
        }else{
            GoodCategorySortRequestBean goodCategorySortRequestBean = new GoodCategorySortRequestBean();
            goodCategorySortRequestBean.setPage(page);
            goodCategorySortRequestBean.setQ(name);

            // With a category level, categoryId fills category_id, and any non-empty categoryId
            // also fills category_first_id. When both are given, the same id goes into both
            // fields.
            if(!TextUtils.isEmpty(categoryLevel)){
                goodCategorySortRequestBean.setCategory_level(categoryLevel);
                goodCategorySortRequestBean.setCategory_id(categoryId);
            }
            if(!TextUtils.isEmpty(categoryId)){
                goodCategorySortRequestBean.setCategory_first_id(categoryId);
            }

            // Same precedence as above, with a check for the newest sort placed right after
            // default. Default sets ALL_TYPE and no rule, and the newest sort is descending. For
            // price and sales, 1 maps to ASC and 2 to DESC; for example, priceTypeShow 2 gives
            // RED_TYPE with DESC.
            if (priceTypeDefault == 1) {
                //默认
                goodCategorySortRequestBean.setType(GoodCategorySortRequestBean.ALL_TYPE);
            } else if (priceTypeNew == 1) {
                //上新
                goodCategorySortRequestBean.setType(GoodCategorySortRequestBean.NEW_TYPE);
                goodCategorySortRequestBean.setRule(GoodCategorySortRequestBean.DESC);
            } else if (priceTypeShow == 1) {
                //券后价升序
                goodCategorySortRequestBean.setType(GoodCategorySortRequestBean.RED_TYPE);
                goodCategorySortRequestBean.setRule(GoodCategorySortRequestBean.ASC);
            } else if (priceTypeShow == 2) {
                //券后价降序
                goodCategorySortRequestBean.setType(GoodCategorySortRequestBean.RED_TYPE);
                goodCategorySortRequestBean.setRule(GoodCategorySortRequestBean.DESC);
            } else if (priceTypeNum == 1) {
                //销量升序
                goodCategorySortRequestBean.setType(GoodCategorySortRequestBean.SALE_TYPE);
                goodCategorySortRequestBean.setRule(GoodCategorySortRequestBean.ASC);
            } else if (priceTypeNum == 2) {
                //销量降序
                goodCategorySortRequestBean.setType(GoodCategorySortRequestBean.SALE_TYPE);
                goodCategorySortRequestBean.setRule(GoodCategorySortRequestBean.DESC);
            }
            addSubscribe(mDataManager.searchRedGood(goodCategorySortRequestBean)
                    .compose(RxUtil.rxSchedulerHelper())
                    .compose(RxUtil.handleNewResultCannull())
                    .subscribeWith(new CommonSubscriber<Optional<List<RedEnvelopesGoodsDetailsBean>>>(mView) {
                        @Override
                        public void onNext(Optional<List<RedEnvelopesGoodsDetailsBean>> optional) {
                            if (null != mView) {
                                // The list from getIncludeNull goes to the view as it is.
                                mView.showSearchRedGoodSuccess(optional.getIncludeNull());
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                            // After the shared handling, the view learns of the failure through
                            // showSearchRedGoodError.
                            if (null != mView) {
                                mView.showSearchRedGoodError();
                            }
                        }
                    }));
        }
    }
}
