/*
 * Declares the Retrofit contract for the app's backend: Retrofit generates the implementation from
 * these annotations, and each method returns a cold RxJava Flowable. With the standard RxJava2
 * call adapter, nothing is sent until something subscribes; each subscription then runs one
 * request, emits the parsed envelope once and completes. Transport failures and non-2xx statuses
 * arrive through onError. The generic inside MyHttpResponse must match the JSON the server puts in
 * the envelope, or conversion fails on that same error path. Many endpoints share request bean
 * types, so adding, renaming or removing a field on one bean changes the body of every method that
 * takes it.
 */
package com.zaltavik.capp.model.http.api;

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
import com.zaltavik.capp.model.http.request.BaseRequest;
import com.zaltavik.capp.model.http.response.BaseResponse;
import com.zaltavik.capp.model.http.response.MyHttpResponse;
import com.zaltavik.capp.model.http.response.NewBaseResponse;

import io.reactivex.Flowable;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

import java.util.List;

/**
 * The app API: every call is POST api/<method name>; a bean goes as the JSON body, plain values as query
 * parameters. The reply is the MyHttpResponse envelope.
 */
public interface ApiService {
    // login
    @POST("api/getUserInfo")
    Flowable<MyHttpResponse<UserInfoResponBean>> getUserInfo();

    /**
     * The answer type is NewLoginResponseBean, while the SMS-check, registration, WeChat and
     * bind-mobile endpoints below answer with LoginResponBean. A caller that handles several of
     * these login paths therefore needs a separate handler for each result type.
     */
    @POST("api/login")
    Flowable<MyHttpResponse<NewLoginResponseBean>> login(@Body NewLoginRequestBean bean);

    /**
     * Shares LoginRequestBean with memberWechatLogin. Both send the same JSON shape, so a field
     * added for one endpoint is also sent to the other.
     */
    @POST("api/memberCheckSmsCode")
    Flowable<MyHttpResponse<LoginResponBean>> memberCheckSmsCode(@Body LoginRequestBean bean);

    /**
     * The request is an InvitetionRequestBean and the reply is an InvitetionInfoBean; neither type
     * is used by any other method here.
     */
    @POST("api/memberGetInvitation")
    Flowable<MyHttpResponse<InvitetionInfoBean>> memberGetInvitation(@Body InvitetionRequestBean bean);

    /**
     * Has the same request and response types as smsCode further down. The two are separate server
     * paths with identical signatures, so a caller chooses between them only by which method it
     * invokes.
     */
    @POST("api/memberGetSmsCode")
    Flowable<MyHttpResponse<SmsCodeResponseBean>> memberGetSmsCode(@Body SmsCodeRequestBean bean);

    /**
     * Shares RegistRequestBean and the LoginResponBean reply with oldBindMobile. A change to
     * either bean affects both the registration flow and the bind-mobile flow.
     */
    @POST("api/memberRegister")
    Flowable<MyHttpResponse<LoginResponBean>> memberRegister(@Body RegistRequestBean bean);

    /**
     * Uses the same LoginRequestBean as memberCheckSmsCode. Each caller fills in only the fields
     * its own flow needs; the rest are serialized according to the converter's null handling.
     */
    @POST("api/memberWechatLogin")
    Flowable<MyHttpResponse<LoginResponBean>> memberWechatLogin(@Body LoginRequestBean bean);

    /**
     * Takes the registration bean rather than a dedicated one, so the fields it sends are bounded
     * by what RegistRequestBean declares.
     */
    @POST("api/oldBindMobile")
    Flowable<MyHttpResponse<LoginResponBean>> oldBindMobile(@Body RegistRequestBean bean);

    /**
     * Signature identical to memberGetSmsCode; see that method for the shared types.
     */
    @POST("api/smsCode")
    Flowable<MyHttpResponse<SmsCodeResponseBean>> smsCode(@Body SmsCodeRequestBean bean);

    // home / search
    @POST("api/getIndexData")
    Flowable<MyHttpResponse<IndexResponseBean>> getIndexData();

    /**
     * The envelope's data is declared as a bare List<String>, so the converter expects a JSON
     * array of strings. An object or any other shape fails conversion and is delivered to onError.
     */
    @POST("api/getLenovoSearch")
    Flowable<MyHttpResponse<List<String>>> getLenovoSearch(@Body SearchRequestBean bean);

    /**
     * CouponGoodsRequestBean is also the body of getGoodSelectionGoodList; changing its fields
     * alters both requests.
     */
    @POST("api/getNewIndexRecommend")
    Flowable<MyHttpResponse<HomeRecommendResponseBean>> getNewIndexRecommend(@Body CouponGoodsRequestBean bean);

    @POST("api/getShareInfo")
    Flowable<MyHttpResponse<ShareInfoResponseBean>> getShareInfo();

    /**
     * Takes the plain BaseRequest. Only the fields that class declares, as set by the caller, are
     * serialized.
     */
    @POST("api/recordBehaviorDetail")
    Flowable<MyHttpResponse<NewBaseResponse>> recordBehaviorDetail(@Body BaseRequest bean);

    /**
     * Returns the same element type as tbkHotKeyword, so one list adapter can render the results
     * of either call.
     */
    @POST("api/searchHotkeyword")
    Flowable<MyHttpResponse<List<HotkeywordResponseBean>>> searchHotkeyword();

    /**
     * Uses GoodCategorySortRequestBean like thirdSearch, but the data here is a
     * List<RedEnvelopesGoodsDetailsBean> rather than a single CouponGoodsResponseDetailsBean. The
     * two results are not interchangeable.
     */
    @POST("api/searchRedGood")
    Flowable<MyHttpResponse<List<RedEnvelopesGoodsDetailsBean>>> searchRedGood(@Body GoodCategorySortRequestBean bean);

    /**
     * Takes no body and returns the same list type as searchHotkeyword.
     */
    @POST("api/tbkHotKeyword")
    Flowable<MyHttpResponse<List<HotkeywordResponseBean>>> tbkHotKeyword();

