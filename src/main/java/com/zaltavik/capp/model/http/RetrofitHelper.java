/*
 * Routes every data request of the app to one of two injected Retrofit interfaces: SuggestApi
 * serves only getTaokeLenovoSearch, and ApiService serves all the rest. Each method hands back the
 * service's object unchanged, adding no threading, caching, retries or error mapping, so those are
 * up to whoever subscribes. The Flowable results are lazy: calling a method only builds the
 * request, and Retrofit's RxJava adapter sends a fresh HTTP call for each subscription. The single
 * Call result must be executed or enqueued by the caller.
 */
package com.zaltavik.capp.model.http;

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
import com.zaltavik.capp.model.bean.response.EPasswordResponBean;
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
import com.zaltavik.capp.model.http.api.ApiService;
import com.zaltavik.capp.model.http.api.SuggestApi;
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
 * HttpHelper over the Retrofit interfaces.
 */
public class RetrofitHelper implements HttpHelper {

    /**
     * Read by every method except getTaokeLenovoSearch.
     */
    private ApiService mApiService;
    /**
     * Read only by getTaokeLenovoSearch, the one method here that returns a raw Call instead of a
     * Flowable.
     */
    private SuggestApi mSuggestApi;

    /**
     * Both interfaces come from the injector and nothing is checked here, so a null service would
     * surface as a NullPointerException only at the first method that uses it.
     */
    @Inject
    public RetrofitHelper(ApiService apiService, SuggestApi suggestApi) {
        this.mApiService = apiService;
        this.mSuggestApi = suggestApi;
    }

    // login
    @Override
    public Flowable<MyHttpResponse<UserInfoResponBean>> getUserInfo() {
        // Yields the same UserInfoResponBean type that RealmHelper persists, so once the wrapper
        // is unpacked the payload can go straight to insertUserInfoResponBean.
        return mApiService.getUserInfo();
    }

    /**
     * The only sign-in call that uses NewLoginRequestBean and NewLoginResponseBean; the other
     * sign-in calls in this group yield LoginResponBean, so results of the two flows cannot be
     * swapped.
     */
    @Override
    public Flowable<MyHttpResponse<NewLoginResponseBean>> login(NewLoginRequestBean bean) {
        return mApiService.login(bean);
    }

    /**
     * memberCheckSmsCode and memberWechatLogin take the same request type and return the same
     * result type, so the compiler cannot catch a call to the wrong one; choose by endpoint name.
     */
    @Override
    public Flowable<MyHttpResponse<LoginResponBean>> memberCheckSmsCode(LoginRequestBean bean) {
        return mApiService.memberCheckSmsCode(bean);
    }

    @Override
    public Flowable<MyHttpResponse<InvitetionInfoBean>> memberGetInvitation(InvitetionRequestBean bean) {
        return mApiService.memberGetInvitation(bean);
    }

    /**
     * memberGetSmsCode and smsCode both send an SmsCodeRequestBean and get back the field-less
     * SmsCodeResponseBean, so any outcome can be read only from the MyHttpResponse wrapper, not
     * from the payload.
     */
    @Override
    public Flowable<MyHttpResponse<SmsCodeResponseBean>> memberGetSmsCode(SmsCodeRequestBean bean) {
        return mApiService.memberGetSmsCode(bean);
    }

    /**
     * memberRegister and oldBindMobile share both request and result types, so swapping one for
     * the other still compiles.
     */
    @Override
    public Flowable<MyHttpResponse<LoginResponBean>> memberRegister(RegistRequestBean bean) {
        return mApiService.memberRegister(bean);
    }

    @Override
    public Flowable<MyHttpResponse<LoginResponBean>> memberWechatLogin(LoginRequestBean bean) {
        return mApiService.memberWechatLogin(bean);
    }

    @Override
    public Flowable<MyHttpResponse<LoginResponBean>> oldBindMobile(RegistRequestBean bean) {
        return mApiService.oldBindMobile(bean);
    }

    @Override
    public Flowable<MyHttpResponse<SmsCodeResponseBean>> smsCode(SmsCodeRequestBean bean) {
        return mApiService.smsCode(bean);
    }

    // home / search
    @Override
    public Flowable<MyHttpResponse<IndexResponseBean>> getIndexData() {
        // getIndexData and getRedIndex return the same IndexResponseBean type from different
        // endpoints, so code that renders one can take either.
        return mApiService.getIndexData();
    }

    /**
     * The List<String> payload arrives already converted through ApiService, unlike
     * getTaokeLenovoSearch, whose body the caller must read and parse itself.
     */
    @Override
    public Flowable<MyHttpResponse<List<String>>> getLenovoSearch(SearchRequestBean bean) {
        return mApiService.getLenovoSearch(bean);
    }

    /**
     * Uses CouponGoodsRequestBean, the same request type as getGoodSelectionGoodList, but the two
     * return different shapes: a HomeRecommendResponseBean here and a list of
     * CouponGoodsResponseDetailsBean there.
     */
    @Override
    public Flowable<MyHttpResponse<HomeRecommendResponseBean>> getNewIndexRecommend(CouponGoodsRequestBean bean) {
        return mApiService.getNewIndexRecommend(bean);
    }

    @Override
    public Flowable<MyHttpResponse<ShareInfoResponseBean>> getShareInfo() {
        return mApiService.getShareInfo();
    }

    /**
     * Returns Call<ResponseBody>, so nothing is sent until the caller runs execute or enqueue; a
     * Call runs only once, so retry with clone, and the raw body must be read or closed to release
     * the connection. The four String arguments are forwarded in order, and since they share one
     * type a swapped pair still compiles.
     */
    @Override
    public Call<ResponseBody> getTaokeLenovoSearch(String code, String charset, String callback, String q) {
        return mSuggestApi.getTaokeLenovoSearch(code, charset, callback, q);
    }

    /**
     * Takes the plain BaseRequest, as do getAreaAgentList, getNewOtherList,
     * getRecordRedEnvelopeList, startAppConfig, shareGoods and several more; Java typing also
     * accepts any subclass of BaseRequest.
     */
    @Override
    public Flowable<MyHttpResponse<NewBaseResponse>> recordBehaviorDetail(BaseRequest bean) {
        return mApiService.recordBehaviorDetail(bean);
    }

    /**
     * searchHotkeyword and tbkHotKeyword return the same List<HotkeywordResponseBean> type from
     * different endpoints.
     */
    @Override
    public Flowable<MyHttpResponse<List<HotkeywordResponseBean>>> searchHotkeyword() {
        return mApiService.searchHotkeyword();
    }

