/*
 * Loads the two parts of a red-envelope goods screen, a header style block and a paged goods list,
 * and hands each result to the attached view. Both request methods pick one of two DataManager
 * endpoints from cat_id: 2 selects the hot-recommend pair, and any other value selects the
 * new-people pair. Each request goes through the same RxUtil scheduler and result transforms
 * before being passed to addSubscribe. From construction on, the presenter also listens on the
 * RxBus for SendEvent type 2008 and asks the view to refresh with the event's string.
 */
package com.zaltavik.capp.presenter.redenvelopes;

import com.zaltavik.capp.base.RxPresenter;
import com.zaltavik.capp.base.contract.redenvelopes.RedEnvelopessGoodsListContract;
import com.zaltavik.capp.component.RxBus;
import com.zaltavik.capp.model.DataManager;
import com.zaltavik.capp.model.bean.request.GoodCategorySortRequestBean;
import com.zaltavik.capp.model.bean.response.RedEnvelopesGoodsDetailsBean;
import com.zaltavik.capp.model.bean.response.TaokeListHeadInfoResponBean;
import com.zaltavik.capp.model.event.SendEvent;
import com.zaltavik.capp.model.http.response.Optional;
import com.zaltavik.capp.util.RxUtil;
import com.zaltavik.capp.widget.CommonSubscriber;

import io.reactivex.functions.Predicate;

import java.util.List;

import javax.inject.Inject;

public class RedEnvelopessGoodsListPresenter extends RxPresenter<RedEnvelopessGoodsListContract.View> implements RedEnvelopessGoodsListContract.Presenter  {
    /**
     * Set once in the constructor and used for every network request.
     */
    private DataManager mDataManager;

    /**
     * The event bus listener is subscribed inside the constructor, so each instance built opens
     * its own bus subscription before any view call is made.
     */
    @Inject
    public RedEnvelopessGoodsListPresenter(DataManager dataManager) {
        mDataManager = dataManager;
        registerEvent();
    }

    @Override
    public void getRedEnvelopessEnvelopessBotStyle(int cat_id) {
        // Only the exact value 2 chooses the hot-recommend endpoint; 0, 1, 3 or any other id falls
        // through to the new-people endpoint.
        if (cat_id==  2) {
            //爆品推荐
            addSubscribe(mDataManager.getHotRecommend()
                    .compose(RxUtil.rxSchedulerHelper())
                    .compose(RxUtil.<TaokeListHeadInfoResponBean>handleNewResultCannull())
                    .subscribeWith(new CommonSubscriber<Optional<TaokeListHeadInfoResponBean>>(mView) {
                        @Override
                        public void onNext(Optional<TaokeListHeadInfoResponBean> responBeanOptional) {
                            if (mView != null) {
                                // The payload is taken out of the Optional wrapper and passed on
                                // unchanged; if no view is attached, the result is dropped.
                                mView.showRedEnvelopessBotStyle(responBeanOptional.getIncludeNull());
                            }
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            // On failure only the shared CommonSubscriber handling runs; unlike
                            // the list requests, the view gets no separate error callback.
                            super.onError(throwable);
                        }
                    })
            );
        } else {
            //新人专享
            addSubscribe(mDataManager.getNewPeople()
                    .compose(RxUtil.rxSchedulerHelper())
                    .compose(RxUtil.<TaokeListHeadInfoResponBean>handleNewResultCannull())
                    .subscribeWith(new CommonSubscriber<Optional<TaokeListHeadInfoResponBean>>(mView) {
                        @Override
                        public void onNext(Optional<TaokeListHeadInfoResponBean> responBeanOptional) {
                            if (mView != null) {
                                mView.showRedEnvelopessBotStyle(responBeanOptional.getIncludeNull());
                            }
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            super.onError(throwable);
                        }
                    })
            );
        }
    }

    /**
     * Fetches one page of goods using the same cat_id rule as the header request, then reports
     * either the list or a bare error to the view.
     */
    @Override
    public void getRedEnvelopessBotStyleGoodList(int cat_id, int page) {

        // A fresh request bean is made per call and carries only the page number; cat_id decides
        // which endpoint is used but is not sent.
        GoodCategorySortRequestBean goodCategorySortRequestBean = new GoodCategorySortRequestBean();
        goodCategorySortRequestBean.setPage(page);

        if (cat_id ==2) {
            addSubscribe(mDataManager.getHotRecommendGoodList(goodCategorySortRequestBean)
                    .compose(RxUtil.rxSchedulerHelper())
                    .compose(RxUtil.<List<RedEnvelopesGoodsDetailsBean>>handleNewResultCannull())
                    .subscribeWith(new CommonSubscriber<Optional<List<RedEnvelopesGoodsDetailsBean>>>(mView) {
                        @Override
                        public void onNext(Optional<List<RedEnvelopesGoodsDetailsBean>> objectOptional) {
                            if (mView != null) {
                                mView.showRedEnvelopessBotStyleGoodListSuccess(objectOptional.getIncludeNull());
                            }
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            // Base error handling runs first, then the view is told the page
                            // failed, provided one is attached.
                            super.onError(throwable);
                            if (mView != null) {
                                mView.showRedEnvelopessBotStyleGoodListError();
                            }
                        }
                    })
            );
        } else {
            //新人专享
            addSubscribe(mDataManager.getNewPeopleGoodList(goodCategorySortRequestBean)
                    .compose(RxUtil.rxSchedulerHelper())
                    .compose(RxUtil.<List<RedEnvelopesGoodsDetailsBean>>handleNewResultCannull())
                    .subscribeWith(new CommonSubscriber<Optional<List<RedEnvelopesGoodsDetailsBean>>>(mView) {
                        @Override
                        public void onNext(Optional<List<RedEnvelopesGoodsDetailsBean>> objectOptional) {
                            if (mView != null) {
                                mView.showRedEnvelopessBotStyleGoodListSuccess(objectOptional.getIncludeNull());
                            }
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            super.onError(throwable);
                            if (mView != null) {
                                mView.showRedEnvelopessBotStyleGoodListError();
                            }
                        }
                    })
            );
        }
    }

    /**
     * Listens on the default RxBus for SendEvent objects and forwards those of type 2008 to the
     * view's refreshData.
     */
    private void registerEvent() {

        addSubscribe(RxBus.getDefault()
                .toFlowable(SendEvent.class)
                .compose(RxUtil.<SendEvent>rxSchedulerHelper())
                .filter(new Predicate<SendEvent>() {
                    @Override
                    public boolean test(SendEvent sendEvent) throws Exception {
                        // Events of any other type are discarded here before they reach the
                        // subscriber.
                        return sendEvent.getType() == 2008;
                    }
                })
                .subscribeWith(new CommonSubscriber<SendEvent>(mView, "") {
                    @Override
                    public void onNext(SendEvent sendEvent) {
                        // With no view attached, a matching event is skipped rather than kept for
                        // later.
                        if (sendEvent.getType() == 2008 && mView!= null ){
                            mView.refreshData(sendEvent.getString());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        // Subscribes anew after an error, because a terminated Rx stream delivers
                        // no further events; later type 2008 events then reach the view again.
                        registerEvent();
                    }
                })
        );
    }
}