    /**
     * The data is one CouponGoodsResponseDetailsBean object, not a list, even though it carries
     * search results.
     */
    @POST("api/thirdSearch")
    Flowable<MyHttpResponse<CouponGoodsResponseDetailsBean>> thirdSearch(@Body GoodCategorySortRequestBean bean);

    // mine
    @POST("api/addRecordAdvertView")
    Flowable<MyHttpResponse<NewBaseResponse>> addRecordAdvertView(@Body UnlockWaterDropRequestBean bean);

    /**
     * AddressRequestBean is the body for four endpoints: addressAdd, deleteMemberAddress,
     * editMemberAddressDefault and modifyAddress. Any change to its fields alters what all four
     * send.
     */
    @POST("api/addressAdd")
    Flowable<MyHttpResponse<NewBaseResponse>> addressAdd(@Body AddressRequestBean bean);

    /**
     * Only the NewBaseResponse envelope comes back, so the outcome has to be read from that
     * generic response.
     */
    @POST("api/alipayBind")
    Flowable<MyHttpResponse<NewBaseResponse>> alipayBind(@Body AlipayBindRequestBean bean);

    /**
     * Takes no arguments and sends an empty body; the data is a ConfigIntegralResponBean.
     */
    @POST("api/configIntegralServiceFee")
    Flowable<MyHttpResponse<ConfigIntegralResponBean>> configIntegralServiceFee();

    /**
     * Submits a ConverseStockRequestBean. getConverseStockInfo, a separate no-argument call,
     * returns the matching ConverseStockInfoResponBean.
     */
    @POST("api/converseStock")
    Flowable<MyHttpResponse<NewBaseResponse>> converseStock(@Body ConverseStockRequestBean bean);

    /**
     * Sends the full AddressRequestBean even though only part of it may be relevant. Fields the
     * caller leaves unset are serialized according to the converter's null handling.
     */
    @POST("api/deleteMemberAddress")
    Flowable<MyHttpResponse<NewBaseResponse>> deleteMemberAddress(@Body AddressRequestBean bean);

    @POST("api/earningsWithdraw")
    Flowable<MyHttpResponse<BaseResponse>> earningsWithdraw(@Query("type") String type, @Query("alipayUserId") String alipayUserId, @Query("alipayAccount") String alipayAccount, @Query("alipayUserName") String alipayUserName, @Query("payPassword") String payPassword);

    /**
     * MyTeamListRequestBean is shared by editFansRemark, getFansReport, getFansinfo and
     * getMyteamList; a field change reaches all four.
     */
    @POST("api/editFansRemark")
    Flowable<MyHttpResponse<NewBaseResponse>> editFansRemark(@Body MyTeamListRequestBean bean);

    @POST("api/editMemberAddressDefault")
    Flowable<MyHttpResponse<NewBaseResponse>> editMemberAddressDefault(@Body AddressRequestBean bean);

    /**
     * Takes an ExchangeRedPackageRequest, the only method here using that type.
     */
    @POST("api/exchangeRedEnvelope")
    Flowable<MyHttpResponse<NewBaseResponse>> exchangeRedEnvelope(@Body ExchangeRedPackageRequest bean);

    /**
     * The data is a list of AddressListResponBean, which differs from the AddressRequestBean used
     * to write addresses. Adding a field to one type does not add it to the other.
     */
    @POST("api/getAddress")
    Flowable<MyHttpResponse<List<AddressListResponBean>>> getAddress();

    @POST("api/getAlipayInfoWithBalance")
    Flowable<MyHttpResponse<ZfbInfoBean>> getAlipayInfoWithBalance();

    @POST("api/getAreaAgentData")
    Flowable<MyHttpResponse<AgentAreaBean>> getAreaAgentData();

    /**
     * Despite its name, the data is a single RedBeanDetailsResponBean, the same type returned by
     * getBonusBeanDetail, getStockDetail, getNewOtherList, getRecordRedEnvelopeListNew and
     * getClaimStoreFundList.
     */
    @POST("api/getAreaAgentList")
    Flowable<MyHttpResponse<RedBeanDetailsResponBean>> getAreaAgentList(@Body BaseRequest bean);

    @POST("api/getBonusBeanDetail")
    Flowable<MyHttpResponse<RedBeanDetailsResponBean>> getBonusBeanDetail();

    /**
     * BonusListRequestBean with a List<RedBeanDetailsResponBean> reply is the exact signature
     * shared by getBonusList, getIntegralList, getMemberStockList, getStockPofitList and
     * getWaterDrop.
     */
    @POST("api/getBonusList")
    Flowable<MyHttpResponse<List<RedBeanDetailsResponBean>>> getBonusList(@Body BonusListRequestBean bean);

    /**
     * The data is a plain list of strings. memberAdvise is the endpoint that then submits
     * feedback, as a FeedBackRequestBean.
     */
    @POST("api/getConfigAdviseType")
    Flowable<MyHttpResponse<List<String>>> getConfigAdviseType();

    @POST("api/getConverseStockInfo")
    Flowable<MyHttpResponse<ConverseStockInfoResponBean>> getConverseStockInfo();

    @POST("api/getConverseWaterDropInfo")
    Flowable<MyHttpResponse<NewWaterDetailsResponBean>> getConverseWaterDropInfo();

    /**
     * Returns a list of TeamInfoResponBean, whereas getFansinfo, with the same request bean,
     * returns one TeamInfoResponBean.
     */
    @POST("api/getFansReport")
    Flowable<MyHttpResponse<List<TeamInfoResponBean>>> getFansReport(@Body MyTeamListRequestBean bean);

    @POST("api/getFansinfo")
    Flowable<MyHttpResponse<TeamInfoResponBean>> getFansinfo(@Body MyTeamListRequestBean bean);

    /**
     * The data is one FundRecordResponBean, not a list.
     */
    @POST("api/getFundList")
    Flowable<MyHttpResponse<FundRecordResponBean>> getFundList(@Body FundListRequestBean bean);