    /**
     * searchRedGood and thirdSearch take the same request type, but searchRedGood yields a list of
     * RedEnvelopesGoodsDetailsBean while thirdSearch yields a single
     * CouponGoodsResponseDetailsBean.
     */
    @Override
    public Flowable<MyHttpResponse<List<RedEnvelopesGoodsDetailsBean>>> searchRedGood(GoodCategorySortRequestBean bean) {
        return mApiService.searchRedGood(bean);
    }

    @Override
    public Flowable<MyHttpResponse<List<HotkeywordResponseBean>>> tbkHotKeyword() {
        return mApiService.tbkHotKeyword();
    }

    @Override
    public Flowable<MyHttpResponse<CouponGoodsResponseDetailsBean>> thirdSearch(GoodCategorySortRequestBean bean) {
        return mApiService.thirdSearch(bean);
    }

    // mine
    @Override
    public Flowable<MyHttpResponse<NewBaseResponse>> addRecordAdvertView(UnlockWaterDropRequestBean bean) {
        // addRecordAdvertView and unlockWaterDrop share UnlockWaterDropRequestBean and both return
        // NewBaseResponse, so the types alone do not tell them apart.
        return mApiService.addRecordAdvertView(bean);
    }

    /**
     * AddressRequestBean serves four endpoints, namely addressAdd, deleteMemberAddress,
     * editMemberAddressDefault and modifyAddress, all returning NewBaseResponse, so calling the
     * wrong one compiles without complaint.
     */
    @Override
    public Flowable<MyHttpResponse<NewBaseResponse>> addressAdd(AddressRequestBean bean) {
        return mApiService.addressAdd(bean);
    }

    @Override
    public Flowable<MyHttpResponse<NewBaseResponse>> alipayBind(AlipayBindRequestBean bean) {
        return mApiService.alipayBind(bean);
    }

    @Override
    public Flowable<MyHttpResponse<ConfigIntegralResponBean>> configIntegralServiceFee() {
        return mApiService.configIntegralServiceFee();
    }

    @Override
    public Flowable<MyHttpResponse<NewBaseResponse>> converseStock(ConverseStockRequestBean bean) {
        return mApiService.converseStock(bean);
    }

    @Override
    public Flowable<MyHttpResponse<NewBaseResponse>> deleteMemberAddress(AddressRequestBean bean) {
        return mApiService.deleteMemberAddress(bean);
    }

    /**
     * The five String parameters are forwarded by position; because they share one type, a swapped
     * pair such as account and user name still compiles, so keep the order type, alipayUserId,
     * alipayAccount, alipayUserName, payPassword. Each method here that returns BaseResponse takes
     * bare Strings like this, unlike walletWithdraw, which takes a request bean.
     */
    @Override
    public Flowable<MyHttpResponse<BaseResponse>> earningsWithdraw(String type, String alipayUserId, String alipayAccount, String alipayUserName, String payPassword) {
        return mApiService.earningsWithdraw(type, alipayUserId, alipayAccount, alipayUserName, payPassword);
    }

    /**
     * Reuses MyTeamListRequestBean, the request type of getFansReport, getFansinfo and
     * getMyteamList. TeamInfoResponBean.setRemark lets a local copy match the new remark without
     * another fetch.
     */
    @Override
    public Flowable<MyHttpResponse<NewBaseResponse>> editFansRemark(MyTeamListRequestBean bean) {
        return mApiService.editFansRemark(bean);
    }

    @Override
    public Flowable<MyHttpResponse<NewBaseResponse>> editMemberAddressDefault(AddressRequestBean bean) {
        return mApiService.editMemberAddressDefault(bean);
    }

    @Override
    public Flowable<MyHttpResponse<NewBaseResponse>> exchangeRedEnvelope(ExchangeRedPackageRequest bean) {
        return mApiService.exchangeRedEnvelope(bean);
    }

    /**
     * Returns a list that is null or empty in the unpacked payload when the user has no addresses,
     * depending on the data; callers should handle both before indexing.
     */
    @Override
    public Flowable<MyHttpResponse<List<AddressListResponBean>>> getAddress() {
        return mApiService.getAddress();
    }

    /**
     * The ZfbInfoBean payload carries balance as a String but withdraw_service_fee_rate as an int,
     * so combining them needs the balance parsed first.
     */
    @Override
    public Flowable<MyHttpResponse<ZfbInfoBean>> getAlipayInfoWithBalance() {
        return mApiService.getAlipayInfoWithBalance();
    }

    @Override
    public Flowable<MyHttpResponse<AgentAreaBean>> getAreaAgentData() {
        return mApiService.getAreaAgentData();
    }

    /**
     * Despite the List in its name, this returns a single RedBeanDetailsResponBean, as do
     * getNewOtherList, getStockDetail, getBonusBeanDetail and getRecordRedEnvelopeListNew.
     */
    @Override
    public Flowable<MyHttpResponse<RedBeanDetailsResponBean>> getAreaAgentList(BaseRequest bean) {
        return mApiService.getAreaAgentList(bean);
    }

    @Override
    public Flowable<MyHttpResponse<RedBeanDetailsResponBean>> getBonusBeanDetail() {
        return mApiService.getBonusBeanDetail();
    }

    /**
     * BonusListRequestBean is shared by five list calls, namely getBonusList, getIntegralList,
     * getMemberStockList, getStockPofitList and getWaterDrop, and each returns
     * List<RedBeanDetailsResponBean>, so the signatures are interchangeable.
     */
    @Override
    public Flowable<MyHttpResponse<List<RedBeanDetailsResponBean>>> getBonusList(BonusListRequestBean bean) {
        return mApiService.getBonusList(bean);
    }

    @Override
    public Flowable<MyHttpResponse<List<String>>> getConfigAdviseType() {
        return mApiService.getConfigAdviseType();
    }

    @Override
    public Flowable<MyHttpResponse<ConverseStockInfoResponBean>> getConverseStockInfo() {
        return mApiService.getConverseStockInfo();
    }

    @Override
    public Flowable<MyHttpResponse<NewWaterDetailsResponBean>> getConverseWaterDropInfo() {
        return mApiService.getConverseWaterDropInfo();
    }

    /**
     * Returns a list, while getFansinfo and getMyteamList take the same MyTeamListRequestBean and
     * return one TeamInfoResponBean, whose nested list may hold further members.
     */
    @Override
    public Flowable<MyHttpResponse<List<TeamInfoResponBean>>> getFansReport(MyTeamListRequestBean bean) {
        return mApiService.getFansReport(bean);
    }

    @Override
    public Flowable<MyHttpResponse<TeamInfoResponBean>> getFansinfo(MyTeamListRequestBean bean) {
        return mApiService.getFansinfo(bean);
    }

