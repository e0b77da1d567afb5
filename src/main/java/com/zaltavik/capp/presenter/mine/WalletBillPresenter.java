/*
 * Loads the wallet's fund records one page at a time. getFundList puts the page, the end date and
 * a mapped type string into a FundListRequestBean, calls DataManager, and passes the unwrapped
 * result or a failure signal to the attached view. The request is tracked through addSubscribe
 * like the other presenters' calls.
 */
package com.zaltavik.capp.presenter.mine;

import com.zaltavik.capp.base.RxPresenter;
import com.zaltavik.capp.base.contract.mine.WalletBillContract;
import com.zaltavik.capp.model.DataManager;
import com.zaltavik.capp.model.bean.request.FundListRequestBean;
import com.zaltavik.capp.model.bean.response.FundRecordResponBean;
import com.zaltavik.capp.model.http.response.Optional;
import com.zaltavik.capp.util.RxUtil;
import com.zaltavik.capp.widget.CommonSubscriber;

import javax.inject.Inject;

public class WalletBillPresenter extends RxPresenter<WalletBillContract.View> implements WalletBillContract.Presenter {
    private DataManager mDataManager;

    @Inject
    public WalletBillPresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }

    @Override
    public void getFundList(int page, int type, String endAt, String startAt) {
        FundListRequestBean requestBean = new FundListRequestBean();
        requestBean.setPage(page);
        requestBean.setEnd_at(endAt);
        // The integer code is turned into a string by getItype, so type 2 sends "pay".
        requestBean.setItype(getItype(type));
        addSubscribe(mDataManager.getFundList(requestBean)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.<FundRecordResponBean>handleNewResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<FundRecordResponBean>>(mView) {
                    @Override
                    public void onNext(Optional<FundRecordResponBean> optional) {
                        if (mView != null) {
                            mView.showFundList(optional.getIncludeNull());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base handling runs first, then showFundListError lets the view react
                        // to the failed page separately.
                        super.onError(e);
                        if (mView != null) {
                            mView.showFundListError();
                        }
                    }
                }));
    }

    /**
     * Codes 1 to 4 map to income, pay, withdrawal and refund. Any other code, for example 0, keeps
     * the default "all".
     */
    private String getItype(int type) {
        String str = "all";
        switch (type) {
            case 1:
                str = "income";
                break;
            case 2:
                str = "pay";
                break;
            case 3:
                str = "withdrawal";
                break;
            case 4:
                str = "refund";
                break;

            default:
                break;
        }
        return str;
    }
}
