/*
 * Uploads an image for oil orders on behalf of its view. createOilRder sends only the image
 * string, while getAgainOilOrder sends it together with an existing oil order id. Both build an
 * OilRderRequestBean, run the DataManager call through the RxUtil transformers and register the
 * subscription with addSubscribe. On success each calls a view method that takes no arguments, so
 * the response body is never read, and on failure the error goes only to CommonSubscriber's
 * handling.
 */
package com.zaltavik.capp.presenter.thirdservices;

import com.zaltavik.capp.base.RxPresenter;
import com.zaltavik.capp.base.contract.thirdservices.OilcostUploadContract;
import com.zaltavik.capp.model.DataManager;
import com.zaltavik.capp.model.bean.request.OilRderRequestBean;
import com.zaltavik.capp.model.http.response.NewBaseResponse;
import com.zaltavik.capp.model.http.response.Optional;
import com.zaltavik.capp.util.RxUtil;
import com.zaltavik.capp.widget.CommonSubscriber;

import javax.inject.Inject;

public class OilcosUploadPresenter extends RxPresenter<OilcostUploadContract.View>
        implements OilcostUploadContract.Presenter {
    private DataManager mDataManager;

    @Inject
    public OilcosUploadPresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }

    @Override
    public void createOilRder(String base64) {
        OilRderRequestBean request = new OilRderRequestBean();
        // The caller supplies the image already encoded as a Base64 string, and it is stored
        // unchanged as order_image.
        request.setOrder_image(base64);
        addSubscribe(mDataManager.createOilRder(request)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleNewResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<NewBaseResponse>>(mView) {
                    @Override
                    public void onNext(Optional<NewBaseResponse> optional) {
                        if (mView!=null){
                            mView.createOilRderSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                }));
    }

    @Override
    public void getAgainOilOrder(String oil_order_id, String base64) {
        OilRderRequestBean request = new OilRderRequestBean();
        // Unlike createOilRder, this request also names the oil order it refers to, with the new
        // image in the same order_image field.
        request.setOil_order_id(oil_order_id);
        request.setOrder_image(base64);
        addSubscribe(mDataManager.getAgainOilOrder(request)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleNewResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<NewBaseResponse>>(mView) {
                    @Override
                    public void onNext(Optional<NewBaseResponse> optional) {
                        // Skips the callback when the view is gone before the response arrives.
                        if (mView!=null){
                            mView.getAgainOilOrderSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                }));
    }
}
