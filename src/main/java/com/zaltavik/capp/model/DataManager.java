/*
 * Gives callers one object for both server calls and the locally stored signed-in user. It
 * implements HttpHelper by handing each call, with the same arguments, to the same-named method of
 * the injected HttpHelper and returning that result unchanged. Nothing is added on the way: no
 * threading, caching, retry, validation or error mapping. Three extra methods read, write and
 * delete the stored UserInfoResponBean through the injected RealmHelper. The two sides are not
 * linked, so fetching the user or signing out over HTTP never updates the local copy; the caller
 * has to do that.
 */
package com.zaltavik.capp.model;

import com.zaltavik.capp.model.bean.local.LogisticsInfoBean;
import com.zaltavik.capp.model.bean.local.RsaInfoCbean;
import com.zaltavik.capp.model.bean.request.AddressRequestBean;
import com.zaltavik.capp.model.bean.request.AlipayBindRequestBean;
import com.zaltavik.capp.model.bean.request.BindWechatRequestBean;
import com.zaltavik.capp.model.bean.request.BonusListRequestBean;
import com.zaltavik.capp.model.bean.request.BrandSaleRequestBean;
import com.zaltavik.capp.model.bean.request.CheckGroupRequestBean;
import com.zaltavik.capp.model.bean.request.CollectRequestBean;
import com.zaltavik.capp.model.bean.request.ConfirmReceiveRequestBean;
import com.zaltavik.capp.model.bean.request.ConverseStockRequestBean;
import com.zaltavik.capp.model.bean.request.CouponGoodsRequestBean;
import com.zaltavik.capp.model.bean.request.ExchangeRedPackageRequest;
import com.zaltavik.capp.model.bean.request.ExpressInfoRequestBean;
import com.zaltavik.capp.model.bean.request.FeedBackRequestBean;
import com.zaltavik.capp.model.bean.request.FundListRequestBean;
import com.zaltavik.capp.model.bean.request.GoodCategorySortRequestBean;
import com.zaltavik.capp.model.bean.request.GooddetailsRequestBean;
import com.zaltavik.capp.model.bean.request.GroupDetailRequestBean;
import com.zaltavik.capp.model.bean.request.GroupOrderListRequestBean;
import com.zaltavik.capp.model.bean.request.IntegralGiveRequestBean;
import com.zaltavik.capp.model.bean.request.InvitetionRequestBean;
import com.zaltavik.capp.model.bean.request.LoginRequestBean;
import com.zaltavik.capp.model.bean.request.MemberPrivateSettingRequestBean;
import com.zaltavik.capp.model.bean.request.MemberbaseRequestBean;
import com.zaltavik.capp.model.bean.request.MessageRequestBean;
import com.zaltavik.capp.model.bean.request.MobileModifyRequestBean;
import com.zaltavik.capp.model.bean.request.MyStoreRequestBean;
import com.zaltavik.capp.model.bean.request.MyTeamListRequestBean;
import com.zaltavik.capp.model.bean.request.NewLoginRequestBean;
import com.zaltavik.capp.model.bean.request.OilRderRequestBean;
import com.zaltavik.capp.model.bean.request.OperationRuleRequestBean;
import com.zaltavik.capp.model.bean.request.OssInfoRequestBean;
import com.zaltavik.capp.model.bean.request.PayInfoRequestBean;
import com.zaltavik.capp.model.bean.request.PayPasswordRequestBean;
import com.zaltavik.capp.model.bean.request.ProfitCenterDetailRequestBean;
import com.zaltavik.capp.model.bean.request.RealnameCertificationRequestBean;
import com.zaltavik.capp.model.bean.request.RechargeInfoRequestBean;
import com.zaltavik.capp.model.bean.request.RegistRequestBean;
import com.zaltavik.capp.model.bean.request.RegisterIdRequestBean;
import com.zaltavik.capp.model.bean.request.RewardRedEnvelopesRequestBean;
import com.zaltavik.capp.model.bean.request.SearchRequestBean;
import com.zaltavik.capp.model.bean.request.SmsCodeRequestBean;
import com.zaltavik.capp.model.bean.request.TaoKeGoodsListRequestBean;
import com.zaltavik.capp.model.bean.request.TbkAuthRequestBean;
import com.zaltavik.capp.model.bean.request.TelephoneChargesRequestBean;
import com.zaltavik.capp.model.bean.request.UnlockWaterDropRequestBean;
import com.zaltavik.capp.model.bean.request.WithdrawRequestBean;
import com.zaltavik.capp.model.bean.response.AddressListResponBean;
import com.zaltavik.capp.model.bean.response.AgentAreaBean;
import com.zaltavik.capp.model.bean.response.BrandIndexResponBean;
import com.zaltavik.capp.model.bean.response.ConfigIntegralResponBean;
import com.zaltavik.capp.model.bean.response.ConverseOpenGroupInfoResponBean;
import com.zaltavik.capp.model.bean.response.ConverseStockInfoResponBean;
import com.zaltavik.capp.model.bean.response.CouponGoodsResponseDetailsBean;
import com.zaltavik.capp.model.bean.response.CouponGoodsTurnChain;
import com.zaltavik.capp.model.bean.response.EarningsInfoBean;
import com.zaltavik.capp.model.bean.response.FlsahSaleIndexResponBean;
import com.zaltavik.capp.model.bean.response.FundRecordResponBean;
import com.zaltavik.capp.model.bean.response.GoodPreferredInfo;
import com.zaltavik.capp.model.bean.response.GroupOrderInfoResponse;
import com.zaltavik.capp.model.bean.response.HomeRecommendResponseBean;
import com.zaltavik.capp.model.bean.response.HotkeywordResponseBean;
import com.zaltavik.capp.model.bean.response.IndexCategoryResponseBean;
import com.zaltavik.capp.model.bean.response.IndexResponseBean;
import com.zaltavik.capp.model.bean.response.IndexRotation;
import com.zaltavik.capp.model.bean.response.InvitetionInfoBean;
import com.zaltavik.capp.model.bean.response.LoginResponBean;
import com.zaltavik.capp.model.bean.response.MemberMyResponseBean;
import com.zaltavik.capp.model.bean.response.MessageCenterResponse;
import com.zaltavik.capp.model.bean.response.MessageDetailsResponse;
import com.zaltavik.capp.model.bean.response.MessageSetResponseBean;
import com.zaltavik.capp.model.bean.response.MyCollectionResponBean;
import com.zaltavik.capp.model.bean.response.MyStoreBean;
import com.zaltavik.capp.model.bean.response.MyStoreDetailsBean;
import com.zaltavik.capp.model.bean.response.NewLoginResponseBean;
import com.zaltavik.capp.model.bean.response.NewWaterDetailsResponBean;
import com.zaltavik.capp.model.bean.response.OrderStatusResponBean;
import com.zaltavik.capp.model.bean.response.OssInfoResponBean;
import com.zaltavik.capp.model.bean.response.PintuanOrderDetailsResponBean;
import com.zaltavik.capp.model.bean.response.RealNameCertificationResponBean;
import com.zaltavik.capp.model.bean.response.RechargeInfoResponBean;
import com.zaltavik.capp.model.bean.response.RedBeanDetailsResponBean;
import com.zaltavik.capp.model.bean.response.RedEnvelopesGoodsDetailsBean;
import com.zaltavik.capp.model.bean.response.RedEnvelopesGoodsResponBean;
import com.zaltavik.capp.model.bean.response.RedEnvelopesInfoBean;
import com.zaltavik.capp.model.bean.response.RedEnvelopessOrderListResponBean;
import com.zaltavik.capp.model.bean.response.RedPackageResponBean;
import com.zaltavik.capp.model.bean.response.RedPackageTaskResponBean;
import com.zaltavik.capp.model.bean.response.RedRnvelopeGoodsResponseDetailsBean;
import com.zaltavik.capp.model.bean.response.RuleBean;
import com.zaltavik.capp.model.bean.response.ShareInfoResponseBean;
import com.zaltavik.capp.model.bean.response.ShareResponBean;
import com.zaltavik.capp.model.bean.response.ShoppingIndexResponBean;
import com.zaltavik.capp.model.bean.response.SmsCodeResponseBean;
import com.zaltavik.capp.model.bean.response.TaokeListHeadInfoResponBean;
import com.zaltavik.capp.model.bean.response.TbkOrderListResponBean;
import com.zaltavik.capp.model.bean.response.TbkTpwdResponse;
import com.zaltavik.capp.model.bean.response.TeamInfoResponBean;
import com.zaltavik.capp.model.bean.response.TelephoneChargesResponBean;
import com.zaltavik.capp.model.bean.response.ThirdServicesOrderListResponBean;
import com.zaltavik.capp.model.bean.response.UserInfoResponBean;
import com.zaltavik.capp.model.bean.response.WalletInfoResponBean;
import com.zaltavik.capp.model.bean.response.WaterDetailsResponBean;
import com.zaltavik.capp.model.bean.response.WaterOrderListResponBean;
import com.zaltavik.capp.model.bean.response.ZfbInfoBean;
import com.zaltavik.capp.model.dp.RealmHelper;
import com.zaltavik.capp.model.http.HttpHelper;
import com.zaltavik.capp.model.http.request.BaseRequest;
import com.zaltavik.capp.model.http.response.BaseResponse;
import com.zaltavik.capp.model.http.response.MyHttpResponse;
import com.zaltavik.capp.model.http.response.NewBaseResponse;

