package com.zaltavik.capp.base.contract.redenvelopes;

import com.zaltavik.capp.base.BasePresenter;
import com.zaltavik.capp.base.BaseView;
import com.zaltavik.capp.model.bean.response.RedEnvelopesGoodsDetailsBean;
import com.zaltavik.capp.model.bean.response.RedEnvelopesInfoBean;

import java.util.List;

/**
 * Contract of RedEnvelopessMallPresenter and its screen: RedEnvelopessMallFragment.
 */
public interface RedEnvelopessMallContract {

    interface View extends BaseView {

        /**
         * goodWaterIndex has no error callback; only the paged list has showWaterGoodListError.
         */
        void showGoodWaterIndex(RedEnvelopesInfoBean redEnvelopesInfoBean);

        void showWaterGoodListSuccess(List<RedEnvelopesGoodsDetailsBean> redEnvelopesGoodsDetailsBeans);

        void showWaterGoodListError();
    }

    interface Presenter extends BasePresenter<View> {

        void goodWaterIndex();

        void getWaterGoodList(int page, String category_first_id);
    }
}
