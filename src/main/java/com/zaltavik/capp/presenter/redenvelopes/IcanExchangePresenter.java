/*
 * Loads a paged, sorted list of RedEnvelopesGoodsDetailsBean items for its view, and listens on
 * the app-wide RxBus for refresh events. The constructor subscribes to SendEvent straight away.
 * That bus subscription and every data request are registered through addSubscribe. getdata turns
 * the view's sort flags into one GoodCategorySortRequestBean and sends it through
 * DataManager.getCanIchange, then reports the list or the failure back to the view. The bus
 * listener and the requests share only mView and mDataManager.
 */
package com.zaltavik.capp.presenter.redenvelopes;

import com.zaltavik.capp.base.RxPresenter;
import com.zaltavik.capp.base.contract.redenvelopes.IcanExchangeContract;
import com.zaltavik.capp.component.RxBus;
import com.zaltavik.capp.model.DataManager;
import com.zaltavik.capp.model.bean.request.GoodCategorySortRequestBean;
import com.zaltavik.capp.model.bean.response.RedEnvelopesGoodsDetailsBean;
import com.zaltavik.capp.model.event.SendEvent;
import com.zaltavik.capp.model.http.response.NewBaseResponse;
import com.zaltavik.capp.model.http.response.Optional;
import com.zaltavik.capp.util.RxUtil;
import com.zaltavik.capp.widget.CommonSubscriber;

import io.reactivex.functions.Predicate;

import java.util.List;

import javax.inject.Inject;

public class IcanExchangePresenter extends RxPresenter<IcanExchangeContract.View> implements IcanExchangeContract.Presenter {

    /**
     * Set once in the constructor and used by every request. The presenter keeps no other state of
     * its own.
     */
    private DataManager mDataManager;

    @Inject
    public IcanExchangePresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
        // The bus listener is live from construction on. The mView handed to CommonSubscriber's
        // constructor is only the value at this moment, but onNext reads the outer mView field on
        // each event, so it reaches whichever view is set when an event arrives.
        registerEvent();
    }

    private void registerEvent() {
        // Events of every type arrive on this SendEvent stream. After the shared scheduler
        // transformer, only type 2008 passes the filter, and that event's string is handed to
        // refreshData.
        addSubscribe(RxBus.getDefault().toFlowable(SendEvent.class).compose(RxUtil.<SendEvent>rxSchedulerHelper())
                .filter(new Predicate<SendEvent>() {
                    @Override
                    public boolean test(SendEvent event) throws Exception {
                        return event.getType() == 2008;
                    }
                })
                .subscribeWith(new CommonSubscriber<SendEvent>(mView, "") {
                    @Override
                    public void onNext(SendEvent event) {
                        if (event.getType() == 2008) {
                            if (mView != null) {
                                mView.refreshData(event.getString());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Delegating first keeps CommonSubscriber's shared error handling. The
                        // stream has ended once onError runs, so each error adds one more
                        // subscription through addSubscribe.
                        super.onError(e);
                        // resubscribe so the event stream survives an error
                        registerEvent();
                    }
                }));
    }

    /**
     * Builds one request from the flags in a fixed order of precedence: allType 1, then newType 1,
     * then redSort 1 or 2, then saleSort 1 or 2. The first match wins and later flags are ignored.
     * Example: allType 0, newType 0, redSort 2 and saleSort 1 give RED_TYPE with DESC, and the
     * sale sort is dropped. If no flag matches, only the page is set.
     */
    @Override
    public void getdata(int page, int redSort, int saleSort, int newsSort, int allType, int newType) {
        GoodCategorySortRequestBean requestBean = new GoodCategorySortRequestBean();
        requestBean.setPage(page);
        if (allType == 1) {
            // The all-type request sets no rule, unlike every other branch.
            requestBean.setType(GoodCategorySortRequestBean.ALL_TYPE);
        } else if (newType == 1) {
            requestBean.setType(GoodCategorySortRequestBean.NEW_TYPE);
            // The new-type branch always asks for DESC; this method offers no ascending choice for
            // it.
            requestBean.setRule(GoodCategorySortRequestBean.DESC);
        } else if (redSort == 1) {
            requestBean.setType(GoodCategorySortRequestBean.RED_TYPE);
            requestBean.setRule(GoodCategorySortRequestBean.ASC);
        } else if (redSort == 2) {
            requestBean.setType(GoodCategorySortRequestBean.RED_TYPE);
            requestBean.setRule(GoodCategorySortRequestBean.DESC);
        } else if (saleSort == 1) {
            requestBean.setType(GoodCategorySortRequestBean.SALE_TYPE);
            requestBean.setRule(GoodCategorySortRequestBean.ASC);
        } else if (saleSort == 2) {
            requestBean.setType(GoodCategorySortRequestBean.SALE_TYPE);
            requestBean.setRule(GoodCategorySortRequestBean.DESC);
        }

        // Each call adds a new subscription and nothing here disposes an earlier one, so requests
        // for different pages or sorts can overlap. Nothing in this code orders their responses.
        addSubscribe(mDataManager.getCanIchange(requestBean)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.<List<RedEnvelopesGoodsDetailsBean>>handleNewResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<List<RedEnvelopesGoodsDetailsBean>>>(mView) {
                    @Override
                    public void onNext(Optional<List<RedEnvelopesGoodsDetailsBean>> optional) {
                        // The response arrives asynchronously and mView may be null by then, so
                        // each callback checks it first.
                        if (mView != null) {
                            mView.showRedGoodSuccess(optional.getIncludeNull());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // CommonSubscriber's shared handling runs before the view's own error
                        // callback.
                        super.onError(e);
                        if (mView != null) {
                            mView.showRedGoodError();
                        }
                    }
                }));
    }
}
