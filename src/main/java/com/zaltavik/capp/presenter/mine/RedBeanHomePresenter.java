/*
 * Drives the red bean home screen: each public method builds a request, sends it through
 * DataManager, applies RxUtil.rxSchedulerHelper, unwraps the response into an Optional and hands
 * the content to the attached RedBeanHomeContract.View. getData is the single list loader. It
 * picks one of six DataManager list calls from its id and type arguments and reports results
 * through showContent and errors through showContentError. The other methods fetch one detail or
 * perform one transfer, and call one view method on success. attachView also subscribes to RxBus
 * so that a SendEvent of type 1007 makes the view refresh.
 */
package com.zaltavik.capp.presenter.mine;

import com.zaltavik.capp.base.RxPresenter;
import com.zaltavik.capp.base.contract.mine.RedBeanHomeContract;
import com.zaltavik.capp.component.RxBus;
import com.zaltavik.capp.model.DataManager;
import com.zaltavik.capp.model.bean.request.BonusListRequestBean;
import com.zaltavik.capp.model.bean.request.ConverseStockRequestBean;
import com.zaltavik.capp.model.bean.request.IntegralGiveRequestBean;
import com.zaltavik.capp.model.bean.request.OperationRuleRequestBean;
import com.zaltavik.capp.model.bean.response.ConverseOpenGroupInfoResponBean;
import com.zaltavik.capp.model.bean.response.ConverseStockInfoResponBean;
import com.zaltavik.capp.model.bean.response.RedBeanDetailsResponBean;
import com.zaltavik.capp.model.bean.response.RuleBean;
import com.zaltavik.capp.model.bean.response.WaterDetailsResponBean;
import com.zaltavik.capp.model.event.SendEvent;
import com.zaltavik.capp.model.http.request.BaseRequest;
import com.zaltavik.capp.model.http.response.BaseResponse;
import com.zaltavik.capp.model.http.response.NewBaseResponse;
import com.zaltavik.capp.model.http.response.Optional;
import com.zaltavik.capp.util.RxUtil;
import com.zaltavik.capp.widget.CommonSubscriber;

import io.reactivex.functions.Predicate;

import java.util.List;

import javax.inject.Inject;

/**
 * Holds no state of its own beyond the injected DataManager. The view reference mView comes from
 * RxPresenter and is null-checked in every callback, because a response can arrive when no view is
 * attached.
 */
public class RedBeanHomePresenter extends RxPresenter<RedBeanHomeContract.View> implements RedBeanHomeContract.Presenter {

    /**
     * The gateway for every network call in this class; it is assigned once, in the constructor.
     */
    private DataManager mDataManager;

