/*
 * Runs the main screen: it routes RxBus events to the view and syncs member data with the server.
 * The constructor subscribes to five event types and turns them into showWechatcode or jumpToMian
 * calls. getUserInfo copies the server's member info into the stored UserInfoResponBean.
 * recordBehaviorDetail uploads a data string and clears the stored behavior detail once the server
 * accepts it. setMemberbase marks the stored user info with is_unionid 1 after success and then
 * posts event 2018.
 */
package com.zaltavik.capp.presenter.home;

import com.zaltavik.capp.app.App;
import com.zaltavik.capp.base.RxPresenter;
import com.zaltavik.capp.base.contract.mine.MainContract;
import com.zaltavik.capp.component.RxBus;
import com.zaltavik.capp.model.DataManager;
import com.zaltavik.capp.model.bean.request.MemberbaseRequestBean;
import com.zaltavik.capp.model.bean.response.MemberMyResponseBean;
import com.zaltavik.capp.model.bean.response.UserInfoResponBean;
import com.zaltavik.capp.model.event.SendEvent;
import com.zaltavik.capp.model.http.request.BaseRequest;
import com.zaltavik.capp.model.http.response.NewBaseResponse;
import com.zaltavik.capp.model.http.response.Optional;
import com.zaltavik.capp.util.MmkvUtils;
import com.zaltavik.capp.util.RxUtil;
import com.zaltavik.capp.util.StringUtil;
import com.zaltavik.capp.widget.CommonSubscriber;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Predicate;

import javax.inject.Inject;

public class MainPresenter extends RxPresenter<MainContract.View> implements MainContract.Presenter {
    private DataManager mDataManager;

