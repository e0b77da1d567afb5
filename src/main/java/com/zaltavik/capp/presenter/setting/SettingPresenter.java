/*
 * Drives the settings screen. Each public request method sends one DataManager call through
 * RxUtil.rxSchedulerHelper and a result handler that wraps the payload in Optional, then forwards
 * the result to a matching SettingContract.View callback. Every subscription is passed to
 * addSubscribe. attachView also subscribes to SendEvent on RxBus, keeps four event types, and
 * turns each one into a view refresh. Every view callback first checks that mView is not null,
 * because results and events arrive asynchronously.
 */
package com.zaltavik.capp.presenter.setting;

import android.text.TextUtils;

import com.zaltavik.capp.base.RxPresenter;
import com.zaltavik.capp.base.contract.setting.SettingContract;
import com.zaltavik.capp.component.RxBus;
import com.zaltavik.capp.model.DataManager;
import com.zaltavik.capp.model.bean.request.BindWechatRequestBean;
import com.zaltavik.capp.model.bean.request.MemberPrivateSettingRequestBean;
import com.zaltavik.capp.model.bean.request.MemberbaseRequestBean;
import com.zaltavik.capp.model.bean.request.OssInfoRequestBean;
import com.zaltavik.capp.model.bean.request.RegisterIdRequestBean;
import com.zaltavik.capp.model.bean.response.OssInfoResponBean;
import com.zaltavik.capp.model.bean.response.RealNameCertificationResponBean;
import com.zaltavik.capp.model.bean.response.SettingResponseBean;
import com.zaltavik.capp.model.event.SendEvent;
import com.zaltavik.capp.model.http.response.BaseResponse;
import com.zaltavik.capp.model.http.response.NewBaseResponse;
import com.zaltavik.capp.model.http.response.Optional;
import com.zaltavik.capp.util.RxUtil;
import com.zaltavik.capp.widget.CommonSubscriber;

import io.reactivex.functions.Predicate;

import java.util.List;

import javax.inject.Inject;

public class SettingPresenter extends RxPresenter<SettingContract.View> implements SettingContract.Presenter {

    /**
     * Assigned only by the injected constructor. clearUserInfo still guards against it being null.
     */
    private DataManager mDataManager;

    @Inject
    public SettingPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    @Override
    public void memberLoginOut(RegisterIdRequestBean bean) {
        // Unlike the other requests, this one builds its CommonSubscriber with the three-argument
        // constructor. It also has a failure callback, so the view hears back whether logout
        // succeeds or fails.
        addSubscribe(mDataManager.memberLoginOut(bean)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.<NewBaseResponse>handleNewResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<NewBaseResponse>>(mView, true, false) {
                    @Override
                    public void onNext(Optional<NewBaseResponse> optional) {
                        if (mView != null) {
                            // The Optional's content is passed on through getIncludeNull rather
                            // than being unwrapped here.
                            mView.loginOutSuccess(optional.getIncludeNull());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The shared error handling in CommonSubscriber runs first, and only then
                        // is the view told that logout failed.
                        super.onError(t);
                        if (mView != null) {
                            mView.loginOutError();
                        }
                    }
                }));
    }