import io.reactivex.Flowable;
import okhttp3.ResponseBody;
import retrofit2.Call;

import java.util.List;
import javax.inject.Inject;

/**
 * Single entry point of the presenters to the data: HTTP calls go to the HttpHelper, the signed-in user to
 * the RealmHelper.
 */
public class DataManager implements HttpHelper {

    /**
     * The HTTP side; every HttpHelper method of this class forwards to it. Only the constructor
     * sets it, so a null injected here surfaces as a NullPointerException on the first forwarded
     * call, not at construction.
     */
    private HttpHelper mHttpHelper;
    /**
     * Backs only the three user-store methods; none of the HTTP methods touch it, so the local
     * store and the network calls never interact inside this class.
     */
    private RealmHelper mRealmHelper;

    /**
     * Constructor injection: the DI graph supplies both helpers, so a DataManager normally comes
     * from the graph. Building one by hand means passing working helpers yourself, because nothing
     * here checks them.
     */
    @Inject
    public DataManager(HttpHelper httpHelper, RealmHelper realmHelper) {
        this.mHttpHelper = httpHelper;
        this.mRealmHelper = realmHelper;
    }

    // local user store
    public UserInfoResponBean getUserInfoResponBean() {
        // Reads the stored user straight from the RealmHelper with no network call. It reflects
        // only what was last written to the store, and what comes back when nothing is stored is
        // decided by the RealmHelper.
        return mRealmHelper.getUserInfoResponBean();
    }

    /**
     * Writes the given bean to the local store. getUserInfo does not call this, so a fresh server
     * copy reaches the store only when a caller passes it here.
     */
    public void insertUserInfoResponBean(UserInfoResponBean bean) {
        mRealmHelper.insertUserInfoResponBean(bean);
    }

    /**
     * Removes the stored user locally only. memberLoginOut and cancellationMember do not call it,
     * so signing out on the server and clearing the local copy are two separate steps for the
     * caller.
     */
    public void deleteUserInfoResponBean() {
        mRealmHelper.deleteUserInfoResponBean();
    }

    // login
    @Override
    public Flowable<MyHttpResponse<UserInfoResponBean>> getUserInfo() {
        // Fetches the user from the server and returns the result as is; this method does not
        // write it to the local store.
        return mHttpHelper.getUserInfo();
    }

    /**
     * Returns NewLoginResponseBean, a different payload type from memberCheckSmsCode,
     * memberRegister and memberWechatLogin, which all return LoginResponBean. Code that switches
     * between these sign-in paths must read the result differently.
     */
    @Override
    public Flowable<MyHttpResponse<NewLoginResponseBean>> login(NewLoginRequestBean bean) {
        return mHttpHelper.login(bean);
    }

    /**
     * Takes the same LoginRequestBean type as memberWechatLogin. This class does not tell the two
     * apart, so the bean's contents must match the method chosen.
     */
    @Override
    public Flowable<MyHttpResponse<LoginResponBean>> memberCheckSmsCode(LoginRequestBean bean) {
        return mHttpHelper.memberCheckSmsCode(bean);
    }

    /**
     * Nothing is cached in this class; a repeated call forwards again to the helper.
     */
    @Override
    public Flowable<MyHttpResponse<InvitetionInfoBean>> memberGetInvitation(InvitetionRequestBean bean) {
        return mHttpHelper.memberGetInvitation(bean);
    }

    /**
     * Same request and response types as smsCode. Each forwards to its own same-named helper
     * method, so the types alone do not show which one a caller meant.
     */
    @Override
    public Flowable<MyHttpResponse<SmsCodeResponseBean>> memberGetSmsCode(SmsCodeRequestBean bean) {
        return mHttpHelper.memberGetSmsCode(bean);
    }

    /**
     * Shares RegistRequestBean and the LoginResponBean result with oldBindMobile, so the compiler
     * cannot catch a bean prepared for one being sent to the other.
     */
    @Override
    public Flowable<MyHttpResponse<LoginResponBean>> memberRegister(RegistRequestBean bean) {
        return mHttpHelper.memberRegister(bean);
    }

    /**
     * Returns the same LoginResponBean as memberCheckSmsCode. Nothing here stores the signed-in
     * user, so the caller decides whether to persist it.
     */
    @Override
    public Flowable<MyHttpResponse<LoginResponBean>> memberWechatLogin(LoginRequestBean bean) {
        return mHttpHelper.memberWechatLogin(bean);
    }

    @Override
    public Flowable<MyHttpResponse<LoginResponBean>> oldBindMobile(RegistRequestBean bean) {
        return mHttpHelper.oldBindMobile(bean);
    }

    @Override
    public Flowable<MyHttpResponse<SmsCodeResponseBean>> smsCode(SmsCodeRequestBean bean) {
        return mHttpHelper.smsCode(bean);
    }

    // home / search
    @Override
    public Flowable<MyHttpResponse<IndexResponseBean>> getIndexData() {
        // Returns IndexResponseBean, the same type getRedIndex returns, so code written against
        // that type can read either payload.
        return mHttpHelper.getIndexData();
    }

    /**
     * Suggestions arrive as plain strings inside MyHttpResponse. An empty or null list is passed
     * through untouched, since this class never inspects the data.
     */
    @Override
    public Flowable<MyHttpResponse<List<String>>> getLenovoSearch(SearchRequestBean bean) {
        return mHttpHelper.getLenovoSearch(bean);
    }

    /**
     * Takes CouponGoodsRequestBean, the same request type as getGoodSelectionGoodList, though the
     * two return different payload types.
     */
    @Override
    public Flowable<MyHttpResponse<HomeRecommendResponseBean>> getNewIndexRecommend(CouponGoodsRequestBean bean) {
        return mHttpHelper.getNewIndexRecommend(bean);
    }

    /**
     * Takes no arguments, so this call passes no per-user context; anything of that kind has to
     * come from the helper's own setup.
     */
    @Override
    public Flowable<MyHttpResponse<ShareInfoResponseBean>> getShareInfo() {
        return mHttpHelper.getShareInfo();
    }

    /**
     * Unlike the rest, this returns a Retrofit Call of raw ResponseBody rather than a Flowable.
     * The caller must execute or enqueue it, and a Call runs only once (clone it to repeat). The
     * body must be read or closed to release the connection. The four Strings go through in order,
     * and because they share one type the compiler cannot catch two of them swapped.
     */
    @Override
    public Call<ResponseBody> getTaokeLenovoSearch(String code, String charset, String callback, String q) {
        return mHttpHelper.getTaokeLenovoSearch(code, charset, callback, q);
    }

