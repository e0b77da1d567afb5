/*
 * Backs the logistics screen with two requests: shipment details for an order, and a paged list of
 * recommended goods. Each builds its request bean, composes RxUtil's transformers and registers
 * the stream with addSubscribe. It hands the possibly null result to the attached view, and has a
 * separate view callback for failure.
 */
package com.zaltavik.capp.presenter.mine;

import com.zaltavik.capp.base.RxPresenter;
import com.zaltavik.capp.base.contract.mine.LogisticsInfoContract;
import com.zaltavik.capp.model.DataManager;
import com.zaltavik.capp.model.bean.local.LogisticsInfoBean;
import com.zaltavik.capp.model.bean.request.ExpressInfoRequestBean;
import com.zaltavik.capp.model.bean.request.GoodCategorySortRequestBean;
import com.zaltavik.capp.model.bean.response.RedEnvelopesGoodsDetailsBean;
import com.zaltavik.capp.model.http.response.Optional;
import com.zaltavik.capp.util.RxUtil;
import com.zaltavik.capp.widget.CommonSubscriber;

import java.util.List;

import javax.inject.Inject;

/**
 * 物流信息
 */
public class LogisticsInfoPresenter extends RxPresenter<LogisticsInfoContract.View> implements LogisticsInfoContract.Presenter {

    private DataManager mDataManager;

    @Inject
    public LogisticsInfoPresenter(DataManager mDataManager) {
        this.mDataManager = mDataManager;
    }

    @Override
    public void getLogisticsInfo(int type, String item_id, int order_id) {
        // The only field set on the request is its order_id, and it is filled from the item_id
        // argument.
        ExpressInfoRequestBean expressInfoRequestBean = new ExpressInfoRequestBean();
        expressInfoRequestBean.setOrder_id(item_id);

        addSubscribe(mDataManager.getOrderExpress(expressInfoRequestBean)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleNewResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<LogisticsInfoBean>>(mView) {
                    @Override
                    public void onNext(Optional<LogisticsInfoBean> logisticsInfoBean) {
                        if (mView != null) {
                            // showContent receives the LogisticsInfoBean, or null when the
                            // response carried no data.
                            mView.showContent(logisticsInfoBean.getIncludeNull());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (mView != null) {
                            // After CommonSubscriber's handling, the view gets error code 100 with
                            // the fixed message "请求出错".
                            mView.showErrorContent(100, "请求出错");
                        }
                    }
                }));
    }

    @Override
    public void getGoodByCategoryId(int index, String order_id) {
        // index is sent as the page number and order_id as the order id, and the request goes to
        // getRedRecommend.
        GoodCategorySortRequestBean goodCategorySortRequestBean = new GoodCategorySortRequestBean();
        goodCategorySortRequestBean.setPage(index);
        goodCategorySortRequestBean.setOrder_id(order_id);
        addSubscribe(mDataManager.getRedRecommend(goodCategorySortRequestBean)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleNewResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<List<RedEnvelopesGoodsDetailsBean>>>(mView) {
                    @Override
                    public void onNext(Optional<List<RedEnvelopesGoodsDetailsBean>> redEnvelopesGoodsDetailsBean) {
                        if (mView != null) {
                            // The list may be null, so the view must handle both an empty page and
                            // no data.
                            mView.showGoodByCategoryId(redEnvelopesGoodsDetailsBean.getIncludeNull());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (mView != null) {
                            // A failed page load gets its own callback, separate from the
                            // logistics error above.
                            mView.showGoodByCategoryIdError();
                        }
                    }
                }));
    }
}
