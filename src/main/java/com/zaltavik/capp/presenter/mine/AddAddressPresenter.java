/*
 * Sends a new or edited address to the server and tells the AddAddressContract view when the
 * server accepts it. addData and editData share one path: the caller's AddressRequestBean goes as
 * given to addressAdd or modifyAddress, then through the scheduler and result transforms, into a
 * CommonSubscriber registered with addSubscribe. Success calls showContent if a view is still
 * attached; failure gets only CommonSubscriber's base handling, with no view callback.
 */
package com.zaltavik.capp.presenter.mine;

import com.zaltavik.capp.base.RxPresenter;
import com.zaltavik.capp.base.contract.mine.AddAddressContract;
import com.zaltavik.capp.model.DataManager;
import com.zaltavik.capp.model.bean.request.AddressRequestBean;
import com.zaltavik.capp.model.http.response.NewBaseResponse;
import com.zaltavik.capp.model.http.response.Optional;
import com.zaltavik.capp.util.RxUtil;
import com.zaltavik.capp.widget.CommonSubscriber;

import javax.inject.Inject;

public class AddAddressPresenter extends RxPresenter<AddAddressContract.View> implements AddAddressContract.Presenter {

    private DataManager mDataManager;

    @Inject
    public AddAddressPresenter(DataManager mDataManager) {
        this.mDataManager = mDataManager;
    }

    /**
     * Adds nothing to the base attach; every request in this presenter is started by the view
     * itself.
     */
    @Override
    public void attachView(AddAddressContract.View view) {
        super.attachView(view);

    }

    @Override
    public void addData(AddressRequestBean bean) {
        addSubscribe(mDataManager.addressAdd(bean)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.<NewBaseResponse>handleNewResultCannull()).subscribeWith(new CommonSubscriber<Optional<NewBaseResponse>>(mView) {
                    @Override
                    public void onNext(Optional<NewBaseResponse> newBaseResponseOptional) {
                        // Add and edit both report success through the same showContent, so this
                        // callback alone does not tell the view which one finished.
                        if (mView != null)
                            mView.showContent();

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                    }
                }));
    }

    @Override
    public void editData(AddressRequestBean bean) {
        addSubscribe(mDataManager.modifyAddress(bean)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.<NewBaseResponse>handleNewResultCannull()).subscribeWith(new CommonSubscriber<Optional<NewBaseResponse>>(mView) {
                    @Override
                    public void onNext(Optional<NewBaseResponse> newBaseResponseOptional) {
                        if (mView != null)
                            mView.showContent();

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                    }
                }));
    }
}