    /**
     * Accepts the base BaseRequest type, so any request subclass can be passed; no field checks
     * happen here.
     */
    @Override
    public Flowable<MyHttpResponse<NewBaseResponse>> recordBehaviorDetail(BaseRequest bean) {
        return mHttpHelper.recordBehaviorDetail(bean);
    }

    /**
     * Same return type as tbkHotKeyword; the two differ only in which helper method is reached.
     */
    @Override
    public Flowable<MyHttpResponse<List<HotkeywordResponseBean>>> searchHotkeyword() {
        return mHttpHelper.searchHotkeyword();
    }

    /**
     * Returns a List of red-envelope goods for a GoodCategorySortRequestBean. thirdSearch takes
     * the same request type but returns a single CouponGoodsResponseDetailsBean.
     */
    @Override
    public Flowable<MyHttpResponse<List<RedEnvelopesGoodsDetailsBean>>> searchRedGood(GoodCategorySortRequestBean bean) {
        return mHttpHelper.searchRedGood(bean);
    }

    @Override
    public Flowable<MyHttpResponse<List<HotkeywordResponseBean>>> tbkHotKeyword() {
        return mHttpHelper.tbkHotKeyword();
    }

    @Override
    public Flowable<MyHttpResponse<CouponGoodsResponseDetailsBean>> thirdSearch(GoodCategorySortRequestBean bean) {
        return mHttpHelper.thirdSearch(bean);
    }

    // mine
    @Override
    public Flowable<MyHttpResponse<NewBaseResponse>> addRecordAdvertView(UnlockWaterDropRequestBean bean) {
        // Shares UnlockWaterDropRequestBean with unlockWaterDrop, so one bean type feeds both
        // calls.
        return mHttpHelper.addRecordAdvertView(bean);
    }

    /**
     * AddressRequestBean is the single request type for add, delete, set-default and modify. Only
     * the method chosen separates those operations, so a bean reused across them keeps whatever
     * fields it already holds.
     */
    @Override
    public Flowable<MyHttpResponse<NewBaseResponse>> addressAdd(AddressRequestBean bean) {
        return mHttpHelper.addressAdd(bean);
    }

    /**
     * The result is a generic NewBaseResponse wrapper, with no payload type specific to the
     * binding.
     */
    @Override
    public Flowable<MyHttpResponse<NewBaseResponse>> alipayBind(AlipayBindRequestBean bean) {
        return mHttpHelper.alipayBind(bean);
    }

    @Override
    public Flowable<MyHttpResponse<ConfigIntegralResponBean>> configIntegralServiceFee() {
        return mHttpHelper.configIntegralServiceFee();
    }

    @Override
    public Flowable<MyHttpResponse<NewBaseResponse>> converseStock(ConverseStockRequestBean bean) {
        return mHttpHelper.converseStock(bean);
    }

    @Override
    public Flowable<MyHttpResponse<NewBaseResponse>> deleteMemberAddress(AddressRequestBean bean) {
        return mHttpHelper.deleteMemberAddress(bean);
    }

    /**
     * Five Strings go through in the same order. Because they share one type, the compiler cannot
     * catch two of them swapped, and the pay password travels as a plain String argument. Returns
     * BaseResponse, not the NewBaseResponse that walletWithdraw returns.
     */
    @Override
    public Flowable<MyHttpResponse<BaseResponse>> earningsWithdraw(String type, String alipayUserId, String alipayAccount, String alipayUserName, String payPassword) {
        return mHttpHelper.earningsWithdraw(type, alipayUserId, alipayAccount, alipayUserName, payPassword);
    }

    /**
     * Shares MyTeamListRequestBean with getFansReport, getFansinfo and getMyteamList, so this
     * write and those reads use one bean type.
     */
    @Override
    public Flowable<MyHttpResponse<NewBaseResponse>> editFansRemark(MyTeamListRequestBean bean) {
        return mHttpHelper.editFansRemark(bean);
    }

    @Override
    public Flowable<MyHttpResponse<NewBaseResponse>> editMemberAddressDefault(AddressRequestBean bean) {
        return mHttpHelper.editMemberAddressDefault(bean);
    }

    /**
     * ExchangeRedPackageRequest is used by no other method in this class.
     */
    @Override
    public Flowable<MyHttpResponse<NewBaseResponse>> exchangeRedEnvelope(ExchangeRedPackageRequest bean) {
        return mHttpHelper.exchangeRedEnvelope(bean);
    }

    /**
     * Returns a List of addresses. An empty list or a null data field gets no special handling
     * here.
     */
    @Override
    public Flowable<MyHttpResponse<List<AddressListResponBean>>> getAddress() {
        return mHttpHelper.getAddress();
    }

    @Override
    public Flowable<MyHttpResponse<ZfbInfoBean>> getAlipayInfoWithBalance() {
        return mHttpHelper.getAlipayInfoWithBalance();
    }

    /**
     * Returns AgentAreaBean, while getAreaAgentList returns RedBeanDetailsResponBean, so the two
     * are read with different models.
     */
    @Override
    public Flowable<MyHttpResponse<AgentAreaBean>> getAreaAgentData() {
        return mHttpHelper.getAreaAgentData();
    }

    /**
     * RedBeanDetailsResponBean is the payload of many record queries in this section, some as a
     * single bean and some as a List, so check the declared type before reading the data.
     */
    @Override
    public Flowable<MyHttpResponse<RedBeanDetailsResponBean>> getAreaAgentList(BaseRequest bean) {
        return mHttpHelper.getAreaAgentList(bean);
    }

    /**
     * Returns a single bean, whereas getBonusList returns a List of the same type.
     */
    @Override
    public Flowable<MyHttpResponse<RedBeanDetailsResponBean>> getBonusBeanDetail() {
        return mHttpHelper.getBonusBeanDetail();
    }

    /**
     * BonusListRequestBean also feeds getIntegralList, getMemberStockList, getStockPofitList and
     * getWaterDrop. All five return a List of RedBeanDetailsResponBean and differ only in the
     * helper method reached.
     */
    @Override
    public Flowable<MyHttpResponse<List<RedBeanDetailsResponBean>>> getBonusList(BonusListRequestBean bean) {
        return mHttpHelper.getBonusList(bean);
    }

    @Override
    public Flowable<MyHttpResponse<List<String>>> getConfigAdviseType() {
        return mHttpHelper.getConfigAdviseType();
    }

    @Override
    public Flowable<MyHttpResponse<ConverseStockInfoResponBean>> getConverseStockInfo() {
        return mHttpHelper.getConverseStockInfo();
    }

    /**
     * Returns NewWaterDetailsResponBean, a different type from the WaterDetailsResponBean that
     * ptistocksInfo returns.
     */
    @Override
    public Flowable<MyHttpResponse<NewWaterDetailsResponBean>> getConverseWaterDropInfo() {
        return mHttpHelper.getConverseWaterDropInfo();
    }

    /**
     * Returns a List, while getFansinfo returns one TeamInfoResponBean for the same request type.
     */
    @Override
    public Flowable<MyHttpResponse<List<TeamInfoResponBean>>> getFansReport(MyTeamListRequestBean bean) {
        return mHttpHelper.getFansReport(bean);
    }

    @Override
    public Flowable<MyHttpResponse<TeamInfoResponBean>> getFansinfo(MyTeamListRequestBean bean) {
        return mHttpHelper.getFansinfo(bean);
    }

    /**
     * FundRecordResponBean comes back as a single bean, not a List, so read it as one object.
     */
    @Override
    public Flowable<MyHttpResponse<FundRecordResponBean>> getFundList(FundListRequestBean bean) {
        return mHttpHelper.getFundList(bean);
    }