    @POST("api/getIntegralList")
    Flowable<MyHttpResponse<List<RedBeanDetailsResponBean>>> getIntegralList(@Body BonusListRequestBean bean);

    @POST("api/getLockRedTask")
    Flowable<MyHttpResponse<RedPackageTaskResponBean>> getLockRedTask();

    /**
     * CollectRequestBean is also the body of addMemberGoodCollectNew, deleteMemberGoodCollect,
     * getGoodSelectionInfo, getGoodSelectionOrder and getTbkTpwd. This method alone returns a
     * List<MyCollectionResponBean>.
     */
    @POST("api/getMemberGoodCollectList")
    Flowable<MyHttpResponse<List<MyCollectionResponBean>>> getMemberGoodCollectList(@Body CollectRequestBean bean);

    @POST("api/getMemberRedEnvelope")
    Flowable<MyHttpResponse<RedPackageResponBean>> getMemberRedEnvelope();

    @POST("api/getMemberStockList")
    Flowable<MyHttpResponse<List<RedBeanDetailsResponBean>>> getMemberStockList(@Body BonusListRequestBean bean);

    @POST("api/getMyteamInfo")
    Flowable<MyHttpResponse<TeamInfoResponBean>> getMyteamInfo();

    /**
     * Returns a single TeamInfoResponBean, the same type as getMyteamInfo, rather than a list of
     * members.
     */
    @POST("api/getMyteamList")
    Flowable<MyHttpResponse<TeamInfoResponBean>> getMyteamList(@Body MyTeamListRequestBean bean);

    @POST("api/getNewOtherData")
    Flowable<MyHttpResponse<EarningsInfoBean>> getNewOtherData();

    @POST("api/getNewOtherList")
    Flowable<MyHttpResponse<RedBeanDetailsResponBean>> getNewOtherList(@Body BaseRequest bean);

    /**
     * The only method taking OperationRuleRequestBean; the data is a RuleBean.
     */
    @POST("api/getOperationRule")
    Flowable<MyHttpResponse<RuleBean>> getOperationRule(@Body OperationRuleRequestBean bean);

    /**
     * Same request and response types as getTeamOrderExpress. A caller picks the path by order
     * kind, not by payload shape.
     */
    @POST("api/getOrderExpress")
    Flowable<MyHttpResponse<LogisticsInfoBean>> getOrderExpress(@Body ExpressInfoRequestBean bean);

    @POST("api/getOrderIndex")
    Flowable<MyHttpResponse<NewBaseResponse>> getOrderIndex();

    @POST("api/getPersonBanner")
    Flowable<MyHttpResponse<List<IndexRotation>>> getPersonBanner();

    /**
     * getProfitCenterDetail and getProfitCenterInfo share both the request bean and the
     * EarningsInfoBean reply. getNewOtherData also returns EarningsInfoBean but sends no body.
     */
    @POST("api/getProfitCenterDetail")
    Flowable<MyHttpResponse<EarningsInfoBean>> getProfitCenterDetail(@Body ProfitCenterDetailRequestBean bean);

    @POST("api/getProfitCenterInfo")
    Flowable<MyHttpResponse<EarningsInfoBean>> getProfitCenterInfo(@Body ProfitCenterDetailRequestBean bean);

    @POST("api/getPtiorderStatus")
    Flowable<MyHttpResponse<OrderStatusResponBean>> getPtiorderStatus();

    /**
     * Returns a list of RedBeanDetailsResponBean, while getRecordRedEnvelopeListNew, with the same
     * BaseRequest body, returns a single bean. Switching between them changes how callers must
     * read the data.
     */
    @POST("api/getRecordRedEnvelopeList")
    Flowable<MyHttpResponse<List<RedBeanDetailsResponBean>>> getRecordRedEnvelopeList(@Body BaseRequest bean);

    @POST("api/getRecordRedEnvelopeListNew")
    Flowable<MyHttpResponse<RedBeanDetailsResponBean>> getRecordRedEnvelopeListNew(@Body BaseRequest bean);

    @POST("api/getRedRecommend")
    Flowable<MyHttpResponse<List<RedEnvelopesGoodsDetailsBean>>> getRedRecommend(@Body GoodCategorySortRequestBean bean);

    @POST("api/getStockDetail")
    Flowable<MyHttpResponse<RedBeanDetailsResponBean>> getStockDetail();

    @POST("api/getStockPofitList")
    Flowable<MyHttpResponse<List<RedBeanDetailsResponBean>>> getStockPofitList(@Body BonusListRequestBean bean);

    /**
     * The data type is the generic NewBaseResponse, so the unread count has to be read from
     * whatever that class exposes.
     */
    @POST("api/getUnreadMessageCount")
    Flowable<MyHttpResponse<NewBaseResponse>> getUnreadMessageCount();

    @POST("api/getWalletInfo")
    Flowable<MyHttpResponse<WalletInfoResponBean>> getWalletInfo();

    /**
     * The data type RechargeInfoResponBean is also what payInfo returns, although the two take
     * different request beans.
     */
    @POST("api/getWalletRechargeInfo")
    Flowable<MyHttpResponse<RechargeInfoResponBean>> getWalletRechargeInfo(@Body RechargeInfoRequestBean bean);

    @POST("api/getWaterDrop")
    Flowable<MyHttpResponse<List<RedBeanDetailsResponBean>>> getWaterDrop(@Body BonusListRequestBean bean);

    /**
     * Takes no body; the data is a ConverseOpenGroupInfoResponBean.
     */
    @POST("api/integralDetail")
    Flowable<MyHttpResponse<ConverseOpenGroupInfoResponBean>> integralDetail();

    /**
     * IntegralGiveRequestBean is the body for integralGive, integralOut, waterDropGive and
     * waterDropOut. All four reply with NewBaseResponse, so they differ only in server path.
     */
    @POST("api/integralGive")
    Flowable<MyHttpResponse<NewBaseResponse>> integralGive(@Body IntegralGiveRequestBean bean);

