/*
 * Presents the red-envelope goods detail screen. Each public method copies its arguments into a
 * request bean, calls one DataManager endpoint and runs the result through the shared RxUtil
 * scheduler and result transformers. It then passes the unwrapped value or the error to the view.
 * Every subscription goes through addSubscribe, so its lifetime is tied to the presenter's
 * subscription set. Attaching a view also starts a listener for SendEvent on the RxBus, and every
 * callback checks mView first because it may be null when a result arrives.
 */
package com.zaltavik.capp.presenter.redenvelopes;

import android.text.TextUtils;

import com.zaltavik.capp.base.RxPresenter;
import com.zaltavik.capp.base.contract.redenvelopes.RedEnvelopesGoodsDetailsContract;
import com.zaltavik.capp.component.RxBus;
import com.zaltavik.capp.model.DataManager;
import com.zaltavik.capp.model.bean.request.CheckGroupRequestBean;
import com.zaltavik.capp.model.bean.request.CollectRequestBean;
import com.zaltavik.capp.model.bean.request.GooddetailsRequestBean;
import com.zaltavik.capp.model.bean.request.RewardRedEnvelopesRequestBean;
import com.zaltavik.capp.model.bean.response.AddressListResponBean;
import com.zaltavik.capp.model.bean.response.GroupOrderInfoResponse;
import com.zaltavik.capp.model.bean.response.RedEnvelopesGoodsResponBean;
import com.zaltavik.capp.model.event.SendEvent;
import com.zaltavik.capp.model.http.exception.ApiException;
import com.zaltavik.capp.model.http.request.BaseRequest;
import com.zaltavik.capp.model.http.response.NewBaseResponse;
import com.zaltavik.capp.model.http.response.Optional;
import com.zaltavik.capp.util.RxUtil;
import com.zaltavik.capp.widget.CommonSubscriber;

import io.reactivex.Flowable;
import io.reactivex.functions.Predicate;

import java.util.List;

import javax.inject.Inject;

public class RedEnvelopesGoodsDetailsPresenter extends RxPresenter<RedEnvelopesGoodsDetailsContract.View> implements RedEnvelopesGoodsDetailsContract.Presenter {


    /**
     * Source of every network call in this presenter; it is set once by the injected constructor
     * and never reassigned.
     */
    private DataManager mDataManager;
    @Inject
    public RedEnvelopesGoodsDetailsPresenter(DataManager dataManager) {
        this.mDataManager=dataManager;
    }
    @Override
    public void attachView(RedEnvelopesGoodsDetailsContract.View view) {
        super.attachView(view);
        // The event listener is registered only after super.attachView, so a view is attached
        // before any bus event can be delivered.
        registerEvent();
    }
    /**
     * Subscribes to SendEvent on the bus and maps each of the two accepted event types to one view
     * call. Each call adds a new subscription to the presenter's set, including the call made
     * again from onError.
     */
    private void registerEvent() {
        addSubscribe(RxBus.getDefault().toFlowable(SendEvent.class)
                .compose(RxUtil.rxSchedulerHelper())
                .filter(new Predicate<SendEvent>() {
                    @Override
                    public boolean test(SendEvent sendEvent) throws Exception {
                        // Because of this filter, onNext only ever receives these two types, so
                        // its if/else-if covers every event that reaches it.
                        return sendEvent.getType() == 2018 || sendEvent.getType() == 1011;
                    }
                })
                .subscribeWith(new CommonSubscriber<SendEvent>(mView,"") {
                    @Override
                    public void onNext(SendEvent event) {
                        // Type 1011 asks the view to refresh its group list, and type 2018 reports
                        // success through setMemberbaseSuccess.
                        if (event.getType() == 1011) {
                            if (mView != null)
                            mView .refreshPtigroupList();
                        } else if (event.getType() == 2018) {
                            if (mView != null)
                            mView.setMemberbaseSuccess();

                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError runs first, so the error is reported before the
                        // replacement subscription is created.
                        super.onError(t);
                        // re-subscribe so the event listener survives errors
                        registerEvent();
                    }

                }));
    }

    @Override
    public void getRedGoodInfo(String goodId, String redId) {
        // Loads the detail for one good, keyed by goods_id.
        GooddetailsRequestBean goodstypeBean = new GooddetailsRequestBean();
        goodstypeBean.setGoods_id(goodId);
        // red_id is set only when redId is non-empty, so both null and "" produce a request
        // without it.
        if (!TextUtils.isEmpty(redId))
        goodstypeBean.setRed_id(redId);
        addSubscribe(mDataManager.getRedGoodInfoNew(goodstypeBean)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleNewResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<RedEnvelopesGoodsResponBean>>(mView) {
                    @Override
                    public void onNext(Optional<RedEnvelopesGoodsResponBean> optional) {
                        if (mView != null)
                            mView.showRedGoodInfo(optional.getIncludeNull());
                    }

                    // Unlike most handlers here, this one does not call super.onError and reports
                    // the failure to the view itself. An ApiException supplies its own code and
                    // message. Any other throwable is reported as code 100 with a fixed message.
                    @Override
                    public void onError(Throwable t) {
                        if (mView != null) {
                            if (t instanceof ApiException)
                            mView .showRedGoodInfoError(((ApiException) t).getCode(),t.getMessage());
                            else
                            mView .showRedGoodInfoError(100,"网络加载失败");
                        }

                    }
                }));
    }

