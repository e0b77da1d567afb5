/*
 * Loads one record by id for the detail view: getData sends the id to
 * DataManager.getIntegralconversioninfo, and the unwrapped WaterOrderListResponBean goes to
 * showContent when a view is attached.
 */
package com.zaltavik.capp.presenter.redenvelopes;

import com.zaltavik.capp.base.RxPresenter;
import com.zaltavik.capp.base.contract.redenvelopes.WaterOrderDetailsContract;
import com.zaltavik.capp.model.DataManager;
import com.zaltavik.capp.model.bean.response.WaterOrderListResponBean;
import com.zaltavik.capp.model.http.response.Optional;
import com.zaltavik.capp.util.RxUtil;
import com.zaltavik.capp.widget.CommonSubscriber;

import javax.inject.Inject;

/**
 * 积分兑换Presenter
 */

public class WaterOrderDetailsPresenter extends RxPresenter<WaterOrderDetailsContract.View> implements WaterOrderDetailsContract.Presenter {

    private DataManager mDataManager;

    @Inject
    public WaterOrderDetailsPresenter(DataManager mDataManager) {
        this.mDataManager = mDataManager;
    }

    @Override
    public void getData(String id) {
        // Uses RxUtil.handleMyResultCannull rather than the handleNewResultCannull used by the
        // red-envelope presenters, so that other handler unwraps the reply.
        addSubscribe(mDataManager.getIntegralconversioninfo(id)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleMyResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<WaterOrderListResponBean>>(mView) {
                    @Override
                    public void onNext(Optional<WaterOrderListResponBean> optional) {
                        if (mView != null) {
                            mView.showContent(optional.getIncludeNull());
                        }
                    }
                    // Failures get only CommonSubscriber's handling; unlike the list presenter,
                    // this one calls no error method on the view.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }
}
