/*
 * Declares a presenter/view pair for search: both Presenter queries take a firstSource int, and
 * the View receives their results as a List<String> and a List<HotkeywordResponseBean>, plus two
 * argument-free hooks for clearing search and a failed history delete.
 */
package com.zaltavik.capp.base.contract.home;

import com.zaltavik.capp.base.BasePresenter;
import com.zaltavik.capp.base.BaseView;
import com.zaltavik.capp.model.bean.response.HotkeywordResponseBean;

import java.util.List;

/**
 * Contract of SearchPresenter and its screen: SearchActivity.
 */
public interface SearchContract {

    interface View extends BaseView {

        void showLenovoSearch(List<String> searchViewInfos);

        void showtHotWords(List<HotkeywordResponseBean> beans);

        void clearSearch();

        void deleteHistoryFail();
    }

    interface Presenter extends BasePresenter<View> {

        void getLenovoSearch(int firstSource, String q);

        void getHotWords(int firstSource);
    }
}
