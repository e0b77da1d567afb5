package com.zaltavik.capp.base.contract.taobao;

import com.zaltavik.capp.base.BasePresenter;
import com.zaltavik.capp.base.BaseView;
import com.zaltavik.capp.model.bean.request.CollectRequestBean;
import com.zaltavik.capp.model.bean.response.TbkTpwdResponse;

/**
 * Contract of CreateSharePresenter and its screen: CreateShareActivity.
 */
public interface CreateShareContract {

    interface View extends BaseView {

        void showTbkTpwd(TbkTpwdResponse result);

        void showContent(String result);

        void showMoreContent(String result);
    }

    interface Presenter extends BasePresenter<View> {

        void getData();

        /**
         * Takes the same CollectRequestBean type used for collecting goods in other contracts.
         */
        void getTbkTpwd(CollectRequestBean requestBean);

        /**
         * Same order as the other shareGoods methods: the id first, then the type.
         */
        void shareGoods(String good_id, String good_type);
    }
}