    @Override
    public Flowable<MyHttpResponse<List<RedBeanDetailsResponBean>>> getIntegralList(BonusListRequestBean bean) {
        return mHttpHelper.getIntegralList(bean);
    }

    @Override
    public Flowable<MyHttpResponse<RedPackageTaskResponBean>> getLockRedTask() {
        return mHttpHelper.getLockRedTask();
    }

    /**
     * CollectRequestBean is shared with addMemberGoodCollectNew, deleteMemberGoodCollect,
     * getGoodSelectionInfo, getGoodSelectionOrder and getTbkTpwd, so one bean type lists, adds and
     * removes collected goods.
     */
    @Override
    public Flowable<MyHttpResponse<List<MyCollectionResponBean>>> getMemberGoodCollectList(CollectRequestBean bean) {
        return mHttpHelper.getMemberGoodCollectList(bean);
    }

    @Override
    public Flowable<MyHttpResponse<RedPackageResponBean>> getMemberRedEnvelope() {
        return mHttpHelper.getMemberRedEnvelope();
    }

    @Override
    public Flowable<MyHttpResponse<List<RedBeanDetailsResponBean>>> getMemberStockList(BonusListRequestBean bean) {
        return mHttpHelper.getMemberStockList(bean);
    }

    @Override
    public Flowable<MyHttpResponse<TeamInfoResponBean>> getMyteamInfo() {
        return mHttpHelper.getMyteamInfo();
    }

    /**
     * Returns a single TeamInfoResponBean, not a List, unlike getFansReport; it is the same type
     * the no-argument getMyteamInfo returns.
     */
    @Override
    public Flowable<MyHttpResponse<TeamInfoResponBean>> getMyteamList(MyTeamListRequestBean bean) {
        return mHttpHelper.getMyteamList(bean);
    }

    /**
     * EarningsInfoBean also comes back from getProfitCenterDetail and getProfitCenterInfo, so one
     * model serves all three.
     */
    @Override
    public Flowable<MyHttpResponse<EarningsInfoBean>> getNewOtherData() {
        return mHttpHelper.getNewOtherData();
    }

    @Override
    public Flowable<MyHttpResponse<RedBeanDetailsResponBean>> getNewOtherList(BaseRequest bean) {
        return mHttpHelper.getNewOtherList(bean);
    }

    @Override
    public Flowable<MyHttpResponse<RuleBean>> getOperationRule(OperationRuleRequestBean bean) {
        return mHttpHelper.getOperationRule(bean);
    }

    /**
     * Same request and response types as getTeamOrderExpress; only the helper method called
     * separates them.
     */
    @Override
    public Flowable<MyHttpResponse<LogisticsInfoBean>> getOrderExpress(ExpressInfoRequestBean bean) {
        return mHttpHelper.getOrderExpress(bean);
    }

    @Override
    public Flowable<MyHttpResponse<NewBaseResponse>> getOrderIndex() {
        return mHttpHelper.getOrderIndex();
    }

    /**
     * The banner list shares List<IndexRotation> with getRedOrderBanner.
     */
    @Override
    public Flowable<MyHttpResponse<List<IndexRotation>>> getPersonBanner() {
        return mHttpHelper.getPersonBanner();
    }

    /**
     * Same parameter and return types as getProfitCenterInfo, so the compiler will not flag a call
     * to the wrong one.
     */
    @Override
    public Flowable<MyHttpResponse<EarningsInfoBean>> getProfitCenterDetail(ProfitCenterDetailRequestBean bean) {
        return mHttpHelper.getProfitCenterDetail(bean);
    }

    @Override
    public Flowable<MyHttpResponse<EarningsInfoBean>> getProfitCenterInfo(ProfitCenterDetailRequestBean bean) {
        return mHttpHelper.getProfitCenterInfo(bean);
    }

    @Override
    public Flowable<MyHttpResponse<OrderStatusResponBean>> getPtiorderStatus() {
        return mHttpHelper.getPtiorderStatus();
    }

    /**
     * Returns a List, whereas getRecordRedEnvelopeListNew returns one RedBeanDetailsResponBean for
     * the same argument type. Switching between them changes how callers read the data field.
     */
    @Override
    public Flowable<MyHttpResponse<List<RedBeanDetailsResponBean>>> getRecordRedEnvelopeList(BaseRequest bean) {
        return mHttpHelper.getRecordRedEnvelopeList(bean);
    }

    @Override
    public Flowable<MyHttpResponse<RedBeanDetailsResponBean>> getRecordRedEnvelopeListNew(BaseRequest bean) {
        return mHttpHelper.getRecordRedEnvelopeListNew(bean);
    }

    @Override
    public Flowable<MyHttpResponse<List<RedEnvelopesGoodsDetailsBean>>> getRedRecommend(GoodCategorySortRequestBean bean) {
        return mHttpHelper.getRedRecommend(bean);
    }

    @Override
    public Flowable<MyHttpResponse<RedBeanDetailsResponBean>> getStockDetail() {
        return mHttpHelper.getStockDetail();
    }

    @Override
    public Flowable<MyHttpResponse<List<RedBeanDetailsResponBean>>> getStockPofitList(BonusListRequestBean bean) {
        return mHttpHelper.getStockPofitList(bean);
    }

    /**
     * The count arrives inside a NewBaseResponse rather than as a typed number, so reading it is
     * left to the caller.
     */
    @Override
    public Flowable<MyHttpResponse<NewBaseResponse>> getUnreadMessageCount() {
        return mHttpHelper.getUnreadMessageCount();
    }

    @Override
    public Flowable<MyHttpResponse<WalletInfoResponBean>> getWalletInfo() {
        return mHttpHelper.getWalletInfo();
    }

    /**
     * Returns RechargeInfoResponBean, the same type as payInfo.
     */
    @Override
    public Flowable<MyHttpResponse<RechargeInfoResponBean>> getWalletRechargeInfo(RechargeInfoRequestBean bean) {
        return mHttpHelper.getWalletRechargeInfo(bean);
    }

    @Override
    public Flowable<MyHttpResponse<List<RedBeanDetailsResponBean>>> getWaterDrop(BonusListRequestBean bean) {
        return mHttpHelper.getWaterDrop(bean);
    }

    @Override
    public Flowable<MyHttpResponse<ConverseOpenGroupInfoResponBean>> integralDetail() {
        return mHttpHelper.integralDetail();
    }

    /**
     * IntegralGiveRequestBean also drives integralOut, waterDropGive and waterDropOut. The four
     * differ only in which helper method runs, so a bean built for one can be sent to another
     * unnoticed.
     */
    @Override
    public Flowable<MyHttpResponse<NewBaseResponse>> integralGive(IntegralGiveRequestBean bean) {
        return mHttpHelper.integralGive(bean);
    }

    @Override
    public Flowable<MyHttpResponse<NewBaseResponse>> integralOut(IntegralGiveRequestBean bean) {
        return mHttpHelper.integralOut(bean);
    }

    @Override
    public Flowable<MyHttpResponse<NewBaseResponse>> memberAdvise(FeedBackRequestBean bean) {
        return mHttpHelper.memberAdvise(bean);
    }

    @Override
    public Flowable<MyHttpResponse<MemberMyResponseBean>> memberGetMemberInfo() {
        return mHttpHelper.memberGetMemberInfo();
    }

    @Override
    public Flowable<MyHttpResponse<NewBaseResponse>> mobileModify(MobileModifyRequestBean bean) {
        return mHttpHelper.mobileModify(bean);
    }

    @Override
    public Flowable<MyHttpResponse<NewBaseResponse>> modifyAddress(AddressRequestBean bean) {
        return mHttpHelper.modifyAddress(bean);
    }

    @Override
    public Flowable<MyHttpResponse<NewBaseResponse>> payPasswordSet(PayPasswordRequestBean bean) {
        return mHttpHelper.payPasswordSet(bean);
    }