    /**
     * The only call taking FundListRequestBean, and the only one returning FundRecordResponBean.
     */
    @Override
    public Flowable<MyHttpResponse<FundRecordResponBean>> getFundList(FundListRequestBean bean) {
        return mApiService.getFundList(bean);
    }

    @Override
    public Flowable<MyHttpResponse<List<RedBeanDetailsResponBean>>> getIntegralList(BonusListRequestBean bean) {
        return mApiService.getIntegralList(bean);
    }

    @Override
    public Flowable<MyHttpResponse<RedPackageTaskResponBean>> getLockRedTask() {
        return mApiService.getLockRedTask();
    }

    /**
     * CollectRequestBean also drives addMemberGoodCollectNew, deleteMemberGoodCollect,
     * getGoodSelectionInfo, getGoodSelectionOrder and getTbkTpwd, so one filled bean can be passed
     * to several of them.
     */
    @Override
    public Flowable<MyHttpResponse<List<MyCollectionResponBean>>> getMemberGoodCollectList(CollectRequestBean bean) {
        return mApiService.getMemberGoodCollectList(bean);
    }

    @Override
    public Flowable<MyHttpResponse<RedPackageResponBean>> getMemberRedEnvelope() {
        return mApiService.getMemberRedEnvelope();
    }

    @Override
    public Flowable<MyHttpResponse<List<RedBeanDetailsResponBean>>> getMemberStockList(BonusListRequestBean bean) {
        return mApiService.getMemberStockList(bean);
    }

    @Override
    public Flowable<MyHttpResponse<TeamInfoResponBean>> getMyteamInfo() {
        return mApiService.getMyteamInfo();
    }

    @Override
    public Flowable<MyHttpResponse<TeamInfoResponBean>> getMyteamList(MyTeamListRequestBean bean) {
        return mApiService.getMyteamList(bean);
    }

    /**
     * getNewOtherData, getProfitCenterDetail and getProfitCenterInfo all yield EarningsInfoBean;
     * only the latter two take a request, the same ProfitCenterDetailRequestBean.
     */
    @Override
    public Flowable<MyHttpResponse<EarningsInfoBean>> getNewOtherData() {
        return mApiService.getNewOtherData();
    }

    @Override
    public Flowable<MyHttpResponse<RedBeanDetailsResponBean>> getNewOtherList(BaseRequest bean) {
        return mApiService.getNewOtherList(bean);
    }

    @Override
    public Flowable<MyHttpResponse<RuleBean>> getOperationRule(OperationRuleRequestBean bean) {
        return mApiService.getOperationRule(bean);
    }

    /**
     * getOrderExpress and getTeamOrderExpress have identical parameter and result types, so only
     * the endpoint differs.
     */
    @Override
    public Flowable<MyHttpResponse<LogisticsInfoBean>> getOrderExpress(ExpressInfoRequestBean bean) {
        return mApiService.getOrderExpress(bean);
    }

    @Override
    public Flowable<MyHttpResponse<NewBaseResponse>> getOrderIndex() {
        return mApiService.getOrderIndex();
    }

    /**
     * getPersonBanner and getRedOrderBanner return the same List<IndexRotation> type and take no
     * arguments.
     */
    @Override
    public Flowable<MyHttpResponse<List<IndexRotation>>> getPersonBanner() {
        return mApiService.getPersonBanner();
    }

    /**
     * Same signature as getProfitCenterInfo apart from the name, so a mix-up compiles.
     */
    @Override
    public Flowable<MyHttpResponse<EarningsInfoBean>> getProfitCenterDetail(ProfitCenterDetailRequestBean bean) {
        return mApiService.getProfitCenterDetail(bean);
    }

    @Override
    public Flowable<MyHttpResponse<EarningsInfoBean>> getProfitCenterInfo(ProfitCenterDetailRequestBean bean) {
        return mApiService.getProfitCenterInfo(bean);
    }

    @Override
    public Flowable<MyHttpResponse<OrderStatusResponBean>> getPtiorderStatus() {
        return mApiService.getPtiorderStatus();
    }

    /**
     * Returns a list, while getRecordRedEnvelopeListNew takes the same BaseRequest and returns one
     * RedBeanDetailsResponBean; switching between them changes how callers must unpack the
     * payload.
     */
    @Override
    public Flowable<MyHttpResponse<List<RedBeanDetailsResponBean>>> getRecordRedEnvelopeList(BaseRequest bean) {
        return mApiService.getRecordRedEnvelopeList(bean);
    }

    @Override
    public Flowable<MyHttpResponse<RedBeanDetailsResponBean>> getRecordRedEnvelopeListNew(BaseRequest bean) {
        return mApiService.getRecordRedEnvelopeListNew(bean);
    }

    /**
     * getRedRecommend and getRedRedRecommend differ by one word yet have identical signatures, so
     * a wrong pick is not caught at compile time.
     */
    @Override
    public Flowable<MyHttpResponse<List<RedEnvelopesGoodsDetailsBean>>> getRedRecommend(GoodCategorySortRequestBean bean) {
        return mApiService.getRedRecommend(bean);
    }

    @Override
    public Flowable<MyHttpResponse<RedBeanDetailsResponBean>> getStockDetail() {
        return mApiService.getStockDetail();
    }

    @Override
    public Flowable<MyHttpResponse<List<RedBeanDetailsResponBean>>> getStockPofitList(BonusListRequestBean bean) {
        return mApiService.getStockPofitList(bean);
    }

    @Override
    public Flowable<MyHttpResponse<NewBaseResponse>> getUnreadMessageCount() {
        return mApiService.getUnreadMessageCount();
    }

    /**
     * Amounts in the WalletInfoResponBean payload are Strings and need parsing before arithmetic.
     */
    @Override
    public Flowable<MyHttpResponse<WalletInfoResponBean>> getWalletInfo() {
        return mApiService.getWalletInfo();
    }

    /**
     * getWalletRechargeInfo and payInfo both return RechargeInfoResponBean but take different
     * request types, RechargeInfoRequestBean here and PayInfoRequestBean there.
     */
    @Override
    public Flowable<MyHttpResponse<RechargeInfoResponBean>> getWalletRechargeInfo(RechargeInfoRequestBean bean) {
        return mApiService.getWalletRechargeInfo(bean);
    }

    @Override
    public Flowable<MyHttpResponse<List<RedBeanDetailsResponBean>>> getWaterDrop(BonusListRequestBean bean) {
        return mApiService.getWaterDrop(bean);
    }

    @Override
    public Flowable<MyHttpResponse<ConverseOpenGroupInfoResponBean>> integralDetail() {
        return mApiService.integralDetail();
    }

