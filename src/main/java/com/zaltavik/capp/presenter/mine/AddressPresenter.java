/*
 * Keeps the address list screen in step with the server: it loads the list, sets a default address
 * and deletes addresses, and it reloads the list whenever a matching SendEvent arrives on the
 * RxBus. attachView must run first, since it stores the view and starts the bus subscription that
 * later calls getData. Each request goes through the scheduler and result transforms into a
 * CommonSubscriber registered with addSubscribe, and each callback checks mView because it can be
 * null when results arrive. The default and delete calls only report success; neither reloads the
 * list itself.
 */
package com.zaltavik.capp.presenter.mine;

import com.zaltavik.capp.base.RxPresenter;
import com.zaltavik.capp.base.contract.mine.AddressContract;
import com.zaltavik.capp.component.RxBus;
import com.zaltavik.capp.model.DataManager;
import com.zaltavik.capp.model.bean.request.AddressRequestBean;
import com.zaltavik.capp.model.bean.response.AddressListResponBean;
import com.zaltavik.capp.model.event.SendEvent;
import com.zaltavik.capp.model.http.response.NewBaseResponse;
import com.zaltavik.capp.model.http.response.Optional;
import com.zaltavik.capp.util.RxUtil;
import com.zaltavik.capp.widget.CommonSubscriber;

import io.reactivex.functions.Predicate;

import java.util.List;

import javax.inject.Inject;

public class AddressPresenter extends RxPresenter<AddressContract.View> implements AddressContract.Presenter {

    private DataManager mDataManager;


    /**
     * Only bus events whose getType equals this value, 1000, trigger a reload; it is never
     * reassigned in this class.
     */
    private int currentType = 1000;
    @Inject
    public AddressPresenter(DataManager mDataManager) {
        this.mDataManager = mDataManager;
    }

    /**
     * Each call adds another bus subscription via registerEvent, on top of any registered by an
     * earlier attach.
     */
    @Override
    public void attachView(AddressContract.View view) {
        super.attachView(view);
        // This has to come after super.attachView so that mView is already set when the bus
        // subscriber captures it.
        registerEvent();
    }

    private void registerEvent() {
        addSubscribe(RxBus.getDefault().toFlowable(SendEvent.class)
                .compose(RxUtil.<SendEvent>rxSchedulerHelper())
                .filter(new Predicate<SendEvent>() {
                    @Override
                    public boolean test(SendEvent sendEvent) throws Exception {
                        return sendEvent.getType() == currentType;
                    }
                })
                .subscribeWith(new CommonSubscriber<SendEvent>(mView, "搜索地址") {
                    @Override
                    public void onNext(SendEvent sendEvent) {
                        // The event's content is unused; it only triggers a full reload of the
                        // list.
                        getData();
                    }
                    // Base handling runs before re-registering, and the new subscription is added
                    // through addSubscribe like the first one.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // re-subscribe so later events are still received
                        registerEvent();
                    }
                }));
    }

    /**
     * Fetches the full address list. Success hands the unwrapped list to showContent, and failure
     * calls showContentError after base handling.
     */
    @Override
    public void getData() {
        addSubscribe(mDataManager.getAddress().compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.<List<AddressListResponBean>>handleNewResultCannull()).subscribeWith(new CommonSubscriber<Optional<List<AddressListResponBean>>>(mView) {
                    @Override
                    public void onNext(Optional<List<AddressListResponBean>> listOptional) {
                        if (mView != null)
                            mView.showContent(listOptional.getIncludeNull());

                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (mView != null)
                            mView.showContentError();
                    }
                }));
    }

    @Override
    public void editMemberAddressDefault(int addressId) {
        // Always sends is_default as the string "1" together with the id; this method has no way
        // to send any other value.
        AddressRequestBean addressRequestBean = new AddressRequestBean();
        addressRequestBean.setAddress_id(addressId);
        addressRequestBean.setIs_default("1");
        addSubscribe(mDataManager.editMemberAddressDefault(addressRequestBean)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.<NewBaseResponse>handleNewResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<NewBaseResponse>>(mView) {
                    @Override
                    public void onNext(Optional<NewBaseResponse> newBaseResponseOptional) {
                        if (mView != null)
                            mView.editMemberAddressDefaultSuccess();

                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                }));
    }

    /**
     * Deletes by id only. The success callback takes no argument, so the view must keep track of
     * which address it asked to delete.
     */
    @Override
    public void deleteMemberAddress(int addressId) {
        AddressRequestBean addressRequestBean = new AddressRequestBean();
        addressRequestBean.setAddress_id(addressId);
        addSubscribe(mDataManager.deleteMemberAddress(addressRequestBean)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.<NewBaseResponse>handleNewResultCannull()).subscribeWith(new CommonSubscriber<Optional<NewBaseResponse>>(mView) {
                    @Override
                    public void onNext(Optional<NewBaseResponse> newBaseResponseOptional) {
                        if (mView != null)
                            mView.deleteMemberAddressSuccess();

                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                }));
    }
}
