/*
 * Presenter for a coupon goods detail screen. Each public method copies its arguments into a
 * request bean and calls the matching DataManager endpoint. The call is run through the scheduler
 * and result-unwrapping transformers, and the unwrapped value is passed to a view callback,
 * guarded by a null check on mView. Unlike BrandSalePresenter, it starts its RxBus listener in
 * attachView, where events of type 2008 refresh the data and type 2018 signal
 * setMemberbaseSuccess. Several calls report success only; on failure they rely on
 * CommonSubscriber's own onError handling and no view callback runs.
 */
package com.zaltavik.capp.presenter.taobao;

import android.text.TextUtils;

import com.zaltavik.capp.base.RxPresenter;
import com.zaltavik.capp.base.contract.taobao.CouponGoodsDetailsContract;
import com.zaltavik.capp.component.RxBus;
import com.zaltavik.capp.model.DataManager;
import com.zaltavik.capp.model.bean.request.CollectRequestBean;
import com.zaltavik.capp.model.bean.request.RewardRedEnvelopesRequestBean;
import com.zaltavik.capp.model.bean.request.TaoKeGoodsListRequestBean;
import com.zaltavik.capp.model.bean.request.TbkAuthRequestBean;
import com.zaltavik.capp.model.bean.response.CouponGoodsResponseDetailsBean;
import com.zaltavik.capp.model.bean.response.CouponGoodsTurnChain;
import com.zaltavik.capp.model.event.SendEvent;
import com.zaltavik.capp.model.http.request.BaseRequest;
import com.zaltavik.capp.model.http.response.NewBaseResponse;
import com.zaltavik.capp.model.http.response.Optional;
import com.zaltavik.capp.util.RxUtil;
import com.zaltavik.capp.widget.CommonSubscriber;

import io.reactivex.Flowable;
import io.reactivex.functions.Predicate;

import javax.inject.Inject;

public class CouponGoodsDetailsPresenter extends RxPresenter<CouponGoodsDetailsContract.View> implements CouponGoodsDetailsContract.Presenter {

    /**
     * Source of every network call in this class; set once by the injecting constructor.
     */
    private DataManager mDataManager;