    /**
     * IntegralGiveRequestBean is shared by integralGive, integralOut, waterDropGive and
     * waterDropOut, all returning NewBaseResponse, so the method name alone decides the endpoint.
     */
    @Override
    public Flowable<MyHttpResponse<NewBaseResponse>> integralGive(IntegralGiveRequestBean bean) {
        return mApiService.integralGive(bean);
    }

    @Override
    public Flowable<MyHttpResponse<NewBaseResponse>> integralOut(IntegralGiveRequestBean bean) {
        return mApiService.integralOut(bean);
    }

    @Override
    public Flowable<MyHttpResponse<NewBaseResponse>> memberAdvise(FeedBackRequestBean bean) {
        return mApiService.memberAdvise(bean);
    }

    @Override
    public Flowable<MyHttpResponse<MemberMyResponseBean>> memberGetMemberInfo() {
        return mApiService.memberGetMemberInfo();
    }

    @Override
    public Flowable<MyHttpResponse<NewBaseResponse>> mobileModify(MobileModifyRequestBean bean) {
        return mApiService.mobileModify(bean);
    }

    @Override
    public Flowable<MyHttpResponse<NewBaseResponse>> modifyAddress(AddressRequestBean bean) {
        return mApiService.modifyAddress(bean);
    }

    @Override
    public Flowable<MyHttpResponse<NewBaseResponse>> payPasswordSet(PayPasswordRequestBean bean) {
        return mApiService.payPasswordSet(bean);
    }

    /**
     * Forwards a single String unchanged, with no format check here.
     */
    @Override
    public Flowable<MyHttpResponse<BaseResponse>> ptiredeanProportion(String bonus_bean_proportion) {
        return mApiService.ptiredeanProportion(bonus_bean_proportion);
    }

    /**
     * The WaterDetailsResponBean payload declares no fields, so the result carries only what the
     * MyHttpResponse wrapper holds.
     */
    @Override
    public Flowable<MyHttpResponse<WaterDetailsResponBean>> ptistocksInfo() {
        return mApiService.ptistocksInfo();
    }

    /**
     * Two Strings forwarded by position, integral then pay_password; swapping them still compiles.
     */
    @Override
    public Flowable<MyHttpResponse<BaseResponse>> ptitransferIntegral(String integral, String pay_password) {
        return mApiService.ptitransferIntegral(integral, pay_password);
    }

    @Override
    public Flowable<MyHttpResponse<NewBaseResponse>> realNameCertification(RealnameCertificationRequestBean bean) {
        return mApiService.realNameCertification(bean);
    }

    /**
     * The only call yielding RsaInfoCbean, and it takes a plain BaseRequest.
     */
    @Override
    public Flowable<MyHttpResponse<RsaInfoCbean>> startAppConfig(BaseRequest bean) {
        return mApiService.startAppConfig(bean);
    }

    @Override
    public Flowable<MyHttpResponse<NewBaseResponse>> unlockWaterDrop(UnlockWaterDropRequestBean bean) {
        return mApiService.unlockWaterDrop(bean);
    }

    /**
     * Takes a WithdrawRequestBean and returns NewBaseResponse, unlike earningsWithdraw, which
     * takes five loose Strings and returns BaseResponse.
     */
    @Override
    public Flowable<MyHttpResponse<NewBaseResponse>> walletWithdraw(WithdrawRequestBean bean) {
        return mApiService.walletWithdraw(bean);
    }

    @Override
    public Flowable<MyHttpResponse<NewBaseResponse>> waterDropGive(IntegralGiveRequestBean bean) {
        return mApiService.waterDropGive(bean);
    }

    @Override
    public Flowable<MyHttpResponse<NewBaseResponse>> waterDropOut(IntegralGiveRequestBean bean) {
        return mApiService.waterDropOut(bean);
    }

    // redenvelopes (red-envelope mall, orders)
    @Override
    public Flowable<MyHttpResponse<NewBaseResponse>> checkRedOrderNew(GooddetailsRequestBean bean) {
        // checkRedOrderNew and createRedOrderNew share GooddetailsRequestBean with
        // getConfirmOrder, getGoodSpecDetail and getRedGoodInfoNew, so one filled request can feed
        // all five.
        return mApiService.checkRedOrderNew(bean);
    }

    @Override
    public Flowable<MyHttpResponse<NewBaseResponse>> createRedOrderNew(GooddetailsRequestBean bean) {
        return mApiService.createRedOrderNew(bean);
    }

    /**
     * deleteThirdOrder, orderCancel, orderDelete and orderReceive share ConfirmReceiveRequestBean
     * and all return NewBaseResponse.
     */
    @Override
    public Flowable<MyHttpResponse<NewBaseResponse>> deleteThirdOrder(ConfirmReceiveRequestBean bean) {
        return mApiService.deleteThirdOrder(bean);
    }

    @Override
    public Flowable<MyHttpResponse<List<RedEnvelopesGoodsDetailsBean>>> getCanIchange(GoodCategorySortRequestBean bean) {
        return mApiService.getCanIchange(bean);
    }

    @Override
    public Flowable<MyHttpResponse<List<IndexCategoryResponseBean>>> getCategory() {
        return mApiService.getCategory();
    }

    @Override
    public Flowable<MyHttpResponse<RedEnvelopesGoodsResponBean>> getConfirmOrder(GooddetailsRequestBean bean) {
        return mApiService.getConfirmOrder(bean);
    }

    /**
     * Returns the nested type RedEnvelopesGoodsResponBean.Good, while getConfirmOrder and
     * getRedGoodInfoNew return the outer RedEnvelopesGoodsResponBean.
     */
    @Override
    public Flowable<MyHttpResponse<RedEnvelopesGoodsResponBean.Good>> getGoodSpecDetail(GooddetailsRequestBean bean) {
        return mApiService.getGoodSpecDetail(bean);
    }

    /**
     * getGroupOrderDetail and getOrderDetail have identical signatures, as do getGroupOrderInfo
     * and getOrderInfo, so each pair differs only by endpoint.
     */
    @Override
    public Flowable<MyHttpResponse<PintuanOrderDetailsResponBean>> getGroupOrderDetail(GroupDetailRequestBean bean) {
        return mApiService.getGroupOrderDetail(bean);
    }

    @Override
    public Flowable<MyHttpResponse<GroupOrderInfoResponse>> getGroupOrderInfo(CheckGroupRequestBean bean) {
        return mApiService.getGroupOrderInfo(bean);
    }

    /**
     * getHotRecommend and getNewPeople each return a TaokeListHeadInfoResponBean, with a matching
     * list call, getHotRecommendGoodList or getNewPeopleGoodList, that takes
     * GoodCategorySortRequestBean.
     */
    @Override
    public Flowable<MyHttpResponse<TaokeListHeadInfoResponBean>> getHotRecommend() {
        return mApiService.getHotRecommend();
    }