    /**
     * The proportion is passed as an unparsed String. No range or format check happens here, so an
     * empty or non-numeric value reaches the helper unchanged.
     */
    @Override
    public Flowable<MyHttpResponse<BaseResponse>> ptiredeanProportion(String bonus_bean_proportion) {
        return mHttpHelper.ptiredeanProportion(bonus_bean_proportion);
    }

    @Override
    public Flowable<MyHttpResponse<WaterDetailsResponBean>> ptistocksInfo() {
        return mHttpHelper.ptistocksInfo();
    }

    /**
     * Amount and pay password are both Strings passed in order. The compiler cannot catch them
     * swapped, and the amount is not validated here.
     */
    @Override
    public Flowable<MyHttpResponse<BaseResponse>> ptitransferIntegral(String integral, String pay_password) {
        return mHttpHelper.ptitransferIntegral(integral, pay_password);
    }

    @Override
    public Flowable<MyHttpResponse<NewBaseResponse>> realNameCertification(RealnameCertificationRequestBean bean) {
        return mHttpHelper.realNameCertification(bean);
    }

    @Override
    public Flowable<MyHttpResponse<RsaInfoCbean>> startAppConfig(BaseRequest bean) {
        return mHttpHelper.startAppConfig(bean);
    }

    @Override
    public Flowable<MyHttpResponse<NewBaseResponse>> unlockWaterDrop(UnlockWaterDropRequestBean bean) {
        return mHttpHelper.unlockWaterDrop(bean);
    }

    /**
     * Withdraws with a request bean and returns NewBaseResponse. Compare earningsWithdraw, which
     * takes loose Strings and returns BaseResponse.
     */
    @Override
    public Flowable<MyHttpResponse<NewBaseResponse>> walletWithdraw(WithdrawRequestBean bean) {
        return mHttpHelper.walletWithdraw(bean);
    }

    @Override
    public Flowable<MyHttpResponse<NewBaseResponse>> waterDropGive(IntegralGiveRequestBean bean) {
        return mHttpHelper.waterDropGive(bean);
    }

    @Override
    public Flowable<MyHttpResponse<NewBaseResponse>> waterDropOut(IntegralGiveRequestBean bean) {
        return mHttpHelper.waterDropOut(bean);
    }

    // redenvelopes (red-envelope mall, orders)
    @Override
    public Flowable<MyHttpResponse<NewBaseResponse>> checkRedOrderNew(GooddetailsRequestBean bean) {
        // GooddetailsRequestBean is shared by the check, create, confirm, spec-detail and
        // goods-info calls in this section; the method chosen alone decides the operation.
        return mHttpHelper.checkRedOrderNew(bean);
    }

    /**
     * This method does not call checkRedOrderNew itself. If a check has to come first, the caller
     * must make it.
     */
    @Override
    public Flowable<MyHttpResponse<NewBaseResponse>> createRedOrderNew(GooddetailsRequestBean bean) {
        return mHttpHelper.createRedOrderNew(bean);
    }

    /**
     * ConfirmReceiveRequestBean also drives orderCancel, orderDelete and orderReceive, so these
     * order actions share one bean type.
     */
    @Override
    public Flowable<MyHttpResponse<NewBaseResponse>> deleteThirdOrder(ConfirmReceiveRequestBean bean) {
        return mHttpHelper.deleteThirdOrder(bean);
    }

    @Override
    public Flowable<MyHttpResponse<List<RedEnvelopesGoodsDetailsBean>>> getCanIchange(GoodCategorySortRequestBean bean) {
        return mHttpHelper.getCanIchange(bean);
    }

    @Override
    public Flowable<MyHttpResponse<List<IndexCategoryResponseBean>>> getCategory() {
        return mHttpHelper.getCategory();
    }

    @Override
    public Flowable<MyHttpResponse<RedEnvelopesGoodsResponBean>> getConfirmOrder(GooddetailsRequestBean bean) {
        return mHttpHelper.getConfirmOrder(bean);
    }

    /**
     * Returns a single nested Good, not the whole RedEnvelopesGoodsResponBean that
     * getRedGoodInfoNew returns for the same request type.
     */
    @Override
    public Flowable<MyHttpResponse<RedEnvelopesGoodsResponBean.Good>> getGoodSpecDetail(GooddetailsRequestBean bean) {
        return mHttpHelper.getGoodSpecDetail(bean);
    }

    /**
     * Same types as getOrderDetail. Likewise, getGroupOrderInfo matches getOrderInfo, so only the
     * method name picks the call.
     */
    @Override
    public Flowable<MyHttpResponse<PintuanOrderDetailsResponBean>> getGroupOrderDetail(GroupDetailRequestBean bean) {
        return mHttpHelper.getGroupOrderDetail(bean);
    }

    @Override
    public Flowable<MyHttpResponse<GroupOrderInfoResponse>> getGroupOrderInfo(CheckGroupRequestBean bean) {
        return mHttpHelper.getGroupOrderInfo(bean);
    }

    /**
     * Fetches only the header type, TaokeListHeadInfoResponBean; the goods list is the separate
     * call getHotRecommendGoodList.
     */
    @Override
    public Flowable<MyHttpResponse<TaokeListHeadInfoResponBean>> getHotRecommend() {
        return mHttpHelper.getHotRecommend();
    }

    @Override
    public Flowable<MyHttpResponse<List<RedEnvelopesGoodsDetailsBean>>> getHotRecommendGoodList(GoodCategorySortRequestBean bean) {
        return mHttpHelper.getHotRecommendGoodList(bean);
    }

    /**
     * The id is a plain String forwarded unchecked, so null or empty goes to the helper as is.
     */
    @Override
    public Flowable<MyHttpResponse<WaterOrderListResponBean>> getIntegralconversioninfo(String id) {
        return mHttpHelper.getIntegralconversioninfo(id);
    }

    /**
     * The page number is forwarded as an int with no bounds check; zero or negative values are not
     * rejected here.
     */
    @Override
    public Flowable<MyHttpResponse<List<WaterOrderListResponBean>>> getIntegralconversionlist(int page) {
        return mHttpHelper.getIntegralconversionlist(page);
    }

    @Override
    public Flowable<MyHttpResponse<TaokeListHeadInfoResponBean>> getNewPeople() {
        return mHttpHelper.getNewPeople();
    }

    @Override
    public Flowable<MyHttpResponse<List<RedEnvelopesGoodsDetailsBean>>> getNewPeopleGoodList(GoodCategorySortRequestBean bean) {
        return mHttpHelper.getNewPeopleGoodList(bean);
    }

    @Override
    public Flowable<MyHttpResponse<PintuanOrderDetailsResponBean>> getOrderDetail(GroupDetailRequestBean bean) {
        return mHttpHelper.getOrderDetail(bean);
    }

    @Override
    public Flowable<MyHttpResponse<GroupOrderInfoResponse>> getOrderInfo(CheckGroupRequestBean bean) {
        return mHttpHelper.getOrderInfo(bean);
    }

    @Override
    public Flowable<MyHttpResponse<List<RedEnvelopessOrderListResponBean>>> getOrderlist(GroupOrderListRequestBean bean) {
        return mHttpHelper.getOrderlist(bean);
    }

    @Override
    public Flowable<MyHttpResponse<RedEnvelopesGoodsResponBean>> getRedGoodInfoNew(GooddetailsRequestBean bean) {
        return mHttpHelper.getRedGoodInfoNew(bean);
    }

    /**
     * Returns the same IndexResponseBean type as getIndexData.
     */
    @Override
    public Flowable<MyHttpResponse<IndexResponseBean>> getRedIndex() {
        return mHttpHelper.getRedIndex();
    }

    @Override
    public Flowable<MyHttpResponse<List<IndexRotation>>> getRedOrderBanner() {
        return mHttpHelper.getRedOrderBanner();
    }