    @POST("api/integralOut")
    Flowable<MyHttpResponse<NewBaseResponse>> integralOut(@Body IntegralGiveRequestBean bean);

    @POST("api/memberAdvise")
    Flowable<MyHttpResponse<NewBaseResponse>> memberAdvise(@Body FeedBackRequestBean bean);

    @POST("api/memberGetMemberInfo")
    Flowable<MyHttpResponse<MemberMyResponseBean>> memberGetMemberInfo();

    @POST("api/mobileModify")
    Flowable<MyHttpResponse<NewBaseResponse>> mobileModify(@Body MobileModifyRequestBean bean);

    @POST("api/modifyAddress")
    Flowable<MyHttpResponse<NewBaseResponse>> modifyAddress(@Body AddressRequestBean bean);

    @POST("api/payPasswordSet")
    Flowable<MyHttpResponse<NewBaseResponse>> payPasswordSet(@Body PayPasswordRequestBean bean);

    /**
     * A single query parameter is sent; a null argument omits it from the URL altogether.
     */
    @POST("api/ptiredeanProportion")
    Flowable<MyHttpResponse<BaseResponse>> ptiredeanProportion(@Query("bonus_bean_proportion") String bonus_bean_proportion);

    @POST("api/ptistocksInfo")
    Flowable<MyHttpResponse<WaterDetailsResponBean>> ptistocksInfo();

    /**
     * Both values travel as query strings. The integral amount is a String, so no numeric check
     * happens at this layer.
     */
    @POST("api/ptitransferIntegral")
    Flowable<MyHttpResponse<BaseResponse>> ptitransferIntegral(@Query("integral") String integral, @Query("pay_password") String pay_password);

    @POST("api/realNameCertification")
    Flowable<MyHttpResponse<NewBaseResponse>> realNameCertification(@Body RealnameCertificationRequestBean bean);

    /**
     * Sends a plain BaseRequest and receives an RsaInfoCbean, the only method here whose data
     * comes from the bean.local package besides the two express calls.
     */
    @POST("api/startAppConfig")
    Flowable<MyHttpResponse<RsaInfoCbean>> startAppConfig(@Body BaseRequest bean);

    /**
     * Shares UnlockWaterDropRequestBean with addRecordAdvertView; a field change affects both.
     */
    @POST("api/unlockWaterDrop")
    Flowable<MyHttpResponse<NewBaseResponse>> unlockWaterDrop(@Body UnlockWaterDropRequestBean bean);

    /**
     * This withdrawal sends its data as a WithdrawRequestBean body, whereas earningsWithdraw
     * passes its values as query parameters.
     */
    @POST("api/walletWithdraw")
    Flowable<MyHttpResponse<NewBaseResponse>> walletWithdraw(@Body WithdrawRequestBean bean);

    @POST("api/waterDropGive")
    Flowable<MyHttpResponse<NewBaseResponse>> waterDropGive(@Body IntegralGiveRequestBean bean);

    @POST("api/waterDropOut")
    Flowable<MyHttpResponse<NewBaseResponse>> waterDropOut(@Body IntegralGiveRequestBean bean);

    // redenvelopes (red-envelope mall, orders)
    @POST("api/checkRedOrderNew")
    Flowable<MyHttpResponse<NewBaseResponse>> checkRedOrderNew(@Body GooddetailsRequestBean bean);

    /**
     * GooddetailsRequestBean is the body of checkRedOrderNew, createRedOrderNew, getConfirmOrder,
     * getGoodSpecDetail and getRedGoodInfoNew, so its fields cover five endpoints.
     */
    @POST("api/createRedOrderNew")
    Flowable<MyHttpResponse<NewBaseResponse>> createRedOrderNew(@Body GooddetailsRequestBean bean);

    /**
     * ConfirmReceiveRequestBean is shared by deleteThirdOrder, orderCancel, orderDelete and
     * orderReceive, all of which return NewBaseResponse.
     */
    @POST("api/deleteThirdOrder")
    Flowable<MyHttpResponse<NewBaseResponse>> deleteThirdOrder(@Body ConfirmReceiveRequestBean bean);

    @POST("api/getCanIchange")
    Flowable<MyHttpResponse<List<RedEnvelopesGoodsDetailsBean>>> getCanIchange(@Body GoodCategorySortRequestBean bean);

    @POST("api/getCategory")
    Flowable<MyHttpResponse<List<IndexCategoryResponseBean>>> getCategory();

    @POST("api/getConfirmOrder")
    Flowable<MyHttpResponse<RedEnvelopesGoodsResponBean>> getConfirmOrder(@Body GooddetailsRequestBean bean);

    /**
     * The data is the nested RedEnvelopesGoodsResponBean.Good type, not the outer bean that
     * getConfirmOrder and getRedGoodInfoNew return.
     */
    @POST("api/getGoodSpecDetail")
    Flowable<MyHttpResponse<RedEnvelopesGoodsResponBean.Good>> getGoodSpecDetail(@Body GooddetailsRequestBean bean);

    /**
     * getGroupOrderDetail and getOrderDetail have identical request and response types; only the
     * server path differs.
     */
    @POST("api/getGroupOrderDetail")
    Flowable<MyHttpResponse<PintuanOrderDetailsResponBean>> getGroupOrderDetail(@Body GroupDetailRequestBean bean);

    /**
     * Same types as getOrderInfo: CheckGroupRequestBean in, GroupOrderInfoResponse out.
     */
    @POST("api/getGroupOrderInfo")
    Flowable<MyHttpResponse<GroupOrderInfoResponse>> getGroupOrderInfo(@Body CheckGroupRequestBean bean);

    /**
     * Returns a TaokeListHeadInfoResponBean header. Its goods come from a separate call,
     * getHotRecommendGoodList, which takes GoodCategorySortRequestBean and returns a list.
     */
    @POST("api/getHotRecommend")
    Flowable<MyHttpResponse<TaokeListHeadInfoResponBean>> getHotRecommend();