    @Override
    public void addMemberGoodCollect(CollectRequestBean collectRequestBean) {
        // Adds the good to the member's collection using the caller-built bean unchanged. The
        // response body is passed to addMemberGoodCollectSuccess, and failures get only the shared
        // subscriber handling.
        addSubscribe(mDataManager.addMemberGoodCollectNew(collectRequestBean)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleNewResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<NewBaseResponse>>(mView) {
                    @Override
                    public void onNext(Optional<NewBaseResponse> optional) {
                        if (mView != null)
                            mView.addMemberGoodCollectSuccess(optional.getIncludeNull());
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);

                    }
                }));
    }

    @Override
    public void deleteMemberGoodCollectOne(CollectRequestBean collectRequestBean) {
        // Removes one collection entry. Success carries no data to the view, and failures get only
        // super.onError.
        addSubscribe(mDataManager.deleteMemberGoodCollect(collectRequestBean)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleNewResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<NewBaseResponse>>(mView) {
                    @Override
                    public void onNext(Optional<NewBaseResponse> optional) {
                        if (mView != null)
                            mView.deleteMemberGoodCollectOneSuccess();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);

                    }
                }));
    }

    @Override
    public void getGoodSpecDetail(String good_id, int type, int position, String spec_id) {
        // Only good_id goes into the request, so position and spec_id are not sent. type is handed
        // back unchanged with the result so the view can pair the two.
        GooddetailsRequestBean goodstypeBean = new GooddetailsRequestBean();
        goodstypeBean.setGoods_id(good_id);
        addSubscribe(mDataManager.getGoodSpecDetail(goodstypeBean)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleNewResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<RedEnvelopesGoodsResponBean.Good>>(mView) {
                    @Override
                    public void onNext(Optional<RedEnvelopesGoodsResponBean.Good> optional) {
                        if (mView != null)
                            mView.showGoodSpecDetail(optional.getIncludeNull(),type);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);

                    }
                }));
    }

    @Override
    public void getOrderInfo(String good_id, final String spec_id, String group_id, String addressId, int goodType, String group_good_id, String group_spec_id) {
        // Builds an order preview request from the arguments. goodType becomes a string by
        // concatenation, so 3 becomes "3". The parsed GroupOrderInfoResponse is passed to
        // showOrderInfo.
        CheckGroupRequestBean checkGroupRequestBean = new CheckGroupRequestBean();
        checkGroupRequestBean.setGood_id(good_id);
        checkGroupRequestBean.setSpec_id(spec_id);
        checkGroupRequestBean.setPurchase_count(group_id);
        checkGroupRequestBean.setAddress_id(addressId);
        checkGroupRequestBean.setGood_type(goodType + "");
        checkGroupRequestBean.setThree_good_id(group_good_id);
        checkGroupRequestBean.setThree_spec_id(group_spec_id);
        // The pipeline is first assembled into a local Flowable, and nothing runs until
        // subscribeWith below.
        Flowable<Optional<GroupOrderInfoResponse>> info = mDataManager.getOrderInfo(checkGroupRequestBean)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleNewResultCannull());
        addSubscribe(info.subscribeWith(new CommonSubscriber<Optional<GroupOrderInfoResponse>>(mView) {
            @Override
            public void onNext(Optional<GroupOrderInfoResponse> optional) {
                if (mView != null)
                    mView.showOrderInfo(optional.getIncludeNull());
            }


            @Override
            public void onError(Throwable t) {
                super.onError(t);
            }


        }));
    }

    @Override
    public void pticonfirmationOrder(String good_id, String spec_id, String group_id, String addressId, int type, String group_good_id, String group_spec_id) {
        // Fills the same bean as getOrderInfo, except that group_id goes into the group field and
        // the call goes to getGroupOrderInfo.
        CheckGroupRequestBean checkGroupRequestBean = new CheckGroupRequestBean();
        checkGroupRequestBean.setGood_id(good_id);
        checkGroupRequestBean.setSpec_id(spec_id);
        checkGroupRequestBean.setGroup_id(group_id);
        checkGroupRequestBean.setAddress_id(addressId);
        checkGroupRequestBean.setGood_type(type + "");
        checkGroupRequestBean.setThree_good_id(group_good_id);
        checkGroupRequestBean.setThree_spec_id(group_spec_id);
        Flowable<Optional<GroupOrderInfoResponse>> info = mDataManager.getGroupOrderInfo(checkGroupRequestBean)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleNewResultCannull());
        // The subscriber uses the (mView, true, false) form rather than the plain (mView) form
        // used by getOrderInfo.
        addSubscribe(info.subscribeWith(new CommonSubscriber<Optional<GroupOrderInfoResponse>>(mView,true,false) {
            @Override
            public void onNext(Optional<GroupOrderInfoResponse> optional) {
                if (mView != null)
                    mView.showPticonfirmationOrder(optional.getIncludeNull());
            }


            @Override
            public void onError(Throwable t) {

                super.onError(t);
            }


        }));
    }

    @Override
    public void getAddressList() {
        // Fetches the member's addresses and passes the unwrapped list to showAddressList.
        addSubscribe(mDataManager.getAddress()
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleNewResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<List<AddressListResponBean>>>(mView) {
                    @Override
                    public void onNext(Optional<List<AddressListResponBean>> optional) {
                        if (mView != null)
                            mView.showAddressList(optional.getIncludeNull());
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Besides the shared handling, the view gets a separate address-specific
                        // failure callback.
                        if (mView != null)
                            mView.showAddressListError();
                    }
                }));
    }

    @Override
    public void checkRedOrder(String goods_id, String spec_id, String num, String red_id) {
        // Asks the server to check an order for goods_id, spec_id and count. num stays a string
        // and is sent exactly as given.
        GooddetailsRequestBean goodstypeBean = new GooddetailsRequestBean();
        goodstypeBean.setGoods_id(goods_id);
        goodstypeBean.setSpec_id(spec_id);
        goodstypeBean.setPurchase_count(num);
        // As in getRedGoodInfo, red_id is attached only when it is non-empty.
        if (!TextUtils.isEmpty(red_id))
        goodstypeBean.setRed_id(red_id);
        addSubscribe(mDataManager.checkRedOrderNew(goodstypeBean)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleNewResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<NewBaseResponse>>(mView,true,false) {
                    @Override
                    public void onNext(Optional<NewBaseResponse> optional) {
                        if (mView != null)
                            mView.checkRedOrderSuccess();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Here super.onError runs first, and then the view receives a code and
                        // message by the same rule as getRedGoodInfo: the ApiException's own
                        // values, or else 100 with a fixed message.
                        super.onError(t);
                        if (mView != null) {
                            if (t instanceof ApiException)
                                mView.checkRedOrderError(((ApiException) t).getCode(),t.getMessage());
                            else
                                mView .checkRedOrderError(100,"网络加载失败");
                        }
                    }
                }));
    }

    @Override
    public void getTbkActivityShoppingReward(String goods_id, String type, String mShareOrderId) {
        // Requests an activity shopping reward for the good, with mShareOrderId sent as sid. The
        // response body goes to tbkActivityShoppingRewardSuccess.
        RewardRedEnvelopesRequestBean requestBean = new RewardRedEnvelopesRequestBean();
        requestBean.setGoods_id(goods_id);
        requestBean.setGood_type(type);
        requestBean.setSid(mShareOrderId);
        addSubscribe(mDataManager.getActivityShoppingReward(requestBean)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleNewResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<NewBaseResponse>>(mView) {
                    @Override
                    public void onNext(Optional<NewBaseResponse> optional) {
                        if (mView != null)
                            mView.tbkActivityShoppingRewardSuccess(optional.getIncludeNull());
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                }));
    }

    @Override
    public void shareGoods(String goods_id, String type) {
        // Reports a share of the good to the server. The subscriber uses the (mView, false, false)
        // form, and onNext does nothing, so the view gets no success callback.
        BaseRequest baseRequest = new BaseRequest();
        baseRequest.setGoods_id(goods_id);
        baseRequest.setGood_type(type);
        addSubscribe(mDataManager.shareGoods(baseRequest)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleNewResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<NewBaseResponse>>(mView,false,false) {
                    @Override
                    public void onNext(Optional<NewBaseResponse> optional) {

                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                }));
    }
}
