/*
 * Builds and holds, for one activity scope, the providers and member injectors that give each
 * screen its presenter, and routes each inject call to the right injector. A Builder collects an
 * ActivityModule and an AppComponent, and the private constructor then runs four initialize steps
 * that assign every field once. Each step reads only fields that earlier lines have already
 * assigned. Every presenter provider is fed by one DataManager provider that asks the AppComponent
 * on each call, while the Activity provider is wrapped in ScopedProvider so that one instance is
 * kept per component. Each activity injector delegates to a BaseActivity injector that carries a
 * presenter provider, either directly or through a RootActivity or WebViewActivity injector, and
 * several activities share one such BaseActivity injector.
 */
package com.zaltavik.capp.di.component;

import android.app.Activity;

import com.zaltavik.capp.base.BaseActivity;
import com.zaltavik.capp.base.BaseActivity_MembersInjector;
import com.zaltavik.capp.base.RootActivity;
import com.zaltavik.capp.di.module.ActivityModule;
import com.zaltavik.capp.di.module.ActivityModule_ProvideActivityFactory;
import com.zaltavik.capp.model.DataManager;
import com.zaltavik.capp.presenter.home.InviteFriendPresenter;
import com.zaltavik.capp.presenter.home.InviteFriendPresenter_Factory;
import com.zaltavik.capp.presenter.home.MainPresenter;
import com.zaltavik.capp.presenter.home.MainPresenter_Factory;
import com.zaltavik.capp.presenter.home.SearchPresenter;
import com.zaltavik.capp.presenter.home.SearchPresenter_Factory;
import com.zaltavik.capp.presenter.home.SearchResultPresenter;
import com.zaltavik.capp.presenter.home.SearchResultPresenter_Factory;
import com.zaltavik.capp.presenter.login.CodeLoginPresenter;
import com.zaltavik.capp.presenter.login.CodeLoginPresenter_Factory;
import com.zaltavik.capp.presenter.login.LoginPresenter;
import com.zaltavik.capp.presenter.login.LoginPresenter_Factory;
import com.zaltavik.capp.presenter.login.NewLoginPresenter;
import com.zaltavik.capp.presenter.login.NewLoginPresenter_Factory;
import com.zaltavik.capp.presenter.main.WelcomePresenter;
import com.zaltavik.capp.presenter.main.WelcomePresenter_Factory;
import com.zaltavik.capp.presenter.message.NewMessagePresenter;
import com.zaltavik.capp.presenter.message.NewMessagePresenter_Factory;
import com.zaltavik.capp.presenter.mine.AddAddressPresenter;
import com.zaltavik.capp.presenter.mine.AddAddressPresenter_Factory;
import com.zaltavik.capp.presenter.mine.AddressPresenter;
import com.zaltavik.capp.presenter.mine.AddressPresenter_Factory;
import com.zaltavik.capp.presenter.mine.AgentAreaPresenter;
import com.zaltavik.capp.presenter.mine.AgentAreaPresenter_Factory;
import com.zaltavik.capp.presenter.mine.ChangeBodyWithCodePresenter;
import com.zaltavik.capp.presenter.mine.ChangeBodyWithCodePresenter_Factory;
import com.zaltavik.capp.presenter.mine.FeedbackPresenter;
import com.zaltavik.capp.presenter.mine.FeedbackPresenter_Factory;
import com.zaltavik.capp.presenter.mine.LogisticsInfoPresenter;
import com.zaltavik.capp.presenter.mine.LogisticsInfoPresenter_Factory;
import com.zaltavik.capp.presenter.mine.MyCollectionPresenter;
import com.zaltavik.capp.presenter.mine.MyCollectionPresenter_Factory;
import com.zaltavik.capp.presenter.mine.MyInfoSettingPresenter;
import com.zaltavik.capp.presenter.mine.MyInfoSettingPresenter_Factory;
import com.zaltavik.capp.presenter.mine.MyTeamPresenter;
import com.zaltavik.capp.presenter.mine.MyTeamPresenter_Factory;
import com.zaltavik.capp.presenter.mine.MyWalletPresenter;
import com.zaltavik.capp.presenter.mine.MyWalletPresenter_Factory;
import com.zaltavik.capp.presenter.mine.NewIntegralDetailsHomePresenter;
import com.zaltavik.capp.presenter.mine.NewIntegralDetailsHomePresenter_Factory;
import com.zaltavik.capp.presenter.mine.ProfitCenterPresenter;
import com.zaltavik.capp.presenter.mine.ProfitCenterPresenter_Factory;
import com.zaltavik.capp.presenter.mine.RedBeanHomePresenter;
import com.zaltavik.capp.presenter.mine.RedBeanHomePresenter_Factory;
import com.zaltavik.capp.presenter.mine.RedPackagePresenter;
import com.zaltavik.capp.presenter.mine.RedPackagePresenter_Factory;
import com.zaltavik.capp.presenter.mine.WalletBillPresenter;
import com.zaltavik.capp.presenter.mine.WalletBillPresenter_Factory;
import com.zaltavik.capp.presenter.mine.WalletCashPresenter;
import com.zaltavik.capp.presenter.mine.WalletCashPresenter_Factory;
import com.zaltavik.capp.presenter.mine.WalletRechargePresenter;
import com.zaltavik.capp.presenter.mine.WalletRechargePresenter_Factory;
import com.zaltavik.capp.presenter.mine.WaterIncreasePresenter;
import com.zaltavik.capp.presenter.mine.WaterIncreasePresenter_Factory;
import com.zaltavik.capp.presenter.mystores.MyStoreDetailsPresenter;
import com.zaltavik.capp.presenter.mystores.MyStoreDetailsPresenter_Factory;
import com.zaltavik.capp.presenter.mystores.MyStoresHomePresenter;
import com.zaltavik.capp.presenter.mystores.MyStoresHomePresenter_Factory;
import com.zaltavik.capp.presenter.redenvelopes.IcanExchangePresenter;
import com.zaltavik.capp.presenter.redenvelopes.IcanExchangePresenter_Factory;
import com.zaltavik.capp.presenter.redenvelopes.NewAloneOrderPaystatusPresenter;
import com.zaltavik.capp.presenter.redenvelopes.NewAloneOrderPaystatusPresenter_Factory;
import com.zaltavik.capp.presenter.redenvelopes.OrderSearchPresenter;
import com.zaltavik.capp.presenter.redenvelopes.OrderSearchPresenter_Factory;
import com.zaltavik.capp.presenter.redenvelopes.RedEnvelopesGoodsDetailsPresenter;
import com.zaltavik.capp.presenter.redenvelopes.RedEnvelopesGoodsDetailsPresenter_Factory;
import com.zaltavik.capp.presenter.redenvelopes.RedEnvelopessClassifyPresenter;
import com.zaltavik.capp.presenter.redenvelopes.RedEnvelopessClassifyPresenter_Factory;
import com.zaltavik.capp.presenter.redenvelopes.RedEnvelopessGoodsListPresenter;
import com.zaltavik.capp.presenter.redenvelopes.RedEnvelopessGoodsListPresenter_Factory;
import com.zaltavik.capp.presenter.redenvelopes.RedEnvelopessOrderDetailsPresenter;
import com.zaltavik.capp.presenter.redenvelopes.RedEnvelopessOrderDetailsPresenter_Factory;
import com.zaltavik.capp.presenter.redenvelopes.RedEnvelopessSureOrderPresenter;
import com.zaltavik.capp.presenter.redenvelopes.RedEnvelopessSureOrderPresenter_Factory;
import com.zaltavik.capp.presenter.redenvelopes.WaterOrderDetailsPresenter;
import com.zaltavik.capp.presenter.redenvelopes.WaterOrderDetailsPresenter_Factory;
import com.zaltavik.capp.presenter.redenvelopes.WaterOrderListPresenter;
import com.zaltavik.capp.presenter.redenvelopes.WaterOrderListPresenter_Factory;
import com.zaltavik.capp.presenter.setting.LogooffUserPresenter;
import com.zaltavik.capp.presenter.setting.LogooffUserPresenter_Factory;
import com.zaltavik.capp.presenter.setting.SettingPresenter;
import com.zaltavik.capp.presenter.setting.SettingPresenter_Factory;
import com.zaltavik.capp.presenter.taobao.BrandSalePresenter;
import com.zaltavik.capp.presenter.taobao.BrandSalePresenter_Factory;
import com.zaltavik.capp.presenter.taobao.CouponGoodsDetailsPresenter;
import com.zaltavik.capp.presenter.taobao.CouponGoodsDetailsPresenter_Factory;
import com.zaltavik.capp.presenter.taobao.CreateSharePresenter;
import com.zaltavik.capp.presenter.taobao.CreateSharePresenter_Factory;
import com.zaltavik.capp.presenter.taobao.FlashSalePresenter;
import com.zaltavik.capp.presenter.taobao.FlashSalePresenter_Factory;
import com.zaltavik.capp.presenter.taobao.PddSpecialAreaPresenter;
import com.zaltavik.capp.presenter.taobao.PddSpecialAreaPresenter_Factory;
import com.zaltavik.capp.presenter.taobao.TaobaoGoodsPresenter;
import com.zaltavik.capp.presenter.taobao.TaobaoGoodsPresenter_Factory;
import com.zaltavik.capp.presenter.taobao.TbkOrderDetailsPresenter;
import com.zaltavik.capp.presenter.taobao.TbkOrderDetailsPresenter_Factory;
import com.zaltavik.capp.presenter.taobao.TbkOrderListPresenter;
import com.zaltavik.capp.presenter.taobao.TbkOrderListPresenter_Factory;
import com.zaltavik.capp.presenter.taobao.TrendFanPresenter;
import com.zaltavik.capp.presenter.taobao.TrendFanPresenter_Factory;
import com.zaltavik.capp.presenter.thirdservices.HuafeiOrderDetailsPresenter;
import com.zaltavik.capp.presenter.thirdservices.HuafeiOrderDetailsPresenter_Factory;
import com.zaltavik.capp.presenter.thirdservices.OilcosUploadPresenter;
import com.zaltavik.capp.presenter.thirdservices.OilcosUploadPresenter_Factory;
import com.zaltavik.capp.presenter.thirdservices.RechargePhoneBillPresenter;
import com.zaltavik.capp.presenter.thirdservices.RechargePhoneBillPresenter_Factory;
import com.zaltavik.capp.presenter.thirdservices.ThirdServicesOrderListPresenter;
import com.zaltavik.capp.presenter.thirdservices.ThirdServicesOrderListPresenter_Factory;
import com.zaltavik.capp.presenter.web.MyWebPresenter;
import com.zaltavik.capp.presenter.web.MyWebPresenter_Factory;
import com.zaltavik.capp.ui.home.activity.InviteFriendActivity;
import com.zaltavik.capp.ui.home.activity.SearchActivity;
import com.zaltavik.capp.ui.home.activity.SearchResultActivity;
import com.zaltavik.capp.ui.login.activity.CodeLoginActivity;
import com.zaltavik.capp.ui.login.activity.EnterVerificationCodeActivity;
import com.zaltavik.capp.ui.login.activity.LoginMainActivity;
import com.zaltavik.capp.ui.login.activity.PhoneRegistbindActivity;
import com.zaltavik.capp.ui.main.activity.MainActivity;
import com.zaltavik.capp.ui.main.activity.WelcomeActivity;
import com.zaltavik.capp.ui.message.activity.MessageSetCenterActivity;
import com.zaltavik.capp.ui.message.activity.NewMessageCenterActivity;
import com.zaltavik.capp.ui.message.activity.NewMessageListActivity;
import com.zaltavik.capp.ui.mine.activity.AddAddressActivity;
import com.zaltavik.capp.ui.mine.activity.AddressListActivity;
import com.zaltavik.capp.ui.mine.activity.AgentAreaActivity;
import com.zaltavik.capp.ui.mine.activity.ChangeBodyWithCodeActivity;
import com.zaltavik.capp.ui.mine.activity.DiamondsIncreaseActivity;
import com.zaltavik.capp.ui.mine.activity.FeedbackActivity;
import com.zaltavik.capp.ui.mine.activity.MyCollectionActivity;
import com.zaltavik.capp.ui.mine.activity.MyFansActivity;
import com.zaltavik.capp.ui.mine.activity.MyFansDetailsActivity;
import com.zaltavik.capp.ui.mine.activity.MyFansReportActivity;
import com.zaltavik.capp.ui.mine.activity.MyFansSearchActivity;
import com.zaltavik.capp.ui.mine.activity.NewDiamondsDetailsHomeActivity;
import com.zaltavik.capp.ui.mine.activity.NewIntegralDetailsHomeActivity;
import com.zaltavik.capp.ui.mine.activity.NewMyWalletActivity;
import com.zaltavik.capp.ui.mine.activity.NewRedBeanHomeActivity;
import com.zaltavik.capp.ui.mine.activity.NewStockDetailsHomeActivity;
import com.zaltavik.capp.ui.mine.activity.PrivateSettingActivity;
import com.zaltavik.capp.ui.mine.activity.ProfitCenterActivity;
import com.zaltavik.capp.ui.mine.activity.ProfitCenterDetailsActivity;
import com.zaltavik.capp.ui.mine.activity.RedPackageExchangeActivity;
import com.zaltavik.capp.ui.mine.activity.RedPackageHomeActivity;
import com.zaltavik.capp.ui.mine.activity.ShoppingPreferencesActivity;
import com.zaltavik.capp.ui.mine.activity.WalletBillActivity;
import com.zaltavik.capp.ui.mine.activity.WalletCashActivity;
import com.zaltavik.capp.ui.mine.activity.WalletRechargeActivity;
import com.zaltavik.capp.ui.mine.activity.WaterAndRedbeanIncreaseActivity;
import com.zaltavik.capp.ui.mine.activity.WaterDetailsHomeActivity;
import com.zaltavik.capp.ui.mine.activity.ZfbInfoActivity;
import com.zaltavik.capp.ui.mystores.activity.MyStoreDetailsActivity;
import com.zaltavik.capp.ui.mystores.activity.MyStoreProfitActivity;
import com.zaltavik.capp.ui.mystores.activity.MyStoresClaimActivity;
import com.zaltavik.capp.ui.mystores.activity.MyStoresHomeActivity;
import com.zaltavik.capp.ui.redenvelopes.activity.IcanExchangeActivity;
import com.zaltavik.capp.ui.redenvelopes.activity.LogisticsInfoActivity;
import com.zaltavik.capp.ui.redenvelopes.activity.NewAloneOrderPaystatusActivity;
import com.zaltavik.capp.ui.redenvelopes.activity.NewWaterOrderDetailsActivity;
import com.zaltavik.capp.ui.redenvelopes.activity.OrderSearchActivity;
import com.zaltavik.capp.ui.redenvelopes.activity.RedEnvelopessClassifyActivity;
import com.zaltavik.capp.ui.redenvelopes.activity.RedEnvelopessGoodsDetailsActivity;
import com.zaltavik.capp.ui.redenvelopes.activity.RedEnvelopessGoodsListActivity;
import com.zaltavik.capp.ui.redenvelopes.activity.RedEnvelopessOrderDetailsActivity;
import com.zaltavik.capp.ui.redenvelopes.activity.RedEnvelopessSureOrderActivity;
import com.zaltavik.capp.ui.redenvelopes.activity.WaterOrderDetailsActivity;
import com.zaltavik.capp.ui.redenvelopes.activity.WaterOrderListActivity;
import com.zaltavik.capp.ui.setting.activity.LogooffUserActivity;
import com.zaltavik.capp.ui.setting.activity.MyInfoSettingActivity;
import com.zaltavik.capp.ui.setting.activity.SettingActivity;
import com.zaltavik.capp.ui.setting.activity.UserInfoActivity;
import com.zaltavik.capp.ui.taobao.activity.BrandSaleHomeActivity;
import com.zaltavik.capp.ui.taobao.activity.BrandSaleShopGoodActivity;
import com.zaltavik.capp.ui.taobao.activity.CreateShareActivity;
import com.zaltavik.capp.ui.taobao.activity.DailyExplosionActivity;
import com.zaltavik.capp.ui.taobao.activity.FlashSaleActivity;
import com.zaltavik.capp.ui.taobao.activity.HotSaleActivity;
import com.zaltavik.capp.ui.taobao.activity.NewCouponGoodsDetailsActivity;
import com.zaltavik.capp.ui.taobao.activity.OrderRetrievalActivity;
import com.zaltavik.capp.ui.taobao.activity.ParcelPostActivity;
import com.zaltavik.capp.ui.taobao.activity.PddSpecialAreaActivity;
import com.zaltavik.capp.ui.taobao.activity.SuperiorProductDetailsActivity;
import com.zaltavik.capp.ui.taobao.activity.SuperiorProductListActivity;
import com.zaltavik.capp.ui.taobao.activity.TaobaoGoodsActivity;
import com.zaltavik.capp.ui.taobao.activity.TbkOrderDetailsActivity;
import com.zaltavik.capp.ui.taobao.activity.TbkOrderListActivity;
import com.zaltavik.capp.ui.taobao.activity.TrendFanActivity;
import com.zaltavik.capp.ui.thirdservices.activity.HuafeiOrderDetailsActivity;
import com.zaltavik.capp.ui.thirdservices.activity.OilcostUploadActivity;
import com.zaltavik.capp.ui.thirdservices.activity.RechargePhoneBillActivity;
import com.zaltavik.capp.ui.thirdservices.activity.ThirdServicesOrderListActivity;
import com.zaltavik.capp.ui.web.MyAgentWebActivity;
import com.zaltavik.capp.ui.web.MyWebviewActivity;
import com.zaltavik.capp.ui.web.WebViewActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

