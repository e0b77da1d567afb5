/*
 * Declares the two sides of one presenter/view pair: the Presenter, tied to this View by
 * BasePresenter<View>, takes the requests, and the View receives a ShareInfoResponseBean, a
 * RuleBean or a plain string in return.
 */
package com.zaltavik.capp.base.contract.home;

import com.zaltavik.capp.base.BasePresenter;
import com.zaltavik.capp.base.BaseView;
import com.zaltavik.capp.model.bean.response.RuleBean;
import com.zaltavik.capp.model.bean.response.ShareInfoResponseBean;

/**
 * Contract of InviteFriendPresenter and its screen: InviteFriendActivity.
 */
public interface InviteFriendContract {

    interface View extends BaseView {

        void showContent(ShareInfoResponseBean resultBean);

        void showPtiguize(RuleBean resultBean);

        void showMoreContent(String resultBean);
    }

    interface Presenter extends BasePresenter<View> {

        void getData();

        void getPtiguize(String id);
    }
}