    @Override
    public Flowable<MyHttpResponse<List<RedEnvelopesGoodsDetailsBean>>> getRedRedRecommend(GoodCategorySortRequestBean bean) {
        return mHttpHelper.getRedRedRecommend(bean);
    }

    @Override
    public Flowable<MyHttpResponse<RedRnvelopeGoodsResponseDetailsBean>> getShareRandRedRnvelopeGood() {
        return mHttpHelper.getShareRandRedRnvelopeGood();
    }

    /**
     * Takes GroupOrderListRequestBean, which getOrderlist, getHuafeiOrderList and
     * getMyOilOrderList also take; each returns a List of its own order type.
     */
    @Override
    public Flowable<MyHttpResponse<List<TbkOrderListResponBean>>> getTbkOrderList(GroupOrderListRequestBean bean) {
        return mHttpHelper.getTbkOrderList(bean);
    }

    @Override
    public Flowable<MyHttpResponse<LogisticsInfoBean>> getTeamOrderExpress(ExpressInfoRequestBean bean) {
        return mHttpHelper.getTeamOrderExpress(bean);
    }

    @Override
    public Flowable<MyHttpResponse<NewBaseResponse>> getTodayShoppingRed() {
        return mHttpHelper.getTodayShoppingRed();
    }

    @Override
    public Flowable<MyHttpResponse<List<RedEnvelopesGoodsDetailsBean>>> getWaterGoodList(GoodCategorySortRequestBean bean) {
        return mHttpHelper.getWaterGoodList(bean);
    }

    @Override
    public Flowable<MyHttpResponse<RedEnvelopesInfoBean>> goodWaterIndex() {
        return mHttpHelper.goodWaterIndex();
    }

    @Override
    public Flowable<MyHttpResponse<NewBaseResponse>> orderCancel(ConfirmReceiveRequestBean bean) {
        return mHttpHelper.orderCancel(bean);
    }

    @Override
    public Flowable<MyHttpResponse<NewBaseResponse>> orderDelete(ConfirmReceiveRequestBean bean) {
        return mHttpHelper.orderDelete(bean);
    }

    /**
     * Uses the same PayInfoRequestBean as payInfo and queryWeikeMobileOrder; reporting payment
     * success is its own separate call.
     */
    @Override
    public Flowable<MyHttpResponse<NewBaseResponse>> orderPaySucess(PayInfoRequestBean bean) {
        return mHttpHelper.orderPaySucess(bean);
    }

    @Override
    public Flowable<MyHttpResponse<NewBaseResponse>> orderReceive(ConfirmReceiveRequestBean bean) {
        return mHttpHelper.orderReceive(bean);
    }

    @Override
    public Flowable<MyHttpResponse<RechargeInfoResponBean>> payInfo(PayInfoRequestBean bean) {
        return mHttpHelper.payInfo(bean);
    }

    /**
     * Group order id and number are two Strings in fixed order, and swapping them still compiles.
     */
    @Override
    public Flowable<MyHttpResponse<ShareResponBean>> ptiptGoodsShare(String group_order_id, String no) {
        return mHttpHelper.ptiptGoodsShare(group_order_id, no);
    }

    @Override
    public Flowable<MyHttpResponse<NewBaseResponse>> shareRedEnvelope() {
        return mHttpHelper.shareRedEnvelope();
    }

    // taobao (tbk/pdd goods)
    @Override
    public Flowable<MyHttpResponse<NewBaseResponse>> addMemberGoodCollectNew(CollectRequestBean bean) {
        // Adds a collection entry through CollectRequestBean; deleteMemberGoodCollect takes the
        // same type to remove one.
        return mHttpHelper.addMemberGoodCollectNew(bean);
    }

    /**
     * Takes no arguments and returns CouponGoodsTurnChain, the same type as checkPddAuth,
     * getIdPrivilege and getIdPrivilegeNew.
     */
    @Override
    public Flowable<MyHttpResponse<CouponGoodsTurnChain>> ceatePddTglink() {
        return mHttpHelper.ceatePddTglink();
    }

    @Override
    public Flowable<MyHttpResponse<CouponGoodsTurnChain>> checkPddAuth() {
        return mHttpHelper.checkPddAuth();
    }

    @Override
    public Flowable<MyHttpResponse<NewBaseResponse>> deleteMemberGoodCollect(CollectRequestBean bean) {
        return mHttpHelper.deleteMemberGoodCollect(bean);
    }

    /**
     * RewardRedEnvelopesRequestBean is shared with getThirdGoodInfo.
     */
    @Override
    public Flowable<MyHttpResponse<NewBaseResponse>> getActivityShoppingReward(RewardRedEnvelopesRequestBean bean) {
        return mHttpHelper.getActivityShoppingReward(bean);
    }

    /**
     * Header half of a pair: this returns TaokeListHeadInfoResponBean, and
     * getBillionAllowanceGoodList returns the goods. The same header/list split repeats for broup
     * subsidy, daily style, epidemic prefecture, hot sale, more purchase, national strike, low
     * price and trend fan.
     */
    @Override
    public Flowable<MyHttpResponse<TaokeListHeadInfoResponBean>> getBillionAllowance() {
        return mHttpHelper.getBillionAllowance();
    }

    /**
     * Returns one CouponGoodsResponseDetailsBean, not a List. Compare getTrendFanGoodList and
     * getTaobaoGoodList, which return Lists for the same request type.
     */
    @Override
    public Flowable<MyHttpResponse<CouponGoodsResponseDetailsBean>> getBillionAllowanceGoodList(GoodCategorySortRequestBean bean) {
        return mHttpHelper.getBillionAllowanceGoodList(bean);
    }

    /**
     * Takes BrandSaleRequestBean and returns one BrandIndexResponBean, while getBrandIndexGoodList
     * takes nothing and returns a List of that type.
     */
    @Override
    public Flowable<MyHttpResponse<BrandIndexResponBean>> getBrandGoodList(BrandSaleRequestBean bean) {
        return mHttpHelper.getBrandGoodList(bean);
    }

    @Override
    public Flowable<MyHttpResponse<List<BrandIndexResponBean>>> getBrandIndexGoodList() {
        return mHttpHelper.getBrandIndexGoodList();
    }

    @Override
    public Flowable<MyHttpResponse<TaokeListHeadInfoResponBean>> getBroupSubsidy() {
        return mHttpHelper.getBroupSubsidy();
    }

    @Override
    public Flowable<MyHttpResponse<CouponGoodsResponseDetailsBean>> getBroupSubsidyGoodList(GoodCategorySortRequestBean bean) {
        return mHttpHelper.getBroupSubsidyGoodList(bean);
    }

    @Override
    public Flowable<MyHttpResponse<TaokeListHeadInfoResponBean>> getDailyBotStyle() {
        return mHttpHelper.getDailyBotStyle();
    }

    @Override
    public Flowable<MyHttpResponse<CouponGoodsResponseDetailsBean>> getDailyBotStyleGoodListNew(GoodCategorySortRequestBean bean) {
        return mHttpHelper.getDailyBotStyleGoodListNew(bean);
    }

    @Override
    public Flowable<MyHttpResponse<TaokeListHeadInfoResponBean>> getEpidemicPrefecture() {
        return mHttpHelper.getEpidemicPrefecture();
    }

    @Override
    public Flowable<MyHttpResponse<CouponGoodsResponseDetailsBean>> getEpidemicPrefectureGoodList(GoodCategorySortRequestBean bean) {
        return mHttpHelper.getEpidemicPrefectureGoodList(bean);
    }

    /**
     * Flash-sale goods come as a List for a TaoKeGoodsListRequestBean, the request type
     * openFlashRemind and shoppingTiming also take.
     */
    @Override
    public Flowable<MyHttpResponse<List<CouponGoodsResponseDetailsBean>>> getFlashGoodList(TaoKeGoodsListRequestBean bean) {
        return mHttpHelper.getFlashGoodList(bean);
    }