    @Override
    public Flowable<MyHttpResponse<List<RedEnvelopesGoodsDetailsBean>>> getHotRecommendGoodList(GoodCategorySortRequestBean bean) {
        return mApiService.getHotRecommendGoodList(bean);
    }

    @Override
    public Flowable<MyHttpResponse<WaterOrderListResponBean>> getIntegralconversioninfo(String id) {
        return mApiService.getIntegralconversioninfo(id);
    }

    /**
     * The int page is forwarded as given, with no lower bound checked here, so a page of 0 or a
     * negative page reaches ApiService unchanged.
     */
    @Override
    public Flowable<MyHttpResponse<List<WaterOrderListResponBean>>> getIntegralconversionlist(int page) {
        return mApiService.getIntegralconversionlist(page);
    }

    @Override
    public Flowable<MyHttpResponse<TaokeListHeadInfoResponBean>> getNewPeople() {
        return mApiService.getNewPeople();
    }

    @Override
    public Flowable<MyHttpResponse<List<RedEnvelopesGoodsDetailsBean>>> getNewPeopleGoodList(GoodCategorySortRequestBean bean) {
        return mApiService.getNewPeopleGoodList(bean);
    }

    @Override
    public Flowable<MyHttpResponse<PintuanOrderDetailsResponBean>> getOrderDetail(GroupDetailRequestBean bean) {
        return mApiService.getOrderDetail(bean);
    }

    @Override
    public Flowable<MyHttpResponse<GroupOrderInfoResponse>> getOrderInfo(CheckGroupRequestBean bean) {
        return mApiService.getOrderInfo(bean);
    }

    /**
     * GroupOrderListRequestBean is shared by getOrderlist, getTbkOrderList, getHuafeiOrderList and
     * getMyOilOrderList, each returning a list of its own row type.
     */
    @Override
    public Flowable<MyHttpResponse<List<RedEnvelopessOrderListResponBean>>> getOrderlist(GroupOrderListRequestBean bean) {
        return mApiService.getOrderlist(bean);
    }

    @Override
    public Flowable<MyHttpResponse<RedEnvelopesGoodsResponBean>> getRedGoodInfoNew(GooddetailsRequestBean bean) {
        return mApiService.getRedGoodInfoNew(bean);
    }

    @Override
    public Flowable<MyHttpResponse<IndexResponseBean>> getRedIndex() {
        return mApiService.getRedIndex();
    }

    @Override
    public Flowable<MyHttpResponse<List<IndexRotation>>> getRedOrderBanner() {
        return mApiService.getRedOrderBanner();
    }

    @Override
    public Flowable<MyHttpResponse<List<RedEnvelopesGoodsDetailsBean>>> getRedRedRecommend(GoodCategorySortRequestBean bean) {
        return mApiService.getRedRedRecommend(bean);
    }

    @Override
    public Flowable<MyHttpResponse<RedRnvelopeGoodsResponseDetailsBean>> getShareRandRedRnvelopeGood() {
        return mApiService.getShareRandRedRnvelopeGood();
    }

    @Override
    public Flowable<MyHttpResponse<List<TbkOrderListResponBean>>> getTbkOrderList(GroupOrderListRequestBean bean) {
        return mApiService.getTbkOrderList(bean);
    }

    @Override
    public Flowable<MyHttpResponse<LogisticsInfoBean>> getTeamOrderExpress(ExpressInfoRequestBean bean) {
        return mApiService.getTeamOrderExpress(bean);
    }

    @Override
    public Flowable<MyHttpResponse<NewBaseResponse>> getTodayShoppingRed() {
        return mApiService.getTodayShoppingRed();
    }

    @Override
    public Flowable<MyHttpResponse<List<RedEnvelopesGoodsDetailsBean>>> getWaterGoodList(GoodCategorySortRequestBean bean) {
        return mApiService.getWaterGoodList(bean);
    }

    @Override
    public Flowable<MyHttpResponse<RedEnvelopesInfoBean>> goodWaterIndex() {
        return mApiService.goodWaterIndex();
    }

    @Override
    public Flowable<MyHttpResponse<NewBaseResponse>> orderCancel(ConfirmReceiveRequestBean bean) {
        return mApiService.orderCancel(bean);
    }

    @Override
    public Flowable<MyHttpResponse<NewBaseResponse>> orderDelete(ConfirmReceiveRequestBean bean) {
        return mApiService.orderDelete(bean);
    }

    /**
     * PayInfoRequestBean also feeds payInfo and queryWeikeMobileOrder; only payInfo returns a
     * typed payload, RechargeInfoResponBean.
     */
    @Override
    public Flowable<MyHttpResponse<NewBaseResponse>> orderPaySucess(PayInfoRequestBean bean) {
        return mApiService.orderPaySucess(bean);
    }

    @Override
    public Flowable<MyHttpResponse<NewBaseResponse>> orderReceive(ConfirmReceiveRequestBean bean) {
        return mApiService.orderReceive(bean);
    }

    @Override
    public Flowable<MyHttpResponse<RechargeInfoResponBean>> payInfo(PayInfoRequestBean bean) {
        return mApiService.payInfo(bean);
    }

    /**
     * Two Strings forwarded by position, group_order_id then no, with no checks here.
     */
    @Override
    public Flowable<MyHttpResponse<ShareResponBean>> ptiptGoodsShare(String group_order_id, String no) {
        return mApiService.ptiptGoodsShare(group_order_id, no);
    }

    @Override
    public Flowable<MyHttpResponse<NewBaseResponse>> shareRedEnvelope() {
        return mApiService.shareRedEnvelope();
    }

    // taobao (tbk/pdd goods)
    @Override
    public Flowable<MyHttpResponse<NewBaseResponse>> addMemberGoodCollectNew(CollectRequestBean bean) {
        // addMemberGoodCollectNew and deleteMemberGoodCollect take the same CollectRequestBean and
        // return NewBaseResponse, so only the method name separates adding from removing.
        return mApiService.addMemberGoodCollectNew(bean);
    }

    /**
     * ceatePddTglink and checkPddAuth take no arguments and both yield CouponGoodsTurnChain, as do
     * getIdPrivilege and getIdPrivilegeNew.
     */
    @Override
    public Flowable<MyHttpResponse<CouponGoodsTurnChain>> ceatePddTglink() {
        return mApiService.ceatePddTglink();
    }

    @Override
    public Flowable<MyHttpResponse<CouponGoodsTurnChain>> checkPddAuth() {
        return mApiService.checkPddAuth();
    }

    @Override
    public Flowable<MyHttpResponse<NewBaseResponse>> deleteMemberGoodCollect(CollectRequestBean bean) {
        return mApiService.deleteMemberGoodCollect(bean);
    }