    @POST("api/getHotRecommendGoodList")
    Flowable<MyHttpResponse<List<RedEnvelopesGoodsDetailsBean>>> getHotRecommendGoodList(@Body GoodCategorySortRequestBean bean);

    /**
     * The id is sent as a query parameter; a null id is dropped from the URL rather than sent
     * empty.
     */
    @POST("api/getIntegralconversioninfo")
    Flowable<MyHttpResponse<WaterOrderListResponBean>> getIntegralconversioninfo(@Query("id") String id);

    /**
     * The page is a primitive int, so it is always present. Retrofit converts it to its decimal
     * string, for example page 2 becomes page=2 in the query.
     */
    @POST("api/getIntegralconversionlist")
    Flowable<MyHttpResponse<List<WaterOrderListResponBean>>> getIntegralconversionlist(@Query("page") int page);

    @POST("api/getNewPeople")
    Flowable<MyHttpResponse<TaokeListHeadInfoResponBean>> getNewPeople();

    @POST("api/getNewPeopleGoodList")
    Flowable<MyHttpResponse<List<RedEnvelopesGoodsDetailsBean>>> getNewPeopleGoodList(@Body GoodCategorySortRequestBean bean);

    @POST("api/getOrderDetail")
    Flowable<MyHttpResponse<PintuanOrderDetailsResponBean>> getOrderDetail(@Body GroupDetailRequestBean bean);

    @POST("api/getOrderInfo")
    Flowable<MyHttpResponse<GroupOrderInfoResponse>> getOrderInfo(@Body CheckGroupRequestBean bean);

    /**
     * GroupOrderListRequestBean is also the body for getTbkOrderList, getHuafeiOrderList and
     * getMyOilOrderList. Each of the four returns a list of a different element type.
     */
    @POST("api/getOrderlist")
    Flowable<MyHttpResponse<List<RedEnvelopessOrderListResponBean>>> getOrderlist(@Body GroupOrderListRequestBean bean);

    @POST("api/getRedGoodInfoNew")
    Flowable<MyHttpResponse<RedEnvelopesGoodsResponBean>> getRedGoodInfoNew(@Body GooddetailsRequestBean bean);

    @POST("api/getRedIndex")
    Flowable<MyHttpResponse<IndexResponseBean>> getRedIndex();

    @POST("api/getRedOrderBanner")
    Flowable<MyHttpResponse<List<IndexRotation>>> getRedOrderBanner();

    @POST("api/getRedRedRecommend")
    Flowable<MyHttpResponse<List<RedEnvelopesGoodsDetailsBean>>> getRedRedRecommend(@Body GoodCategorySortRequestBean bean);

    /**
     * Takes no body and returns one RedRnvelopeGoodsResponseDetailsBean.
     */
    @POST("api/getShareRandRedRnvelopeGood")
    Flowable<MyHttpResponse<RedRnvelopeGoodsResponseDetailsBean>> getShareRandRedRnvelopeGood();

    @POST("api/getTbkOrderList")
    Flowable<MyHttpResponse<List<TbkOrderListResponBean>>> getTbkOrderList(@Body GroupOrderListRequestBean bean);

    @POST("api/getTeamOrderExpress")
    Flowable<MyHttpResponse<LogisticsInfoBean>> getTeamOrderExpress(@Body ExpressInfoRequestBean bean);

    @POST("api/getTodayShoppingRed")
    Flowable<MyHttpResponse<NewBaseResponse>> getTodayShoppingRed();

    @POST("api/getWaterGoodList")
    Flowable<MyHttpResponse<List<RedEnvelopesGoodsDetailsBean>>> getWaterGoodList(@Body GoodCategorySortRequestBean bean);

    @POST("api/goodWaterIndex")
    Flowable<MyHttpResponse<RedEnvelopesInfoBean>> goodWaterIndex();

    @POST("api/orderCancel")
    Flowable<MyHttpResponse<NewBaseResponse>> orderCancel(@Body ConfirmReceiveRequestBean bean);

    @POST("api/orderDelete")
    Flowable<MyHttpResponse<NewBaseResponse>> orderDelete(@Body ConfirmReceiveRequestBean bean);

    /**
     * PayInfoRequestBean is shared with payInfo and queryWeikeMobileOrder, so a field change
     * alters all three requests.
     */
    @POST("api/orderPaySucess")
    Flowable<MyHttpResponse<NewBaseResponse>> orderPaySucess(@Body PayInfoRequestBean bean);

    @POST("api/orderReceive")
    Flowable<MyHttpResponse<NewBaseResponse>> orderReceive(@Body ConfirmReceiveRequestBean bean);

    @POST("api/payInfo")
    Flowable<MyHttpResponse<RechargeInfoResponBean>> payInfo(@Body PayInfoRequestBean bean);

    /**
     * Both identifiers go into the query string; either one is omitted when null.
     */
    @POST("api/ptiptGoodsShare")
    Flowable<MyHttpResponse<ShareResponBean>> ptiptGoodsShare(@Query("group_order_id") String group_order_id, @Query("no") String no);

    @POST("api/shareRedEnvelope")
    Flowable<MyHttpResponse<NewBaseResponse>> shareRedEnvelope();

    // taobao (tbk/pdd goods)
    @POST("api/addMemberGoodCollectNew")
    Flowable<MyHttpResponse<NewBaseResponse>> addMemberGoodCollectNew(@Body CollectRequestBean bean);

    /**
     * ceatePddTglink and checkPddAuth take no body and return CouponGoodsTurnChain, the same data
     * type as getIdPrivilege and getIdPrivilegeNew.
     */
    @POST("api/ceatePddTglink")
    Flowable<MyHttpResponse<CouponGoodsTurnChain>> ceatePddTglink();

    @POST("api/checkPddAuth")
    Flowable<MyHttpResponse<CouponGoodsTurnChain>> checkPddAuth();