    @Override
    public Flowable<MyHttpResponse<FlsahSaleIndexResponBean>> getFlashInfo() {
        return mHttpHelper.getFlashInfo();
    }

    /**
     * Returns a List. getGoodSelectionInfo and getGoodSelectionOrder take CollectRequestBean
     * instead of this CouponGoodsRequestBean.
     */
    @Override
    public Flowable<MyHttpResponse<List<CouponGoodsResponseDetailsBean>>> getGoodSelectionGoodList(CouponGoodsRequestBean bean) {
        return mHttpHelper.getGoodSelectionGoodList(bean);
    }

    @Override
    public Flowable<MyHttpResponse<GoodPreferredInfo>> getGoodSelectionInfo(CollectRequestBean bean) {
        return mHttpHelper.getGoodSelectionInfo(bean);
    }

    /**
     * The element type is the nested GoodPreferredInfo.Message, not GoodPreferredInfo itself.
     */
    @Override
    public Flowable<MyHttpResponse<List<GoodPreferredInfo.Message>>> getGoodSelectionOrder(CollectRequestBean bean) {
        return mHttpHelper.getGoodSelectionOrder(bean);
    }

    @Override
    public Flowable<MyHttpResponse<TaokeListHeadInfoResponBean>> getHotSale() {
        return mHttpHelper.getHotSale();
    }

    @Override
    public Flowable<MyHttpResponse<CouponGoodsResponseDetailsBean>> getHotSaleGoodListNew(GoodCategorySortRequestBean bean) {
        return mHttpHelper.getHotSaleGoodListNew(bean);
    }

    /**
     * Same parameter and return types as getIdPrivilegeNew, so the compiler will not flag a call
     * to the wrong one.
     */
    @Override
    public Flowable<MyHttpResponse<CouponGoodsTurnChain>> getIdPrivilege(TaoKeGoodsListRequestBean bean) {
        return mHttpHelper.getIdPrivilege(bean);
    }

    @Override
    public Flowable<MyHttpResponse<CouponGoodsTurnChain>> getIdPrivilegeNew(TaoKeGoodsListRequestBean bean) {
        return mHttpHelper.getIdPrivilegeNew(bean);
    }

    @Override
    public Flowable<MyHttpResponse<CouponGoodsResponseDetailsBean>> getLowPriceGoodIndexNew(GoodCategorySortRequestBean bean) {
        return mHttpHelper.getLowPriceGoodIndexNew(bean);
    }

    @Override
    public Flowable<MyHttpResponse<TaokeListHeadInfoResponBean>> getLowPriceIndex() {
        return mHttpHelper.getLowPriceIndex();
    }

    @Override
    public Flowable<MyHttpResponse<TaokeListHeadInfoResponBean>> getMorePurchase() {
        return mHttpHelper.getMorePurchase();
    }

    @Override
    public Flowable<MyHttpResponse<CouponGoodsResponseDetailsBean>> getMorePurchaseGoodList(GoodCategorySortRequestBean bean) {
        return mHttpHelper.getMorePurchaseGoodList(bean);
    }

    @Override
    public Flowable<MyHttpResponse<TaokeListHeadInfoResponBean>> getNationalStrike() {
        return mHttpHelper.getNationalStrike();
    }

    @Override
    public Flowable<MyHttpResponse<CouponGoodsResponseDetailsBean>> getNationalStrikeGoodList(GoodCategorySortRequestBean bean) {
        return mHttpHelper.getNationalStrikeGoodList(bean);
    }

    /**
     * Returns a single bean for these goods, unlike the List that getTaobaoGoodList returns for
     * the same request type.
     */
    @Override
    public Flowable<MyHttpResponse<CouponGoodsResponseDetailsBean>> getPddGoodList(GoodCategorySortRequestBean bean) {
        return mHttpHelper.getPddGoodList(bean);
    }

    /**
     * Returns a List of TaokeListHeadInfoResponBean, as getTaobaoCateOne does, while most other
     * methods return that type as a single header.
     */
    @Override
    public Flowable<MyHttpResponse<List<TaokeListHeadInfoResponBean>>> getPddGoodsCats() {
        return mHttpHelper.getPddGoodsCats();
    }

    @Override
    public Flowable<MyHttpResponse<List<TaokeListHeadInfoResponBean>>> getTaobaoCateOne() {
        return mHttpHelper.getTaobaoCateOne();
    }

    @Override
    public Flowable<MyHttpResponse<List<CouponGoodsResponseDetailsBean>>> getTaobaoGoodList(GoodCategorySortRequestBean bean) {
        return mHttpHelper.getTaobaoGoodList(bean);
    }

    @Override
    public Flowable<MyHttpResponse<ShoppingIndexResponBean>> getTbkActivityShopping() {
        return mHttpHelper.getTbkActivityShopping();
    }

    @Override
    public Flowable<MyHttpResponse<List<CouponGoodsResponseDetailsBean>>> getTbkActivityShoppingGoodList(TaoKeGoodsListRequestBean bean) {
        return mHttpHelper.getTbkActivityShoppingGoodList(bean);
    }

    @Override
    public Flowable<MyHttpResponse<NewBaseResponse>> getTbkOrdeTip() {
        return mHttpHelper.getTbkOrdeTip();
    }

    /**
     * Same BaseRequest to TbkOrderListResponBean types as getTbkOrderInfo.
     */
    @Override
    public Flowable<MyHttpResponse<TbkOrderListResponBean>> getTbkOrderBack(BaseRequest bean) {
        return mHttpHelper.getTbkOrderBack(bean);
    }

    @Override
    public Flowable<MyHttpResponse<TbkOrderListResponBean>> getTbkOrderInfo(BaseRequest bean) {
        return mHttpHelper.getTbkOrderInfo(bean);
    }

    @Override
    public Flowable<MyHttpResponse<CouponGoodsResponseDetailsBean>> getTbkRecommendNew(TaoKeGoodsListRequestBean bean) {
        return mHttpHelper.getTbkRecommendNew(bean);
    }

    @Override
    public Flowable<MyHttpResponse<TbkTpwdResponse>> getTbkTpwd(CollectRequestBean bean) {
        return mHttpHelper.getTbkTpwd(bean);
    }

    @Override
    public Flowable<MyHttpResponse<CouponGoodsResponseDetailsBean>> getThirdGoodInfo(RewardRedEnvelopesRequestBean bean) {
        return mHttpHelper.getThirdGoodInfo(bean);
    }

    @Override
    public Flowable<MyHttpResponse<TaokeListHeadInfoResponBean>> getTrendFan() {
        return mHttpHelper.getTrendFan();
    }

    @Override
    public Flowable<MyHttpResponse<List<CouponGoodsResponseDetailsBean>>> getTrendFanGoodList(GoodCategorySortRequestBean bean) {
        return mHttpHelper.getTrendFanGoodList(bean);
    }

    @Override
    public Flowable<MyHttpResponse<NewBaseResponse>> openFlashRemind(TaoKeGoodsListRequestBean bean) {
        return mHttpHelper.openFlashRemind(bean);
    }

    @Override
    public Flowable<MyHttpResponse<NewBaseResponse>> shareGoods(BaseRequest bean) {
        return mHttpHelper.shareGoods(bean);
    }

    @Override
    public Flowable<MyHttpResponse<NewBaseResponse>> shoppingTiming(TaoKeGoodsListRequestBean bean) {
        return mHttpHelper.shoppingTiming(bean);
    }

    @Override
    public Flowable<MyHttpResponse<NewBaseResponse>> stathopping(BaseRequest bean) {
        return mHttpHelper.stathopping(bean);
    }

    /**
     * The only method here that takes TbkAuthRequestBean.
     */
    @Override
    public Flowable<MyHttpResponse<NewBaseResponse>> tbkAuth2(TbkAuthRequestBean bean) {
        return mHttpHelper.tbkAuth2(bean);
    }

