/*
 * Dagger component for activity-level injection, built from an AppComponent instance plus an
 * ActivityModule; each inject overload fills the @Inject members of one listed activity class.
 * Bindings come from ActivityModule, from the provision methods AppComponent exposes, and from
 * classes with @Inject constructors. Bindings scoped with @ActivityScope are cached per component
 * instance. A member whose type has none of these bindings fails the build, not the run.
 */
package com.zaltavik.capp.di.component;

import android.app.Activity;

import com.zaltavik.capp.di.module.ActivityModule;
import com.zaltavik.capp.di.scope.ActivityScope;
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

import dagger.Component;

@Component(
        dependencies = AppComponent.class,
        modules = ActivityModule.class
)
@ActivityScope
public interface ActivityComponent {
    /**
     * Returns the Activity bound in ActivityModule; that module is the only source here, because
     * AppComponent exposes no Activity.
     */
    Activity getActivity();


    void inject(InviteFriendActivity mActivity);

    /**
     * The overload is chosen at compile time from the argument's static type. A subclass of
     * SearchActivity would select this overload, leaving members declared only in the subclass
     * uninjected, so such a subclass needs its own overload.
     */
    void inject(SearchActivity mActivity);

    void inject(SearchResultActivity mActivity);

    void inject(CodeLoginActivity mActivity);

    void inject(EnterVerificationCodeActivity mActivity);

    void inject(LoginMainActivity mActivity);

    void inject(PhoneRegistbindActivity mActivity);

    /**
     * No overload takes a plain Activity, so a class that is neither listed nor a subclass of a
     * listed class has no applicable overload, and a call for it does not compile.
     */
    void inject(MainActivity mActivity);

    void inject(WelcomeActivity mActivity);

    void inject(MessageSetCenterActivity mActivity);

    void inject(NewMessageCenterActivity mActivity);

    void inject(NewMessageListActivity mActivity);

    void inject(AddAddressActivity mActivity);

    void inject(AddressListActivity mActivity);

    void inject(AgentAreaActivity mActivity);

    void inject(ChangeBodyWithCodeActivity mActivity);

    void inject(DiamondsIncreaseActivity mActivity);

    void inject(FeedbackActivity mActivity);

    void inject(MyCollectionActivity mActivity);

    void inject(MyFansActivity mActivity);

    void inject(MyFansDetailsActivity mActivity);

    void inject(MyFansReportActivity mActivity);

    void inject(MyFansSearchActivity mActivity);

    void inject(NewDiamondsDetailsHomeActivity mActivity);

    void inject(NewIntegralDetailsHomeActivity mActivity);

    /**
     * Calling inject again on the same activity reassigns its fields, replacing earlier values
     * with new objects wherever the binding is unscoped.
     */
    void inject(NewMyWalletActivity mActivity);

    void inject(NewRedBeanHomeActivity mActivity);

    void inject(NewStockDetailsHomeActivity mActivity);

    void inject(PrivateSettingActivity mActivity);

    void inject(ProfitCenterActivity mActivity);

    void inject(ProfitCenterDetailsActivity mActivity);

    void inject(RedPackageExchangeActivity mActivity);

    void inject(RedPackageHomeActivity mActivity);

    void inject(ShoppingPreferencesActivity mActivity);

    void inject(WalletBillActivity mActivity);

    void inject(WalletCashActivity mActivity);

    void inject(WalletRechargeActivity mActivity);

    void inject(WaterAndRedbeanIncreaseActivity mActivity);

    void inject(WaterDetailsHomeActivity mActivity);

    void inject(ZfbInfoActivity mActivity);

    void inject(MyStoreDetailsActivity mActivity);

    void inject(MyStoreProfitActivity mActivity);

    void inject(MyStoresClaimActivity mActivity);

    void inject(MyStoresHomeActivity mActivity);

    void inject(IcanExchangeActivity mActivity);

    void inject(LogisticsInfoActivity mActivity);

    void inject(NewAloneOrderPaystatusActivity mActivity);

    void inject(NewWaterOrderDetailsActivity mActivity);

    void inject(OrderSearchActivity mActivity);

    void inject(RedEnvelopessClassifyActivity mActivity);

    void inject(RedEnvelopessGoodsDetailsActivity mActivity);

    void inject(RedEnvelopessGoodsListActivity mActivity);

    void inject(RedEnvelopessOrderDetailsActivity mActivity);

    void inject(RedEnvelopessSureOrderActivity mActivity);

    void inject(WaterOrderDetailsActivity mActivity);

    void inject(WaterOrderListActivity mActivity);

    void inject(LogooffUserActivity mActivity);

    void inject(MyInfoSettingActivity mActivity);

    void inject(SettingActivity mActivity);

    void inject(UserInfoActivity mActivity);

    void inject(BrandSaleHomeActivity mActivity);

    void inject(BrandSaleShopGoodActivity mActivity);

    void inject(CreateShareActivity mActivity);

    void inject(DailyExplosionActivity mActivity);

    void inject(FlashSaleActivity mActivity);

    void inject(HotSaleActivity mActivity);

    /**
     * Objects that AppComponent exposes, such as DataManager, are fetched through its provision
     * methods each time they are needed, so whether they are shared follows AppComponent's
     * scoping, not this component's.
     */
    void inject(NewCouponGoodsDetailsActivity mActivity);

    void inject(OrderRetrievalActivity mActivity);

    void inject(ParcelPostActivity mActivity);

    void inject(PddSpecialAreaActivity mActivity);

    void inject(SuperiorProductDetailsActivity mActivity);

    void inject(SuperiorProductListActivity mActivity);

    void inject(TaobaoGoodsActivity mActivity);

    void inject(TbkOrderDetailsActivity mActivity);

    void inject(TbkOrderListActivity mActivity);

    void inject(TrendFanActivity mActivity);

    void inject(HuafeiOrderDetailsActivity mActivity);

    void inject(OilcostUploadActivity mActivity);

    void inject(RechargePhoneBillActivity mActivity);

    void inject(ThirdServicesOrderListActivity mActivity);

    void inject(MyAgentWebActivity mActivity);


    /**
     * A new activity that needs injection gets its own overload here; the call compiles only after
     * annotation processing regenerates the component.
     */
    void inject(MyWebviewActivity mActivity);

}
