/*
 * Connects a ProfitCenterContract view to DataManager for four earnings loads: a detail query
 * keyed by type, summary info by channel type, other-earnings data and a paged other-earnings
 * list. Every method follows one path: it builds a request, sends it through RxUtil's transformers
 * and hands the unwrapped payload to a matching view success callback. On failure each method
 * first lets CommonSubscriber handle the error and then calls its own view error callback.
 */
package com.zaltavik.capp.presenter.mine;

import android.text.TextUtils;

import com.zaltavik.capp.base.RxPresenter;
import com.zaltavik.capp.base.contract.mine.ProfitCenterContract;
import com.zaltavik.capp.model.DataManager;
import com.zaltavik.capp.model.bean.request.ProfitCenterDetailRequestBean;
import com.zaltavik.capp.model.bean.response.EarningsInfoBean;
import com.zaltavik.capp.model.bean.response.RedBeanDetailsResponBean;
import com.zaltavik.capp.model.http.request.BaseRequest;
import com.zaltavik.capp.model.http.response.Optional;
import com.zaltavik.capp.util.RxUtil;
import com.zaltavik.capp.util.StringUtil;
import com.zaltavik.capp.widget.CommonSubscriber;

import javax.inject.Inject;

public class ProfitCenterPresenter extends RxPresenter<ProfitCenterContract.View>
        implements ProfitCenterContract.Presenter {

    private DataManager mDataManager;

    @Inject
    public ProfitCenterPresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }

    @Override
    public void getPtiprofitCenter(String type) {

        ProfitCenterDetailRequestBean ptiprofitCenterRequestBean = new ProfitCenterDetailRequestBean();
        // Only the literal "other" is sent as itype on its own; every other value, null and empty
        // included, is sent as channel_type under itype red_channel. For example, type "other"
        // yields itype other with no channel type, while type "abc" yields itype red_channel and
        // channel_type abc.
        if (!TextUtils.isEmpty(type) && "other".equals(type)) {
            ptiprofitCenterRequestBean.setItype(type);
        } else {
            ptiprofitCenterRequestBean.setItype("red_channel");
            ptiprofitCenterRequestBean.setChannel_type(type);
        }

        addSubscribe(mDataManager.getProfitCenterDetail(ptiprofitCenterRequestBean).compose(RxUtil.rxSchedulerHelper()).compose(RxUtil.handleNewResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<EarningsInfoBean>>(mView) {
                    @Override
                    public void onNext(Optional<EarningsInfoBean> optional) {
                        if (mView != null)
                            mView.showPtiprofitCenter(optional.getIncludeNull());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Calls super first so CommonSubscriber handles the failure before the
                        // view is told through its dedicated error callback.
                        super.onError(e);
                        if (mView != null)
                            mView.showPtiprofitCenterError();
                    }
                }));
    }

    @Override
    public void getProfitCenterInfo(String channelType) {
        ProfitCenterDetailRequestBean profitCenterDetailRequestBean = new ProfitCenterDetailRequestBean();
        // channelType is the only field set; unlike getPtiprofitCenter no itype is sent, and the
        // value is not checked.
        profitCenterDetailRequestBean.setChannel_type(channelType);
        addSubscribe(mDataManager.getProfitCenterInfo(profitCenterDetailRequestBean).compose(RxUtil.rxSchedulerHelper()).compose(RxUtil.handleNewResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<EarningsInfoBean>>(mView) {
                    @Override
                    public void onNext(Optional<EarningsInfoBean> optional) {
                        if (mView != null)
                            mView.showProfitCenterInfo(optional.getIncludeNull());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (mView != null)
                            mView.showProfitCenterInfoError();
                    }
                }));

    }

    @Override
    public void getNewOtherData() {
        // No request bean is built here; the call takes no arguments from the presenter.
        addSubscribe(mDataManager.getNewOtherData().compose(RxUtil.rxSchedulerHelper()).compose(RxUtil.handleNewResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<EarningsInfoBean>>(mView) {
                    @Override
                    public void onNext(Optional<EarningsInfoBean> optional) {
                        if (mView != null)
                            mView.showNewOtherData(optional.getIncludeNull());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (mView != null)
                            mView.showNewOtherDataError();
                    }
                }));
    }

    @Override
    public void getNewOtherList(int page, String endAt) {
        BaseRequest request = new BaseRequest();
        // page is set as given, while endAt is routed through StringUtil.getNoNullString rather
        // than set as received.
        request.setPage(page);
        request.setEnd_at(StringUtil.getNoNullString(endAt));

        addSubscribe(mDataManager.getNewOtherList(request).compose(RxUtil.rxSchedulerHelper()).compose(RxUtil.handleNewResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<RedBeanDetailsResponBean>>(mView) {
                    @Override
                    public void onNext(Optional<RedBeanDetailsResponBean> optional) {
                        // This presenter keeps no page state, so the caller must track page and
                        // endAt for the next request.
                        if (mView != null)
                            mView.showNewOtherListSuccess(optional.getIncludeNull());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (mView != null)
                            mView.showNewOtherListError();
                    }
                }));
    }


}