    /**
     * Shares its name root with getTbkOrderBack but returns NewBaseResponse instead of
     * TbkOrderListResponBean.
     */
    @Override
    public Flowable<MyHttpResponse<NewBaseResponse>> tbkOrderBack(BaseRequest bean) {
        return mHttpHelper.tbkOrderBack(bean);
    }

    // thirdservices (phone bill / oil)
    @Override
    public Flowable<MyHttpResponse<NewBaseResponse>> createOilRder(OilRderRequestBean bean) {
        // OilRderRequestBean is shared with getAgainOilOrder.
        return mHttpHelper.createOilRder(bean);
    }

    /**
     * TelephoneChargesRequestBean is shared with getMobileHomeLocation, which returns
     * TelephoneChargesResponBean, the same type as getHuafeiConfig.
     */
    @Override
    public Flowable<MyHttpResponse<NewBaseResponse>> createWeikeMobileOrder(TelephoneChargesRequestBean bean) {
        return mHttpHelper.createWeikeMobileOrder(bean);
    }

    @Override
    public Flowable<MyHttpResponse<NewBaseResponse>> getAgainOilOrder(OilRderRequestBean bean) {
        return mHttpHelper.getAgainOilOrder(bean);
    }

    @Override
    public Flowable<MyHttpResponse<TelephoneChargesResponBean>> getHuafeiConfig() {
        return mHttpHelper.getHuafeiConfig();
    }

    /**
     * Returns a single order for a BaseRequest, while getHuafeiOrderList returns a List of the
     * same ThirdServicesOrderListResponBean type.
     */
    @Override
    public Flowable<MyHttpResponse<ThirdServicesOrderListResponBean>> getHuafeiOrderInfo(BaseRequest bean) {
        return mHttpHelper.getHuafeiOrderInfo(bean);
    }

    @Override
    public Flowable<MyHttpResponse<List<ThirdServicesOrderListResponBean>>> getHuafeiOrderList(GroupOrderListRequestBean bean) {
        return mHttpHelper.getHuafeiOrderList(bean);
    }

    @Override
    public Flowable<MyHttpResponse<TelephoneChargesResponBean>> getMobileHomeLocation(TelephoneChargesRequestBean bean) {
        return mHttpHelper.getMobileHomeLocation(bean);
    }

    @Override
    public Flowable<MyHttpResponse<List<ThirdServicesOrderListResponBean>>> getMyOilOrderList(GroupOrderListRequestBean bean) {
        return mHttpHelper.getMyOilOrderList(bean);
    }

    @Override
    public Flowable<MyHttpResponse<NewBaseResponse>> getOilHint() {
        return mHttpHelper.getOilHint();
    }

    @Override
    public Flowable<MyHttpResponse<NewBaseResponse>> getTip() {
        return mHttpHelper.getTip();
    }

    @Override
    public Flowable<MyHttpResponse<NewBaseResponse>> queryWeikeMobileOrder(PayInfoRequestBean bean) {
        return mHttpHelper.queryWeikeMobileOrder(bean);
    }

    // setting
    @Override
    public Flowable<MyHttpResponse<NewBaseResponse>> bindWechat(BindWechatRequestBean bean) {
        return mHttpHelper.bindWechat(bean);
    }

    /**
     * Acts on the server only; the locally stored user stays until deleteUserInfoResponBean is
     * called.
     */
    @Override
    public Flowable<MyHttpResponse<NewBaseResponse>> cancellationMember() {
        return mHttpHelper.cancellationMember();
    }

    @Override
    public Flowable<MyHttpResponse<OssInfoResponBean>> getOssInfo(OssInfoRequestBean bean) {
        return mHttpHelper.getOssInfo(bean);
    }

    @Override
    public Flowable<MyHttpResponse<RealNameCertificationResponBean>> getRealNameCertificationInfo() {
        return mHttpHelper.getRealNameCertificationInfo();
    }

    /**
     * This and memberGetProfessionName both take no argument and return plain string lists.
     */
    @Override
    public Flowable<MyHttpResponse<List<String>>> memberGetLikeName() {
        return mHttpHelper.memberGetLikeName();
    }

    @Override
    public Flowable<MyHttpResponse<List<String>>> memberGetProfessionName() {
        return mHttpHelper.memberGetProfessionName();
    }

    /**
     * Takes RegisterIdRequestBean and does not clear the local user store; see
     * deleteUserInfoResponBean.
     */
    @Override
    public Flowable<MyHttpResponse<NewBaseResponse>> memberLoginOut(RegisterIdRequestBean bean) {
        return mHttpHelper.memberLoginOut(bean);
    }

    @Override
    public Flowable<MyHttpResponse<NewBaseResponse>> memberSetMemberPrivacy(MemberPrivateSettingRequestBean bean) {
        return mHttpHelper.memberSetMemberPrivacy(bean);
    }

    @Override
    public Flowable<MyHttpResponse<NewBaseResponse>> setMemberbase(MemberbaseRequestBean bean) {
        return mHttpHelper.setMemberbase(bean);
    }

    /**
     * type, value and extra are Strings passed in order with no checks, so null or empty values
     * reach the helper unchanged.
     */
    @Override
    public Flowable<MyHttpResponse<BaseResponse>> userinfo_edit(String type, String value, String extra) {
        return mHttpHelper.userinfo_edit(type, value, extra);
    }

    // message
    @Override
    public Flowable<MyHttpResponse<MessageSetResponseBean>> memberMsgReceiveInfo() {
        return mHttpHelper.memberMsgReceiveInfo();
    }

    /**
     * The element type is the nested MessageCenterResponse.ActList.
     */
    @Override
    public Flowable<MyHttpResponse<List<MessageCenterResponse.ActList>>> messageCenter(MessageRequestBean bean) {
        return mHttpHelper.messageCenter(bean);
    }

    /**
     * MessageRequestBean drives messageCenter, messageClear, messageMessageList and
     * messageSetMsgReceive alike.
     */
    @Override
    public Flowable<MyHttpResponse<NewBaseResponse>> messageClear(MessageRequestBean bean) {
        return mHttpHelper.messageClear(bean);
    }

    @Override
    public Flowable<MyHttpResponse<List<MessageDetailsResponse>>> messageMessageList(MessageRequestBean bean) {
        return mHttpHelper.messageMessageList(bean);
    }

    @Override
    public Flowable<MyHttpResponse<NewBaseResponse>> messageSetMsgReceive(MessageRequestBean bean) {
        return mHttpHelper.messageSetMsgReceive(bean);
    }

    // mystores
    @Override
    public Flowable<MyHttpResponse<RedBeanDetailsResponBean>> getClaimStoreFundList(MyStoreRequestBean bean) {
        // MyStoreRequestBean is shared by four store calls; getClaimStoreList alone takes no
        // argument.
        return mHttpHelper.getClaimStoreFundList(bean);
    }

    @Override
    public Flowable<MyHttpResponse<MyStoreBean>> getClaimStoreList() {
        return mHttpHelper.getClaimStoreList();
    }

    /**
     * Returns a List of MyStoreBean, whereas getClaimStoreList returns a single MyStoreBean.
     */
    @Override
    public Flowable<MyHttpResponse<List<MyStoreBean>>> getResetStoreList(MyStoreRequestBean bean) {
        return mHttpHelper.getResetStoreList(bean);
    }

    @Override
    public Flowable<MyHttpResponse<MyStoreDetailsBean>> getStoreInfo(MyStoreRequestBean bean) {
        return mHttpHelper.getStoreInfo(bean);
    }

    @Override
    public Flowable<MyHttpResponse<NewBaseResponse>> resetSelectStore(MyStoreRequestBean bean) {
        return mHttpHelper.resetSelectStore(bean);
    }

    // web
    @Override
    public Flowable<MyHttpResponse<String>> getOilCardUrl() {
        // The payload is a bare String rather than a bean, and any parsing of it is left to the
        // caller.
        return mHttpHelper.getOilCardUrl();
    }
}