    @POST("api/deleteMemberGoodCollect")
    Flowable<MyHttpResponse<NewBaseResponse>> deleteMemberGoodCollect(@Body CollectRequestBean bean);

    /**
     * RewardRedEnvelopesRequestBean is also the body of getThirdGoodInfo; the two endpoints differ
     * in their reply type.
     */
    @POST("api/getActivityShoppingReward")
    Flowable<MyHttpResponse<NewBaseResponse>> getActivityShoppingReward(@Body RewardRedEnvelopesRequestBean bean);

    /**
     * getBillionAllowance is one of several no-argument calls returning a
     * TaokeListHeadInfoResponBean header. Each is paired with a matching GoodList method that
     * takes GoodCategorySortRequestBean and, for this one, returns a single
     * CouponGoodsResponseDetailsBean.
     */
    @POST("api/getBillionAllowance")
    Flowable<MyHttpResponse<TaokeListHeadInfoResponBean>> getBillionAllowance();

    @POST("api/getBillionAllowanceGoodList")
    Flowable<MyHttpResponse<CouponGoodsResponseDetailsBean>> getBillionAllowanceGoodList(@Body GoodCategorySortRequestBean bean);

    /**
     * Returns one BrandIndexResponBean, whereas getBrandIndexGoodList returns a list of them
     * without a request body.
     */
    @POST("api/getBrandGoodList")
    Flowable<MyHttpResponse<BrandIndexResponBean>> getBrandGoodList(@Body BrandSaleRequestBean bean);

    @POST("api/getBrandIndexGoodList")
    Flowable<MyHttpResponse<List<BrandIndexResponBean>>> getBrandIndexGoodList();

    @POST("api/getBroupSubsidy")
    Flowable<MyHttpResponse<TaokeListHeadInfoResponBean>> getBroupSubsidy();

    @POST("api/getBroupSubsidyGoodList")
    Flowable<MyHttpResponse<CouponGoodsResponseDetailsBean>> getBroupSubsidyGoodList(@Body GoodCategorySortRequestBean bean);

    @POST("api/getDailyBotStyle")
    Flowable<MyHttpResponse<TaokeListHeadInfoResponBean>> getDailyBotStyle();

    @POST("api/getDailyBotStyleGoodListNew")
    Flowable<MyHttpResponse<CouponGoodsResponseDetailsBean>> getDailyBotStyleGoodListNew(@Body GoodCategorySortRequestBean bean);

    @POST("api/getEpidemicPrefecture")
    Flowable<MyHttpResponse<TaokeListHeadInfoResponBean>> getEpidemicPrefecture();

    @POST("api/getEpidemicPrefectureGoodList")
    Flowable<MyHttpResponse<CouponGoodsResponseDetailsBean>> getEpidemicPrefectureGoodList(@Body GoodCategorySortRequestBean bean);

    /**
     * Takes TaoKeGoodsListRequestBean, unlike most goods lists here, and its data is a list rather
     * than a single CouponGoodsResponseDetailsBean.
     */
    @POST("api/getFlashGoodList")
    Flowable<MyHttpResponse<List<CouponGoodsResponseDetailsBean>>> getFlashGoodList(@Body TaoKeGoodsListRequestBean bean);

    @POST("api/getFlashInfo")
    Flowable<MyHttpResponse<FlsahSaleIndexResponBean>> getFlashInfo();

    @POST("api/getGoodSelectionGoodList")
    Flowable<MyHttpResponse<List<CouponGoodsResponseDetailsBean>>> getGoodSelectionGoodList(@Body CouponGoodsRequestBean bean);

    @POST("api/getGoodSelectionInfo")
    Flowable<MyHttpResponse<GoodPreferredInfo>> getGoodSelectionInfo(@Body CollectRequestBean bean);

    /**
     * The data is a list of the nested GoodPreferredInfo.Message type, not whole GoodPreferredInfo
     * objects as returned by getGoodSelectionInfo.
     */
    @POST("api/getGoodSelectionOrder")
    Flowable<MyHttpResponse<List<GoodPreferredInfo.Message>>> getGoodSelectionOrder(@Body CollectRequestBean bean);

    @POST("api/getHotSale")
    Flowable<MyHttpResponse<TaokeListHeadInfoResponBean>> getHotSale();

    @POST("api/getHotSaleGoodListNew")
    Flowable<MyHttpResponse<CouponGoodsResponseDetailsBean>> getHotSaleGoodListNew(@Body GoodCategorySortRequestBean bean);

    @POST("api/getIdPrivilege")
    Flowable<MyHttpResponse<CouponGoodsTurnChain>> getIdPrivilege(@Body TaoKeGoodsListRequestBean bean);

    /**
     * Same request and response types as getIdPrivilege; only the server path differs.
     */
    @POST("api/getIdPrivilegeNew")
    Flowable<MyHttpResponse<CouponGoodsTurnChain>> getIdPrivilegeNew(@Body TaoKeGoodsListRequestBean bean);

    @POST("api/getLowPriceGoodIndexNew")
    Flowable<MyHttpResponse<CouponGoodsResponseDetailsBean>> getLowPriceGoodIndexNew(@Body GoodCategorySortRequestBean bean);

    @POST("api/getLowPriceIndex")
    Flowable<MyHttpResponse<TaokeListHeadInfoResponBean>> getLowPriceIndex();

    @POST("api/getMorePurchase")
    Flowable<MyHttpResponse<TaokeListHeadInfoResponBean>> getMorePurchase();

    @POST("api/getMorePurchaseGoodList")
    Flowable<MyHttpResponse<CouponGoodsResponseDetailsBean>> getMorePurchaseGoodList(@Body GoodCategorySortRequestBean bean);

    @POST("api/getNationalStrike")
    Flowable<MyHttpResponse<TaokeListHeadInfoResponBean>> getNationalStrike();

    @POST("api/getNationalStrikeGoodList")
    Flowable<MyHttpResponse<CouponGoodsResponseDetailsBean>> getNationalStrikeGoodList(@Body GoodCategorySortRequestBean bean);

