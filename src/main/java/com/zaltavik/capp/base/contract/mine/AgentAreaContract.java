/*
 * Declares the presenter/view pair for the agent area screens: one call fetches an AgentAreaBean
 * summary and another a paged RedBeanDetailsResponBean list, each with its own success and error
 * callback.
 */
package com.zaltavik.capp.base.contract.mine;

import com.zaltavik.capp.base.BasePresenter;
import com.zaltavik.capp.base.BaseView;
import com.zaltavik.capp.model.bean.response.AgentAreaBean;
import com.zaltavik.capp.model.bean.response.RedBeanDetailsResponBean;

/**
 * Contract of AgentAreaPresenter and its screens: AgentAreaActivity, AgentAreaFragment.
 */
public interface AgentAreaContract {

    interface View extends BaseView {

        void showAreaAgentData(AgentAreaBean bean);

        void showAreaAgentDataError();

        void showAreaAgentList(RedBeanDetailsResponBean res);

        void showAreaAgentListError();

        void refreshData();
    }

    interface Presenter extends BasePresenter<View> {

        void getAreaAgentData();

        /**
         * month_at is passed as a String and type as an int alongside the page number.
         */
        void getAreaAgentList(int page, String month_at, int type);
    }
}
