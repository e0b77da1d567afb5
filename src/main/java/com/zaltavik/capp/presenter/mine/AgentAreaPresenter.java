/*
 * Loads the area agent summary and its paged list for the AgentAreaContract view. Both methods
 * send one DataManager request through the scheduler and result transforms into a CommonSubscriber
 * registered with addSubscribe. They then pass the Optional's content to a show method or, on
 * failure, call the matching error method after the base handling. The two calls are independent
 * and share no state.
 */
package com.zaltavik.capp.presenter.mine;

import com.zaltavik.capp.base.RxPresenter;
import com.zaltavik.capp.base.contract.mine.AgentAreaContract;
import com.zaltavik.capp.model.DataManager;
import com.zaltavik.capp.model.bean.response.AgentAreaBean;
import com.zaltavik.capp.model.bean.response.RedBeanDetailsResponBean;
import com.zaltavik.capp.model.http.request.BaseRequest;
import com.zaltavik.capp.model.http.response.Optional;
import com.zaltavik.capp.util.RxUtil;
import com.zaltavik.capp.widget.CommonSubscriber;

import javax.inject.Inject;

public class AgentAreaPresenter extends RxPresenter<AgentAreaContract.View> implements AgentAreaContract.Presenter {

    private DataManager mDataManager;

    @Inject
    public AgentAreaPresenter(DataManager mDataManager) {
        this.mDataManager = mDataManager;
    }

    /**
     * Takes no parameters; the summary goes to showAreaAgentData, or showAreaAgentDataError is
     * called on failure.
     */
    @Override
    public void getAreaAgentData() {
        addSubscribe(mDataManager.getAreaAgentData().compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.<AgentAreaBean>handleNewResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<AgentAreaBean>>(
                        mView) {
                    @Override
                    public void onNext(Optional<AgentAreaBean> agentAreaBeanOptional) {
                        if (mView != null)
                            mView.showAreaAgentData(agentAreaBeanOptional.getIncludeNull());

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (mView != null)
                            mView.showAreaAgentDataError();
                    }
                }));
    }

    /**
     * Builds a BaseRequest from page, month_at and a mapped type; page and month_at are passed
     * through unchecked.
     */
    @Override
    public void getAreaAgentList(int page,String month_at, int type) {
        BaseRequest baseRequest = new BaseRequest();
        baseRequest.setPage(page);
        baseRequest.setMonth_at(month_at);
        // Maps the view's index to the request's string code: 0 becomes "1", and every other value
        // becomes "2", e.g. 1, 5 and -1 all send "2".
        baseRequest.setType(type == 0 ? "1" : "2");
        addSubscribe(mDataManager.getAreaAgentList(baseRequest).compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.<RedBeanDetailsResponBean>handleNewResultCannull()).subscribeWith(new CommonSubscriber<Optional<RedBeanDetailsResponBean>>(
                        mView) {
                    @Override
                    public void onNext(Optional<RedBeanDetailsResponBean> redBeanDetailsResponBeanOptional) {
                        if (mView != null)
                            mView.showAreaAgentList(redBeanDetailsResponBeanOptional.getIncludeNull());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (mView != null)
                            mView.showAreaAgentListError();
                    }
                }));
    }
}
