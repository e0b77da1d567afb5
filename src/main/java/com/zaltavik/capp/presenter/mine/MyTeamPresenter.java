/*
 * Loads and edits team data: member lists, fan reports, the team summary, single-fan details and
 * fan remarks, all requested through the injected DataManager. getMyteamList turns a numeric tab
 * into a request type string with getType, and the same number picks one of two endpoints. Each
 * request passes through RxUtil transformers into a CommonSubscriber registered by addSubscribe,
 * and it calls the view only while mView is non-null. attachView also listens on the RxBus so that
 * events of type 2007 make the view refresh its data.
 */
package com.zaltavik.capp.presenter.mine;

import android.text.TextUtils;

import com.zaltavik.capp.base.RxPresenter;
import com.zaltavik.capp.base.contract.mine.MyTeamContract;
import com.zaltavik.capp.component.RxBus;
import com.zaltavik.capp.model.DataManager;
import com.zaltavik.capp.model.bean.request.MyTeamListRequestBean;
import com.zaltavik.capp.model.bean.response.TeamInfoResponBean;
import com.zaltavik.capp.model.event.SendEvent;
import com.zaltavik.capp.model.http.response.NewBaseResponse;
import com.zaltavik.capp.model.http.response.Optional;
import com.zaltavik.capp.util.RxUtil;
import com.zaltavik.capp.widget.CommonSubscriber;

import io.reactivex.functions.Predicate;

import java.util.List;

import javax.inject.Inject;

public class MyTeamPresenter extends RxPresenter<MyTeamContract.View> implements MyTeamContract.Presenter{

    private DataManager mDataManager;

    @Inject
    public MyTeamPresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }

    @Override
    public void attachView(MyTeamContract.View view) {
        // The base attach must run first so mView is set when registerEvent hands it to
        // CommonSubscriber.
        super.attachView(view);
        registerEvent();
    }


    /**
     * 刷新团队数据  2007事件接受
     */
    private void registerEvent(){
        addSubscribe(RxBus.getDefault().toFlowable(SendEvent.class)
                .compose(RxUtil.rxSchedulerHelper())
                .filter(new Predicate<SendEvent>() {
                    @Override
                    public boolean test(SendEvent sendEvent) throws Exception {
                        // Only SendEvent objects of type 2007 reach the subscriber.
                        return sendEvent.getType() == 2007;
                    }
                })
                .subscribeWith(new CommonSubscriber<SendEvent>(mView,""){
                    @Override
                    public void onNext(SendEvent sendEvent) {
                        if(mView!=null){
                            mView.refreshData();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // After onError the bus stream is finished, so registerEvent subscribes
                        // again to keep refresh events arriving. Each call adds another
                        // subscription through addSubscribe.
                        registerEvent();
                    }
                }));
    }

    @Override
    public void getMyteamList(int page, int type, String keyword) {
        MyTeamListRequestBean bean = new MyTeamListRequestBean();
        bean.setPage(page);
        // The type string is set for both branches, while the keyword applies only to the
        // member-list request.
        bean.setType(getType(type));
        // Tabs 4 and above use getFansReport and expect a list, and lower numbers use
        // getMyteamList and expect a single TeamInfoResponBean. For example, type 5 sends
        // TODAY_ACTIVE to getFansReport, while type 2 sends GENERAL plus the keyword to
        // getMyteamList. A value above 7 still takes the fans-report branch, but with an empty
        // type string.
        if(type>=4){
            addSubscribe(mDataManager.getFansReport(bean)
                    .compose(RxUtil.rxSchedulerHelper())
                    .compose(RxUtil.handleNewResultCannull())
                    .subscribeWith(new CommonSubscriber<Optional<List<TeamInfoResponBean>>>(mView){

                        @Override
                        public void onNext(Optional<List<TeamInfoResponBean>> teamInfoResponBeanList) {
                            if(mView!=null){
                                mView.showFansReportSuccess(teamInfoResponBeanList.getIncludeNull());
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                            if(mView!=null){
                                mView.showFansReportError();
                            }
                        }
                    }));
        }else {
            // A null or empty keyword is sent as "", so the query field is never null.
            bean.setQ(TextUtils.isEmpty(keyword)?"":keyword);
            addSubscribe(mDataManager.getMyteamList(bean)
                    .compose(RxUtil.rxSchedulerHelper())
                    .compose(RxUtil.handleNewResultCannull())
                    .subscribeWith(new CommonSubscriber<Optional<TeamInfoResponBean>>(mView){

                        @Override
                        public void onNext(Optional<TeamInfoResponBean> teamInfoResponBeanOptional) {
                            if(mView!=null){
                                mView.showMyteamList(teamInfoResponBeanOptional.getIncludeNull());
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                            if(mView!=null){
                                mView.showMyteamListError();
                            }
                        }
                    }));
        }
    }


    @Override
    public void getMyteamInfo() {
        // Loads the team summary. Errors reach both CommonSubscriber's base handling and
        // showMyteamInfoError.
        addSubscribe(mDataManager.getMyteamInfo()
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleNewResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<TeamInfoResponBean>>(mView){

                    @Override
                    public void onNext(Optional<TeamInfoResponBean> teamListResponBeanOptional) {
                        if(mView!=null){
                            mView.showMyteamInfo(teamListResponBeanOptional.getIncludeNull());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if(mView!=null){
                            mView.showMyteamInfoError();
                        }
                    }
                }));
    }

    @Override
    public void editFansRemark(MyTeamListRequestBean bean) {
        // The caller supplies the whole request bean, including the position and remark that are
        // echoed back to the view on success.
        addSubscribe(mDataManager.editFansRemark(bean)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleNewResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<NewBaseResponse>>(mView){

                    @Override
                    public void onNext(Optional<NewBaseResponse> newBaseResponseOptional) {
                        if(mView!=null){
                            // bean is the method parameter captured by the anonymous subscriber,
                            // so the values reported are the ones the request was sent with.
                            mView.showEditFansRemarkSuccess(bean.getPosition(),bean.getRemark());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                }));
    }

    @Override
    public void getFansinfo(String mid) {
        MyTeamListRequestBean bean = new MyTeamListRequestBean();
        // Only mid is filled in, and no other request field is set here.
        bean.setMid(mid);
        addSubscribe(mDataManager.getFansinfo(bean)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleNewResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<TeamInfoResponBean>>(mView){

                    @Override
                    public void onNext(Optional<TeamInfoResponBean> teamInfoResponBeanOptional) {
                        if(mView!=null){
                            mView.showFansInfo(teamInfoResponBeanOptional.getIncludeNull());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                }));
    }

    /**
     * Maps tab numbers 0 to 7 onto MyTeamListRequestBean constants. Any other number, including a
     * negative one, matches no case and returns the empty string; a negative number then falls
     * into the member-list branch of getMyteamList.
     */
    public String getType(int type){
        String result= "";
        switch (type){
            case 0:
                result = MyTeamListRequestBean.ALL;
                break;
            case 1:
                result = MyTeamListRequestBean.ZT;
                break;
            case 2:
                result = MyTeamListRequestBean.GENERAL;
                break;
            case 3:
                result = MyTeamListRequestBean.SHOPPERS;
                break;
            case 4:
                result = MyTeamListRequestBean.TODAY_ADD;
                break;
            case 5:
                result = MyTeamListRequestBean.TODAY_ACTIVE;
                break;
            case 6:
                result = MyTeamListRequestBean.TODAY_ORDER;
                break;
            case 7:
                result = MyTeamListRequestBean.LS_MEMBER;
                break;
        }
        return  result;
    }
}