    @Inject
    public CouponGoodsDetailsPresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }

    @Override
    public void attachView(CouponGoodsDetailsContract.View view) {
        super.attachView(view);
        registerEvent();
    }

    private void registerEvent() {
        Flowable<SendEvent> sendEventFlowables = RxBus.getDefault().toFlowable(SendEvent.class).compose(RxUtil.rxSchedulerHelper())
                .filter(new Predicate<SendEvent>() {
                    @Override
                    public boolean test(SendEvent o) throws Exception {
                        // Two event types pass the filter; onNext below picks the view action for
                        // each.
                        return o.getType() == 2018
                                || o.getType() == 2008;
                    }
                });
        addSubscribe(sendEventFlowables.subscribeWith(new CommonSubscriber<SendEvent>(mView, "") {
            @Override
            public void onNext(SendEvent sendEvent) {
                // Type 2008 carries a string for refreshData, while type 2018 calls
                // setMemberbaseSuccess with no payload.
                if (sendEvent.getType() == 2008) {
                    if (CouponGoodsDetailsPresenter.this.mView != null) {
                        CouponGoodsDetailsPresenter.this.mView.refreshData(sendEvent.getString());
                    }
                } else if (sendEvent.getType() == 2018) {
                    if (CouponGoodsDetailsPresenter.this.mView != null) {
                        CouponGoodsDetailsPresenter.this.mView.setMemberbaseSuccess();
                    }
                }
            }

            // Because resubscribing happens inside onError, each bus failure registers a new
            // subscriber through addSubscribe while the failed one stays in the base's list.
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // subscribe again so later events are still received
                registerEvent();
            }
        }));
    }

    @Override
    public void getTbkGoodInfo(String good_id, String good_type, String goods_sign, String search_id) {
        // RewardRedEnvelopesRequestBean carries the goods id, type, sign and search id here.
        // Argument order is good_id, good_type, goods_sign, search_id.
        RewardRedEnvelopesRequestBean requestBean = new RewardRedEnvelopesRequestBean();
        requestBean.setGoods_id(good_id);
        requestBean.setGood_type(good_type);
        requestBean.setGoods_sign(goods_sign);
        requestBean.setSearch_id(search_id);
        // Success goes to showTbkGoodInfo. Failure runs CommonSubscriber's handling first, then
        // showTbkGoodInfoError.
        addSubscribe(mDataManager.getThirdGoodInfo(requestBean).compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleNewResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<CouponGoodsResponseDetailsBean>>(mView) {
                    @Override
                    public void onNext(Optional<CouponGoodsResponseDetailsBean> object) {
                        if (CouponGoodsDetailsPresenter.this.mView != null) {
                            CouponGoodsDetailsPresenter.this.mView.showTbkGoodInfo(object.getIncludeNull());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (CouponGoodsDetailsPresenter.this.mView != null) {
                            CouponGoodsDetailsPresenter.this.mView.showTbkGoodInfoError();
                        }
                    }
                }));
    }

    @Override
    public void addMemberGoodCollect(CollectRequestBean requestBean) {
        // The caller's bean is sent as it is. Success hands the unwrapped response to the view,
        // and failure has no view callback.
        addSubscribe(mDataManager.addMemberGoodCollectNew(requestBean).compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleNewResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<NewBaseResponse>>(mView) {
                    @Override
                    public void onNext(Optional<NewBaseResponse> object) {
                        if (CouponGoodsDetailsPresenter.this.mView != null) {
                            CouponGoodsDetailsPresenter.this.mView.addMemberGoodCollectSuccess(object.getIncludeNull());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                }));
    }

    @Override
    public void deleteMemberGoodCollectOne(CollectRequestBean requestBean) {
        // The response content is not passed on; the view only learns that the delete finished.
        // Failure has no view callback.
        addSubscribe(mDataManager.deleteMemberGoodCollect(requestBean).compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleNewResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<NewBaseResponse>>(mView) {
                    @Override
                    public void onNext(Optional<NewBaseResponse> object) {
                        if (CouponGoodsDetailsPresenter.this.mView != null) {
                            CouponGoodsDetailsPresenter.this.mView.deleteMemberGoodCollectOneSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                }));
    }

    @Override
    public void tbkAuth(String session) {
        // The session string is the only field set on the request sent to tbkAuth2.
        TbkAuthRequestBean requestBean = new TbkAuthRequestBean();
        requestBean.setSession(session);
        addSubscribe(mDataManager.tbkAuth2(requestBean).compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleNewResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<NewBaseResponse>>(mView) {
                    @Override
                    public void onNext(Optional<NewBaseResponse> object) {
                        if (CouponGoodsDetailsPresenter.this.mView != null) {
                            CouponGoodsDetailsPresenter.this.mView.showTbkAuth(object.getIncludeNull());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                }));
    }

    @Override
    public void getTbkActivityShoppingReward(String good_id, String good_type, String tpwd) {
        // The tpwd argument is stored in the bean's sid field, not in a field of its own.
        RewardRedEnvelopesRequestBean requestBean = new RewardRedEnvelopesRequestBean();
        requestBean.setGoods_id(good_id);
        requestBean.setGood_type(good_type);
        requestBean.setSid(tpwd);
        addSubscribe(mDataManager.getActivityShoppingReward(requestBean).compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleNewResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<NewBaseResponse>>(mView) {
                    @Override
                    public void onNext(Optional<NewBaseResponse> optional) {
                        if (CouponGoodsDetailsPresenter.this.mView != null) {
                            CouponGoodsDetailsPresenter.this.mView.tbkActivityShoppingRewardSuccess(optional.getIncludeNull());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                }));
    }

    @Override
    public void getTbkRecommend(int page, String good_id, String good_type, String goods_sign, String list_id) {
        TaoKeGoodsListRequestBean requestBean = new TaoKeGoodsListRequestBean();
        requestBean.setPage(page);
        requestBean.setGoods_id(good_id);
        requestBean.setGood_type(good_type);
        requestBean.setGoods_sign(goods_sign);
        // TextUtils.isEmpty is true for null as well as for an empty string, so in both cases
        // list_id stays unset on the bean.
        if (!TextUtils.isEmpty(list_id)) {
            requestBean.setList_id(list_id);
        }

        // Errors run CommonSubscriber's handling first, then showTbkRecommendError so the view can
        // leave its loading state for the recommendation list.
        addSubscribe(mDataManager.getTbkRecommendNew(requestBean).compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleNewResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<CouponGoodsResponseDetailsBean>>(mView, false, false) {
                    @Override
                    public void onNext(Optional<CouponGoodsResponseDetailsBean> object) {
                        if (CouponGoodsDetailsPresenter.this.mView != null) {
                            CouponGoodsDetailsPresenter.this.mView.showTbkRecommendSuccess(object.getIncludeNull());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (CouponGoodsDetailsPresenter.this.mView!=null) {
                            CouponGoodsDetailsPresenter.this.mView.showTbkRecommendError();
                        }
                    }
                }));
    }

    @Override
    public void getIdPrivilege(String good_type, String good_id, String search_id, String goods_sign) {
        // The argument order differs from getTbkGoodInfo: good_type comes before good_id here, and
        // callers must match it. The unwrapped result goes to showIdPrivilege.
        TaoKeGoodsListRequestBean requestBean = new TaoKeGoodsListRequestBean();
        requestBean.setGood_type(good_type);
        requestBean.setGoods_id(good_id);
        requestBean.setSearch_id(search_id);
        requestBean.setGoods_sign(goods_sign);
        addSubscribe(mDataManager.getIdPrivilegeNew(requestBean).compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleNewResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<CouponGoodsTurnChain>>(mView) {
                    @Override
                    public void onNext(Optional<CouponGoodsTurnChain> object) {
                        if (CouponGoodsDetailsPresenter.this.mView != null) {
                            CouponGoodsDetailsPresenter.this.mView.showIdPrivilege(object.getIncludeNull());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                }));
    }

    @Override
    public void stathopping(String type) {
        // The type string is sent in the sid field, and the response is not used on success.
        BaseRequest baseRequest=new BaseRequest();
        baseRequest.setSid(type);
        addSubscribe(mDataManager.stathopping(baseRequest).compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleNewResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<NewBaseResponse>>(mView,true,false) {
                    @Override
                    public void onNext(Optional<NewBaseResponse> object) {

                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                }));
    }

    @Override
    public void ceatePddTglink() {
        // No arguments are sent from here; the unwrapped result goes to ceatePddTglinkSuccess.
        // Failure has no view callback.
        addSubscribe(mDataManager.ceatePddTglink().compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleNewResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<CouponGoodsTurnChain>>(mView,true,false) {
                    @Override
                    public void onNext(Optional<CouponGoodsTurnChain> object) {
                        if (CouponGoodsDetailsPresenter.this.mView != null) {
                            CouponGoodsDetailsPresenter.this.mView.ceatePddTglinkSuccess(object.getIncludeNull());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                }));
    }

    @Override
    public void checkPddAuth() {
        // The call takes no arguments, and the unwrapped result is handed to checkPddAuthSuccess.
        addSubscribe(mDataManager.checkPddAuth().compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleNewResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<CouponGoodsTurnChain>>(mView,true,false) {
                    @Override
                    public void onNext(Optional<CouponGoodsTurnChain> object) {
                        if (CouponGoodsDetailsPresenter.this.mView != null) {
                            CouponGoodsDetailsPresenter.this.mView.checkPddAuthSuccess(object.getIncludeNull());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                }));
    }

    @Override
    public void shoppingTiming(String id,String type) {
        // id becomes goods_id and type becomes good_type. Success and failure each have a view
        // callback without payload, and the error callback runs after CommonSubscriber's handling.
        TaoKeGoodsListRequestBean requestBean = new TaoKeGoodsListRequestBean();
        requestBean.setGoods_id(id);
        requestBean.setGood_type(type);
        addSubscribe(mDataManager.shoppingTiming(requestBean).compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleNewResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<NewBaseResponse>>(mView,true,false) {
                    @Override
                    public void onNext(Optional<NewBaseResponse> object) {
                        if (CouponGoodsDetailsPresenter.this.mView != null) {
                            CouponGoodsDetailsPresenter.this.mView.shoppingTimingSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (CouponGoodsDetailsPresenter.this.mView != null) {
                            CouponGoodsDetailsPresenter.this.mView.shoppingTimingError();
                        }
                    }
                }));
    }
}
