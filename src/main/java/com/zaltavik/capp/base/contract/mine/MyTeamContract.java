/*
 * Declares the presenter/view pair shared by six fans and team screens: a paged, filterable team
 * list, team info, fan remark editing and a single fan lookup. Most results arrive as
 * TeamInfoResponBean, and the list and info fetches each have an argument-free error callback.
 */
package com.zaltavik.capp.base.contract.mine;

import com.zaltavik.capp.base.BasePresenter;
import com.zaltavik.capp.base.BaseView;
import com.zaltavik.capp.model.bean.request.MyTeamListRequestBean;
import com.zaltavik.capp.model.bean.response.TeamInfoResponBean;

import java.util.List;

/**
 * Contract of MyTeamPresenter and its screens: MyFansActivity, MyFansReportActivity,
 * MyFansSearchActivity, MyFansDetailsActivity, MyFansFragment, MyFansReportFragment.
 */
public interface MyTeamContract {

    interface View extends BaseView {

        void refreshData();

        void showFansReportSuccess(List<TeamInfoResponBean> mFansReportResponBean);

        void showFansReportError();

        void showMyteamList(TeamInfoResponBean mTeamInfoResponBean);

        void showMyteamListError();

        void showMyteamInfo(TeamInfoResponBean mTeamInfoResponBean);

        void showMyteamInfoError();

        /**
         * The list position comes back with the new remark, so the View can update that row alone.
         */
        void showEditFansRemarkSuccess(int position, String fansRemark);

        void showFansInfo(TeamInfoResponBean mTeamInfoResponBean);
    }

    interface Presenter extends BasePresenter<View> {

        /**
         * page and type are ints and keyword is a String, all passed per call.
         */
        void getMyteamList(int page, int type, String keyword);

        void getMyteamInfo();

        void editFansRemark(MyTeamListRequestBean bean);

        /**
         * The fan is looked up by a String mid, and the result arrives at showFansInfo.
         */
        void getFansinfo(String mid);
    }
}
