/*
 * Loads the category list for the red-envelope classify screen. getCategory calls
 * DataManager.getCategory, applies the shared scheduler and result transformers, and passes the
 * unwrapped list to showCategorySuccess. The subscription is registered with addSubscribe, like
 * those of the other presenters.
 */
package com.zaltavik.capp.presenter.redenvelopes;

import com.zaltavik.capp.base.RxPresenter;
import com.zaltavik.capp.base.contract.redenvelopes.RedEnvelopessClassifyContract;
import com.zaltavik.capp.model.DataManager;
import com.zaltavik.capp.model.bean.response.IndexCategoryResponseBean;
import com.zaltavik.capp.model.http.response.Optional;
import com.zaltavik.capp.util.RxUtil;
import com.zaltavik.capp.widget.CommonSubscriber;

import java.util.List;

import javax.inject.Inject;

public class RedEnvelopessClassifyPresenter extends RxPresenter<RedEnvelopessClassifyContract.View> implements RedEnvelopessClassifyContract.Presenter {


    /**
     * The only data source for this presenter, injected once through the constructor.
     */
    private DataManager mDataManager;

    @Inject
    public RedEnvelopessClassifyPresenter(DataManager dataManager) {
        this.mDataManager=dataManager;
    }

    @Override
    public void getCategory() {
        addSubscribe(mDataManager.getCategory()
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleNewResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<List<IndexCategoryResponseBean>>>(mView) {
                    @Override
                    public void onNext(Optional<List<IndexCategoryResponseBean>> optionalBaseBean) {
                        // mView may be null by the time the result arrives, so it is checked
                        // before the list is handed over.
                        if (mView != null)
                            mView.showCategorySuccess(optionalBaseBean.getIncludeNull());
                    }

                    // Failures get only the shared CommonSubscriber handling, because the view has
                    // no category-specific error callback here.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);

                    }
                }));


    }
}