    @POST("api/getPddGoodList")
    Flowable<MyHttpResponse<CouponGoodsResponseDetailsBean>> getPddGoodList(@Body GoodCategorySortRequestBean bean);

    /**
     * Both this and getTaobaoCateOne return a list of TaokeListHeadInfoResponBean, the same type
     * other endpoints use for a single header.
     */
    @POST("api/getPddGoodsCats")
    Flowable<MyHttpResponse<List<TaokeListHeadInfoResponBean>>> getPddGoodsCats();

    @POST("api/getTaobaoCateOne")
    Flowable<MyHttpResponse<List<TaokeListHeadInfoResponBean>>> getTaobaoCateOne();

    /**
     * Unlike getPddGoodList, which takes the same request bean, this returns a list of
     * CouponGoodsResponseDetailsBean rather than one object.
     */
    @POST("api/getTaobaoGoodList")
    Flowable<MyHttpResponse<List<CouponGoodsResponseDetailsBean>>> getTaobaoGoodList(@Body GoodCategorySortRequestBean bean);

    @POST("api/getTbkActivityShopping")
    Flowable<MyHttpResponse<ShoppingIndexResponBean>> getTbkActivityShopping();

    @POST("api/getTbkActivityShoppingGoodList")
    Flowable<MyHttpResponse<List<CouponGoodsResponseDetailsBean>>> getTbkActivityShoppingGoodList(@Body TaoKeGoodsListRequestBean bean);

    @POST("api/getTbkOrdeTip")
    Flowable<MyHttpResponse<NewBaseResponse>> getTbkOrdeTip();

    /**
     * getTbkOrderBack and getTbkOrderInfo send a plain BaseRequest and return a single
     * TbkOrderListResponBean. getTbkOrderList returns a list of the same type.
     */
    @POST("api/getTbkOrderBack")
    Flowable<MyHttpResponse<TbkOrderListResponBean>> getTbkOrderBack(@Body BaseRequest bean);

    @POST("api/getTbkOrderInfo")
    Flowable<MyHttpResponse<TbkOrderListResponBean>> getTbkOrderInfo(@Body BaseRequest bean);

    @POST("api/getTbkRecommendNew")
    Flowable<MyHttpResponse<CouponGoodsResponseDetailsBean>> getTbkRecommendNew(@Body TaoKeGoodsListRequestBean bean);

    /**
     * Uses CollectRequestBean as its body and answers with a TbkTpwdResponse.
     */
    @POST("api/getTbkTpwd")
    Flowable<MyHttpResponse<TbkTpwdResponse>> getTbkTpwd(@Body CollectRequestBean bean);

    @POST("api/getThirdGoodInfo")
    Flowable<MyHttpResponse<CouponGoodsResponseDetailsBean>> getThirdGoodInfo(@Body RewardRedEnvelopesRequestBean bean);

    @POST("api/getTrendFan")
    Flowable<MyHttpResponse<TaokeListHeadInfoResponBean>> getTrendFan();

    /**
     * Returns a list, while its header counterpart getTrendFan returns one
     * TaokeListHeadInfoResponBean.
     */
    @POST("api/getTrendFanGoodList")
    Flowable<MyHttpResponse<List<CouponGoodsResponseDetailsBean>>> getTrendFanGoodList(@Body GoodCategorySortRequestBean bean);

    /**
     * openFlashRemind and shoppingTiming both send TaoKeGoodsListRequestBean and return only
     * NewBaseResponse.
     */
    @POST("api/openFlashRemind")
    Flowable<MyHttpResponse<NewBaseResponse>> openFlashRemind(@Body TaoKeGoodsListRequestBean bean);

    @POST("api/shareGoods")
    Flowable<MyHttpResponse<NewBaseResponse>> shareGoods(@Body BaseRequest bean);

    @POST("api/shoppingTiming")
    Flowable<MyHttpResponse<NewBaseResponse>> shoppingTiming(@Body TaoKeGoodsListRequestBean bean);

    @POST("api/stathopping")
    Flowable<MyHttpResponse<NewBaseResponse>> stathopping(@Body BaseRequest bean);

    /**
     * The only method taking TbkAuthRequestBean.
     */
    @POST("api/tbkAuth2")
    Flowable<MyHttpResponse<NewBaseResponse>> tbkAuth2(@Body TbkAuthRequestBean bean);

    /**
     * Same BaseRequest body as getTbkOrderBack, but the reply is NewBaseResponse instead of
     * TbkOrderListResponBean, so the two are not interchangeable.
     */
    @POST("api/tbkOrderBack")
    Flowable<MyHttpResponse<NewBaseResponse>> tbkOrderBack(@Body BaseRequest bean);

    // thirdservices (phone bill / oil)
    @POST("api/createOilRder")
    Flowable<MyHttpResponse<NewBaseResponse>> createOilRder(@Body OilRderRequestBean bean);

    /**
     * TelephoneChargesRequestBean is also the body of getMobileHomeLocation.
     */
    @POST("api/createWeikeMobileOrder")
    Flowable<MyHttpResponse<NewBaseResponse>> createWeikeMobileOrder(@Body TelephoneChargesRequestBean bean);

    /**
     * Shares OilRderRequestBean with createOilRder, so both send the same JSON shape.
     */
    @POST("api/getAgainOilOrder")
    Flowable<MyHttpResponse<NewBaseResponse>> getAgainOilOrder(@Body OilRderRequestBean bean);

    /**
     * Returns the same TelephoneChargesResponBean as getMobileHomeLocation, although this call
     * sends no body.
     */
    @POST("api/getHuafeiConfig")
    Flowable<MyHttpResponse<TelephoneChargesResponBean>> getHuafeiConfig();

    /**
     * Returns one ThirdServicesOrderListResponBean. getHuafeiOrderList and getMyOilOrderList
     * return lists of the same type.
     */
    @POST("api/getHuafeiOrderInfo")
    Flowable<MyHttpResponse<ThirdServicesOrderListResponBean>> getHuafeiOrderInfo(@Body BaseRequest bean);