    /**
     * getActivityShoppingReward and getThirdGoodInfo share RewardRedEnvelopesRequestBean but
     * return NewBaseResponse and CouponGoodsResponseDetailsBean respectively.
     */
    @Override
    public Flowable<MyHttpResponse<NewBaseResponse>> getActivityShoppingReward(RewardRedEnvelopesRequestBean bean) {
        return mApiService.getActivityShoppingReward(bean);
    }

    /**
     * Each header call returning TaokeListHeadInfoResponBean in this group has a list call taking
     * GoodCategorySortRequestBean; all of those yield a single CouponGoodsResponseDetailsBean
     * except getTrendFanGoodList, which yields a List.
     */
    @Override
    public Flowable<MyHttpResponse<TaokeListHeadInfoResponBean>> getBillionAllowance() {
        return mApiService.getBillionAllowance();
    }

    @Override
    public Flowable<MyHttpResponse<CouponGoodsResponseDetailsBean>> getBillionAllowanceGoodList(GoodCategorySortRequestBean bean) {
        return mApiService.getBillionAllowanceGoodList(bean);
    }

    /**
     * getBrandGoodList returns one BrandIndexResponBean for a BrandSaleRequestBean, while
     * getBrandIndexGoodList takes nothing and returns a list of the same type.
     */
    @Override
    public Flowable<MyHttpResponse<BrandIndexResponBean>> getBrandGoodList(BrandSaleRequestBean bean) {
        return mApiService.getBrandGoodList(bean);
    }

    @Override
    public Flowable<MyHttpResponse<List<BrandIndexResponBean>>> getBrandIndexGoodList() {
        return mApiService.getBrandIndexGoodList();
    }

    @Override
    public Flowable<MyHttpResponse<TaokeListHeadInfoResponBean>> getBroupSubsidy() {
        return mApiService.getBroupSubsidy();
    }

    @Override
    public Flowable<MyHttpResponse<CouponGoodsResponseDetailsBean>> getBroupSubsidyGoodList(GoodCategorySortRequestBean bean) {
        return mApiService.getBroupSubsidyGoodList(bean);
    }

    @Override
    public Flowable<MyHttpResponse<TaokeListHeadInfoResponBean>> getDailyBotStyle() {
        return mApiService.getDailyBotStyle();
    }

    @Override
    public Flowable<MyHttpResponse<CouponGoodsResponseDetailsBean>> getDailyBotStyleGoodListNew(GoodCategorySortRequestBean bean) {
        return mApiService.getDailyBotStyleGoodListNew(bean);
    }

    @Override
    public Flowable<MyHttpResponse<TaokeListHeadInfoResponBean>> getEpidemicPrefecture() {
        return mApiService.getEpidemicPrefecture();
    }

    @Override
    public Flowable<MyHttpResponse<CouponGoodsResponseDetailsBean>> getEpidemicPrefectureGoodList(GoodCategorySortRequestBean bean) {
        return mApiService.getEpidemicPrefectureGoodList(bean);
    }

    /**
     * getFlashGoodList and openFlashRemind share TaoKeGoodsListRequestBean with getIdPrivilege,
     * getIdPrivilegeNew, getTbkActivityShoppingGoodList, getTbkRecommendNew and shoppingTiming.
     */
    @Override
    public Flowable<MyHttpResponse<List<CouponGoodsResponseDetailsBean>>> getFlashGoodList(TaoKeGoodsListRequestBean bean) {
        return mApiService.getFlashGoodList(bean);
    }

    @Override
    public Flowable<MyHttpResponse<FlsahSaleIndexResponBean>> getFlashInfo() {
        return mApiService.getFlashInfo();
    }

    @Override
    public Flowable<MyHttpResponse<List<CouponGoodsResponseDetailsBean>>> getGoodSelectionGoodList(CouponGoodsRequestBean bean) {
        return mApiService.getGoodSelectionGoodList(bean);
    }

    @Override
    public Flowable<MyHttpResponse<GoodPreferredInfo>> getGoodSelectionInfo(CollectRequestBean bean) {
        return mApiService.getGoodSelectionInfo(bean);
    }

    /**
     * Returns a list of the nested GoodPreferredInfo.Message, while getGoodSelectionInfo with the
     * same request returns the outer GoodPreferredInfo.
     */
    @Override
    public Flowable<MyHttpResponse<List<GoodPreferredInfo.Message>>> getGoodSelectionOrder(CollectRequestBean bean) {
        return mApiService.getGoodSelectionOrder(bean);
    }

    @Override
    public Flowable<MyHttpResponse<TaokeListHeadInfoResponBean>> getHotSale() {
        return mApiService.getHotSale();
    }

    @Override
    public Flowable<MyHttpResponse<CouponGoodsResponseDetailsBean>> getHotSaleGoodListNew(GoodCategorySortRequestBean bean) {
        return mApiService.getHotSaleGoodListNew(bean);
    }

    /**
     * getIdPrivilege and getIdPrivilegeNew have identical signatures, so choosing one over the
     * other is not checked by the compiler.
     */
    @Override
    public Flowable<MyHttpResponse<CouponGoodsTurnChain>> getIdPrivilege(TaoKeGoodsListRequestBean bean) {
        return mApiService.getIdPrivilege(bean);
    }

    @Override
    public Flowable<MyHttpResponse<CouponGoodsTurnChain>> getIdPrivilegeNew(TaoKeGoodsListRequestBean bean) {
        return mApiService.getIdPrivilegeNew(bean);
    }

    @Override
    public Flowable<MyHttpResponse<CouponGoodsResponseDetailsBean>> getLowPriceGoodIndexNew(GoodCategorySortRequestBean bean) {
        return mApiService.getLowPriceGoodIndexNew(bean);
    }

    @Override
    public Flowable<MyHttpResponse<TaokeListHeadInfoResponBean>> getLowPriceIndex() {
        return mApiService.getLowPriceIndex();
    }

    @Override
    public Flowable<MyHttpResponse<TaokeListHeadInfoResponBean>> getMorePurchase() {
        return mApiService.getMorePurchase();
    }

    @Override
    public Flowable<MyHttpResponse<CouponGoodsResponseDetailsBean>> getMorePurchaseGoodList(GoodCategorySortRequestBean bean) {
        return mApiService.getMorePurchaseGoodList(bean);
    }

    @Override
    public Flowable<MyHttpResponse<TaokeListHeadInfoResponBean>> getNationalStrike() {
        return mApiService.getNationalStrike();
    }

    @Override
    public Flowable<MyHttpResponse<CouponGoodsResponseDetailsBean>> getNationalStrikeGoodList(GoodCategorySortRequestBean bean) {
        return mApiService.getNationalStrikeGoodList(bean);
    }

