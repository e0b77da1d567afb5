/*
 * Feeds the red-envelope mall screen: one call loads the index info, and another loads pages of
 * goods for a first-level category, each result going to the view. Both requests go through the
 * shared RxUtil scheduler and result transforms and are passed to addSubscribe. The presenter
 * keeps no state beyond its DataManager.
 */
package com.zaltavik.capp.presenter.redenvelopes;

import com.zaltavik.capp.base.RxPresenter;
import com.zaltavik.capp.base.contract.redenvelopes.RedEnvelopessMallContract;
import com.zaltavik.capp.model.DataManager;
import com.zaltavik.capp.model.bean.request.GoodCategorySortRequestBean;
import com.zaltavik.capp.model.bean.response.RedEnvelopesGoodsDetailsBean;
import com.zaltavik.capp.model.bean.response.RedEnvelopesInfoBean;
import com.zaltavik.capp.model.http.response.Optional;
import com.zaltavik.capp.util.RxUtil;
import com.zaltavik.capp.widget.CommonSubscriber;

import java.util.List;

import javax.inject.Inject;

public class RedEnvelopessMallPresenter extends RxPresenter<RedEnvelopessMallContract.View> implements RedEnvelopessMallContract.Presenter  {
    private DataManager mDataManager;

    @Inject
    public RedEnvelopessMallPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    /**
     * Loads the mall's index info and, when a view is attached, delivers the unwrapped
     * RedEnvelopesInfoBean to showGoodWaterIndex.
     */
    @Override
    public void goodWaterIndex() {
        addSubscribe(mDataManager.goodWaterIndex()
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.<RedEnvelopesInfoBean>handleNewResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<RedEnvelopesInfoBean>>(mView) {
                    @Override
                    public void onNext(Optional<RedEnvelopesInfoBean> responBeanOptional) {
                        if (mView != null) {
                            mView.showGoodWaterIndex(responBeanOptional.getIncludeNull());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Only the shared CommonSubscriber handling runs; this request has no
                        // separate view error callback.
                        super.onError(throwable);
                    }
                }));
    }


    /**
     * Builds the request from the page number and category id, then reports the page through
     * showWaterGoodListSuccess or showWaterGoodListError.
     */
    @Override
    public void getWaterGoodList(int page, String category_first_id) {
        GoodCategorySortRequestBean goodCategorySortRequestBean = new GoodCategorySortRequestBean();
        goodCategorySortRequestBean.setPage(page);
        // The category string and page are copied into the bean as given; this presenter does not
        // validate either one.
        goodCategorySortRequestBean.setCategory_first_id(category_first_id);

        addSubscribe(mDataManager.getWaterGoodList(goodCategorySortRequestBean)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.<List<RedEnvelopesGoodsDetailsBean>>handleNewResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<List<RedEnvelopesGoodsDetailsBean>>>(mView) {
                    @Override
                    public void onNext(Optional<List<RedEnvelopesGoodsDetailsBean>> objectOptional) {
                        if (mView != null) {
                            mView.showWaterGoodListSuccess(objectOptional.getIncludeNull());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        // After the base handling, the view is told the page failed, provided one
                        // is attached.
                        if (mView != null) {
                            mView.showWaterGoodListError();
                        }
                    }
                })
        );
    }
}