    @POST("api/getHuafeiOrderList")
    Flowable<MyHttpResponse<List<ThirdServicesOrderListResponBean>>> getHuafeiOrderList(@Body GroupOrderListRequestBean bean);

    @POST("api/getMobileHomeLocation")
    Flowable<MyHttpResponse<TelephoneChargesResponBean>> getMobileHomeLocation(@Body TelephoneChargesRequestBean bean);

    @POST("api/getMyOilOrderList")
    Flowable<MyHttpResponse<List<ThirdServicesOrderListResponBean>>> getMyOilOrderList(@Body GroupOrderListRequestBean bean);

    @POST("api/getOilHint")
    Flowable<MyHttpResponse<NewBaseResponse>> getOilHint();

    @POST("api/getTip")
    Flowable<MyHttpResponse<NewBaseResponse>> getTip();

    /**
     * Sends a PayInfoRequestBean, the same body as payInfo and orderPaySucess.
     */
    @POST("api/queryWeikeMobileOrder")
    Flowable<MyHttpResponse<NewBaseResponse>> queryWeikeMobileOrder(@Body PayInfoRequestBean bean);

    // setting
    @POST("api/bindWechat")
    Flowable<MyHttpResponse<NewBaseResponse>> bindWechat(@Body BindWechatRequestBean bean);

    /**
     * Sends no body at all; the server acts on the call alone and answers with NewBaseResponse.
     */
    @POST("api/cancellationMember")
    Flowable<MyHttpResponse<NewBaseResponse>> cancellationMember();

    /**
     * The only method taking OssInfoRequestBean; the data is an OssInfoResponBean.
     */
    @POST("api/getOssInfo")
    Flowable<MyHttpResponse<OssInfoResponBean>> getOssInfo(@Body OssInfoRequestBean bean);

    @POST("api/getRealNameCertificationInfo")
    Flowable<MyHttpResponse<RealNameCertificationResponBean>> getRealNameCertificationInfo();

    /**
     * memberGetLikeName and memberGetProfessionName both return bare string lists, so each reply
     * must be a JSON array of strings.
     */
    @POST("api/memberGetLikeName")
    Flowable<MyHttpResponse<List<String>>> memberGetLikeName();

    @POST("api/memberGetProfessionName")
    Flowable<MyHttpResponse<List<String>>> memberGetProfessionName();

    /**
     * Logout sends a RegisterIdRequestBean rather than an empty body.
     */
    @POST("api/memberLoginOut")
    Flowable<MyHttpResponse<NewBaseResponse>> memberLoginOut(@Body RegisterIdRequestBean bean);

    @POST("api/memberSetMemberPrivacy")
    Flowable<MyHttpResponse<NewBaseResponse>> memberSetMemberPrivacy(@Body MemberPrivateSettingRequestBean bean);

    @POST("api/setMemberbase")
    Flowable<MyHttpResponse<NewBaseResponse>> setMemberbase(@Body MemberbaseRequestBean bean);

    /**
     * All three values become query parameters, and a null extra is dropped from the URL instead
     * of being sent empty.
     */
    @POST("api/userinfo_edit")
    Flowable<MyHttpResponse<BaseResponse>> userinfo_edit(@Query("type") String type, @Query("value") String value, @Query("extra") String extra);

    // message
    @POST("api/memberMsgReceiveInfo")
    Flowable<MyHttpResponse<MessageSetResponseBean>> memberMsgReceiveInfo();

    /**
     * The data is a list of the nested MessageCenterResponse.ActList type, not a
     * MessageCenterResponse object.
     */
    @POST("api/messageCenter")
    Flowable<MyHttpResponse<List<MessageCenterResponse.ActList>>> messageCenter(@Body MessageRequestBean bean);

    /**
     * MessageRequestBean is the body for messageCenter, messageClear, messageMessageList and
     * messageSetMsgReceive.
     */
    @POST("api/messageClear")
    Flowable<MyHttpResponse<NewBaseResponse>> messageClear(@Body MessageRequestBean bean);

    @POST("api/messageMessageList")
    Flowable<MyHttpResponse<List<MessageDetailsResponse>>> messageMessageList(@Body MessageRequestBean bean);

    @POST("api/messageSetMsgReceive")
    Flowable<MyHttpResponse<NewBaseResponse>> messageSetMsgReceive(@Body MessageRequestBean bean);

    // mystores
    @POST("api/getClaimStoreFundList")
    Flowable<MyHttpResponse<RedBeanDetailsResponBean>> getClaimStoreFundList(@Body MyStoreRequestBean bean);

    @POST("api/getClaimStoreList")
    Flowable<MyHttpResponse<MyStoreBean>> getClaimStoreList();

    /**
     * Returns a list of MyStoreBean, while getClaimStoreList returns a single MyStoreBean.
     */
    @POST("api/getResetStoreList")
    Flowable<MyHttpResponse<List<MyStoreBean>>> getResetStoreList(@Body MyStoreRequestBean bean);

    /**
     * MyStoreRequestBean is shared by getClaimStoreFundList, getResetStoreList, getStoreInfo and
     * resetSelectStore.
     */
    @POST("api/getStoreInfo")
    Flowable<MyHttpResponse<MyStoreDetailsBean>> getStoreInfo(@Body MyStoreRequestBean bean);

    @POST("api/resetSelectStore")
    Flowable<MyHttpResponse<NewBaseResponse>> resetSelectStore(@Body MyStoreRequestBean bean);

    // web
    @POST("api/getOilCardUrl")
    Flowable<MyHttpResponse<String>> getOilCardUrl();

    /**
     * Sends a plain BaseRequest; the data is an EPasswordResponBean.
     */
    @POST("api/superSearch")
    Flowable<MyHttpResponse<EPasswordResponBean>> superSearch(@Body BaseRequest bean);
}
