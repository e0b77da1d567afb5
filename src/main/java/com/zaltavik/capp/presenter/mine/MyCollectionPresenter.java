/*
 * Backs the favourites list. It loads pages of collected goods and deletes single entries. While a
 * view is attached, it also listens on the default RxBus for SendEvent messages that tell the view
 * to refresh. The bus subscription starts from attachView and, like the requests, is registered
 * with addSubscribe. Each result reaches the view only when mView is non-null.
 */
package com.zaltavik.capp.presenter.mine;

import com.zaltavik.capp.base.RxPresenter;
import com.zaltavik.capp.base.contract.mine.MyCollectionContract;
import com.zaltavik.capp.component.RxBus;
import com.zaltavik.capp.model.DataManager;
import com.zaltavik.capp.model.bean.request.CollectRequestBean;
import com.zaltavik.capp.model.bean.response.MyCollectionResponBean;
import com.zaltavik.capp.model.event.SendEvent;
import com.zaltavik.capp.model.http.response.NewBaseResponse;
import com.zaltavik.capp.model.http.response.Optional;
import com.zaltavik.capp.util.RxUtil;
import com.zaltavik.capp.widget.CommonSubscriber;

import java.util.List;

import javax.inject.Inject;

/**
 * 我的收藏
 */

public class MyCollectionPresenter extends RxPresenter<MyCollectionContract.View> implements MyCollectionContract.Presenter {

    private DataManager mDataManager;

    @Inject
    public MyCollectionPresenter(DataManager mDataManager) {
        this.mDataManager = mDataManager;
    }

    @Override
    public void attachView(MyCollectionContract.View view) {
        // The parent attachView runs first, so the view is attached before registerEvent builds
        // its subscriber with mView.
        super.attachView(view);
        // The bus listener is registered again on every attach.
        registerEvent();
    }

    private void registerEvent() {
        // Only SendEvent types 1023 and 2008 pass the filter; any other type is dropped before
        // onNext.
        addSubscribe(RxBus.getDefault().toFlowable(SendEvent.class)
                .compose(RxUtil.rxSchedulerHelper())
                .filter(sendEvent -> (sendEvent.getType() == 1023 || sendEvent.getType() == 2008))
                .subscribeWith(new CommonSubscriber<SendEvent>(mView, "") {
                    @Override
                    public void onNext(SendEvent sendEvent) {
                        if (mView != null) {
                            // Type 2008 passes the event's string to refreshData. Type 1023, the
                            // only other value that can get through, calls refreshList.
                            if (sendEvent.getType() == 2008) {
                                mView.refreshData(sendEvent.getString());
                            } else {
                                mView.refreshList();
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // An error ends this bus stream, so a new subscription is created to keep
                        // receiving events. Each retry adds another entry through addSubscribe.
                        registerEvent();//出错后重新注册
                    }
                })
        );
    }

    @Override
    public void getCollectionList(int index) {
        // Only the page number is set. index selects which page of the member's collected goods to
        // load.
        CollectRequestBean collectRequestBean = new CollectRequestBean();
        collectRequestBean.setPage(index);
        addSubscribe(mDataManager.getMemberGoodCollectList(collectRequestBean)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleNewResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<List<MyCollectionResponBean>>>(mView) {
                    @Override
                    public void onNext(Optional<List<MyCollectionResponBean>> listOptional) {
                        if (mView != null) {
                            // The list may be null when the response carried no data.
                            mView.showCollectionList(listOptional.getIncludeNull());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (mView != null) {
                            // A failure calls showCollectionListError after CommonSubscriber's own
                            // handling.
                            mView.showCollectionListError();
                        }
                    }
                }));
    }

    @Override
    public void deleteMemberGoodCollect(String id) {
        // Only id is set; it names the single collection entry to delete.
        CollectRequestBean collectRequestBean = new CollectRequestBean();
        collectRequestBean.setId(id);
        addSubscribe(mDataManager.deleteMemberGoodCollect(collectRequestBean)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleNewResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<NewBaseResponse>>(mView) {
                    @Override
                    public void onNext(Optional<NewBaseResponse> newBaseResponseOptional) {
                        if (mView != null) {
                            // The view is told only that the deletion succeeded; nothing here
                            // reloads the list.
                            mView.deleteMemberGoodCollectSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure gets no view callback beyond what CommonSubscriber does.
                        super.onError(e);
                    }
                }));
    }
}
