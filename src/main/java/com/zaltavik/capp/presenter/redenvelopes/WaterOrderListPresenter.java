/*
 * Loads one page of records for the list view: getData forwards the page number to
 * DataManager.getIntegralconversionlist, unwraps the reply with RxUtil.handleMyResultCannull, and
 * passes the list to showContent.
 */
package com.zaltavik.capp.presenter.redenvelopes;

import com.zaltavik.capp.base.RxPresenter;
import com.zaltavik.capp.base.contract.redenvelopes.WaterOrderListContract;
import com.zaltavik.capp.model.DataManager;
import com.zaltavik.capp.model.bean.response.WaterOrderListResponBean;
import com.zaltavik.capp.model.http.response.Optional;
import com.zaltavik.capp.util.RxUtil;
import com.zaltavik.capp.widget.CommonSubscriber;

import java.util.List;

import javax.inject.Inject;

/**
 * 积分兑换Presenter
 */

public class WaterOrderListPresenter extends RxPresenter<WaterOrderListContract.View> implements WaterOrderListContract.Presenter {

    private DataManager mDataManager;

    @Inject
    public WaterOrderListPresenter(DataManager mDataManager) {
        this.mDataManager = mDataManager;
    }

    @Override
    public void getData(int page) {
        // The page value goes to the request unchanged; the presenter keeps no paging state, so
        // the caller decides which page to load next.
        addSubscribe(mDataManager.getIntegralconversionlist(page)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleMyResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<List<WaterOrderListResponBean>>>(mView) {
                    @Override
                    public void onNext(Optional<List<WaterOrderListResponBean>> optional) {
                        if (mView != null) {
                            mView.showContent(optional.getIncludeNull());
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        // After CommonSubscriber's own error handling, showContentError tells the
                        // view the load failed; the call is skipped when no view is attached.
                        super.onError(e);
                        if (mView != null) {
                            mView.showContentError();
                        }
                    }
                }));
    }
}
