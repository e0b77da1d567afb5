package com.zaltavik.capp.base.contract.redenvelopes;

import com.zaltavik.capp.base.BasePresenter;
import com.zaltavik.capp.base.BaseView;
import com.zaltavik.capp.model.bean.response.RedEnvelopesGoodsDetailsBean;

import java.util.List;

/**
 * Contract of IcanExchangePresenter and its screen: IcanExchangeActivity.
 */
public interface IcanExchangeContract {

    interface View extends BaseView {

        void refreshData(String text);

        void showRedGoodSuccess(List<RedEnvelopesGoodsDetailsBean> redEnvelopesGoodsDetailsBeanList);

        void showRedGoodError();
    }

    interface Presenter extends BasePresenter<View> {

        /**
         * Five int arguments in a row; the compiler cannot catch a swapped sort or type flag, so
         * call sites must keep this order.
         */
        void getdata(int page, int redSort, int saleSort, int newsSort, int allType, int newType);
    }
}