    @Override
    public void bindWx(String code) {
        // The code argument is sent as the unionid field, and no other field of the bind request
        // is set.
        BindWechatRequestBean requestBean = new BindWechatRequestBean();
        requestBean.setUnionid(code);
        addSubscribe(mDataManager.bindWechat(requestBean)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.<NewBaseResponse>handleNewResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<NewBaseResponse>>(mView) {
                    @Override
                    public void onNext(Optional<NewBaseResponse> optional) {
                        if (mView != null) {
                            mView.bindWxSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                }));
    }

    @Override
    public void unBindWx(String code) {

    }


    @Override
    public void setMemberbase(final MemberbaseRequestBean bean) {
        addSubscribe(mDataManager.setMemberbase(bean)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.<NewBaseResponse>handleNewResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<NewBaseResponse>>(mView) {
                    @Override
                    public void onNext(Optional<NewBaseResponse> optional) {
                        if (mView != null) {
                            // The flag is true only for an avatar update. A bean type equal to
                            // HEAD_IMAGE_URL gives true, while a null or empty type gives false.
                            // The isEmpty check runs first, so equals is never called on a null
                            // type. bean is final so this anonymous subscriber can read it.
                            mView.setMemberbaseSuccess(!TextUtils.isEmpty(bean.getType()) && bean.getType().equals(MemberbaseRequestBean.HEAD_IMAGE_URL));
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                }));
    }

    @Override
    public void memberSetMemberPrivacy(MemberPrivateSettingRequestBean bean) {
        addSubscribe(mDataManager.memberSetMemberPrivacy(bean)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.<NewBaseResponse>handleNewResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<NewBaseResponse>>(mView) {
                    @Override
                    public void onNext(Optional<NewBaseResponse> optional) {
                        if (mView != null) {
                            mView.setMemberPrivacySuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                }));
    }

    @Override
    public void memberGetProfessionName() {
        // The list of profession names goes to the view as delivered by the Optional, with no
        // filtering or sorting.
        addSubscribe(mDataManager.memberGetProfessionName()
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.<List<String>>handleNewResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<List<String>>>(mView) {
                    @Override
                    public void onNext(Optional<List<String>> optional) {
                        if (mView != null) {
                            mView.showGetProfessionName(optional.getIncludeNull());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                }));
    }

    @Override
    public void memberGetLikeName() {
        // Same flow as memberGetProfessionName, but it sends the list of interest names to
        // showGetLikeName.
        addSubscribe(mDataManager.memberGetLikeName()
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.<List<String>>handleNewResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<List<String>>>(mView) {
                    @Override
                    public void onNext(Optional<List<String>> optional) {
                        if (mView != null) {
                            mView.showGetLikeName(optional.getIncludeNull());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                }));
    }

    @Override
    public void getRealNameCertificationInfo() {
        // The certification details go to the view unchanged. On failure, only the shared error
        // handling runs.
        addSubscribe(mDataManager.getRealNameCertificationInfo()
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.<RealNameCertificationResponBean>handleNewResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<RealNameCertificationResponBean>>(mView) {
                    @Override
                    public void onNext(Optional<RealNameCertificationResponBean> optional) {
                        if (mView != null) {
                            mView.showRealNameCertificationInfo(optional.getIncludeNull());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                }));
    }

    @Override
    public void cancellationMember() {
        // Same request and success callback as LogooffUserPresenter.cancellationMember, so the
        // settings view can also cancel the account.
        addSubscribe(mDataManager.cancellationMember()
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.<NewBaseResponse>handleNewResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<NewBaseResponse>>(mView) {
                    @Override
                    public void onNext(Optional<NewBaseResponse> optional) {
                        if (mView != null) {
                            mView.cancellationMemberSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                }));
    }


    @Override
    public void getOsstoken(String code) {
        OssInfoRequestBean requestBean = new OssInfoRequestBean();
        requestBean.setOss_type("andirod");
        // The returned OssInfoResponBean is forwarded whole to showOsstoken.
        addSubscribe(mDataManager.getOssInfo(requestBean)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.<OssInfoResponBean>handleNewResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<OssInfoResponBean>>(mView) {
                    @Override
                    public void onNext(Optional<OssInfoResponBean> optional) {
                        if (mView != null) {
                            mView.showOsstoken(optional.getIncludeNull());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }

                }));
    }

    @Override
    public void settingAvater(String code) {
        // Uses handleMyResultCannull and BaseResponse instead of the NewBaseResponse handler used
        // elsewhere, so this call's result goes through a different wrapper. The only thing taken
        // from code is the second argument.
        addSubscribe(mDataManager.userinfo_edit("1", code, "")
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleMyResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<BaseResponse>>(mView) {
                    @Override
                    public void onNext(Optional<BaseResponse> optional) {
                        if (mView != null) {
                            mView.settingAvaterSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                }));
    }


    @Override
    public void attachView(SettingContract.View view) {
        // registerEvent runs after super.attachView, so the subscriber it builds receives the view
        // set up by the base class. Each attachView call registers another RxBus subscription.
        super.attachView(view);
        registerEvent();
    }

    private void registerEvent() {
        // Listens on the shared RxBus for SendEvent, then applies the scheduler helper before
        // filtering, so the checks and view calls below run on whatever thread that helper
        // selects.
        addSubscribe(RxBus.getDefault().toFlowable(SendEvent.class)
                .compose(RxUtil.<SendEvent>rxSchedulerHelper())
                .filter(new Predicate<SendEvent>() {
                    //过滤事件
                    @Override
                    public boolean test(SendEvent sendEvent) throws Exception {
                        // Keeps only four event types. Any other SendEvent is dropped here and
                        // never reaches onNext.
                        return sendEvent.getType() == 2018 || sendEvent.getType() == 1010
                                || sendEvent.getType() == 1006 || sendEvent.getType() == 2010;
                    }
                })
                .subscribeWith(new CommonSubscriber<SendEvent>(mView, "") {
                    @Override
                    public void onNext(SendEvent event) {
                        // Dispatches on the type. 1010 refreshes member settings, 1006 fills in
                        // the payment account, 2010 refreshes the head image, and 2018 reuses
                        // setMemberbaseSuccess(true), the same callback setMemberbase gives after
                        // an avatar update.
                        if (event.getType() == 1010) {
                            if (mView != null) {
                                mView.refreshMemberSetting();
                            }
                        } else if (event.getType() == 1006) {
                            // If the event data is not a SettingResponseBean, the cast throws, and
                            // the exception is caught and printed, so the event is ignored. Null
                            // data passes the cast and is skipped by the check below.
                            try {
                                SettingResponseBean responseBean = (SettingResponseBean) event.getData();
                                if (mView != null && null != responseBean) {
                                    mView.setZfbInfo(responseBean.getAlipay(), responseBean.getAlipay_name());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if (event.getType() == 2010) {
                            if (mView != null) {
                                mView.refreshMemberHeadImage();
                            }
                        } else if (event.getType() == 2018) {
                            if (mView != null) {
                                mView.setMemberbaseSuccess(true);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // After onError this stream delivers nothing more, so a fresh subscription
                        // is made. Each error adds one more subscription through addSubscribe.
                        registerEvent();//防止报错后不能正常接收
                    }
                }));
    }

    @Override
    public void clearUserInfo() {
        // Deletes the stored user info through DataManager and does nothing if no DataManager is
        // set.
        if (null != mDataManager) {
            mDataManager.deleteUserInfoResponBean();
        }
    }

    @Override
    public void getUpgradeInfo(String versionName, String platform) {

    }
}
