/*
 * Drives the red-envelope screen. Each public method builds a request, calls DataManager, applies
 * the scheduler and result-unwrapping transformers, and passes the unwrapped payload to the
 * attached view. Some methods also report errors to the view. Every subscription goes through
 * addSubscribe, so the RxPresenter base tracks request streams and the event listener together.
 * attachView registers an RxBus listener that asks the view to refresh whenever a SendEvent of
 * type 2006 arrives. Integer filter codes from the view become the string type values that the
 * requests carry.
 */
package com.zaltavik.capp.presenter.mine;

import com.zaltavik.capp.base.RxPresenter;
import com.zaltavik.capp.base.contract.mine.RedPackageContract;
import com.zaltavik.capp.component.RxBus;
import com.zaltavik.capp.model.DataManager;
import com.zaltavik.capp.model.bean.request.ExchangeRedPackageRequest;
import com.zaltavik.capp.model.bean.request.UnlockWaterDropRequestBean;
import com.zaltavik.capp.model.bean.response.RedBeanDetailsResponBean;
import com.zaltavik.capp.model.bean.response.RedPackageResponBean;
import com.zaltavik.capp.model.bean.response.RedPackageTaskResponBean;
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

public class RedPackagePresenter extends RxPresenter<RedPackageContract.View> implements RedPackageContract.Presenter {
    /**
     * Set once by the injected constructor; every network call in this presenter goes through it.
     */
    private DataManager mDataManager;

    @Inject
    public RedPackagePresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    @Override
    public void attachView(RedPackageContract.View view) {
        // The base call runs first so mView is already set when registerEvent passes it to the
        // CommonSubscriber constructor.
        super.attachView(view);
        registerEvent();
    }


