/*
 * Declares the presenter/view pair shared by three message screens: message center paging,
 * clearing a message, reading and changing receive settings, and paging a message list. Each list
 * fetch has a success callback with its data and an argument-free error callback, and the receive
 * setting reports its outcome as a string.
 */
package com.zaltavik.capp.base.contract.message;

import com.zaltavik.capp.base.BasePresenter;
import com.zaltavik.capp.base.BaseView;
import com.zaltavik.capp.model.bean.response.MessageCenterResponse;
import com.zaltavik.capp.model.bean.response.MessageDetailsResponse;
import com.zaltavik.capp.model.bean.response.MessageSetResponseBean;

import java.util.List;

/**
 * Contract of NewMessagePresenter and its screens: NewMessageCenterActivity,
 * NewMessageListActivity, MessageSetCenterActivity.
 */
public interface NewMessageContract {

    interface View extends BaseView {

        void showMessageCenter(List<MessageCenterResponse.ActList> beans);

        void showMessageCenterError();

        void messageClearSuccess(String result);

        void showMemberMsgReceiveInfo(MessageSetResponseBean str);

        void showMessageSetMsgReceive(String str);

        void showMessageSetMsgReceiveError(String str);

        void showMessageMessageList(List<MessageDetailsResponse> data);

        void showMessageMessageListError();
    }

    interface Presenter extends BasePresenter<View> {

        /**
         * page is an int supplied by the caller; the interface does not fix whether paging starts
         * at zero or one.
         */
        void messageCenter(int page);

        /**
         * The message id is passed as a String, and the result returns to messageClearSuccess as a
         * String.
         */
        void messageClear(String msg_id);

        void memberMsgReceiveInfo();

        /**
         * notice_type is a String while noticeStatus is an int; the outcome arrives at
         * showMessageSetMsgReceive or showMessageSetMsgReceiveError as text.
         */
        void messageSetMsgReceive(String notice_type, int noticeStatus);

        /**
         * Pages by page number and filters by msgType, answering with a
         * List<MessageDetailsResponse>.
         */
        void messageMessageList(int page, int msgType);
    }
}