    @Override
    public Flowable<MyHttpResponse<CouponGoodsResponseDetailsBean>> getPddGoodList(GoodCategorySortRequestBean bean) {
        return mApiService.getPddGoodList(bean);
    }

    /**
     * getPddGoodsCats and getTaobaoCateOne return lists of the header bean, whereas getPddGoodList
     * returns one CouponGoodsResponseDetailsBean and getTaobaoGoodList a list of them.
     */
    @Override
    public Flowable<MyHttpResponse<List<TaokeListHeadInfoResponBean>>> getPddGoodsCats() {
        return mApiService.getPddGoodsCats();
    }

    @Override
    public Flowable<MyHttpResponse<List<TaokeListHeadInfoResponBean>>> getTaobaoCateOne() {
        return mApiService.getTaobaoCateOne();
    }

    @Override
    public Flowable<MyHttpResponse<List<CouponGoodsResponseDetailsBean>>> getTaobaoGoodList(GoodCategorySortRequestBean bean) {
        return mApiService.getTaobaoGoodList(bean);
    }

    /**
     * The ShoppingIndexResponBean returned here is the same type held in
     * TaokeListHeadInfoResponBean's h_json list.
     */
    @Override
    public Flowable<MyHttpResponse<ShoppingIndexResponBean>> getTbkActivityShopping() {
        return mApiService.getTbkActivityShopping();
    }

    @Override
    public Flowable<MyHttpResponse<List<CouponGoodsResponseDetailsBean>>> getTbkActivityShoppingGoodList(TaoKeGoodsListRequestBean bean) {
        return mApiService.getTbkActivityShoppingGoodList(bean);
    }

    @Override
    public Flowable<MyHttpResponse<NewBaseResponse>> getTbkOrdeTip() {
        return mApiService.getTbkOrdeTip();
    }

    /**
     * getTbkOrderBack yields one TbkOrderListResponBean, while tbkOrderBack, with the same
     * BaseRequest parameter, yields NewBaseResponse; the names differ only by the get prefix.
     */
    @Override
    public Flowable<MyHttpResponse<TbkOrderListResponBean>> getTbkOrderBack(BaseRequest bean) {
        return mApiService.getTbkOrderBack(bean);
    }

    @Override
    public Flowable<MyHttpResponse<TbkOrderListResponBean>> getTbkOrderInfo(BaseRequest bean) {
        return mApiService.getTbkOrderInfo(bean);
    }

    @Override
    public Flowable<MyHttpResponse<CouponGoodsResponseDetailsBean>> getTbkRecommendNew(TaoKeGoodsListRequestBean bean) {
        return mApiService.getTbkRecommendNew(bean);
    }

    /**
     * The only call yielding TbkTpwdResponse, whose fields are all Strings.
     */
    @Override
    public Flowable<MyHttpResponse<TbkTpwdResponse>> getTbkTpwd(CollectRequestBean bean) {
        return mApiService.getTbkTpwd(bean);
    }

    @Override
    public Flowable<MyHttpResponse<CouponGoodsResponseDetailsBean>> getThirdGoodInfo(RewardRedEnvelopesRequestBean bean) {
        return mApiService.getThirdGoodInfo(bean);
    }

    @Override
    public Flowable<MyHttpResponse<TaokeListHeadInfoResponBean>> getTrendFan() {
        return mApiService.getTrendFan();
    }

    /**
     * Unlike the other list calls in this group that pair with a header call, this one returns a
     * List of CouponGoodsResponseDetailsBean.
     */
    @Override
    public Flowable<MyHttpResponse<List<CouponGoodsResponseDetailsBean>>> getTrendFanGoodList(GoodCategorySortRequestBean bean) {
        return mApiService.getTrendFanGoodList(bean);
    }

    @Override
    public Flowable<MyHttpResponse<NewBaseResponse>> openFlashRemind(TaoKeGoodsListRequestBean bean) {
        return mApiService.openFlashRemind(bean);
    }

    @Override
    public Flowable<MyHttpResponse<NewBaseResponse>> shareGoods(BaseRequest bean) {
        return mApiService.shareGoods(bean);
    }

    @Override
    public Flowable<MyHttpResponse<NewBaseResponse>> shoppingTiming(TaoKeGoodsListRequestBean bean) {
        return mApiService.shoppingTiming(bean);
    }

    /**
     * stathopping and shareGoods both take a plain BaseRequest and return NewBaseResponse.
     */
    @Override
    public Flowable<MyHttpResponse<NewBaseResponse>> stathopping(BaseRequest bean) {
        return mApiService.stathopping(bean);
    }

    @Override
    public Flowable<MyHttpResponse<NewBaseResponse>> tbkAuth2(TbkAuthRequestBean bean) {
        return mApiService.tbkAuth2(bean);
    }

    /**
     * See getTbkOrderBack above: same parameter, different result type.
     */
    @Override
    public Flowable<MyHttpResponse<NewBaseResponse>> tbkOrderBack(BaseRequest bean) {
        return mApiService.tbkOrderBack(bean);
    }

    // thirdservices (phone bill / oil)
    @Override
    public Flowable<MyHttpResponse<NewBaseResponse>> createOilRder(OilRderRequestBean bean) {
        // createOilRder and getAgainOilOrder share OilRderRequestBean and both return
        // NewBaseResponse.
        return mApiService.createOilRder(bean);
    }

    /**
     * createWeikeMobileOrder and getMobileHomeLocation share TelephoneChargesRequestBean, but only
     * getMobileHomeLocation returns a typed payload.
     */
    @Override
    public Flowable<MyHttpResponse<NewBaseResponse>> createWeikeMobileOrder(TelephoneChargesRequestBean bean) {
        return mApiService.createWeikeMobileOrder(bean);
    }

    @Override
    public Flowable<MyHttpResponse<NewBaseResponse>> getAgainOilOrder(OilRderRequestBean bean) {
        return mApiService.getAgainOilOrder(bean);
    }

    /**
     * The TelephoneChargesResponBean payload may nest entries in its list, each with a selected
     * flag that starts false.
     */
    @Override
    public Flowable<MyHttpResponse<TelephoneChargesResponBean>> getHuafeiConfig() {
        return mApiService.getHuafeiConfig();
    }

    /**
     * Returns one ThirdServicesOrderListResponBean, the same row type that getHuafeiOrderList and
     * getMyOilOrderList return in lists.
     */
    @Override
    public Flowable<MyHttpResponse<ThirdServicesOrderListResponBean>> getHuafeiOrderInfo(BaseRequest bean) {
        return mApiService.getHuafeiOrderInfo(bean);
    }