    /**
     * Dagger builds this through RedBeanHomePresenter_Factory, which passes in the DataManager
     * from its provider.
     */
    @Inject
    public RedBeanHomePresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    @Override
    public void getData(int id, int page, int pageSize,int type) {
        // This request object serves the id 1, id 3 and default branches. The id 4 branch builds
        // its own BaseRequest and never sends this one.
        BonusListRequestBean requestBean = new BonusListRequestBean();
        requestBean.setPage(page);
        // Set for every id, not only id 1: type 1 gives BONUS_BEAN and any other type gives STOCK.
        // For example, getData(3, 1, 20, 2) sends STOCK together with water_type "2".
        requestBean.setBonus_type(type == 1 ? BonusListRequestBean.BONUS_BEAN:BonusListRequestBean.STOCK);
        // Any id outside 1, 3 and 4, such as 0 or 2, skips the branches below and takes the final
        // else.
        if (id == 1) {
            // 红豆
            if (type == 3) {
                // Type 3 in the red bean branch reads the stock profit list, and bonus_type is
                // STOCK here because type is not 1.
                addSubscribe(mDataManager.getStockPofitList(requestBean)
                        .compose(RxUtil.rxSchedulerHelper())
                        .compose(RxUtil.<List<RedBeanDetailsResponBean>>handleNewResultCannull())
                        .subscribeWith(new CommonSubscriber<Optional<List<RedBeanDetailsResponBean>>>(mView) {
                            @Override
                            public void onNext(Optional<List<RedBeanDetailsResponBean>> beans) {
                                // The view may have been detached while the request was in flight,
                                // so it is checked before use.
                                if (mView != null) {
                                    mView.showContent(beans.getIncludeNull());
                                }
                            }

                            @Override
                            public void onError(Throwable t) {
                                // super.onError runs the shared CommonSubscriber error handling
                                // first. The list branches then also put the view into its error
                                // state, which the single-item methods further down do not do.
                                super.onError(t);
                                if (mView != null) {
                                    mView.showContentError();
                                }
                            }
                        }));
            } else if (type == 2) {
                // Type 2 reads the member stock list, also with bonus_type STOCK.
                addSubscribe(mDataManager.getMemberStockList(requestBean)
                        .compose(RxUtil.rxSchedulerHelper())
                        .compose(RxUtil.<List<RedBeanDetailsResponBean>>handleNewResultCannull())
                        .subscribeWith(new CommonSubscriber<Optional<List<RedBeanDetailsResponBean>>>(mView) {
                            @Override
                            public void onNext(Optional<List<RedBeanDetailsResponBean>> beans) {
                                if (mView != null) {
                                    mView.showContent(beans.getIncludeNull());
                                }
                            }

                            @Override
                            public void onError(Throwable t) {
                                super.onError(t);
                                if (mView != null) {
                                    mView.showContentError();
                                }
                            }
                        }));
            }else {
                // Every remaining type reads the bonus list. Only type 1 sends BONUS_BEAN here, so
                // a type of 4 would reach this call with STOCK.
                addSubscribe(mDataManager.getBonusList(requestBean)
                        .compose(RxUtil.rxSchedulerHelper())
                        .compose(RxUtil.<List<RedBeanDetailsResponBean>>handleNewResultCannull())
                        .subscribeWith(new CommonSubscriber<Optional<List<RedBeanDetailsResponBean>>>(mView) {
                            @Override
                            public void onNext(Optional<List<RedBeanDetailsResponBean>> beans) {
                                if (mView != null) {
                                    mView.showContent(beans.getIncludeNull());
                                }
                            }

                            @Override
                            public void onError(Throwable t) {
                                super.onError(t);
                                if (mView != null) {
                                    mView.showContentError();
                                }
                            }
                        }));
            }
        } else if (id == 3) {
            // 水滴 获取水滴记录列表
            requestBean.setWater_type("" + type);
            // Water drop records are requested with water_type carrying the raw type as text, so
            // type 2 becomes "2". bonus_type is still set from type above.
            addSubscribe(mDataManager.getWaterDrop(requestBean)
                    .compose(RxUtil.rxSchedulerHelper())
                    .compose(RxUtil.<List<RedBeanDetailsResponBean>>handleNewResultCannull())
                    .subscribeWith(new CommonSubscriber<Optional<List<RedBeanDetailsResponBean>>>(mView) {
                        @Override
                        public void onNext(Optional<List<RedBeanDetailsResponBean>> beans) {
                            if (mView != null) {
                                mView.showContent(beans.getIncludeNull());
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                            if (mView != null) {
                                mView.showContentError();
                            }
                        }
                    })
            );
        } else if (id == 4) {
            // 钱包账单
            BaseRequest baseRequest = new BaseRequest();
            // Only page and type travel on this request.
            baseRequest.setPage(page);
            // Type 6 asks for lock_red_envelope records, and every other type sends an empty type
            // string.
            baseRequest.setType(type == 6 ? "lock_red_envelope":"");
            addSubscribe(mDataManager.getRecordRedEnvelopeList(baseRequest)
                    .compose(RxUtil.rxSchedulerHelper())
                    .compose(RxUtil.<List<RedBeanDetailsResponBean>>handleNewResultCannull())
                    .subscribeWith(new CommonSubscriber<Optional<List<RedBeanDetailsResponBean>>>(mView) {
                        @Override
                        public void onNext(Optional<List<RedBeanDetailsResponBean>> beans) {
                            if (mView != null) {
                                // All six list branches share this success and error handling, so
                                // the view cannot tell from the callback which endpoint answered.
                                mView.showContent(beans.getIncludeNull());
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                            if (mView != null) {
                                mView.showContentError();
                            }
                        }
                    })
            );
        }else{
            // 默认积分列表
            requestBean.setType(type==1?"integral_list":(type == 2 ? "integral_profit_list":"history_integral_worth"));
            // The type was mapped just above: 1 gives integral_list, 2 gives integral_profit_list,
            // and anything else, such as 3 or 0, gives history_integral_worth.
            addSubscribe(mDataManager.getIntegralList(requestBean)
                    .compose(RxUtil.rxSchedulerHelper())
                    .compose(RxUtil.<List<RedBeanDetailsResponBean>>handleNewResultCannull())
                    .subscribeWith(new CommonSubscriber<Optional<List<RedBeanDetailsResponBean>>>(mView) {
                        @Override
                        public void onNext(Optional<List<RedBeanDetailsResponBean>> beans) {
                            if (mView != null) {
                                mView.showContent(beans.getIncludeNull());
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                            if (mView != null) {
                                mView.showContentError();
                            }
                        }
                    })
            );
        }
    }

    @Override
    public void ptiredeanProportion(String bonus_bean_proportion) {
        addSubscribe(
                mDataManager.ptiredeanProportion(bonus_bean_proportion)
                        .compose(RxUtil.rxSchedulerHelper())
                        .compose(RxUtil.<BaseResponse>handleMyResultCannull())
                        .subscribeWith(new CommonSubscriber<Optional<BaseResponse>>(mView,true,false) {
                            @Override
                            public void onNext(Optional<BaseResponse> response) {
                                if (mView != null) {
                                    mView.ptiredeanProportion(response.getIncludeNull());
                                }
                            }

                            // Errors get only the shared CommonSubscriber handling, and no view
                            // method is called.
                            @Override
                            public void onError(Throwable t) {
                                super.onError(t);
                            }
                        })
        );
    }

    @Override
    public void increase(String stock_num, String bonus_bean_num) {
        ConverseStockRequestBean requestBean = new ConverseStockRequestBean();
        requestBean.setStock_num(stock_num);
        requestBean.setBonus_bean_num(bonus_bean_num);
        addSubscribe(
                mDataManager.converseStock(requestBean)
                        .compose(RxUtil.rxSchedulerHelper())
                        .compose(RxUtil.<NewBaseResponse>handleNewResultCannull())
                        .subscribeWith(new CommonSubscriber<Optional<NewBaseResponse>>(mView) {
                            @Override
                            public void onNext(Optional<NewBaseResponse> response) {
                                if (mView != null) {
                                    mView.increaseSuccess();
                                }
                            }

                            @Override
                            public void onError(Throwable t) {
                                super.onError(t);
                            }
                        })
        );
    }

    @Override
    public void ptitransferIntegral(String integral, String pay_password) {
        addSubscribe(
                mDataManager.ptitransferIntegral(integral, pay_password)
                        .compose(RxUtil.rxSchedulerHelper())
                        .compose(RxUtil.<BaseResponse>handleMyResultCannull())
                        .subscribeWith(new CommonSubscriber<Optional<BaseResponse>>(mView) {
                            @Override
                            public void onNext(Optional<BaseResponse> response) {
                                if (mView != null) {
                                    mView.increaseSuccess();
                                }
                            }

                            @Override
                            public void onError(Throwable t) {
                                super.onError(t);
                            }
                        })
        );
    }

    @Override
    public void getPtistocksInfo() {
        addSubscribe(
                mDataManager.ptistocksInfo()
                        .compose(RxUtil.rxSchedulerHelper())
                        .compose(RxUtil.<WaterDetailsResponBean>handleMyResultCannull())
                        .subscribeWith(new CommonSubscriber<Optional<WaterDetailsResponBean>>(mView) {
                            @Override
                            public void onNext(Optional<WaterDetailsResponBean> response) {
                                if (mView != null) {
                                    mView.showWaterDetails(response.getIncludeNull());
                                }
                            }

                            @Override
                            public void onError(Throwable t) {
                                super.onError(t);
                            }
                        })
        );
    }

    @Override
    public void getPtiguize(String type) {
        OperationRuleRequestBean requestBean = new OperationRuleRequestBean();
        requestBean.setType(type);
        addSubscribe(
                mDataManager.getOperationRule(requestBean)
                        .compose(RxUtil.rxSchedulerHelper())
                        .compose(RxUtil.<RuleBean>handleNewResultCannull())
                        .subscribeWith(new CommonSubscriber<Optional<RuleBean>>(mView) {
                            @Override
                            public void onNext(Optional<RuleBean> optional) {
                                if (mView != null) {
                                    mView.showPtiguize(optional.getIncludeNull());
                                }
                            }

                            @Override
                            public void onError(Throwable t) {
                                super.onError(t);
                            }
                        })
        );
    }

    @Override
    public void getBonusBeanDetail() {
        addSubscribe(
                mDataManager.getBonusBeanDetail()
                        .compose(RxUtil.rxSchedulerHelper())
                        .compose(RxUtil.<RedBeanDetailsResponBean>handleNewResultCannull())
                        .subscribeWith(new CommonSubscriber<Optional<RedBeanDetailsResponBean>>(mView) {
                            @Override
                            public void onNext(Optional<RedBeanDetailsResponBean> response) {
                                if (mView != null) {
                                    mView.showBonusBeanDetail(response.getIncludeNull());
                                }
                            }

                            @Override
                            public void onError(Throwable t) {
                                super.onError(t);
                            }
                        })
        );
    }

    @Override
    public void getConverseStockInfo() {
        addSubscribe(
                mDataManager.getConverseStockInfo()
                        .compose(RxUtil.rxSchedulerHelper())
                        .compose(RxUtil.<ConverseStockInfoResponBean>handleNewResultCannull())
                        .subscribeWith(new CommonSubscriber<Optional<ConverseStockInfoResponBean>>(mView) {
                            @Override
                            public void onNext(Optional<ConverseStockInfoResponBean> response) {
                                if (mView != null) {
                                    mView.showConverseStockInfo(response.getIncludeNull());
                                }
                            }

                            @Override
                            public void onError(Throwable t) {
                                super.onError(t);
                            }
                        })
        );
    }

    @Override
    public void integralDetail() {
        addSubscribe(
                mDataManager.integralDetail()
                        .compose(RxUtil.rxSchedulerHelper())
                        .compose(RxUtil.<ConverseOpenGroupInfoResponBean>handleNewResultCannull())
                        .subscribeWith(new CommonSubscriber<Optional<ConverseOpenGroupInfoResponBean>>(mView) {
                            @Override
                            public void onNext(Optional<ConverseOpenGroupInfoResponBean> response) {
                                if (mView != null) {
                                    mView.showIntegralDetail(response.getIncludeNull());
                                }
                            }

                            @Override
                            public void onError(Throwable t) {
                                super.onError(t);
                            }
                        })
        );
    }

    @Override
    public void integralGive(String pay_password, String mobile, String integral) {
        IntegralGiveRequestBean requestBean = new IntegralGiveRequestBean();
        requestBean.setMobile(mobile);
        requestBean.setIntegral(integral);
        requestBean.setPay_password(pay_password);
        addSubscribe(
                mDataManager.integralGive(requestBean)
                        .compose(RxUtil.rxSchedulerHelper())
                        .compose(RxUtil.<NewBaseResponse>handleNewResultCannull())
                        .subscribeWith(new CommonSubscriber<Optional<NewBaseResponse>>(mView) {
                            @Override
                            public void onNext(Optional<NewBaseResponse> response) {
                                if (mView != null) {
                                    mView.showIntegralOutSuccess();
                                }
                            }

                            @Override
                            public void onError(Throwable t) {
                                super.onError(t);
                            }
                        })
        );
    }

    @Override
    public void integralOut(String pay_password, String mobile, String integral) {
        IntegralGiveRequestBean requestBean = new IntegralGiveRequestBean();
        requestBean.setMobile(mobile);
        requestBean.setIntegral(integral);
        requestBean.setPay_password(pay_password);
        addSubscribe(
                mDataManager.integralOut(requestBean)
                        .compose(RxUtil.rxSchedulerHelper())
                        .compose(RxUtil.<NewBaseResponse>handleNewResultCannull())
                        .subscribeWith(new CommonSubscriber<Optional<NewBaseResponse>>(mView) {
                            @Override
                            public void onNext(Optional<NewBaseResponse> response) {
                                if (mView != null) {
                                    mView.showIntegralOutSuccess();
                                }
                            }

                            @Override
                            public void onError(Throwable t) {
                                super.onError(t);
                            }
                        })
        );
    }

    @Override
    public void getStockDetail() {
        addSubscribe(
                mDataManager.getStockDetail()
                        .compose(RxUtil.rxSchedulerHelper())
                        .compose(RxUtil.<RedBeanDetailsResponBean>handleNewResultCannull())
                        .subscribeWith(new CommonSubscriber<Optional<RedBeanDetailsResponBean>>(mView) {
                            @Override
                            public void onNext(Optional<RedBeanDetailsResponBean> response) {
                                if (mView != null) {
                                    mView.showStockDetail(response.getIncludeNull());
                                }
                            }

                            @Override
                            public void onError(Throwable t) {
                                super.onError(t);
                            }
                        })
        );
    }

    @Override
    public void attachView(RedBeanHomeContract.View view) {
        super.attachView(view);
        registerEvent();
    }

    /**
     * Listens on the shared RxBus for SendEvent objects and reloads the screen when a matching one
     * arrives. For example, a SendEvent of type 1007 leads to refreshData, while one of type 1006
     * is dropped by the filter.
     */
    private void registerEvent() {
        // filter comes after rxSchedulerHelper, so the type test runs on whatever scheduler that
        // helper switches to.
        addSubscribe(RxBus.getDefault().toFlowable(SendEvent.class)
                .compose(RxUtil.<SendEvent>rxSchedulerHelper())
                .filter(new Predicate<SendEvent>() {
                    @Override
                    public boolean test(SendEvent event) throws Exception {
                        // Only type 1007 passes; every other SendEvent type is ignored by this
                        // presenter.
                        return event.getType() == 1007;
                    }
                })
                .subscribeWith(new CommonSubscriber<SendEvent>(mView,"") {
                    @Override
                    public void onNext(SendEvent event) {
                        if (mView != null) {
                            mView.refreshData();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The shared error handling runs before the replacement subscription is
                        // made, and that subscription is again added through addSubscribe like the
                        // original.
                        super.onError(t);
                        // resubscribe so later refresh events are still received
                        registerEvent();
                    }
                })
        );
    }
}