/**
 * Implements ActivityComponent with one field per provider or injector. Only the initialize steps
 * called from the constructor write these fields, and nothing reassigns them afterwards, so a
 * built component keeps the same wiring for its whole life.
 */
public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Activity from ActivityModule, cached by ScopedProvider after the first get(). No presenter
   * provider or injector in this component reads it; it is reached only through getActivity().
   */
  private Provider<Activity> provideActivityProvider;

  /**
   * Unscoped bridge to AppComponent.getDataManager(). Every presenter factory in this component
   * takes this same provider, so each time a presenter is created the AppComponent is asked again
   * and nothing is cached at this level.
   */
  private Provider<DataManager> getDataManagerProvider;

  /**
   * Presenter providers such as this one are plain factories that are not wrapped in
   * ScopedProvider, so this component keeps no presenter instance of its own. Whether two get()
   * calls share an instance is decided by the factory class, not here.
   */
  private Provider<WelcomePresenter> welcomePresenterProvider;

  /**
   * BaseActivity injector for the WelcomePresenter type. This is the step that carries the
   * presenter provider, and the WelcomeActivity injector below reuses it through the subclass
   * type.
   */
  private MembersInjector<BaseActivity<WelcomePresenter>> baseActivityWelcomeMembersInjector;

  /**
   * Activity injectors like this are what the inject overloads call. Each is built with
   * delegatingTo, so the activity receives only the members injected by its BaseActivity ancestor,
   * reached directly or through RootActivity.
   */
  private MembersInjector<WelcomeActivity> welcomeActivityMembersInjector;

  private Provider<CodeLoginPresenter> codeLoginPresenterProvider;

  private MembersInjector<BaseActivity<CodeLoginPresenter>> baseActivityCodeLoginMembersInjector;

  private MembersInjector<CodeLoginActivity> codeLoginActivityMembersInjector;

  private Provider<LoginPresenter> loginPresenterProvider;

  private MembersInjector<BaseActivity<LoginPresenter>> baseActivityLoginMembersInjector;

  /**
   * Shares baseActivityLoginMembersInjector with EnterVerificationCodeActivity, which is wired in
   * initialize2, so both screens get a LoginPresenter.
   */
  private MembersInjector<PhoneRegistbindActivity> phoneRegistbindActivityMembersInjector;

  private Provider<SearchPresenter> searchPresenterProvider;

  private MembersInjector<BaseActivity<SearchPresenter>> baseActivitySearchMembersInjector;

  private MembersInjector<SearchActivity> searchActivityMembersInjector;

  private Provider<SearchResultPresenter> searchResultPresenterProvider;

  private MembersInjector<BaseActivity<SearchResultPresenter>>
      baseActivitySearchResultMembersInjector;

  /**
   * RootActivity injectors sit between BaseActivity and a concrete activity. They are built by
   * delegating to the BaseActivity injector and add no injection of their own, so a RootActivity
   * subclass is injected exactly like a direct BaseActivity subclass.
   */
  private MembersInjector<RootActivity<SearchResultPresenter>>
      rootActivitySearchResultMembersInjector;

  private MembersInjector<SearchResultActivity> searchResultActivityMembersInjector;

  private Provider<InviteFriendPresenter> inviteFriendPresenterProvider;

  private MembersInjector<BaseActivity<InviteFriendPresenter>>
      baseActivityInviteFriendMembersInjector;

  private MembersInjector<InviteFriendActivity> inviteFriendActivityMembersInjector;

  private Provider<CreateSharePresenter> createSharePresenterProvider;

  private MembersInjector<BaseActivity<CreateSharePresenter>>
      baseActivityCreateShareMembersInjector;

  private MembersInjector<CreateShareActivity> createShareActivityMembersInjector;

  private Provider<SettingPresenter> settingPresenterProvider;

  /**
   * Shared by ShoppingPreferencesActivity, SettingActivity, ZfbInfoActivity, UserInfoActivity and
   * PrivateSettingActivity, so each of them gets a SettingPresenter from settingPresenterProvider.
   * To give one of these screens another presenter type, it needs its own provider and its own
   * BaseActivity injector.
   */
  private MembersInjector<BaseActivity<SettingPresenter>> baseActivitySettingMembersInjector;

  private MembersInjector<ShoppingPreferencesActivity> shoppingPreferencesActivityMembersInjector;

  private Provider<AddAddressPresenter> addAddressPresenterProvider;

  private MembersInjector<BaseActivity<AddAddressPresenter>> baseActivityAddAddressMembersInjector;

  private MembersInjector<AddAddressActivity> addAddressActivityMembersInjector;

  private Provider<AddressPresenter> addressPresenterProvider;

  private MembersInjector<BaseActivity<AddressPresenter>> baseActivityAddressMembersInjector;

  private MembersInjector<RootActivity<AddressPresenter>> rootActivityAddressMembersInjector;

  private MembersInjector<AddressListActivity> addressListActivityMembersInjector;

  private Provider<ChangeBodyWithCodePresenter> changeBodyWithCodePresenterProvider;

  private MembersInjector<BaseActivity<ChangeBodyWithCodePresenter>>
      baseActivityChangeBodyWithCodeMembersInjector;

  private MembersInjector<ChangeBodyWithCodeActivity> changeBodyWithCodeActivityMembersInjector;

  /**
   * Declared apart from the other SettingPresenter fields, but it delegates to
   * baseActivitySettingMembersInjector like the rest of that group.
   */
  private MembersInjector<SettingActivity> settingActivityMembersInjector;

  private Provider<WalletRechargePresenter> walletRechargePresenterProvider;

  private MembersInjector<BaseActivity<WalletRechargePresenter>>
      baseActivityWalletRechargeMembersInjector;

  private MembersInjector<WalletRechargeActivity> walletRechargeActivityMembersInjector;

  private Provider<NewLoginPresenter> newLoginPresenterProvider;

  private MembersInjector<BaseActivity<NewLoginPresenter>> baseActivityNewLoginMembersInjector;

  /**
   * LoginMainActivity is paired with NewLoginPresenter, not with LoginPresenter.
   */
  private MembersInjector<LoginMainActivity> loginMainActivityMembersInjector;

  private Provider<WalletBillPresenter> walletBillPresenterProvider;

  private MembersInjector<BaseActivity<WalletBillPresenter>> baseActivityWalletBillMembersInjector;

  private MembersInjector<RootActivity<WalletBillPresenter>> rootActivityWalletBillMembersInjector;

  private MembersInjector<WalletBillActivity> walletBillActivityMembersInjector;

  private Provider<WalletCashPresenter> walletCashPresenterProvider;

  private MembersInjector<BaseActivity<WalletCashPresenter>> baseActivityWalletCashMembersInjector;

  private MembersInjector<WalletCashActivity> walletCashActivityMembersInjector;

  private Provider<RedEnvelopessSureOrderPresenter> redEnvelopessSureOrderPresenterProvider;

  private MembersInjector<BaseActivity<RedEnvelopessSureOrderPresenter>>
      baseActivityRedEnvelopessSureOrderMembersInjector;

  private MembersInjector<RedEnvelopessSureOrderActivity> redEnvelopessSureOrderActivityMembersInjector;

  private Provider<WaterOrderListPresenter> waterOrderListPresenterProvider;

  private MembersInjector<BaseActivity<WaterOrderListPresenter>>
      baseActivityWaterOrderListMembersInjector;

  private MembersInjector<RootActivity<WaterOrderListPresenter>>
      rootActivityWaterOrderListMembersInjector;

  private MembersInjector<WaterOrderListActivity> waterOrderListActivityMembersInjector;

  private Provider<WaterOrderDetailsPresenter> waterOrderDetailsPresenterProvider;

  private MembersInjector<BaseActivity<WaterOrderDetailsPresenter>>
      baseActivityWaterOrderDetailsMembersInjector;

  private MembersInjector<WaterOrderDetailsActivity> waterOrderDetailsActivityMembersInjector;

  private Provider<MyTeamPresenter> myTeamPresenterProvider;

  /**
   * Shared by MyFansActivity, MyFansReportActivity and MyFansDetailsActivity directly;
   * MyFansSearchActivity reaches it through rootActivityMyTeamMembersInjector.
   */
  private MembersInjector<BaseActivity<MyTeamPresenter>> baseActivityMyTeamMembersInjector;

  private MembersInjector<MyFansActivity> myFansActivityMembersInjector;

  private Provider<RedBeanHomePresenter> redBeanHomePresenterProvider;

  /**
   * Shared by WaterDetailsHomeActivity, WaterAndRedbeanIncreaseActivity,
   * NewDiamondsDetailsHomeActivity and NewStockDetailsHomeActivity directly, and by
   * NewRedBeanHomeActivity through rootActivityRedBeanHomeMembersInjector, so all five get a
   * RedBeanHomePresenter.
   */
  private MembersInjector<BaseActivity<RedBeanHomePresenter>>
      baseActivityRedBeanHomeMembersInjector;

  private MembersInjector<WaterDetailsHomeActivity> waterDetailsHomeActivityMembersInjector;

  private MembersInjector<WaterAndRedbeanIncreaseActivity>
      waterAndRedbeanIncreaseActivityMembersInjector;

  private Provider<FeedbackPresenter> feedbackPresenterProvider;

  private MembersInjector<BaseActivity<FeedbackPresenter>> baseActivityFeedbackMembersInjector;

  private MembersInjector<FeedbackActivity> feedbackActivityMembersInjector;

  private Provider<MyInfoSettingPresenter> myInfoSettingPresenterProvider;

  private MembersInjector<BaseActivity<MyInfoSettingPresenter>>
      baseActivityMyInfoSettingMembersInjector;

  private MembersInjector<MyInfoSettingActivity> myInfoSettingActivityMembersInjector;

  private Provider<MainPresenter> mainPresenterProvider;

  private MembersInjector<BaseActivity<MainPresenter>> baseActivityMainMembersInjector;

  private MembersInjector<MainActivity> mainActivityMembersInjector;

  private Provider<LogisticsInfoPresenter> logisticsInfoPresenterProvider;

  private MembersInjector<BaseActivity<LogisticsInfoPresenter>>
      baseActivityLogisticsInfoMembersInjector;

  private MembersInjector<RootActivity<LogisticsInfoPresenter>>
      rootActivityLogisticsInfoMembersInjector;

  private MembersInjector<LogisticsInfoActivity> logisticsInfoActivityMembersInjector;

  private Provider<WaterIncreasePresenter> waterIncreasePresenterProvider;

  private MembersInjector<BaseActivity<WaterIncreasePresenter>>
      baseActivityWaterIncreaseMembersInjector;

  /**
   * DiamondsIncreaseActivity is paired with WaterIncreasePresenter, through
   * baseActivityWaterIncreaseMembersInjector.
   */
  private MembersInjector<DiamondsIncreaseActivity> diamondsIncreaseActivityMembersInjector;

  private Provider<NewIntegralDetailsHomePresenter> newIntegralDetailsHomePresenterProvider;

  private MembersInjector<BaseActivity<NewIntegralDetailsHomePresenter>>
      baseActivityNewIntegralDetailsHomeMembersInjector;

  private MembersInjector<NewIntegralDetailsHomeActivity>
      newIntegralDetailsHomeActivityMembersInjector;

  private Provider<RedEnvelopessOrderDetailsPresenter> redEnvelopessOrderDetailsPresenterProvider;

  /**
   * Used by both NewWaterOrderDetailsActivity and RedEnvelopessOrderDetailsActivity, so both get a
   * RedEnvelopessOrderDetailsPresenter.
   */
  private MembersInjector<BaseActivity<RedEnvelopessOrderDetailsPresenter>>
      baseActivityRedEnvelopessOrderDetailsMembersInjector;

  private MembersInjector<NewWaterOrderDetailsActivity> newWaterOrderDetailsActivityMembersInjector;

  private Provider<NewMessagePresenter> newMessagePresenterProvider;

  private MembersInjector<BaseActivity<NewMessagePresenter>> baseActivityNewMessageMembersInjector;

  /**
   * NewMessageCenterActivity and NewMessageListActivity go through this RootActivity injector,
   * while MessageSetCenterActivity uses the BaseActivity injector directly; all three end at the
   * same presenter provider.
   */
  private MembersInjector<RootActivity<NewMessagePresenter>> rootActivityNewMessageMembersInjector;

  private MembersInjector<NewMessageCenterActivity> newMessageCenterActivityMembersInjector;

  private MembersInjector<NewMessageListActivity> newMessageListActivityMembersInjector;

  private MembersInjector<MessageSetCenterActivity> messageSetCenterActivityMembersInjector;

  /**
   * ZfbInfoActivity has no presenter of its own here and uses the shared SettingPresenter
   * injector.
   */
  private MembersInjector<ZfbInfoActivity> zfbInfoActivityMembersInjector;

  private Provider<MyWalletPresenter> myWalletPresenterProvider;

  private MembersInjector<BaseActivity<MyWalletPresenter>> baseActivityMyWalletMembersInjector;

  private MembersInjector<NewMyWalletActivity> newMyWalletActivityMembersInjector;

  private MembersInjector<RedEnvelopessOrderDetailsActivity>
      redEnvelopessOrderDetailsActivityMembersInjector;

  /**
   * Assigned in initialize1 after the RedBeanHome BaseActivity injector it delegates to; it serves
   * only NewRedBeanHomeActivity.
   */
  private MembersInjector<RootActivity<RedBeanHomePresenter>>
      rootActivityRedBeanHomeMembersInjector;

  private MembersInjector<NewRedBeanHomeActivity> newRedBeanHomeActivityMembersInjector;

  private MembersInjector<NewDiamondsDetailsHomeActivity>
      newDiamondsDetailsHomeActivityMembersInjector;

  private MembersInjector<NewStockDetailsHomeActivity> newStockDetailsHomeActivityMembersInjector;

  private Provider<NewAloneOrderPaystatusPresenter> newAloneOrderPaystatusPresenterProvider;

  private MembersInjector<BaseActivity<NewAloneOrderPaystatusPresenter>>
      baseActivityNewAloneOrderPaystatusMembersInjector;

  private MembersInjector<NewAloneOrderPaystatusActivity>
      newAloneOrderPaystatusActivityMembersInjector;

  private Provider<FlashSalePresenter> flashSalePresenterProvider;

  private MembersInjector<BaseActivity<FlashSalePresenter>>
      baseActivityFlashSaleMembersInjector;

  private MembersInjector<FlashSaleActivity> flashSaleActivityMembersInjector;

  private Provider<BrandSalePresenter> brandSalePresenterProvider;

  /**
   * Used directly by BrandSaleHomeActivity and, through rootActivityBrandSaleMembersInjector, by
   * BrandSaleShopGoodActivity.
   */
  private MembersInjector<BaseActivity<BrandSalePresenter>> baseActivityBrandSaleMembersInjector;

  private MembersInjector<BrandSaleHomeActivity> brandSaleHomeActivityMembersInjector;

  private Provider<RedEnvelopesGoodsDetailsPresenter> redEnvelopesGoodsDetailsPresenterProvider;

  private MembersInjector<BaseActivity<RedEnvelopesGoodsDetailsPresenter>>
      baseActivityRedEnvelopesGoodsDetailsMembersInjector;

  private MembersInjector<RedEnvelopessGoodsDetailsActivity>
      redEnvelopessGoodsDetailsActivityMembersInjector;

  /**
   * UserInfoActivity also takes the shared SettingPresenter injector.
   */
  private MembersInjector<UserInfoActivity> userInfoActivityMembersInjector;

  private Provider<CouponGoodsDetailsPresenter> couponGoodsDetailsPresenterProvider;

  private MembersInjector<BaseActivity<CouponGoodsDetailsPresenter>>
      baseActivityCouponGoodsDetailsMembersInjector;

  private MembersInjector<NewCouponGoodsDetailsActivity> newCouponGoodsDetailsActivityMembersInjector;

  /**
   * Last field assigned in initialize1; initialize2 reads it first, which fixes the order of those
   * two steps.
   */
  private MembersInjector<RootActivity<BrandSalePresenter>> rootActivityBrandSaleMembersInjector;

  private MembersInjector<BrandSaleShopGoodActivity> brandSaleShopGoodActivityMembersInjector;

  private MembersInjector<PrivateSettingActivity> privateSettingActivityMembersInjector;

  private Provider<RedPackagePresenter> redPackagePresenterProvider;

  private MembersInjector<BaseActivity<RedPackagePresenter>> baseActivityRedPackageMembersInjector;

  private MembersInjector<RedPackageHomeActivity> redPackageHomeActivityMembersInjector;

  private MembersInjector<RedPackageExchangeActivity> redPackageExchangeActivityMembersInjector;

  private Provider<TaobaoGoodsPresenter> taobaoGoodsPresenterProvider;

  /**
   * Used directly by TaobaoGoodsActivity, SuperiorProductDetailsActivity and
   * OrderRetrievalActivity, and through rootActivityTaobaoGoodsMembersInjector by
   * SuperiorProductListActivity.
   */
  private MembersInjector<BaseActivity<TaobaoGoodsPresenter>>
      baseActivityTaobaoGoodsMembersInjector;

  private MembersInjector<TaobaoGoodsActivity> taobaoGoodsActivityMembersInjector;

  private MembersInjector<RootActivity<TaobaoGoodsPresenter>>
      rootActivityTaobaoGoodsMembersInjector;

  private MembersInjector<SuperiorProductListActivity> superiorProductListActivityMembersInjector;

  private MembersInjector<SuperiorProductDetailsActivity>
      superiorProductDetailsActivityMembersInjector;

  private MembersInjector<MyFansReportActivity> myFansReportActivityMembersInjector;

  private Provider<MyCollectionPresenter> myCollectionPresenterProvider;

  private MembersInjector<BaseActivity<MyCollectionPresenter>>
      baseActivityMyCollectionMembersInjector;

  private MembersInjector<RootActivity<MyCollectionPresenter>>
      rootActivityMyCollectionMembersInjector;

  private MembersInjector<MyCollectionActivity> myCollectionActivityMembersInjector;

  /**
   * Reuses the LoginPresenter BaseActivity injector assigned in initialize.
   */
  private MembersInjector<EnterVerificationCodeActivity> enterVerificationCodeActivityMembersInjector;

  private MembersInjector<OrderRetrievalActivity> orderRetrievalActivityMembersInjector;

  private MembersInjector<RootActivity<MyTeamPresenter>> rootActivityMyTeamMembersInjector;

  private MembersInjector<MyFansSearchActivity> myFansSearchActivityMembersInjector;

  private MembersInjector<MyFansDetailsActivity> myFansDetailsActivityMembersInjector;

  private Provider<ProfitCenterPresenter> profitCenterPresenterProvider;

  private MembersInjector<BaseActivity<ProfitCenterPresenter>>
      baseActivityProfitCenterMembersInjector;

  private MembersInjector<ProfitCenterActivity> profitCenterActivityMembersInjector;

  private Provider<TrendFanPresenter> trendFanPresenterProvider;

  /**
   * TrendFanActivity goes through the RootActivity injector; DailyExplosionActivity,
   * ParcelPostActivity and HotSaleActivity use this BaseActivity injector directly, so all four
   * get a TrendFanPresenter.
   */
  private MembersInjector<BaseActivity<TrendFanPresenter>> baseActivityTrendFanMembersInjector;

  private MembersInjector<RootActivity<TrendFanPresenter>> rootActivityTrendFanMembersInjector;

  private MembersInjector<TrendFanActivity> trendFanActivityMembersInjector;

  private MembersInjector<DailyExplosionActivity> dailyExplosionActivityMembersInjector;

  private MembersInjector<ParcelPostActivity> parcelPostActivityMembersInjector;

  private MembersInjector<HotSaleActivity> hotSaleActivityMembersInjector;

  private Provider<TbkOrderListPresenter> tbkOrderListPresenterProvider;

  private MembersInjector<BaseActivity<TbkOrderListPresenter>>
      baseActivityTbkOrderListMembersInjector;

  private MembersInjector<TbkOrderListActivity> tbkOrderListActivityMembersInjector;

  private Provider<TbkOrderDetailsPresenter> tbkOrderDetailsPresenterProvider;

  private MembersInjector<BaseActivity<TbkOrderDetailsPresenter>>
      baseActivityTbkOrderDetailsMembersInjector;

  private MembersInjector<TbkOrderDetailsActivity> tbkOrderDetailsActivityMembersInjector;

  private Provider<MyWebPresenter> myWebPresenterProvider;

  private MembersInjector<BaseActivity<MyWebPresenter>> baseActivityMyWebMembersInjector;

  /**
   * Serves as the delegate for myWebviewActivityMembersInjector, so MyWebviewActivity is injected
   * through this injector and then through the MyWebPresenter BaseActivity injector.
   */
  private MembersInjector<WebViewActivity> webViewActivityMembersInjector;

  private MembersInjector<MyWebviewActivity> myWebviewActivityMembersInjector;

  private Provider<AgentAreaPresenter> agentAreaPresenterProvider;

  private MembersInjector<BaseActivity<AgentAreaPresenter>> baseActivityAgentAreaMembersInjector;

  private MembersInjector<AgentAreaActivity> agentAreaActivityMembersInjector;

  /**
   * ProfitCenterDetailsActivity reuses the ProfitCenterPresenter BaseActivity injector.
   */
  private MembersInjector<ProfitCenterDetailsActivity> profitCenterDetailsActivityMembersInjector;

  private Provider<PddSpecialAreaPresenter> pddSpecialAreaPresenterProvider;

  private MembersInjector<BaseActivity<PddSpecialAreaPresenter>>
      baseActivityPddSpecialAreaMembersInjector;

  private MembersInjector<RootActivity<PddSpecialAreaPresenter>>
      rootActivityPddSpecialAreaMembersInjector;

  private MembersInjector<PddSpecialAreaActivity> pddSpecialAreaActivityMembersInjector;

  private Provider<RedEnvelopessGoodsListPresenter> redEnvelopessGoodsListPresenterProvider;

  private MembersInjector<BaseActivity<RedEnvelopessGoodsListPresenter>>
      baseActivityRedEnvelopessGoodsListMembersInjector;

  private MembersInjector<RootActivity<RedEnvelopessGoodsListPresenter>>
      rootActivityRedEnvelopessGoodsListMembersInjector;

  private MembersInjector<RedEnvelopessGoodsListActivity>
      redEnvelopessGoodsListActivityMembersInjector;

  private Provider<LogooffUserPresenter> logooffUserPresenterProvider;

  private MembersInjector<BaseActivity<LogooffUserPresenter>>
      baseActivityLogooffUserMembersInjector;

  private MembersInjector<LogooffUserActivity> logooffUserActivityMembersInjector;

  private Provider<RedEnvelopessClassifyPresenter> redEnvelopessClassifyPresenterProvider;

  private MembersInjector<BaseActivity<RedEnvelopessClassifyPresenter>>
      baseActivityRedEnvelopessClassifyMembersInjector;

  private MembersInjector<RedEnvelopessClassifyActivity> redEnvelopessClassifyActivityMembersInjector;

  private Provider<RechargePhoneBillPresenter> rechargePhoneBillPresenterProvider;

  private MembersInjector<BaseActivity<RechargePhoneBillPresenter>>
      baseActivityRechargePhoneBillMembersInjector;

  private MembersInjector<RechargePhoneBillActivity> rechargePhoneBillActivityMembersInjector;

  private Provider<OrderSearchPresenter> orderSearchPresenterProvider;

  private MembersInjector<BaseActivity<OrderSearchPresenter>>
      baseActivityOrderSearchMembersInjector;

  private MembersInjector<RootActivity<OrderSearchPresenter>>
      rootActivityOrderSearchMembersInjector;

  private MembersInjector<OrderSearchActivity> orderSearchActivityMembersInjector;

  /**
   * MyAgentWebActivity uses the MyWebPresenter BaseActivity injector directly, without the
   * WebViewActivity step.
   */
  private MembersInjector<MyAgentWebActivity> myAgentWebActivityMembersInjector;

  private Provider<OilcosUploadPresenter> oilcosUploadPresenterProvider;

  private MembersInjector<BaseActivity<OilcosUploadPresenter>>
      baseActivityOilcosUploadMembersInjector;

  /**
   * The activity class name differs by one letter from its presenter's; they are paired through
   * baseActivityOilcosUploadMembersInjector.
   */
  private MembersInjector<OilcostUploadActivity> oilcostUploadActivityMembersInjector;

  private Provider<ThirdServicesOrderListPresenter> thirdServicesOrderListPresenterProvider;

  private MembersInjector<BaseActivity<ThirdServicesOrderListPresenter>>
      baseActivityThirdServicesOrderListMembersInjector;

  private MembersInjector<ThirdServicesOrderListActivity>
      thirdServicesOrderListActivityMembersInjector;

  private Provider<HuafeiOrderDetailsPresenter> huafeiOrderDetailsPresenterProvider;

  private MembersInjector<BaseActivity<HuafeiOrderDetailsPresenter>>
      baseActivityHuafeiOrderDetailsMembersInjector;

  private MembersInjector<HuafeiOrderDetailsActivity> huafeiOrderDetailsActivityMembersInjector;

  private Provider<IcanExchangePresenter> icanExchangePresenterProvider;

  private MembersInjector<BaseActivity<IcanExchangePresenter>>
      baseActivityIcanExchangeMembersInjector;

  private MembersInjector<RootActivity<IcanExchangePresenter>>
      rootActivityIcanExchangeMembersInjector;

  private MembersInjector<IcanExchangeActivity> icanExchangeActivityMembersInjector;

  private Provider<MyStoresHomePresenter> myStoresHomePresenterProvider;

  /**
   * Shared by MyStoresHomeActivity and MyStoresClaimActivity.
   */
  private MembersInjector<BaseActivity<MyStoresHomePresenter>>
      baseActivityMyStoresHomeMembersInjector;

  private MembersInjector<MyStoresHomeActivity> myStoresHomeActivityMembersInjector;

  private Provider<MyStoreDetailsPresenter> myStoreDetailsPresenterProvider;

  /**
   * Shared by MyStoreDetailsActivity and MyStoreProfitActivity.
   */
  private MembersInjector<BaseActivity<MyStoreDetailsPresenter>>
      baseActivityMyStoreDetailsMembersInjector;

  private MembersInjector<MyStoreDetailsActivity> myStoreDetailsActivityMembersInjector;

  private MembersInjector<MyStoresClaimActivity> myStoresClaimActivityMembersInjector;

  private MembersInjector<MyStoreProfitActivity> myStoreProfitActivityMembersInjector;

  /**
   * Runs the four initialize steps in this order because later steps read fields set by earlier
   * ones. For example, initialize1 starts from baseActivityWaterOrderListMembersInjector, which
   * initialize assigns last; swapping the calls would hand a null delegate to delegatingTo.
   */
  private DaggerActivityComponent(Builder builder) {
    // Must come first: it creates getDataManagerProvider, which every presenter factory in all
    // four steps takes.
    initialize(builder);
    // Reads baseActivitySettingMembersInjector (for ZfbInfoActivity and UserInfoActivity) and the
    // WaterOrderList injector, both assigned by initialize.
    initialize1(builder);
    // Starts with BrandSaleShopGoodActivity, whose delegate is the last field set in initialize1,
    // and also reads injectors set earlier for MyTeam, Login and Setting.
    initialize2(builder);
    // Apart from getDataManagerProvider, reads only fields it assigns itself.
    initialize3(builder);
  }

  /**
   * The constructor is private, so this is the only way to obtain a component from outside; both
   * activityModule and appComponent must be supplied before build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds the two base providers first, then repeats one pattern per presenter type: a presenter
   * provider, a BaseActivity injector wrapping it, an optional RootActivity injector, then the
   * activity injectors that delegate to one of those.
   */
  private void initialize(final Builder builder) {
    // The module instance captured from the builder goes to the module's factory, and
    // ScopedProvider caches the first Activity it gets, so getActivity() returns that same object
    // for the rest of this component's life.
    this.provideActivityProvider =
        ScopedProvider.create(ActivityModule_ProvideActivityFactory.create(builder.activityModule));
    // The anonymous Factory copies the AppComponent into its own final field now, so calling
    // appComponent(...) on the Builder after build() does not change this component.
    this.getDataManagerProvider =
        new Factory<DataManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public DataManager get() {
            // Asks the AppComponent on every call with no caching here, so the DataManager's
            // lifetime is whatever the AppComponent gives it.
            DataManager provided = appComponent.getDataManager();
            // A null from the AppComponent fails fast with NullPointerException while a presenter
            // is being created, instead of producing a presenter that holds null.
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };
    // The presenter factory gets a no-op members injector, so nothing is injected into the
    // presenter beyond what the factory builds from the DataManager provider.
    this.welcomePresenterProvider =
        WelcomePresenter_Factory.create(MembersInjectors.<WelcomePresenter>noOp(), getDataManagerProvider);
    // The raw MembersInjector and Provider casts drop the generic types so that
    // BaseActivity_MembersInjector.create accepts them. The compiler therefore no longer checks
    // the pairing, and this code alone must keep each presenter provider matched to the
    // BaseActivity injector of the same presenter type.
    this.baseActivityWelcomeMembersInjector =
        BaseActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.<BaseActivity<WelcomePresenter>>noOp(), (Provider) welcomePresenterProvider);
    // delegatingTo takes the value the base injector field holds at this moment, so that field
    // must be assigned on an earlier line.
    this.welcomeActivityMembersInjector =
        MembersInjectors.<WelcomeActivity>delegatingTo((MembersInjector) baseActivityWelcomeMembersInjector);
    this.codeLoginPresenterProvider =
        CodeLoginPresenter_Factory.create(MembersInjectors.<CodeLoginPresenter>noOp(), getDataManagerProvider);
    this.baseActivityCodeLoginMembersInjector =
        BaseActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.<BaseActivity<CodeLoginPresenter>>noOp(), (Provider) codeLoginPresenterProvider);
    this.codeLoginActivityMembersInjector =
        MembersInjectors.<CodeLoginActivity>delegatingTo((MembersInjector) baseActivityCodeLoginMembersInjector);
    this.loginPresenterProvider =
        LoginPresenter_Factory.create(MembersInjectors.<LoginPresenter>noOp(), getDataManagerProvider);
    this.baseActivityLoginMembersInjector =
        BaseActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.<BaseActivity<LoginPresenter>>noOp(), (Provider) loginPresenterProvider);
    // PhoneRegistbindActivity is paired with LoginPresenter, not with a presenter named after it.
    this.phoneRegistbindActivityMembersInjector =
        MembersInjectors.<PhoneRegistbindActivity>delegatingTo((MembersInjector) baseActivityLoginMembersInjector);
    this.searchPresenterProvider =
        SearchPresenter_Factory.create(MembersInjectors.<SearchPresenter>noOp(), getDataManagerProvider);
    this.baseActivitySearchMembersInjector =
        BaseActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.<BaseActivity<SearchPresenter>>noOp(), (Provider) searchPresenterProvider);
    this.searchActivityMembersInjector =
        MembersInjectors.<SearchActivity>delegatingTo((MembersInjector) baseActivitySearchMembersInjector);
    this.searchResultPresenterProvider =
        SearchResultPresenter_Factory.create(
            MembersInjectors.<SearchResultPresenter>noOp(), getDataManagerProvider);
    // Same BaseActivity step as the other screens, but here the activity reaches it through a
    // RootActivity injector, which is built next.
    this.baseActivitySearchResultMembersInjector =
        BaseActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.<BaseActivity<SearchResultPresenter>>noOp(),
            (Provider) searchResultPresenterProvider);
    // Reads baseActivitySearchResultMembersInjector, assigned just above, and is itself read by
    // the SearchResultActivity injector on the next statement; these three statements must stay in
    // this order.
    this.rootActivitySearchResultMembersInjector =
        MembersInjectors.<RootActivity<SearchResultPresenter>>delegatingTo(
            (MembersInjector) baseActivitySearchResultMembersInjector);
    this.searchResultActivityMembersInjector =
        MembersInjectors.<SearchResultActivity>delegatingTo((MembersInjector) rootActivitySearchResultMembersInjector);
    this.inviteFriendPresenterProvider =
        InviteFriendPresenter_Factory.create(
            MembersInjectors.<InviteFriendPresenter>noOp(), getDataManagerProvider);
    this.baseActivityInviteFriendMembersInjector =
        BaseActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.<BaseActivity<InviteFriendPresenter>>noOp(),
            (Provider) inviteFriendPresenterProvider);
    this.inviteFriendActivityMembersInjector =
        MembersInjectors.<InviteFriendActivity>delegatingTo(
            (MembersInjector) baseActivityInviteFriendMembersInjector);
    this.createSharePresenterProvider =
        CreateSharePresenter_Factory.create(
            MembersInjectors.<CreateSharePresenter>noOp(), getDataManagerProvider);
    this.baseActivityCreateShareMembersInjector =
        BaseActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.<BaseActivity<CreateSharePresenter>>noOp(),
            (Provider) createSharePresenterProvider);
    this.createShareActivityMembersInjector =
        MembersInjectors.<CreateShareActivity>delegatingTo(
            (MembersInjector) baseActivityCreateShareMembersInjector);
    // This provider backs the shared Setting injector used by five activities, two of them wired
    // in initialize1 and one in initialize2.
    this.settingPresenterProvider =
        SettingPresenter_Factory.create(
            MembersInjectors.<SettingPresenter>noOp(), getDataManagerProvider);
    this.baseActivitySettingMembersInjector =
        BaseActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.<BaseActivity<SettingPresenter>>noOp(),
            (Provider) settingPresenterProvider);
    // ShoppingPreferencesActivity is the first of five activities to take the SettingPresenter
    // injector.
    this.shoppingPreferencesActivityMembersInjector =
        MembersInjectors.<ShoppingPreferencesActivity>delegatingTo(
            (MembersInjector) baseActivitySettingMembersInjector);
    this.addAddressPresenterProvider =
        AddAddressPresenter_Factory.create(
            MembersInjectors.<AddAddressPresenter>noOp(), getDataManagerProvider);
    this.baseActivityAddAddressMembersInjector =
        BaseActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.<BaseActivity<AddAddressPresenter>>noOp(),
            (Provider) addAddressPresenterProvider);
    this.addAddressActivityMembersInjector =
        MembersInjectors.<AddAddressActivity>delegatingTo(
            (MembersInjector) baseActivityAddAddressMembersInjector);
    this.addressPresenterProvider =
        AddressPresenter_Factory.create(
            MembersInjectors.<AddressPresenter>noOp(), getDataManagerProvider);
    this.baseActivityAddressMembersInjector =
        BaseActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.<BaseActivity<AddressPresenter>>noOp(),
            (Provider) addressPresenterProvider);
    // Chain for AddressListActivity: activity injector, then RootActivity injector, then
    // BaseActivity injector with addressPresenterProvider.
    this.rootActivityAddressMembersInjector =
        MembersInjectors.<RootActivity<AddressPresenter>>delegatingTo(
            (MembersInjector) baseActivityAddressMembersInjector);
    this.addressListActivityMembersInjector =
        MembersInjectors.<AddressListActivity>delegatingTo(
            (MembersInjector) rootActivityAddressMembersInjector);
    this.changeBodyWithCodePresenterProvider =
        ChangeBodyWithCodePresenter_Factory.create(
            MembersInjectors.<ChangeBodyWithCodePresenter>noOp(), getDataManagerProvider);
    this.baseActivityChangeBodyWithCodeMembersInjector =
        BaseActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.<BaseActivity<ChangeBodyWithCodePresenter>>noOp(),
            (Provider) changeBodyWithCodePresenterProvider);
    this.changeBodyWithCodeActivityMembersInjector =
        MembersInjectors.<ChangeBodyWithCodeActivity>delegatingTo(
            (MembersInjector) baseActivityChangeBodyWithCodeMembersInjector);
    // Reads baseActivitySettingMembersInjector, which was assigned several statements earlier; the
    // ChangeBodyWithCode wiring in between does not touch it.
    this.settingActivityMembersInjector =
        MembersInjectors.<SettingActivity>delegatingTo(
            (MembersInjector) baseActivitySettingMembersInjector);
    this.walletRechargePresenterProvider =
        WalletRechargePresenter_Factory.create(
            MembersInjectors.<WalletRechargePresenter>noOp(), getDataManagerProvider);
    this.baseActivityWalletRechargeMembersInjector =
        BaseActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.<BaseActivity<WalletRechargePresenter>>noOp(),
            (Provider) walletRechargePresenterProvider);
    this.walletRechargeActivityMembersInjector =
        MembersInjectors.<WalletRechargeActivity>delegatingTo(
            (MembersInjector) baseActivityWalletRechargeMembersInjector);
    this.newLoginPresenterProvider =
        NewLoginPresenter_Factory.create(
            MembersInjectors.<NewLoginPresenter>noOp(), getDataManagerProvider);
    this.baseActivityNewLoginMembersInjector =
        BaseActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.<BaseActivity<NewLoginPresenter>>noOp(),
            (Provider) newLoginPresenterProvider);
    // Pairs LoginMainActivity with the NewLoginPresenter injector.
    this.loginMainActivityMembersInjector =
        MembersInjectors.<LoginMainActivity>delegatingTo(
            (MembersInjector) baseActivityNewLoginMembersInjector);
    this.walletBillPresenterProvider =
        WalletBillPresenter_Factory.create(
            MembersInjectors.<WalletBillPresenter>noOp(), getDataManagerProvider);
    this.baseActivityWalletBillMembersInjector =
        BaseActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.<BaseActivity<WalletBillPresenter>>noOp(),
            (Provider) walletBillPresenterProvider);
    // WalletBillActivity is injected through this RootActivity step, which adds nothing of its
    // own.
    this.rootActivityWalletBillMembersInjector =
        MembersInjectors.<RootActivity<WalletBillPresenter>>delegatingTo(
            (MembersInjector) baseActivityWalletBillMembersInjector);
    this.walletBillActivityMembersInjector =
        MembersInjectors.<WalletBillActivity>delegatingTo(
            (MembersInjector) rootActivityWalletBillMembersInjector);
    this.walletCashPresenterProvider =
        WalletCashPresenter_Factory.create(
            MembersInjectors.<WalletCashPresenter>noOp(), getDataManagerProvider);
    this.baseActivityWalletCashMembersInjector =
        BaseActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.<BaseActivity<WalletCashPresenter>>noOp(),
            (Provider) walletCashPresenterProvider);
    this.walletCashActivityMembersInjector =
        MembersInjectors.<WalletCashActivity>delegatingTo(
            (MembersInjector) baseActivityWalletCashMembersInjector);
    this.redEnvelopessSureOrderPresenterProvider =
        RedEnvelopessSureOrderPresenter_Factory.create(
            MembersInjectors.<RedEnvelopessSureOrderPresenter>noOp(), getDataManagerProvider);
    this.baseActivityRedEnvelopessSureOrderMembersInjector =
        BaseActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.<BaseActivity<RedEnvelopessSureOrderPresenter>>noOp(),
            (Provider) redEnvelopessSureOrderPresenterProvider);
    this.redEnvelopessSureOrderActivityMembersInjector =
        MembersInjectors.<RedEnvelopessSureOrderActivity>delegatingTo(
            (MembersInjector) baseActivityRedEnvelopessSureOrderMembersInjector);
    this.waterOrderListPresenterProvider =
        WaterOrderListPresenter_Factory.create(
            MembersInjectors.<WaterOrderListPresenter>noOp(), getDataManagerProvider);
    // Last statement of initialize. The RootActivity and activity injectors for this presenter are
    // built at the start of initialize1, which is why initialize1 must run after this method.
    this.baseActivityWaterOrderListMembersInjector =
        BaseActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.<BaseActivity<WaterOrderListPresenter>>noOp(),
            (Provider) waterOrderListPresenterProvider);
  }

  /**
   * Finishes the WaterOrderList chain begun in initialize, then wires the next presenter groups
   * using the same provider, BaseActivity, RootActivity and activity pattern.
   */
  private void initialize1(final Builder builder) {
    // Reads the BaseActivity injector that initialize assigned as its last step.
    this.rootActivityWaterOrderListMembersInjector =
        MembersInjectors.<RootActivity<WaterOrderListPresenter>>delegatingTo(
            (MembersInjector) baseActivityWaterOrderListMembersInjector);
    this.waterOrderListActivityMembersInjector =
        MembersInjectors.<WaterOrderListActivity>delegatingTo(
            (MembersInjector) rootActivityWaterOrderListMembersInjector);
    this.waterOrderDetailsPresenterProvider =
        WaterOrderDetailsPresenter_Factory.create(
            MembersInjectors.<WaterOrderDetailsPresenter>noOp(), getDataManagerProvider);
    this.baseActivityWaterOrderDetailsMembersInjector =
        BaseActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.<BaseActivity<WaterOrderDetailsPresenter>>noOp(),
            (Provider) waterOrderDetailsPresenterProvider);
    this.waterOrderDetailsActivityMembersInjector =
        MembersInjectors.<WaterOrderDetailsActivity>delegatingTo(
            (MembersInjector) baseActivityWaterOrderDetailsMembersInjector);
    this.myTeamPresenterProvider =
        MyTeamPresenter_Factory.create(
            MembersInjectors.<MyTeamPresenter>noOp(), getDataManagerProvider);
    this.baseActivityMyTeamMembersInjector =
        BaseActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.<BaseActivity<MyTeamPresenter>>noOp(),
            (Provider) myTeamPresenterProvider);
    // MyFansActivity is paired with MyTeamPresenter; MyFansReportActivity, MyFansDetailsActivity
    // and MyFansSearchActivity join this group in initialize2.
    this.myFansActivityMembersInjector =
        MembersInjectors.<MyFansActivity>delegatingTo(
            (MembersInjector) baseActivityMyTeamMembersInjector);
    this.redBeanHomePresenterProvider =
        RedBeanHomePresenter_Factory.create(
            MembersInjectors.<RedBeanHomePresenter>noOp(), getDataManagerProvider);
    this.baseActivityRedBeanHomeMembersInjector =
        BaseActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.<BaseActivity<RedBeanHomePresenter>>noOp(),
            (Provider) redBeanHomePresenterProvider);
    // Both this activity and WaterAndRedbeanIncreaseActivity, on the next statement, delegate to
    // the RedBeanHome BaseActivity injector.
    this.waterDetailsHomeActivityMembersInjector =
        MembersInjectors.<WaterDetailsHomeActivity>delegatingTo(
            (MembersInjector) baseActivityRedBeanHomeMembersInjector);
    this.waterAndRedbeanIncreaseActivityMembersInjector =
        MembersInjectors.<WaterAndRedbeanIncreaseActivity>delegatingTo(
            (MembersInjector) baseActivityRedBeanHomeMembersInjector);
    this.feedbackPresenterProvider =
        FeedbackPresenter_Factory.create(
            MembersInjectors.<FeedbackPresenter>noOp(), getDataManagerProvider);
    this.baseActivityFeedbackMembersInjector =
        BaseActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.<BaseActivity<FeedbackPresenter>>noOp(),
            (Provider) feedbackPresenterProvider);
    this.feedbackActivityMembersInjector =
        MembersInjectors.<FeedbackActivity>delegatingTo(
            (MembersInjector) baseActivityFeedbackMembersInjector);
    this.myInfoSettingPresenterProvider =
        MyInfoSettingPresenter_Factory.create(
            MembersInjectors.<MyInfoSettingPresenter>noOp(), getDataManagerProvider);
    this.baseActivityMyInfoSettingMembersInjector =
        BaseActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.<BaseActivity<MyInfoSettingPresenter>>noOp(),
            (Provider) myInfoSettingPresenterProvider);
    this.myInfoSettingActivityMembersInjector =
        MembersInjectors.<MyInfoSettingActivity>delegatingTo(
            (MembersInjector) baseActivityMyInfoSettingMembersInjector);
    this.mainPresenterProvider =
        MainPresenter_Factory.create(
            MembersInjectors.<MainPresenter>noOp(), getDataManagerProvider);
    this.baseActivityMainMembersInjector =
        BaseActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.<BaseActivity<MainPresenter>>noOp(),
            (Provider) mainPresenterProvider);
    // Pairs MainActivity with MainPresenter through its own BaseActivity injector.
    this.mainActivityMembersInjector =
        MembersInjectors.<MainActivity>delegatingTo((MembersInjector) baseActivityMainMembersInjector);
    this.logisticsInfoPresenterProvider =
        LogisticsInfoPresenter_Factory.create(
            MembersInjectors.<LogisticsInfoPresenter>noOp(), getDataManagerProvider);
    this.baseActivityLogisticsInfoMembersInjector =
        BaseActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.<BaseActivity<LogisticsInfoPresenter>>noOp(),
            (Provider) logisticsInfoPresenterProvider);
    // LogisticsInfoActivity is injected through this RootActivity step.
    this.rootActivityLogisticsInfoMembersInjector =
        MembersInjectors.<RootActivity<LogisticsInfoPresenter>>delegatingTo(
            (MembersInjector) baseActivityLogisticsInfoMembersInjector);
    this.logisticsInfoActivityMembersInjector =
        MembersInjectors.<LogisticsInfoActivity>delegatingTo(
            (MembersInjector) rootActivityLogisticsInfoMembersInjector);
    this.waterIncreasePresenterProvider =
        WaterIncreasePresenter_Factory.create(
            MembersInjectors.<WaterIncreasePresenter>noOp(), getDataManagerProvider);
    this.baseActivityWaterIncreaseMembersInjector =
        BaseActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.<BaseActivity<WaterIncreasePresenter>>noOp(),
            (Provider) waterIncreasePresenterProvider);
    // Pairs DiamondsIncreaseActivity with the WaterIncreasePresenter injector.
    this.diamondsIncreaseActivityMembersInjector =
        MembersInjectors.<DiamondsIncreaseActivity>delegatingTo(
            (MembersInjector) baseActivityWaterIncreaseMembersInjector);
    this.newIntegralDetailsHomePresenterProvider =
        NewIntegralDetailsHomePresenter_Factory.create(
            MembersInjectors.<NewIntegralDetailsHomePresenter>noOp(), getDataManagerProvider);
    this.baseActivityNewIntegralDetailsHomeMembersInjector =
        BaseActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.<BaseActivity<NewIntegralDetailsHomePresenter>>noOp(),
            (Provider) newIntegralDetailsHomePresenterProvider);
    this.newIntegralDetailsHomeActivityMembersInjector =
        MembersInjectors.<NewIntegralDetailsHomeActivity>delegatingTo(
            (MembersInjector) baseActivityNewIntegralDetailsHomeMembersInjector);
    this.redEnvelopessOrderDetailsPresenterProvider =
        RedEnvelopessOrderDetailsPresenter_Factory.create(
            MembersInjectors.<RedEnvelopessOrderDetailsPresenter>noOp(), getDataManagerProvider);
    this.baseActivityRedEnvelopessOrderDetailsMembersInjector =
        BaseActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.<BaseActivity<RedEnvelopessOrderDetailsPresenter>>noOp(),
            (Provider) redEnvelopessOrderDetailsPresenterProvider);
    // Pairs NewWaterOrderDetailsActivity with the RedEnvelopessOrderDetailsPresenter injector;
    // RedEnvelopessOrderDetailsActivity takes the same one further down.
    this.newWaterOrderDetailsActivityMembersInjector =
        MembersInjectors.<NewWaterOrderDetailsActivity>delegatingTo(
            (MembersInjector) baseActivityRedEnvelopessOrderDetailsMembersInjector);
    this.newMessagePresenterProvider =
        NewMessagePresenter_Factory.create(
            MembersInjectors.<NewMessagePresenter>noOp(), getDataManagerProvider);
    this.baseActivityNewMessageMembersInjector =
        BaseActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.<BaseActivity<NewMessagePresenter>>noOp(),
            (Provider) newMessagePresenterProvider);
    this.rootActivityNewMessageMembersInjector =
        MembersInjectors.<RootActivity<NewMessagePresenter>>delegatingTo(
            (MembersInjector) baseActivityNewMessageMembersInjector);
    // The center and list activities share the RootActivity injector, so both end up with a
    // NewMessagePresenter.
    this.newMessageCenterActivityMembersInjector =
        MembersInjectors.<NewMessageCenterActivity>delegatingTo(
            (MembersInjector) rootActivityNewMessageMembersInjector);
    this.newMessageListActivityMembersInjector =
        MembersInjectors.<NewMessageListActivity>delegatingTo(
            (MembersInjector) rootActivityNewMessageMembersInjector);
    // Skips the RootActivity step and uses the BaseActivity injector directly; the result is the
    // same presenter type.
    this.messageSetCenterActivityMembersInjector =
        MembersInjectors.<MessageSetCenterActivity>delegatingTo(
            (MembersInjector) baseActivityNewMessageMembersInjector);
    // Reads baseActivitySettingMembersInjector from initialize, so ZfbInfoActivity gets a
    // SettingPresenter.
    this.zfbInfoActivityMembersInjector =
        MembersInjectors.<ZfbInfoActivity>delegatingTo(
            (MembersInjector) baseActivitySettingMembersInjector);
    this.myWalletPresenterProvider =
        MyWalletPresenter_Factory.create(
            MembersInjectors.<MyWalletPresenter>noOp(), getDataManagerProvider);
    this.baseActivityMyWalletMembersInjector =
        BaseActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.<BaseActivity<MyWalletPresenter>>noOp(),
            (Provider) myWalletPresenterProvider);
    this.newMyWalletActivityMembersInjector =
        MembersInjectors.<NewMyWalletActivity>delegatingTo(
            (MembersInjector) baseActivityMyWalletMembersInjector);
    // Second user of the RedEnvelopessOrderDetailsPresenter BaseActivity injector.
    this.redEnvelopessOrderDetailsActivityMembersInjector =
        MembersInjectors.<RedEnvelopessOrderDetailsActivity>delegatingTo(
            (MembersInjector) baseActivityRedEnvelopessOrderDetailsMembersInjector);
    // Built after WaterDetailsHomeActivity and WaterAndRedbeanIncreaseActivity, which use the
    // BaseActivity injector directly; only NewRedBeanHomeActivity goes through this RootActivity
    // step.
    this.rootActivityRedBeanHomeMembersInjector =
        MembersInjectors.<RootActivity<RedBeanHomePresenter>>delegatingTo(
            (MembersInjector) baseActivityRedBeanHomeMembersInjector);
    this.newRedBeanHomeActivityMembersInjector =
        MembersInjectors.<NewRedBeanHomeActivity>delegatingTo(
            (MembersInjector) rootActivityRedBeanHomeMembersInjector);
    // NewDiamondsDetailsHomeActivity and NewStockDetailsHomeActivity, on the next statement, also
    // take the RedBeanHome BaseActivity injector.
    this.newDiamondsDetailsHomeActivityMembersInjector =
        MembersInjectors.<NewDiamondsDetailsHomeActivity>delegatingTo(
            (MembersInjector) baseActivityRedBeanHomeMembersInjector);
    this.newStockDetailsHomeActivityMembersInjector =
        MembersInjectors.<NewStockDetailsHomeActivity>delegatingTo(
            (MembersInjector) baseActivityRedBeanHomeMembersInjector);
    this.newAloneOrderPaystatusPresenterProvider =
        NewAloneOrderPaystatusPresenter_Factory.create(
            MembersInjectors.<NewAloneOrderPaystatusPresenter>noOp(), getDataManagerProvider);
    this.baseActivityNewAloneOrderPaystatusMembersInjector =
        BaseActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.<BaseActivity<NewAloneOrderPaystatusPresenter>>noOp(),
            (Provider) newAloneOrderPaystatusPresenterProvider);
    this.newAloneOrderPaystatusActivityMembersInjector =
        MembersInjectors.<NewAloneOrderPaystatusActivity>delegatingTo(
            (MembersInjector) baseActivityNewAloneOrderPaystatusMembersInjector);
    this.flashSalePresenterProvider =
        FlashSalePresenter_Factory.create(
            MembersInjectors.<FlashSalePresenter>noOp(), getDataManagerProvider);
    this.baseActivityFlashSaleMembersInjector =
        BaseActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.<BaseActivity<FlashSalePresenter>>noOp(),
            (Provider) flashSalePresenterProvider);
    this.flashSaleActivityMembersInjector =
        MembersInjectors.<FlashSaleActivity>delegatingTo(
            (MembersInjector) baseActivityFlashSaleMembersInjector);
    this.brandSalePresenterProvider =
        BrandSalePresenter_Factory.create(
            MembersInjectors.<BrandSalePresenter>noOp(), getDataManagerProvider);
    this.baseActivityBrandSaleMembersInjector =
        BaseActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.<BaseActivity<BrandSalePresenter>>noOp(),
            (Provider) brandSalePresenterProvider);
    this.brandSaleHomeActivityMembersInjector =
        MembersInjectors.<BrandSaleHomeActivity>delegatingTo(
            (MembersInjector) baseActivityBrandSaleMembersInjector);
    this.redEnvelopesGoodsDetailsPresenterProvider =
        RedEnvelopesGoodsDetailsPresenter_Factory.create(
            MembersInjectors.<RedEnvelopesGoodsDetailsPresenter>noOp(), getDataManagerProvider);
    this.baseActivityRedEnvelopesGoodsDetailsMembersInjector =
        BaseActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.<BaseActivity<RedEnvelopesGoodsDetailsPresenter>>noOp(),
            (Provider) redEnvelopesGoodsDetailsPresenterProvider);
    this.redEnvelopessGoodsDetailsActivityMembersInjector =
        MembersInjectors.<RedEnvelopessGoodsDetailsActivity>delegatingTo(
            (MembersInjector) baseActivityRedEnvelopesGoodsDetailsMembersInjector);
    // UserInfoActivity takes the shared SettingPresenter injector assigned in initialize.
    this.userInfoActivityMembersInjector =
        MembersInjectors.<UserInfoActivity>delegatingTo(
            (MembersInjector) baseActivitySettingMembersInjector);
    this.couponGoodsDetailsPresenterProvider =
        CouponGoodsDetailsPresenter_Factory.create(
            MembersInjectors.<CouponGoodsDetailsPresenter>noOp(), getDataManagerProvider);
    this.baseActivityCouponGoodsDetailsMembersInjector =
        BaseActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.<BaseActivity<CouponGoodsDetailsPresenter>>noOp(),
            (Provider) couponGoodsDetailsPresenterProvider);
    this.newCouponGoodsDetailsActivityMembersInjector =
        MembersInjectors.<NewCouponGoodsDetailsActivity>delegatingTo(
            (MembersInjector) baseActivityCouponGoodsDetailsMembersInjector);
    // Assigned last in initialize1 because initialize2 reads it first.
    this.rootActivityBrandSaleMembersInjector =
        MembersInjectors.<RootActivity<BrandSalePresenter>>delegatingTo(
            (MembersInjector) baseActivityBrandSaleMembersInjector);
  }

  /**
   * Continues the same wiring; its first statement depends on the last field set by initialize1,
   * and several others reuse injectors set in initialize and initialize1.
   */
  private void initialize2(final Builder builder) {
    // BrandSaleShopGoodActivity reaches the BrandSalePresenter injector through the RootActivity
    // step.
    this.brandSaleShopGoodActivityMembersInjector =
        MembersInjectors.<BrandSaleShopGoodActivity>delegatingTo(
            (MembersInjector) rootActivityBrandSaleMembersInjector);
    // PrivateSettingActivity is the fifth activity that takes the SettingPresenter injector.
    this.privateSettingActivityMembersInjector =
        MembersInjectors.<PrivateSettingActivity>delegatingTo(
            (MembersInjector) baseActivitySettingMembersInjector);
    this.redPackagePresenterProvider =
        RedPackagePresenter_Factory.create(
            MembersInjectors.<RedPackagePresenter>noOp(), getDataManagerProvider);
    this.baseActivityRedPackageMembersInjector =
        BaseActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.<BaseActivity<RedPackagePresenter>>noOp(),
            (Provider) redPackagePresenterProvider);
    // RedPackageHomeActivity and RedPackageExchangeActivity share one BaseActivity injector and
    // thus one presenter type.
    this.redPackageHomeActivityMembersInjector =
        MembersInjectors.<RedPackageHomeActivity>delegatingTo(
            (MembersInjector) baseActivityRedPackageMembersInjector);
    this.redPackageExchangeActivityMembersInjector =
        MembersInjectors.<RedPackageExchangeActivity>delegatingTo(
            (MembersInjector) baseActivityRedPackageMembersInjector);
    this.taobaoGoodsPresenterProvider =
        TaobaoGoodsPresenter_Factory.create(
            MembersInjectors.<TaobaoGoodsPresenter>noOp(), getDataManagerProvider);
    this.baseActivityTaobaoGoodsMembersInjector =
        BaseActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.<BaseActivity<TaobaoGoodsPresenter>>noOp(),
            (Provider) taobaoGoodsPresenterProvider);
    this.taobaoGoodsActivityMembersInjector =
        MembersInjectors.<TaobaoGoodsActivity>delegatingTo(
            (MembersInjector) baseActivityTaobaoGoodsMembersInjector);
    // Built after TaobaoGoodsActivity's injector; only SuperiorProductListActivity goes through
    // this RootActivity step.
    this.rootActivityTaobaoGoodsMembersInjector =
        MembersInjectors.<RootActivity<TaobaoGoodsPresenter>>delegatingTo(
            (MembersInjector) baseActivityTaobaoGoodsMembersInjector);
    this.superiorProductListActivityMembersInjector =
        MembersInjectors.<SuperiorProductListActivity>delegatingTo(
            (MembersInjector) rootActivityTaobaoGoodsMembersInjector);
    // SuperiorProductDetailsActivity uses the Taobao BaseActivity injector directly.
    this.superiorProductDetailsActivityMembersInjector =
        MembersInjectors.<SuperiorProductDetailsActivity>delegatingTo(
            (MembersInjector) baseActivityTaobaoGoodsMembersInjector);
    // Reads baseActivityMyTeamMembersInjector, assigned in initialize1.
    this.myFansReportActivityMembersInjector =
        MembersInjectors.<MyFansReportActivity>delegatingTo(
            (MembersInjector) baseActivityMyTeamMembersInjector);
    this.myCollectionPresenterProvider =
        MyCollectionPresenter_Factory.create(
            MembersInjectors.<MyCollectionPresenter>noOp(), getDataManagerProvider);
    this.baseActivityMyCollectionMembersInjector =
        BaseActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.<BaseActivity<MyCollectionPresenter>>noOp(),
            (Provider) myCollectionPresenterProvider);
    // MyCollectionActivity is injected through this RootActivity step.
    this.rootActivityMyCollectionMembersInjector =
        MembersInjectors.<RootActivity<MyCollectionPresenter>>delegatingTo(
            (MembersInjector) baseActivityMyCollectionMembersInjector);
    this.myCollectionActivityMembersInjector =
        MembersInjectors.<MyCollectionActivity>delegatingTo(
            (MembersInjector) rootActivityMyCollectionMembersInjector);
    // Reads baseActivityLoginMembersInjector from initialize, so EnterVerificationCodeActivity
    // gets a LoginPresenter like PhoneRegistbindActivity.
    this.enterVerificationCodeActivityMembersInjector =
        MembersInjectors.<EnterVerificationCodeActivity>delegatingTo(
            (MembersInjector) baseActivityLoginMembersInjector);
    // OrderRetrievalActivity also takes the TaobaoGoodsPresenter BaseActivity injector.
    this.orderRetrievalActivityMembersInjector =
        MembersInjectors.<OrderRetrievalActivity>delegatingTo(
            (MembersInjector) baseActivityTaobaoGoodsMembersInjector);
    // Only MyFansSearchActivity goes through this RootActivity step; the other MyTeam screens use
    // the BaseActivity injector directly.
    this.rootActivityMyTeamMembersInjector =
        MembersInjectors.<RootActivity<MyTeamPresenter>>delegatingTo(
            (MembersInjector) baseActivityMyTeamMembersInjector);
    this.myFansSearchActivityMembersInjector =
        MembersInjectors.<MyFansSearchActivity>delegatingTo(
            (MembersInjector) rootActivityMyTeamMembersInjector);
    this.myFansDetailsActivityMembersInjector =
        MembersInjectors.<MyFansDetailsActivity>delegatingTo(
            (MembersInjector) baseActivityMyTeamMembersInjector);
    this.profitCenterPresenterProvider =
        ProfitCenterPresenter_Factory.create(
            MembersInjectors.<ProfitCenterPresenter>noOp(), getDataManagerProvider);
    this.baseActivityProfitCenterMembersInjector =
        BaseActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.<BaseActivity<ProfitCenterPresenter>>noOp(),
            (Provider) profitCenterPresenterProvider);
    this.profitCenterActivityMembersInjector =
        MembersInjectors.<ProfitCenterActivity>delegatingTo(
            (MembersInjector) baseActivityProfitCenterMembersInjector);
    this.trendFanPresenterProvider =
        TrendFanPresenter_Factory.create(
            MembersInjectors.<TrendFanPresenter>noOp(), getDataManagerProvider);
    this.baseActivityTrendFanMembersInjector =
        BaseActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.<BaseActivity<TrendFanPresenter>>noOp(),
            (Provider) trendFanPresenterProvider);
    // TrendFanActivity uses this RootActivity step, while the next three activities delegate to
    // the BaseActivity injector directly.
    this.rootActivityTrendFanMembersInjector =
        MembersInjectors.<RootActivity<TrendFanPresenter>>delegatingTo(
            (MembersInjector) baseActivityTrendFanMembersInjector);
    this.trendFanActivityMembersInjector =
        MembersInjectors.<TrendFanActivity>delegatingTo(
            (MembersInjector) rootActivityTrendFanMembersInjector);
    this.dailyExplosionActivityMembersInjector =
        MembersInjectors.<DailyExplosionActivity>delegatingTo(
            (MembersInjector) baseActivityTrendFanMembersInjector);
    this.parcelPostActivityMembersInjector =
        MembersInjectors.<ParcelPostActivity>delegatingTo(
            (MembersInjector) baseActivityTrendFanMembersInjector);
    this.hotSaleActivityMembersInjector =
        MembersInjectors.<HotSaleActivity>delegatingTo(
            (MembersInjector) baseActivityTrendFanMembersInjector);
    this.tbkOrderListPresenterProvider =
        TbkOrderListPresenter_Factory.create(
            MembersInjectors.<TbkOrderListPresenter>noOp(), getDataManagerProvider);
    this.baseActivityTbkOrderListMembersInjector =
        BaseActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.<BaseActivity<TbkOrderListPresenter>>noOp(),
            (Provider) tbkOrderListPresenterProvider);
    this.tbkOrderListActivityMembersInjector =
        MembersInjectors.<TbkOrderListActivity>delegatingTo(
            (MembersInjector) baseActivityTbkOrderListMembersInjector);
    this.tbkOrderDetailsPresenterProvider =
        TbkOrderDetailsPresenter_Factory.create(
            MembersInjectors.<TbkOrderDetailsPresenter>noOp(), getDataManagerProvider);
    this.baseActivityTbkOrderDetailsMembersInjector =
        BaseActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.<BaseActivity<TbkOrderDetailsPresenter>>noOp(),
            (Provider) tbkOrderDetailsPresenterProvider);
    this.tbkOrderDetailsActivityMembersInjector =
        MembersInjectors.<TbkOrderDetailsActivity>delegatingTo(
            (MembersInjector) baseActivityTbkOrderDetailsMembersInjector);
    this.myWebPresenterProvider =
        MyWebPresenter_Factory.create(
            MembersInjectors.<MyWebPresenter>noOp(), getDataManagerProvider);
    this.baseActivityMyWebMembersInjector =
        BaseActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.<BaseActivity<MyWebPresenter>>noOp(),
            (Provider) myWebPresenterProvider);
    // Must be assigned before the next statement, which passes this field as its delegate.
    this.webViewActivityMembersInjector =
        MembersInjectors.<WebViewActivity>delegatingTo(
            (MembersInjector) baseActivityMyWebMembersInjector);
    // Two hops of delegation: MyWebviewActivity, then WebViewActivity, then the MyWebPresenter
    // BaseActivity injector. Reordering these two statements would pass a null delegate.
    this.myWebviewActivityMembersInjector =
        MembersInjectors.<MyWebviewActivity>delegatingTo(
            (MembersInjector) webViewActivityMembersInjector);
    this.agentAreaPresenterProvider =
        AgentAreaPresenter_Factory.create(
            MembersInjectors.<AgentAreaPresenter>noOp(), getDataManagerProvider);
    this.baseActivityAgentAreaMembersInjector =
        BaseActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.<BaseActivity<AgentAreaPresenter>>noOp(),
            (Provider) agentAreaPresenterProvider);
    this.agentAreaActivityMembersInjector =
        MembersInjectors.<AgentAreaActivity>delegatingTo(
            (MembersInjector) baseActivityAgentAreaMembersInjector);
    // Reads the ProfitCenter BaseActivity injector assigned earlier in this step.
    this.profitCenterDetailsActivityMembersInjector =
        MembersInjectors.<ProfitCenterDetailsActivity>delegatingTo(
            (MembersInjector) baseActivityProfitCenterMembersInjector);
    this.pddSpecialAreaPresenterProvider =
        PddSpecialAreaPresenter_Factory.create(
            MembersInjectors.<PddSpecialAreaPresenter>noOp(), getDataManagerProvider);
    this.baseActivityPddSpecialAreaMembersInjector =
        BaseActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.<BaseActivity<PddSpecialAreaPresenter>>noOp(),
            (Provider) pddSpecialAreaPresenterProvider);
    // PddSpecialAreaActivity is injected through this RootActivity step.
    this.rootActivityPddSpecialAreaMembersInjector =
        MembersInjectors.<RootActivity<PddSpecialAreaPresenter>>delegatingTo(
            (MembersInjector) baseActivityPddSpecialAreaMembersInjector);
    this.pddSpecialAreaActivityMembersInjector =
        MembersInjectors.<PddSpecialAreaActivity>delegatingTo(
            (MembersInjector) rootActivityPddSpecialAreaMembersInjector);
    this.redEnvelopessGoodsListPresenterProvider =
        RedEnvelopessGoodsListPresenter_Factory.create(
            MembersInjectors.<RedEnvelopessGoodsListPresenter>noOp(), getDataManagerProvider);
    this.baseActivityRedEnvelopessGoodsListMembersInjector =
        BaseActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.<BaseActivity<RedEnvelopessGoodsListPresenter>>noOp(),
            (Provider) redEnvelopessGoodsListPresenterProvider);
    // RedEnvelopessGoodsListActivity is injected through this RootActivity step.
    this.rootActivityRedEnvelopessGoodsListMembersInjector =
        MembersInjectors.<RootActivity<RedEnvelopessGoodsListPresenter>>delegatingTo(
            (MembersInjector) baseActivityRedEnvelopessGoodsListMembersInjector);
    this.redEnvelopessGoodsListActivityMembersInjector =
        MembersInjectors.<RedEnvelopessGoodsListActivity>delegatingTo(
            (MembersInjector) rootActivityRedEnvelopessGoodsListMembersInjector);
    this.logooffUserPresenterProvider =
        LogooffUserPresenter_Factory.create(
            MembersInjectors.<LogooffUserPresenter>noOp(), getDataManagerProvider);
    this.baseActivityLogooffUserMembersInjector =
        BaseActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.<BaseActivity<LogooffUserPresenter>>noOp(),
            (Provider) logooffUserPresenterProvider);
    this.logooffUserActivityMembersInjector =
        MembersInjectors.<LogooffUserActivity>delegatingTo(
            (MembersInjector) baseActivityLogooffUserMembersInjector);
    this.redEnvelopessClassifyPresenterProvider =
        RedEnvelopessClassifyPresenter_Factory.create(
            MembersInjectors.<RedEnvelopessClassifyPresenter>noOp(), getDataManagerProvider);
    this.baseActivityRedEnvelopessClassifyMembersInjector =
        BaseActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.<BaseActivity<RedEnvelopessClassifyPresenter>>noOp(),
            (Provider) redEnvelopessClassifyPresenterProvider);
    this.redEnvelopessClassifyActivityMembersInjector =
        MembersInjectors.<RedEnvelopessClassifyActivity>delegatingTo(
            (MembersInjector) baseActivityRedEnvelopessClassifyMembersInjector);
    this.rechargePhoneBillPresenterProvider =
        RechargePhoneBillPresenter_Factory.create(
            MembersInjectors.<RechargePhoneBillPresenter>noOp(), getDataManagerProvider);
    this.baseActivityRechargePhoneBillMembersInjector =
        BaseActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.<BaseActivity<RechargePhoneBillPresenter>>noOp(),
            (Provider) rechargePhoneBillPresenterProvider);
    this.rechargePhoneBillActivityMembersInjector =
        MembersInjectors.<RechargePhoneBillActivity>delegatingTo(
            (MembersInjector) baseActivityRechargePhoneBillMembersInjector);
    this.orderSearchPresenterProvider =
        OrderSearchPresenter_Factory.create(
            MembersInjectors.<OrderSearchPresenter>noOp(), getDataManagerProvider);
    this.baseActivityOrderSearchMembersInjector =
        BaseActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.<BaseActivity<OrderSearchPresenter>>noOp(),
            (Provider) orderSearchPresenterProvider);
    // OrderSearchActivity is injected through this RootActivity step.
    this.rootActivityOrderSearchMembersInjector =
        MembersInjectors.<RootActivity<OrderSearchPresenter>>delegatingTo(
            (MembersInjector) baseActivityOrderSearchMembersInjector);
    this.orderSearchActivityMembersInjector =
        MembersInjectors.<OrderSearchActivity>delegatingTo(
            (MembersInjector) rootActivityOrderSearchMembersInjector);
    // MyAgentWebActivity shares the MyWebPresenter injector with WebViewActivity but skips the
    // WebViewActivity hop.
    this.myAgentWebActivityMembersInjector =
        MembersInjectors.<MyAgentWebActivity>delegatingTo(
            (MembersInjector) baseActivityMyWebMembersInjector);
  }

  /**
   * Wires the last groups; apart from getDataManagerProvider it reads only fields it assigns
   * itself.
   */
  private void initialize3(final Builder builder) {
    this.oilcosUploadPresenterProvider =
        OilcosUploadPresenter_Factory.create(
            MembersInjectors.<OilcosUploadPresenter>noOp(), getDataManagerProvider);
    this.baseActivityOilcosUploadMembersInjector =
        BaseActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.<BaseActivity<OilcosUploadPresenter>>noOp(), (Provider) oilcosUploadPresenterProvider);
    // Pairs OilcostUploadActivity with the OilcosUploadPresenter injector.
    this.oilcostUploadActivityMembersInjector =
        MembersInjectors.<OilcostUploadActivity>delegatingTo(
            (MembersInjector) baseActivityOilcosUploadMembersInjector);
    this.thirdServicesOrderListPresenterProvider =
        ThirdServicesOrderListPresenter_Factory.create(
            MembersInjectors.<ThirdServicesOrderListPresenter>noOp(), getDataManagerProvider);
    this.baseActivityThirdServicesOrderListMembersInjector =
        BaseActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.<BaseActivity<ThirdServicesOrderListPresenter>>noOp(),
            (Provider) thirdServicesOrderListPresenterProvider);
    this.thirdServicesOrderListActivityMembersInjector =
        MembersInjectors.<ThirdServicesOrderListActivity>delegatingTo(
            (MembersInjector) baseActivityThirdServicesOrderListMembersInjector);
    this.huafeiOrderDetailsPresenterProvider =
        HuafeiOrderDetailsPresenter_Factory.create(
            MembersInjectors.<HuafeiOrderDetailsPresenter>noOp(), getDataManagerProvider);
    this.baseActivityHuafeiOrderDetailsMembersInjector =
        BaseActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.<BaseActivity<HuafeiOrderDetailsPresenter>>noOp(),
            (Provider) huafeiOrderDetailsPresenterProvider);
    this.huafeiOrderDetailsActivityMembersInjector =
        MembersInjectors.<HuafeiOrderDetailsActivity>delegatingTo(
            (MembersInjector) baseActivityHuafeiOrderDetailsMembersInjector);
    this.icanExchangePresenterProvider =
        IcanExchangePresenter_Factory.create(
            MembersInjectors.<IcanExchangePresenter>noOp(), getDataManagerProvider);
    this.baseActivityIcanExchangeMembersInjector =
        BaseActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.<BaseActivity<IcanExchangePresenter>>noOp(),
            (Provider) icanExchangePresenterProvider);
    // IcanExchangeActivity is injected through this RootActivity step.
    this.rootActivityIcanExchangeMembersInjector =
        MembersInjectors.<RootActivity<IcanExchangePresenter>>delegatingTo(
            (MembersInjector) baseActivityIcanExchangeMembersInjector);
    this.icanExchangeActivityMembersInjector =
        MembersInjectors.<IcanExchangeActivity>delegatingTo(
            (MembersInjector) rootActivityIcanExchangeMembersInjector);
    this.myStoresHomePresenterProvider =
        MyStoresHomePresenter_Factory.create(
            MembersInjectors.<MyStoresHomePresenter>noOp(), getDataManagerProvider);
    this.baseActivityMyStoresHomeMembersInjector =
        BaseActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.<BaseActivity<MyStoresHomePresenter>>noOp(),
            (Provider) myStoresHomePresenterProvider);
    this.myStoresHomeActivityMembersInjector =
        MembersInjectors.<MyStoresHomeActivity>delegatingTo(
            (MembersInjector) baseActivityMyStoresHomeMembersInjector);
    this.myStoreDetailsPresenterProvider =
        MyStoreDetailsPresenter_Factory.create(
            MembersInjectors.<MyStoreDetailsPresenter>noOp(), getDataManagerProvider);
    this.baseActivityMyStoreDetailsMembersInjector =
        BaseActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.<BaseActivity<MyStoreDetailsPresenter>>noOp(),
            (Provider) myStoreDetailsPresenterProvider);
    this.myStoreDetailsActivityMembersInjector =
        MembersInjectors.<MyStoreDetailsActivity>delegatingTo(
            (MembersInjector) baseActivityMyStoreDetailsMembersInjector);
    // MyStoresClaimActivity takes the MyStoresHomePresenter BaseActivity injector.
    this.myStoresClaimActivityMembersInjector =
        MembersInjectors.<MyStoresClaimActivity>delegatingTo(
            (MembersInjector) baseActivityMyStoresHomeMembersInjector);
    // MyStoreProfitActivity takes the MyStoreDetailsPresenter BaseActivity injector.
    this.myStoreProfitActivityMembersInjector =
        MembersInjectors.<MyStoreProfitActivity>delegatingTo(
            (MembersInjector) baseActivityMyStoreDetailsMembersInjector);
  }

  /**
   * The first call makes ActivityModule's factory produce the Activity; later calls get the cached
   * object from ScopedProvider for this component.
   */
  @Override
  public Activity getActivity() {
    return this.provideActivityProvider.get();
  }

  /**
   * Each inject overload forwards to the injector stored for that exact activity class. The
   * overload is chosen at compile time by the argument's static type.
   */
  @Override
  public void inject(WelcomeActivity activity) {
    welcomeActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Resolves to the CodeLoginPresenter BaseActivity injector.
   */
  @Override
  public void inject(CodeLoginActivity activity) {
    codeLoginActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Gets a LoginPresenter through the injector it shares with EnterVerificationCodeActivity.
   */
  @Override
  public void inject(PhoneRegistbindActivity activity) {
    phoneRegistbindActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(SearchActivity activity) {
    searchActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Passes through the RootActivity injector to the SearchResultPresenter BaseActivity injector.
   */
  @Override
  public void inject(SearchResultActivity activity) {
    searchResultActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(InviteFriendActivity activity) {
    inviteFriendActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(CreateShareActivity activity) {
    createShareActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Gets a SettingPresenter through the shared Setting injector.
   */
  @Override
  public void inject(ShoppingPreferencesActivity activity) {
    shoppingPreferencesActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(AddAddressActivity activity) {
    addAddressActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Goes activity, then RootActivity, then the BaseActivity injector holding
   * addressPresenterProvider.
   */
  @Override
  public void inject(AddressListActivity activity) {
    addressListActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ChangeBodyWithCodeActivity activity) {
    changeBodyWithCodeActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Uses the same BaseActivity injector as the four other Setting-group activities.
   */
  @Override
  public void inject(SettingActivity activity) {
    settingActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(WalletRechargeActivity activity) {
    walletRechargeActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Gets a NewLoginPresenter.
   */
  @Override
  public void inject(LoginMainActivity activity) {
    loginMainActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Passes through the RootActivity step for WalletBillPresenter.
   */
  @Override
  public void inject(WalletBillActivity activity) {
    walletBillActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(WalletCashActivity activity) {
    walletCashActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(RedEnvelopessSureOrderActivity activity) {
    redEnvelopessSureOrderActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Passes through the RootActivity step for WaterOrderListPresenter.
   */
  @Override
  public void inject(WaterOrderListActivity activity) {
    waterOrderListActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(WaterOrderDetailsActivity activity) {
    waterOrderDetailsActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Gets a MyTeamPresenter.
   */
  @Override
  public void inject(MyFansActivity activity) {
    myFansActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Gets a RedBeanHomePresenter through the shared BaseActivity injector.
   */
  @Override
  public void inject(WaterDetailsHomeActivity activity) {
    waterDetailsHomeActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Same injector and presenter type as WaterDetailsHomeActivity.
   */
  @Override
  public void inject(WaterAndRedbeanIncreaseActivity activity) {
    waterAndRedbeanIncreaseActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(FeedbackActivity activity) {
    feedbackActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(MyInfoSettingActivity activity) {
    myInfoSettingActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(MainActivity activity) {
    mainActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Passes through the RootActivity step for LogisticsInfoPresenter.
   */
  @Override
  public void inject(LogisticsInfoActivity activity) {
    logisticsInfoActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Gets a WaterIncreasePresenter.
   */
  @Override
  public void inject(DiamondsIncreaseActivity activity) {
    diamondsIncreaseActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(NewIntegralDetailsHomeActivity activity) {
    newIntegralDetailsHomeActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Gets a RedEnvelopessOrderDetailsPresenter, like RedEnvelopessOrderDetailsActivity.
   */
  @Override
  public void inject(NewWaterOrderDetailsActivity activity) {
    newWaterOrderDetailsActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Goes through the NewMessage RootActivity injector.
   */
  @Override
  public void inject(NewMessageCenterActivity activity) {
    newMessageCenterActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(NewMessageListActivity activity) {
    newMessageListActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Uses the NewMessage BaseActivity injector directly.
   */
  @Override
  public void inject(MessageSetCenterActivity activity) {
    messageSetCenterActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Gets a SettingPresenter.
   */
  @Override
  public void inject(ZfbInfoActivity activity) {
    zfbInfoActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(NewMyWalletActivity activity) {
    newMyWalletActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(RedEnvelopessOrderDetailsActivity activity) {
    redEnvelopessOrderDetailsActivityMembersInjector.injectMembers(activity);
  }

  /**
   * The only RedBeanHome-group activity that goes through the RootActivity step.
   */
  @Override
  public void inject(NewRedBeanHomeActivity activity) {
    newRedBeanHomeActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Gets a RedBeanHomePresenter through the BaseActivity injector directly.
   */
  @Override
  public void inject(NewDiamondsDetailsHomeActivity activity) {
    newDiamondsDetailsHomeActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Gets a RedBeanHomePresenter through the BaseActivity injector directly.
   */
  @Override
  public void inject(NewStockDetailsHomeActivity activity) {
    newStockDetailsHomeActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(NewAloneOrderPaystatusActivity activity) {
    newAloneOrderPaystatusActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(FlashSaleActivity activity) {
    flashSaleActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(BrandSaleHomeActivity activity) {
    brandSaleHomeActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(RedEnvelopessGoodsDetailsActivity activity) {
    redEnvelopessGoodsDetailsActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Gets a SettingPresenter.
   */
  @Override
  public void inject(UserInfoActivity activity) {
    userInfoActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(NewCouponGoodsDetailsActivity activity) {
    newCouponGoodsDetailsActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Goes through the BrandSale RootActivity injector.
   */
  @Override
  public void inject(BrandSaleShopGoodActivity activity) {
    brandSaleShopGoodActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Gets a SettingPresenter.
   */
  @Override
  public void inject(PrivateSettingActivity activity) {
    privateSettingActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(RedPackageHomeActivity activity) {
    redPackageHomeActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Shares its injector with RedPackageHomeActivity.
   */
  @Override
  public void inject(RedPackageExchangeActivity activity) {
    redPackageExchangeActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(TaobaoGoodsActivity activity) {
    taobaoGoodsActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Goes through the TaobaoGoods RootActivity injector.
   */
  @Override
  public void inject(SuperiorProductListActivity activity) {
    superiorProductListActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Uses the TaobaoGoods BaseActivity injector directly.
   */
  @Override
  public void inject(SuperiorProductDetailsActivity activity) {
    superiorProductDetailsActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Gets a MyTeamPresenter.
   */
  @Override
  public void inject(MyFansReportActivity activity) {
    myFansReportActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(MyCollectionActivity activity) {
    myCollectionActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Gets a LoginPresenter.
   */
  @Override
  public void inject(EnterVerificationCodeActivity activity) {
    enterVerificationCodeActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Gets a TaobaoGoodsPresenter.
   */
  @Override
  public void inject(OrderRetrievalActivity activity) {
    orderRetrievalActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Goes through the MyTeam RootActivity injector.
   */
  @Override
  public void inject(MyFansSearchActivity activity) {
    myFansSearchActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Uses the MyTeam BaseActivity injector directly.
   */
  @Override
  public void inject(MyFansDetailsActivity activity) {
    myFansDetailsActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ProfitCenterActivity activity) {
    profitCenterActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Goes through the TrendFan RootActivity injector.
   */
  @Override
  public void inject(TrendFanActivity activity) {
    trendFanActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Uses the TrendFan BaseActivity injector directly, as do ParcelPostActivity and
   * HotSaleActivity.
   */
  @Override
  public void inject(DailyExplosionActivity activity) {
    dailyExplosionActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ParcelPostActivity activity) {
    parcelPostActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(HotSaleActivity activity) {
    hotSaleActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(TbkOrderListActivity activity) {
    tbkOrderListActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(TbkOrderDetailsActivity activity) {
    tbkOrderDetailsActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Goes through WebViewActivity's injector and then the MyWebPresenter BaseActivity injector.
   */
  @Override
  public void inject(MyWebviewActivity activity) {
    myWebviewActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(AgentAreaActivity activity) {
    agentAreaActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Gets a ProfitCenterPresenter.
   */
  @Override
  public void inject(ProfitCenterDetailsActivity activity) {
    profitCenterDetailsActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Goes through the PddSpecialArea RootActivity injector.
   */
  @Override
  public void inject(PddSpecialAreaActivity activity) {
    pddSpecialAreaActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Goes through the RedEnvelopessGoodsList RootActivity injector.
   */
  @Override
  public void inject(RedEnvelopessGoodsListActivity activity) {
    redEnvelopessGoodsListActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(LogooffUserActivity activity) {
    logooffUserActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(RedEnvelopessClassifyActivity activity) {
    redEnvelopessClassifyActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(RechargePhoneBillActivity activity) {
    rechargePhoneBillActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Goes through the OrderSearch RootActivity injector.
   */
  @Override
  public void inject(OrderSearchActivity activity) {
    orderSearchActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Gets a MyWebPresenter without the WebViewActivity hop.
   */
  @Override
  public void inject(MyAgentWebActivity activity) {
    myAgentWebActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Gets an OilcosUploadPresenter.
   */
  @Override
  public void inject(OilcostUploadActivity activity) {
    oilcostUploadActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ThirdServicesOrderListActivity activity) {
    thirdServicesOrderListActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(HuafeiOrderDetailsActivity activity) {
    huafeiOrderDetailsActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Goes through the IcanExchange RootActivity injector.
   */
  @Override
  public void inject(IcanExchangeActivity activity) {
    icanExchangeActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(MyStoresHomeActivity activity) {
    myStoresHomeActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(MyStoreDetailsActivity activity) {
    myStoreDetailsActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Gets a MyStoresHomePresenter.
   */
  @Override
  public void inject(MyStoresClaimActivity activity) {
    myStoresClaimActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Gets a MyStoreDetailsPresenter.
   */
  @Override
  public void inject(MyStoreProfitActivity activity) {
    myStoreProfitActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Collects the two inputs. Each setter rejects null at once and returns this for chaining, and
   * build() rejects a missing input, so a component is never constructed without both.
   */
  public static final class Builder {
    /**
     * Read only in initialize, where its factory feeds the scoped Activity provider.
     */
    private ActivityModule activityModule;

    /**
     * Read only by the DataManager bridge, which copies it when the component is constructed.
     */
    private AppComponent appComponent;

    /**
     * Private, so a Builder comes only from DaggerActivityComponent.builder().
     */
    private Builder() {}

    /**
     * Each call constructs a new component with its own ScopedProvider, so two builds from one
     * Builder do not share the cached Activity provider.
     */
    public ActivityComponent build() {
      // A missing module fails here with IllegalStateException, before any provider is built.
      if (activityModule == null) {
        throw new IllegalStateException("activityModule must be set");
      }
      // Same check for the AppComponent, which every presenter depends on through the DataManager
      // bridge.
      if (appComponent == null) {
        throw new IllegalStateException("appComponent must be set");
      }
      return new DaggerActivityComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      // Null is rejected when set, not later at build time.
      if (activityModule == null) {
        throw new NullPointerException("activityModule");
      }
      this.activityModule = activityModule;
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // Null is rejected when set, so build() only has to check for a missing AppComponent.
      if (appComponent == null) {
        throw new NullPointerException("appComponent");
      }
      this.appComponent = appComponent;
      return this;
    }
  }
}