    @Override
    public Flowable<MyHttpResponse<List<ThirdServicesOrderListResponBean>>> getHuafeiOrderList(GroupOrderListRequestBean bean) {
        return mApiService.getHuafeiOrderList(bean);
    }

    @Override
    public Flowable<MyHttpResponse<TelephoneChargesResponBean>> getMobileHomeLocation(TelephoneChargesRequestBean bean) {
        return mApiService.getMobileHomeLocation(bean);
    }

    @Override
    public Flowable<MyHttpResponse<List<ThirdServicesOrderListResponBean>>> getMyOilOrderList(GroupOrderListRequestBean bean) {
        return mApiService.getMyOilOrderList(bean);
    }

    /**
     * getOilHint and getTip take no arguments and return NewBaseResponse.
     */
    @Override
    public Flowable<MyHttpResponse<NewBaseResponse>> getOilHint() {
        return mApiService.getOilHint();
    }

    @Override
    public Flowable<MyHttpResponse<NewBaseResponse>> getTip() {
        return mApiService.getTip();
    }

    @Override
    public Flowable<MyHttpResponse<NewBaseResponse>> queryWeikeMobileOrder(PayInfoRequestBean bean) {
        return mApiService.queryWeikeMobileOrder(bean);
    }

    // setting
    @Override
    public Flowable<MyHttpResponse<NewBaseResponse>> bindWechat(BindWechatRequestBean bean) {
        // The only call taking BindWechatRequestBean.
        return mApiService.bindWechat(bean);
    }

    /**
     * Takes no arguments; it only forwards and touches none of the user data held by RealmHelper.
     */
    @Override
    public Flowable<MyHttpResponse<NewBaseResponse>> cancellationMember() {
        return mApiService.cancellationMember();
    }

    @Override
    public Flowable<MyHttpResponse<OssInfoResponBean>> getOssInfo(OssInfoRequestBean bean) {
        return mApiService.getOssInfo(bean);
    }

    @Override
    public Flowable<MyHttpResponse<RealNameCertificationResponBean>> getRealNameCertificationInfo() {
        return mApiService.getRealNameCertificationInfo();
    }

    /**
     * memberGetLikeName and memberGetProfessionName both return List<String>, while
     * UserInfoResponBean keeps member_like and member_profession as single Strings.
     */
    @Override
    public Flowable<MyHttpResponse<List<String>>> memberGetLikeName() {
        return mApiService.memberGetLikeName();
    }

    @Override
    public Flowable<MyHttpResponse<List<String>>> memberGetProfessionName() {
        return mApiService.memberGetProfessionName();
    }

    /**
     * Only sends the request; the user stored through RealmHelper stays until
     * deleteUserInfoResponBean is called separately.
     */
    @Override
    public Flowable<MyHttpResponse<NewBaseResponse>> memberLoginOut(RegisterIdRequestBean bean) {
        return mApiService.memberLoginOut(bean);
    }

    /**
     * UserInfoResponBean's is_show_mobile and is_show_wechat_account are Strings, so any values
     * echoed back there are compared as text.
     */
    @Override
    public Flowable<MyHttpResponse<NewBaseResponse>> memberSetMemberPrivacy(MemberPrivateSettingRequestBean bean) {
        return mApiService.memberSetMemberPrivacy(bean);
    }

    @Override
    public Flowable<MyHttpResponse<NewBaseResponse>> setMemberbase(MemberbaseRequestBean bean) {
        return mApiService.setMemberbase(bean);
    }

    /**
     * Three Strings forwarded by position, type, value, extra; a swapped pair still compiles, and
     * nothing here checks them.
     */
    @Override
    public Flowable<MyHttpResponse<BaseResponse>> userinfo_edit(String type, String value, String extra) {
        return mApiService.userinfo_edit(type, value, extra);
    }

    // message
    @Override
    public Flowable<MyHttpResponse<MessageSetResponseBean>> memberMsgReceiveInfo() {
        // The only call yielding MessageSetResponseBean; messageSetMsgReceive below takes a
        // MessageRequestBean and returns only NewBaseResponse.
        return mApiService.memberMsgReceiveInfo();
    }

    /**
     * Returns a list of the nested MessageCenterResponse.ActList; MessageRequestBean is shared
     * with messageClear, messageMessageList and messageSetMsgReceive.
     */
    @Override
    public Flowable<MyHttpResponse<List<MessageCenterResponse.ActList>>> messageCenter(MessageRequestBean bean) {
        return mApiService.messageCenter(bean);
    }

    @Override
    public Flowable<MyHttpResponse<NewBaseResponse>> messageClear(MessageRequestBean bean) {
        return mApiService.messageClear(bean);
    }

    @Override
    public Flowable<MyHttpResponse<List<MessageDetailsResponse>>> messageMessageList(MessageRequestBean bean) {
        return mApiService.messageMessageList(bean);
    }

    @Override
    public Flowable<MyHttpResponse<NewBaseResponse>> messageSetMsgReceive(MessageRequestBean bean) {
        return mApiService.messageSetMsgReceive(bean);
    }

    // mystores
    @Override
    public Flowable<MyHttpResponse<RedBeanDetailsResponBean>> getClaimStoreFundList(MyStoreRequestBean bean) {
        // Returns one RedBeanDetailsResponBean for a MyStoreRequestBean, a request type shared
        // with getResetStoreList, getStoreInfo and resetSelectStore.
        return mApiService.getClaimStoreFundList(bean);
    }

    /**
     * getClaimStoreList takes nothing and returns one MyStoreBean, while getResetStoreList takes a
     * request and returns a list of them.
     */
    @Override
    public Flowable<MyHttpResponse<MyStoreBean>> getClaimStoreList() {
        return mApiService.getClaimStoreList();
    }

    @Override
    public Flowable<MyHttpResponse<List<MyStoreBean>>> getResetStoreList(MyStoreRequestBean bean) {
        return mApiService.getResetStoreList(bean);
    }

    @Override
    public Flowable<MyHttpResponse<MyStoreDetailsBean>> getStoreInfo(MyStoreRequestBean bean) {
        return mApiService.getStoreInfo(bean);
    }

    @Override
    public Flowable<MyHttpResponse<NewBaseResponse>> resetSelectStore(MyStoreRequestBean bean) {
        return mApiService.resetSelectStore(bean);
    }

    // web
    @Override
    public Flowable<MyHttpResponse<String>> getOilCardUrl() {
        // The payload is a bare String rather than a bean.
        return mApiService.getOilCardUrl();
    }

    public Flowable<MyHttpResponse<EPasswordResponBean>> superSearch(BaseRequest bean) {
        return mApiService.superSearch(bean);
    }
}
