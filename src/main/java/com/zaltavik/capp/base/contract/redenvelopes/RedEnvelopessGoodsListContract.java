package com.zaltavik.capp.base.contract.redenvelopes;

import com.zaltavik.capp.base.BasePresenter;
import com.zaltavik.capp.base.BaseView;
import com.zaltavik.capp.model.bean.response.RedEnvelopesGoodsDetailsBean;
import com.zaltavik.capp.model.bean.response.TaokeListHeadInfoResponBean;

import java.util.List;

/**
 * Contract of RedEnvelopessGoodsListPresenter and its screen: RedEnvelopessGoodsListActivity.
 */
public interface RedEnvelopessGoodsListContract {

    interface View extends BaseView {

        /**
         * The head style request has no error callback; only the goods list does.
         */
        void showRedEnvelopessBotStyle(TaokeListHeadInfoResponBean taokeListHeadInfoResponBean);

        void showRedEnvelopessBotStyleGoodListSuccess(List<RedEnvelopesGoodsDetailsBean> redEnvelopesGoodsDetailsBeanList);

        void showRedEnvelopessBotStyleGoodListError();

        void refreshData(String text);
    }

    interface Presenter extends BasePresenter<View> {

        /**
         * Takes the same int cat_id that getRedEnvelopessBotStyleGoodList takes with its page.
         */
        void getRedEnvelopessEnvelopessBotStyle(int cat_id);

        void getRedEnvelopessBotStyleGoodList(int cat_id, int page);
    }
}