    /**
     * Subscribes to SendEvent objects on the shared RxBus, and only events whose type equals 2006
     * reach onNext. The returned disposable goes through addSubscribe so it is tracked alongside
     * the request subscriptions.
     */
    private void registerEvent() {
        Disposable disposable = RxBus.getDefault().toFlowable(SendEvent.class)
                .compose(RxUtil.<SendEvent>rxSchedulerHelper())
                .filter(new Predicate<SendEvent>() {
                    @Override
                    public boolean test(SendEvent sendEvent) throws Exception {
                        return sendEvent.getType() == 2006;
                    }
                })
                .subscribeWith(new CommonSubscriber<SendEvent>(mView, "") {
                    @Override
                    public void onNext(SendEvent event) {
                        // The null check skips the refresh when no view is attached at the moment
                        // the event arrives.
                        if (mView != null) {
                            mView.refreshData();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // An error ends the stream, so the listener subscribes again to keep
                        // receiving events. Each failure therefore adds one more disposable
                        // through addSubscribe.
                        registerEvent();
                    }
                });
        addSubscribe(disposable);

    }

    /**
     * Loads the member's red-envelope summary. Failures get only CommonSubscriber's default
     * handling, with no separate view callback.
     */
    @Override
    public void getMemberRedEnvelope() {
        addSubscribe(mDataManager.getMemberRedEnvelope()
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.<RedPackageResponBean>handleNewResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<RedPackageResponBean>>(mView) {
                    @Override
                    public void onNext(Optional<RedPackageResponBean> optional) {
                        if (mView != null) {
                            mView.showMemberRedEnvelope(optional.getIncludeNull());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    @Override
    public void getRecordRedEnvelopeList(int page, int type) {
        BaseRequest request = new BaseRequest();
        request.setPage(page);
        // Only type 6 sends "lock_red_envelope"; any other value, for example 3, sends an empty
        // string as the type.
        request.setType(type == 6 ? "lock_red_envelope" : "");
        addSubscribe(mDataManager.getRecordRedEnvelopeList(request)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.<List<RedBeanDetailsResponBean>>handleNewResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<List<RedBeanDetailsResponBean>>>(mView) {
                    @Override
                    public void onNext(Optional<List<RedBeanDetailsResponBean>> optional) {
                        if (mView != null) {
                            mView.showRecordRedEnvelopeListSuccess(optional.getIncludeNull());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base handling runs first, then the view gets its own error callback
                        // for the record list.
                        super.onError(e);
                        if (mView != null) {
                            mView.showRecordRedEnvelopeListError();
                        }
                    }
                }));
    }

    /**
     * Filtered record query: endAt, minRed and maxRed pass through getNoNullString, and type is
     * mapped by getRedItype, so type 4 becomes "red_envelope_consumption". The response is a
     * single RedBeanDetailsResponBean, not a list as in getRecordRedEnvelopeList.
     */
    @Override
    public void getNewRecordRedEnvelopeList(int page, int type, String endAt, String startAt, String minRed, String maxRed) {
        BaseRequest request = new BaseRequest();
        request.setPage(page);
        request.setEnd_at(StringUtil.getNoNullString(endAt));
        request.setItype(getRedItype(type));
        request.setMin_red(StringUtil.getNoNullString(minRed));
        request.setMax_red(StringUtil.getNoNullString(maxRed));
        addSubscribe(mDataManager.getRecordRedEnvelopeListNew(request)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.<RedBeanDetailsResponBean>handleNewResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<RedBeanDetailsResponBean>>(mView) {
                    @Override
                    public void onNext(Optional<RedBeanDetailsResponBean> optional) {
                        if (mView != null) {
                            mView.showNewRecordRedEnvelopeListSuccess(optional.getIncludeNull());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (mView != null) {
                            mView.showNewRecordRedEnvelopeListError();
                        }
                    }
                }));
    }

    /**
     * Submits the caller-built exchange request unchanged and hands the unwrapped response to the
     * view; errors get only the base handling.
     */
    @Override
    public void exchangeRedEnvelope(ExchangeRedPackageRequest requestBean) {
        addSubscribe(mDataManager.exchangeRedEnvelope(requestBean)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.<NewBaseResponse>handleNewResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<NewBaseResponse>>(mView) {
                    @Override
                    public void onNext(Optional<NewBaseResponse> stringNewBaseResponseOptional) {
                        if (mView != null) {
                            mView.showExchangeRedEnvelopeSuccess(stringNewBaseResponseOptional.getIncludeNull());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    /**
     * Fetches the lock task data for the view; errors get only the base handling.
     */
    @Override
    public void getLockRedTask() {
        addSubscribe(mDataManager.getLockRedTask().compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.<RedPackageTaskResponBean>handleNewResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<RedPackageTaskResponBean>>(mView) {
                    @Override
                    public void onNext(Optional<RedPackageTaskResponBean> optional) {
                        if (mView != null) {
                            mView.showLockRedTask(optional.getIncludeNull());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    /**
     * Reports an advert view by id and type. On success the view gets a signal with no payload,
     * and the response body is not used.
     */
    @Override
    public void addRecordAdvertView(String advertId, String advertType) {
        UnlockWaterDropRequestBean requestBean = new UnlockWaterDropRequestBean();
        requestBean.setAdvert_id(advertId);
        requestBean.setAdvert_type(advertType);
        addSubscribe(mDataManager.addRecordAdvertView(requestBean).compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.<NewBaseResponse>handleNewResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<NewBaseResponse>>(mView) {
                    @Override
                    public void onNext(Optional<NewBaseResponse> optional) {
                        if (mView != null) {
                            mView.addRecordAdvertViewSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    /**
     * Maps a filter code to the itype string: 1 top_up_deduct, 2 shopping_for, 3 fans_earnings, 4
     * red_envelope_consumption, 5 activities_for, 6 red_envelope_back.
     */
    private String getRedItype(int type) {
        String str = "all";
        switch (type) {
            case 1:
                str = "top_up_deduct";
                break;
            case 2:
                str = "shopping_for";
                break;
            case 3:
                str = "fans_earnings";
                break;
            case 4:
                str = "red_envelope_consumption";
                break;
            case 5:
                str = "activities_for";
                break;
            case 6:
                str = "red_envelope_back";
                break;
            // Any other code, such as 0 or 7, leaves the starting value "all".
            default:
                break;
        }
        return str;
    }
}
