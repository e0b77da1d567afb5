/*
 * Drives the message screens by turning each view request into one DataManager call whose answer
 * is routed back to the NewMessageContract view. Every method follows the same path: build a
 * MessageRequestBean where the call needs one, run the call through RxUtil.rxSchedulerHelper and
 * then handleNewResultCannull, which makes the stream emit Optional-wrapped results, and subscribe
 * a CommonSubscriber that is handed to addSubscribe. Results and errors reach the view only
 * through mView, which each callback checks for null because the answer can arrive after the view
 * is gone. The calls are independent, and no state is kept between them beyond the injected
 * DataManager.
 */
package com.zaltavik.capp.presenter.message;

import com.zaltavik.capp.base.RxPresenter;
import com.zaltavik.capp.base.contract.message.NewMessageContract;
import com.zaltavik.capp.model.DataManager;
import com.zaltavik.capp.model.bean.request.MessageRequestBean;
import com.zaltavik.capp.model.bean.response.MessageCenterResponse;
import com.zaltavik.capp.model.bean.response.MessageDetailsResponse;
import com.zaltavik.capp.model.bean.response.MessageSetResponseBean;
import com.zaltavik.capp.model.http.response.NewBaseResponse;
import com.zaltavik.capp.model.http.response.Optional;
import com.zaltavik.capp.util.RxUtil;
import com.zaltavik.capp.widget.CommonSubscriber;

import java.util.List;

import javax.inject.Inject;

public class NewMessagePresenter extends RxPresenter<NewMessageContract.View> implements
        NewMessageContract.Presenter {

    /**
     * Sole data source for every request; it is set once by the injecting constructor and never
     * reassigned in this class.
     */
    private DataManager             mDataManager;

    /**
     * Only stores the DataManager; no view is attached yet, so nothing is subscribed until a
     * contract method runs.
     */
    @Inject
    public NewMessagePresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }

    /**
     * Loads one page of the message center, passing page as given with no range check. Success
     * hands the page list to showMessageCenter, and failure calls showMessageCenterError after
     * CommonSubscriber's own handling.
     */
    @Override
    public void messageCenter(int page) {
        final MessageRequestBean messageRequestBean = new MessageRequestBean();
        messageRequestBean.setPage(page);
        // The scheduler transform is applied before result unwrapping, so the subscriber only ever
        // sees Optional values of the list type.
        addSubscribe(mDataManager.messageCenter(messageRequestBean)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.<List<MessageCenterResponse.ActList>>handleNewResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<List<MessageCenterResponse.ActList>>>(
                        mView) {

                    @Override
                    public void onNext(Optional<List<MessageCenterResponse.ActList>> o) {
                        if (mView != null) {
                            // The wrapped value goes straight to the view with no check here, so
                            // the view must handle whatever the wrapper holds, including an empty
                            // list.
                            mView.showMessageCenter(o.getIncludeNull());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Base handling runs first, then the screen-specific error callback;
                        // leaving out the super call would skip CommonSubscriber's shared error
                        // reaction.
                        super.onError(e);
                        if (mView != null) {
                            mView.showMessageCenterError();
                        }
                    }
                }));
    }

    /**
     * msg_id is final so the success callback can report exactly which message was cleared; the
     * response body itself is never read.
     */
    @Override
    public void messageClear(final String msg_id) {
        final MessageRequestBean messageRequestBean = new MessageRequestBean();
        messageRequestBean.setMsg_id(msg_id);
        addSubscribe(mDataManager.messageClear(messageRequestBean)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.<NewBaseResponse>handleNewResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<NewBaseResponse>>(
                        mView) {

                    @Override
                    public void onNext(Optional<NewBaseResponse> newBaseResponseOptional) {
                        if (mView != null) {
                            // Echoing the id lets the view act on that one entry, e.g. clearing
                            // "42" ends in messageClearSuccess("42").
                            mView.messageClearSuccess(msg_id);
                        }
                    }

                    // Failures get only CommonSubscriber's base handling; the view receives no
                    // dedicated clear-error call.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    /**
     * Fetches the member's receive settings without a request bean. The result goes to
     * showMemberMsgReceiveInfo, and errors get only base handling.
     */
    @Override
    public void memberMsgReceiveInfo() {
        addSubscribe(mDataManager.memberMsgReceiveInfo()
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.<MessageSetResponseBean>handleNewResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<MessageSetResponseBean>>(
                        mView) {

                    @Override
                    public void onNext(Optional<MessageSetResponseBean> memberMsgReceiveInfoOptional) {
                        if (mView != null) {
                            mView.showMemberMsgReceiveInfo(memberMsgReceiveInfoOptional.getIncludeNull());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    /**
     * Updates the receive status of one notice type. notice_type is captured so that both the
     * success and the error callback tell the view which setting the answer belongs to, which
     * matters when several toggles are pending at once.
     */
    @Override
    public void messageSetMsgReceive(final String notice_type, final int noticeStatus) {
        MessageRequestBean messageRequestBean = new MessageRequestBean();
        messageRequestBean.setNotice_type(notice_type);
        messageRequestBean.setNotice_status(noticeStatus);
        addSubscribe(mDataManager.messageSetMsgReceive(messageRequestBean)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.<NewBaseResponse>handleNewResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<NewBaseResponse>>(
                        mView) {

                    @Override
                    public void onNext(Optional<NewBaseResponse> messageSetMsgReceiveOptional) {
                        if (mView != null) {
                            mView.showMessageSetMsgReceive(notice_type);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (mView != null) {
                            // The same notice_type that was sent is reported back, so the view can
                            // restore that one setting on failure.
                            mView.showMessageSetMsgReceiveError(notice_type);
                        }
                    }
                }));
    }

    /**
     * Loads one page of messages of a single type; both values go into the request, e.g. page 2 of
     * type 3 sends page=2 and msg_type=3. Results go to showMessageMessageList and failures to
     * showMessageMessageListError.
     */
    @Override
    public void messageMessageList(int page, int msgType) {
        MessageRequestBean messageRequestBean = new MessageRequestBean();
        messageRequestBean.setPage(page);
        messageRequestBean.setMsg_type(msgType);
        addSubscribe(mDataManager.messageMessageList(messageRequestBean)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.<List<MessageDetailsResponse>>handleNewResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<List<MessageDetailsResponse>>>(
                        mView) {

                    @Override
                    public void onNext(Optional<List<MessageDetailsResponse>> messageMessageListOptional) {
                        if (mView != null) {
                            mView.showMessageMessageList(messageMessageListOptional.getIncludeNull());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (mView != null) {
                            mView.showMessageMessageListError();
                        }
                    }
                }));
    }
}