    @Inject
    public MainPresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
        // The bus subscription starts in the constructor; onNext reads the mView field at call
        // time, so it uses whichever view is attached when an event arrives.
        registerEvent();
    }

    private void registerEvent() {
        Disposable disposable = RxBus.getDefault().toFlowable(SendEvent.class).compose(RxUtil.<SendEvent>rxSchedulerHelper())
                .filter(new Predicate<SendEvent>() {
                    @Override
                    public boolean test(SendEvent sendEvent) throws Exception {
                        // Only types 2017, 2009, 2010, 2011 and 2014 pass; all other bus events
                        // are dropped here.
                        return sendEvent.getType() == 2017 ||
                                sendEvent.getType() == 2009 ||
                                sendEvent.getType() == 2010 ||
                                sendEvent.getType() == 2011
                                || sendEvent.getType() == 2014;
                    }
                }).subscribeWith(new CommonSubscriber<SendEvent>(mView, "") {
                    @Override
                    public void onNext(SendEvent sendEvent) {
                        // Exceptions thrown by the view are caught and printed here, not passed
                        // out of onNext.
                        try {
                            if (mView != null) {
                                if (sendEvent.getType() == 2017) {
                                    // Type 2017 carries text in the event's string, which the view
                                    // shows.
                                    mView.showWechatcode(sendEvent.getString());
                                } else {
                                    if (sendEvent.getType() == 2014) {
                                        // Type 2014 maps to jumpToMian(1, 2).
                                        mView.jumpToMian(1, 2);
                                    } else {
                                        // The other jump types pass a second argument of 0 and
                                        // pick the first: 2009 gives 0, 2010 gives 3, and 2011
                                        // falls through to 1.
                                        mView.jumpToMian(sendEvent.getType() == 2009 ? 0 : sendEvent.getType() == 2010 ? 3 : 1, 0);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // An error ends the bus subscription, so a new one is made; each retry
                        // adds another disposable.
                        registerEvent();
                    }
                });
        addSubscribe(disposable);
    }

    @Override
    public void getUserInfo() {
        // The server's member info is merged into the stored user info; the view gets no call from
        // this request.
        addSubscribe(mDataManager.memberGetMemberInfo()
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleNewResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<MemberMyResponseBean>>(mView, true, false) {
                    @Override
                    public void onNext(Optional<MemberMyResponseBean> o) {
                        try {
                            MemberMyResponseBean memberMyResponseBean = o.getIncludeNull();
                            // A null body or missing member_info leaves the stored user info
                            // unchanged.
                            if (memberMyResponseBean != null && memberMyResponseBean.getMember_info() != null) {
                                MemberMyResponseBean.MemberInfo memberInfo = memberMyResponseBean.getMember_info();
                                // Reads and writes go through the application component's
                                // DataManager, not the injected mDataManager.
                                DataManager dataManager = App.getAppComponent().getDataManager();
                                UserInfoResponBean userInfoResponBean = dataManager.getUserInfoResponBean();
                                // With no stored user info, a new one is filled from the server
                                // fields and saved.
                                if (userInfoResponBean == null) {
                                    userInfoResponBean = new UserInfoResponBean();
                                }
                                userInfoResponBean.setHeadimg(memberInfo.getHead_image_url());
                                userInfoResponBean.setNickname(memberInfo.getNickname());
                                userInfoResponBean.setMobile(memberInfo.getMobile());
                                userInfoResponBean.setWx_card(memberInfo.getWechat_account());
                                userInfoResponBean.setIs_password(memberInfo.getIs_pay_password());
                                userInfoResponBean.setAlipay(memberInfo.getAlipay());
                                userInfoResponBean.setAlipay_name(memberInfo.getAlipay_name());
                                userInfoResponBean.setCreate_time(memberInfo.getCreated_at());
                                userInfoResponBean.setGender(memberInfo.getGender());
                                userInfoResponBean.setBirthday(memberInfo.getBirthday());
                                userInfoResponBean.setAddress(memberInfo.getAddress());
                                userInfoResponBean.setMember_like(memberInfo.getMember_like());
                                userInfoResponBean.setMember_profession(memberInfo.getProfession());
                                userInfoResponBean.setIs_show_mobile(memberInfo.getIs_show_mobile());
                                userInfoResponBean.setIs_show_wechat_account(memberInfo.getIs_show_wechat_account());
                                userInfoResponBean.setIs_unionid(memberInfo.getIs_unionid());
                                userInfoResponBean.setIs_shoppers(memberInfo.getIs_shoppers());
                                userInfoResponBean.setMember_like(memberInfo.getLike());
                                userInfoResponBean.setIs_tbk_auth(memberInfo.getIs_tbk_auth());
                                userInfoResponBean.setIs_pdd_auth(memberInfo.getIs_pdd_auth());
                                userInfoResponBean.setIs_real_name(memberInfo.getIs_real_name());
                                // Saving the merged object makes the server values the stored user
                                // info.
                                dataManager.insertUserInfoResponBean(userInfoResponBean);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    @Override
    public void recordBehaviorDetail(String data) {
        BaseRequest baseRequest = new BaseRequest();
        // The data string goes through StringUtil.getNoNullString before it is set on the request.
        baseRequest.setData(StringUtil.getNoNullString(data));
        addSubscribe(mDataManager.recordBehaviorDetail(baseRequest)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleNewResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<NewBaseResponse>>(mView, true, false) {
                    @Override
                    public void onNext(Optional<NewBaseResponse> o) {
                        try {
                            // The stored behavior detail is cleared only after a successful
                            // upload; on error it is left in place.
                            MmkvUtils.clearBehaviorDetail();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }


    @Override
    public void setMemberbase(MemberbaseRequestBean memberbaseRequestBean) {


        // On success the stored user info is marked with is_unionid 1, and a new object is created
        // if none is stored.
        addSubscribe(mDataManager.setMemberbase(memberbaseRequestBean)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleNewResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<NewBaseResponse>>(mView) {
                    @Override
                    public void onNext(Optional<NewBaseResponse> o) {
                        try {
                            DataManager dataManager = App.getAppComponent().getDataManager();
                            UserInfoResponBean userInfoResponBean = dataManager.getUserInfoResponBean();
                            if (userInfoResponBean == null) {
                                userInfoResponBean = new UserInfoResponBean();
                            }
                            userInfoResponBean.setIs_unionid(1);
                            dataManager.insertUserInfoResponBean(userInfoResponBean);
                            // Event 2018 is posted only after the updated user info has been
                            // saved, so its listeners read the new value.
                            RxBus.getDefault().post(new SendEvent("", 2018));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }


}
