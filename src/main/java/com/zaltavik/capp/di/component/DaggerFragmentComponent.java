/*
 * Wires fragment screens to their presenters through Dagger: a Builder collects a FragmentModule
 * and an AppComponent, the constructor builds a graph of providers and member injectors, and each
 * inject overload hands one fragment to a prebuilt injector. Every presenter factory is given the
 * same DataManager provider, which asks the AppComponent anew on each get. Every fragment's
 * injector ends in a BaseFragment injector that supplies the matching presenter, and fragments
 * bound to the same presenter type share one injector chain. The Activity from the module is
 * cached once per component instance, and initialize must run before initialize1 because the
 * second reads fields the first sets.
 */
package com.zaltavik.capp.di.component;

import android.app.Activity;

import com.zaltavik.capp.base.BaseFragment;
import com.zaltavik.capp.base.BaseFragment_MembersInjector;
import com.zaltavik.capp.base.RootFragment;
import com.zaltavik.capp.di.module.FragmentModule;
import com.zaltavik.capp.di.module.FragmentModule_ProvideActivityFactory;
import com.zaltavik.capp.model.DataManager;
import com.zaltavik.capp.presenter.home.HomePresenter;
import com.zaltavik.capp.presenter.home.HomePresenter_Factory;
import com.zaltavik.capp.presenter.mine.AgentAreaPresenter;
import com.zaltavik.capp.presenter.mine.AgentAreaPresenter_Factory;
import com.zaltavik.capp.presenter.mine.MyPresenter;
import com.zaltavik.capp.presenter.mine.MyPresenter_Factory;
import com.zaltavik.capp.presenter.mine.MyTeamPresenter;
import com.zaltavik.capp.presenter.mine.MyTeamPresenter_Factory;
import com.zaltavik.capp.presenter.mine.NewWaterIncreasePresenter;
import com.zaltavik.capp.presenter.mine.NewWaterIncreasePresenter_Factory;
import com.zaltavik.capp.presenter.mine.OrderTabPresenter;
import com.zaltavik.capp.presenter.mine.OrderTabPresenter_Factory;
import com.zaltavik.capp.presenter.mine.ProfitCenterPresenter;
import com.zaltavik.capp.presenter.mine.ProfitCenterPresenter_Factory;
import com.zaltavik.capp.presenter.mine.RedBeanHomePresenter;
import com.zaltavik.capp.presenter.mine.RedBeanHomePresenter_Factory;
import com.zaltavik.capp.presenter.redenvelopes.RedEnvelopessMallPresenter;
import com.zaltavik.capp.presenter.redenvelopes.RedEnvelopessMallPresenter_Factory;
import com.zaltavik.capp.presenter.redenvelopes.RedEnvelopessOrderListPresenter;
import com.zaltavik.capp.presenter.redenvelopes.RedEnvelopessOrderListPresenter_Factory;
import com.zaltavik.capp.presenter.redenvelopes.RedEnvelopessShoppingPresenter;
import com.zaltavik.capp.presenter.redenvelopes.RedEnvelopessShoppingPresenter_Factory;
import com.zaltavik.capp.presenter.taobao.FlashSalePresenter;
import com.zaltavik.capp.presenter.taobao.FlashSalePresenter_Factory;
import com.zaltavik.capp.presenter.taobao.GoShoppingPresenter;
import com.zaltavik.capp.presenter.taobao.GoShoppingPresenter_Factory;
import com.zaltavik.capp.presenter.taobao.TaobaoGoodsPresenter;
import com.zaltavik.capp.presenter.taobao.TaobaoGoodsPresenter_Factory;
import com.zaltavik.capp.presenter.taobao.TbkOrderListPresenter;
import com.zaltavik.capp.presenter.taobao.TbkOrderListPresenter_Factory;
import com.zaltavik.capp.presenter.taobao.TrendFanPresenter;
import com.zaltavik.capp.presenter.taobao.TrendFanPresenter_Factory;
import com.zaltavik.capp.presenter.thirdservices.ThirdServicesOrderListPresenter;
import com.zaltavik.capp.presenter.thirdservices.ThirdServicesOrderListPresenter_Factory;
import com.zaltavik.capp.ui.home.fragment.HomeFragment;
import com.zaltavik.capp.ui.mine.activity.OrderTabFragment;
import com.zaltavik.capp.ui.mine.fragment.AgentAreaFragment;
import com.zaltavik.capp.ui.mine.fragment.DiamondsIncreaseFragment;
import com.zaltavik.capp.ui.mine.fragment.MyFansFragment;
import com.zaltavik.capp.ui.mine.fragment.MyFansReportFragment;
import com.zaltavik.capp.ui.mine.fragment.MyFragment;
import com.zaltavik.capp.ui.mine.fragment.NewIntegralIncreaseFragment;
import com.zaltavik.capp.ui.mine.fragment.OtherProfitFragment;
import com.zaltavik.capp.ui.mine.fragment.RedBeanFragment;
import com.zaltavik.capp.ui.mine.fragment.RedProfitFragment;
import com.zaltavik.capp.ui.redenvelopes.fragment.RedEnvelopessMallFragment;
import com.zaltavik.capp.ui.redenvelopes.fragment.RedEnvelopessOrderListFragment;
import com.zaltavik.capp.ui.redenvelopes.fragment.RedEvnvelopessShoppingChildFragment;
import com.zaltavik.capp.ui.redenvelopes.fragment.RedEvnvelopessShoppingFragment;
import com.zaltavik.capp.ui.taobao.fragment.FlashSaleFragment;
import com.zaltavik.capp.ui.taobao.fragment.GoShoppingChildFragment;
import com.zaltavik.capp.ui.taobao.fragment.GoShoppingFragment;
import com.zaltavik.capp.ui.taobao.fragment.HotSaleFragment;
import com.zaltavik.capp.ui.taobao.fragment.ParcelPostFragment;
import com.zaltavik.capp.ui.taobao.fragment.TaobaoGoodsFragment;
import com.zaltavik.capp.ui.taobao.fragment.TbkMyOrderStatusListFragment;
import com.zaltavik.capp.ui.thirdservices.fragment.ThirdServicesOrderListFragment;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

/**
 * Implements FragmentComponent; each instance holds its own graph, so a cached value such as the
 * Activity is shared only by fragments injected through the same instance.
 */
public final class DaggerFragmentComponent implements FragmentComponent {
  /**
   * Caching wrapper around the module's Activity factory; set once in initialize and read only by
   * getActivity.
   */
  private Provider<Activity> provideActivityProvider;
  /**
   * Bridge to AppComponent.getDataManager() with no caching of its own; every presenter factory
   * below receives this one provider.
   */
  private Provider<DataManager> getDataManagerProvider;
  /**
   * Each presenter type has one Provider and one BaseFragment injector, plus one RootFragment
   * injector where some fragment is reached through RootFragment; the concrete fragment injectors
   * are delegating casts of these.
   */
  private Provider<HomePresenter> homePresenterProvider;
  private MembersInjector<BaseFragment<HomePresenter>> baseFragmentHomeMembersInjector;
  private MembersInjector<HomeFragment> homeFragmentMembersInjector;
  private Provider<MyPresenter> myPresenterProvider;
  private MembersInjector<BaseFragment<MyPresenter>> baseFragmentMyMembersInjector;
  private MembersInjector<MyFragment> myFragmentMembersInjector;
  private Provider<MyTeamPresenter> myTeamPresenterProvider;
  private MembersInjector<BaseFragment<MyTeamPresenter>> baseFragmentMyTeamMembersInjector;
  /**
   * RootFragment injector for MyTeamPresenter; MyFansFragment and MyFansReportFragment both
   * delegate to it.
   */
  private MembersInjector<RootFragment<MyTeamPresenter>> rootFragmentMyTeamMembersInjector;
  private MembersInjector<MyFansFragment> myFansFragmentMembersInjector;
  private Provider<RedBeanHomePresenter> redBeanHomePresenterProvider;
  /**
   * Declared before its BaseFragment counterpart but assigned after it in initialize, because it
   * delegates to that injector.
   */
  private MembersInjector<RootFragment<RedBeanHomePresenter>> rootFragmentRedBeanHomeMembersInjector;
  private MembersInjector<BaseFragment<RedBeanHomePresenter>> baseFragmentRedBeanHomeMembersInjector;
  private MembersInjector<RedBeanFragment> redBeanFragmentMembersInjector;
  /**
   * Bound to the RedBeanHomePresenter BaseFragment injector directly, not to the RootFragment one
   * used by RedBeanFragment.
   */
  private MembersInjector<DiamondsIncreaseFragment> diamondsIncreaseFragmentMembersInjector;
  private Provider<FlashSalePresenter> flashSalePresenterProvider;
  private MembersInjector<BaseFragment<FlashSalePresenter>> baseFragmentFlashSaleMembersInjector;
  private MembersInjector<FlashSaleFragment> flashSaleFragmentMembersInjector;
  private Provider<NewWaterIncreasePresenter> newWaterIncreasePresenterProvider;
  private MembersInjector<BaseFragment<NewWaterIncreasePresenter>> baseFragmentNewWaterIncreaseMembersInjector;
  /**
   * Bound to the NewWaterIncreasePresenter chain, the only presenter this fragment's injector
   * reaches.
   */
  private MembersInjector<NewIntegralIncreaseFragment> newIntegralIncreaseFragmentMembersInjector;
  private Provider<GoShoppingPresenter> goShoppingPresenterProvider;
  private MembersInjector<BaseFragment<GoShoppingPresenter>> baseFragmentGoShoppingMembersInjector;
  private MembersInjector<GoShoppingFragment> goShoppingFragmentMembersInjector;
  private Provider<RedEnvelopessMallPresenter> redEnvelopessMallPresenterProvider;
  private MembersInjector<BaseFragment<RedEnvelopessMallPresenter>> baseFragmentRedEnvelopessMallMembersInjector;
  private MembersInjector<RootFragment<RedEnvelopessMallPresenter>> rootFragmentRedEnvelopessMallMembersInjector;
  private MembersInjector<RedEnvelopessMallFragment> redEnvelopessMallFragmentMembersInjector;
  private Provider<TaobaoGoodsPresenter> taobaoGoodsPresenterProvider;
  private MembersInjector<BaseFragment<TaobaoGoodsPresenter>> baseFragmentTaobaoGoodsMembersInjector;
  private MembersInjector<RootFragment<TaobaoGoodsPresenter>> rootFragmentTaobaoGoodsMembersInjector;
  private MembersInjector<TaobaoGoodsFragment> taobaoGoodsFragmentMembersInjector;
  /**
   * Chains to the GoShopping BaseFragment injector that GoShoppingFragment also uses directly.
   */
  private MembersInjector<RootFragment<GoShoppingPresenter>> rootFragmentGoShoppingMembersInjector;
  private MembersInjector<GoShoppingChildFragment> goShoppingChildFragmentMembersInjector;
  private Provider<ProfitCenterPresenter> profitCenterPresenterProvider;
  private MembersInjector<BaseFragment<ProfitCenterPresenter>> baseFragmentProfitCenterMembersInjector;
  private MembersInjector<RedProfitFragment> redProfitFragmentMembersInjector;
  /**
   * Shares the ProfitCenterPresenter BaseFragment injector with RedProfitFragment.
   */
  private MembersInjector<OtherProfitFragment> otherProfitFragmentMembersInjector;
  private Provider<RedEnvelopessOrderListPresenter> redEnvelopessOrderListPresenterProvider;
  private MembersInjector<BaseFragment<RedEnvelopessOrderListPresenter>> baseFragmentRedEnvelopessOrderListMembersInjector;
  private MembersInjector<RootFragment<RedEnvelopessOrderListPresenter>> rootFragmentRedEnvelopessOrderListMembersInjector;
  private MembersInjector<RedEnvelopessOrderListFragment> redEnvelopessOrderListFragmentMembersInjector;
  private Provider<TrendFanPresenter> trendFanPresenterProvider;
  private MembersInjector<BaseFragment<TrendFanPresenter>> baseFragmentTrendFanMembersInjector;
  private MembersInjector<RootFragment<TrendFanPresenter>> rootFragmentTrendFanMembersInjector;
  private MembersInjector<ParcelPostFragment> parcelPostFragmentMembersInjector;
  private Provider<TbkOrderListPresenter> tbkOrderListPresenterProvider;
  private MembersInjector<BaseFragment<TbkOrderListPresenter>> baseFragmentTbkOrderListMembersInjector;
  private MembersInjector<RootFragment<TbkOrderListPresenter>> rootFragmentTbkOrderListMembersInjector;
  private MembersInjector<TbkMyOrderStatusListFragment> tbkMyOrderStatusListFragmentMembersInjector;
  private MembersInjector<MyFansReportFragment> myFansReportFragmentMembersInjector;
  private Provider<AgentAreaPresenter> agentAreaPresenterProvider;
  private MembersInjector<BaseFragment<AgentAreaPresenter>> baseFragmentAgentAreaMembersInjector;
  private MembersInjector<RootFragment<AgentAreaPresenter>> rootFragmentAgentAreaMembersInjector;
  private MembersInjector<AgentAreaFragment> agentAreaFragmentMembersInjector;
  private Provider<RedEnvelopessShoppingPresenter> redEnvelopessShoppingPresenterProvider;
  private MembersInjector<BaseFragment<RedEnvelopessShoppingPresenter>> baseFragmentRedEnvelopessShoppingMembersInjector;
  private MembersInjector<RedEvnvelopessShoppingFragment> redEvnvelopessShoppingFragmentMembersInjector;
  private Provider<OrderTabPresenter> orderTabPresenterProvider;
  private MembersInjector<BaseFragment<OrderTabPresenter>> baseFragmentOrderTabMembersInjector;
  private MembersInjector<OrderTabFragment> orderTabFragmentMembersInjector;
  /**
   * Assigned to the same TrendFanPresenter RootFragment injector as ParcelPostFragment.
   */
  private MembersInjector<HotSaleFragment> hotSaleFragmentMembersInjector;
  private Provider<ThirdServicesOrderListPresenter> thirdServicesOrderListPresenterProvider;
  private MembersInjector<BaseFragment<ThirdServicesOrderListPresenter>> baseFragmentThirdServicesOrderListMembersInjector;
  private MembersInjector<RootFragment<ThirdServicesOrderListPresenter>> rootFragmentThirdServicesOrderListMembersInjector;
  private MembersInjector<ThirdServicesOrderListFragment> thirdServicesOrderListFragmentMembersInjector;
  /**
   * Assigned in initialize1 from the RedEnvelopessShoppingPresenter BaseFragment injector built in
   * initialize.
   */
  private MembersInjector<RedEvnvelopessShoppingChildFragment> redEvnvelopessShoppingChildFragmentMembersInjector;

  /**
   * Runs initialize before initialize1; swapping them would pass still-null fields (the
   * DataManager provider and the RedEnvelopessShopping BaseFragment injector) into the factories
   * initialize1 builds.
   */
  private DaggerFragmentComponent(Builder builder) {  
    initialize(builder);
    initialize1(builder);
  }

  /**
   * Only way to obtain an instance, since the constructor is private; the caller must set both the
   * module and the AppComponent before build.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns fields in dependency order: each provider or injector is created only after every
   * field passed to its factory has been set, so reordering statements can hand a null into a
   * factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {  
    // ScopedProvider memoizes the first Activity the module factory returns, so every later
    // getActivity call on this component gets that same object.
    this.provideActivityProvider =
        ScopedProvider.create(FragmentModule_ProvideActivityFactory.create(builder.fragmentModule));
    // Unscoped Factory: each get calls the AppComponent again rather than holding a DataManager,
    // so whatever the AppComponent returns at that moment is what a presenter factory receives.
    this.getDataManagerProvider =
        new Factory<DataManager>() {
          // Read from the Builder when this provider is built, so changing the Builder after build
          // has no effect on it.
          private final AppComponent appComponent = builder.appComponent;
          @Override
          public DataManager get() {  
            DataManager provided = appComponent.getDataManager();
            // A null DataManager fails here with NullPointerException at the first get, instead of
            // being passed on into a presenter.
            if (provided == null) {  
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };
    // Same shape for every presenter: its factory gets a no-op members injector, so this component
    // adds no member injection to the presenter, and the shared DataManager provider as its
    // dependency.
    this.homePresenterProvider =
        HomePresenter_Factory.create(MembersInjectors.<HomePresenter>noOp(), getDataManagerProvider);
    // BaseFragment injector for HomePresenter: its supertype step is a no-op and it takes the
    // presenter from homePresenterProvider; no ScopedProvider wraps that provider, so nothing here
    // caches a presenter between injections.
    this.baseFragmentHomeMembersInjector =
        BaseFragment_MembersInjector.create(
            MembersInjectors.<BaseFragment<HomePresenter>>noOp(), homePresenterProvider);
    // delegatingTo reuses the BaseFragment injector for the subclass, so injecting a HomeFragment
    // fills only the members BaseFragment declares.
    this.homeFragmentMembersInjector =
        MembersInjectors.<HomeFragment>delegatingTo(baseFragmentHomeMembersInjector);
    this.myPresenterProvider =
        MyPresenter_Factory.create(MembersInjectors.<MyPresenter>noOp(), getDataManagerProvider);
    this.baseFragmentMyMembersInjector =
        BaseFragment_MembersInjector.create(
            MembersInjectors.<BaseFragment<MyPresenter>>noOp(), myPresenterProvider);
    this.myFragmentMembersInjector =
        MembersInjectors.<MyFragment>delegatingTo(baseFragmentMyMembersInjector);
    // Follows the same pattern as the presenters above, with the shared DataManager provider as
    // its only dependency.
    this.myTeamPresenterProvider =
        MyTeamPresenter_Factory.create(
            MembersInjectors.<MyTeamPresenter>noOp(), getDataManagerProvider);
    this.baseFragmentMyTeamMembersInjector =
        BaseFragment_MembersInjector.create(
            MembersInjectors.<BaseFragment<MyTeamPresenter>>noOp(), myTeamPresenterProvider);
    // Two-level chain for MyFansFragment: fragment injector, then this RootFragment injector, then
    // the BaseFragment injector; every layer is a cast of the same object, so the end result is a
    // MyTeamPresenter supplied through BaseFragment.
    this.rootFragmentMyTeamMembersInjector =
        MembersInjectors.<RootFragment<MyTeamPresenter>>delegatingTo(
            baseFragmentMyTeamMembersInjector);
    this.myFansFragmentMembersInjector =
        MembersInjectors.<MyFansFragment>delegatingTo(rootFragmentMyTeamMembersInjector);
    this.redBeanHomePresenterProvider =
        RedBeanHomePresenter_Factory.create(
            MembersInjectors.<RedBeanHomePresenter>noOp(), getDataManagerProvider);
    this.baseFragmentRedBeanHomeMembersInjector =
        BaseFragment_MembersInjector.create(
            MembersInjectors.<BaseFragment<RedBeanHomePresenter>>noOp(), redBeanHomePresenterProvider);
    // Must follow the assignment above; delegating to a field that is still null would leave this
    // injector pointing at null.
    this.rootFragmentRedBeanHomeMembersInjector =
        MembersInjectors.<RootFragment<RedBeanHomePresenter>>delegatingTo(
            baseFragmentRedBeanHomeMembersInjector);
    this.redBeanFragmentMembersInjector =
        MembersInjectors.<RedBeanFragment>delegatingTo(rootFragmentRedBeanHomeMembersInjector);
    // Skips the RootFragment layer; the fragment still receives a RedBeanHomePresenter, the same
    // presenter type as RedBeanFragment.
    this.diamondsIncreaseFragmentMembersInjector =
        MembersInjectors.<DiamondsIncreaseFragment>delegatingTo(
            baseFragmentRedBeanHomeMembersInjector);
    this.flashSalePresenterProvider =
        FlashSalePresenter_Factory.create(
            MembersInjectors.<FlashSalePresenter>noOp(), getDataManagerProvider);
    this.baseFragmentFlashSaleMembersInjector =
        BaseFragment_MembersInjector.create(
            MembersInjectors.<BaseFragment<FlashSalePresenter>>noOp(), flashSalePresenterProvider);
    this.flashSaleFragmentMembersInjector =
        MembersInjectors.<FlashSaleFragment>delegatingTo(baseFragmentFlashSaleMembersInjector);
    this.newWaterIncreasePresenterProvider =
        NewWaterIncreasePresenter_Factory.create(
            MembersInjectors.<NewWaterIncreasePresenter>noOp(), getDataManagerProvider);
    // Split across lines only for length; the arguments follow the same
    // no-op-plus-presenter-provider pattern as every BaseFragment injector here.
    this.baseFragmentNewWaterIncreaseMembersInjector =
        BaseFragment_MembersInjector.create(
            MembersInjectors.<BaseFragment<NewWaterIncreasePresenter>>noOp(),
            newWaterIncreasePresenterProvider);
    // The NewIntegralIncreaseFragment chain ends at the NewWaterIncreasePresenter BaseFragment
    // injector, so that is the presenter it receives.
    this.newIntegralIncreaseFragmentMembersInjector =
        MembersInjectors.<NewIntegralIncreaseFragment>delegatingTo(
            baseFragmentNewWaterIncreaseMembersInjector);
    this.goShoppingPresenterProvider =
        GoShoppingPresenter_Factory.create(
            MembersInjectors.<GoShoppingPresenter>noOp(), getDataManagerProvider);
    this.baseFragmentGoShoppingMembersInjector =
        BaseFragment_MembersInjector.create(
            MembersInjectors.<BaseFragment<GoShoppingPresenter>>noOp(), goShoppingPresenterProvider);
    this.goShoppingFragmentMembersInjector =
        MembersInjectors.<GoShoppingFragment>delegatingTo(baseFragmentGoShoppingMembersInjector);
    this.redEnvelopessMallPresenterProvider =
        RedEnvelopessMallPresenter_Factory.create(
            MembersInjectors.<RedEnvelopessMallPresenter>noOp(), getDataManagerProvider);
    this.baseFragmentRedEnvelopessMallMembersInjector =
        BaseFragment_MembersInjector.create(
            MembersInjectors.<BaseFragment<RedEnvelopessMallPresenter>>noOp(),
            redEnvelopessMallPresenterProvider);
    this.rootFragmentRedEnvelopessMallMembersInjector =
        MembersInjectors.<RootFragment<RedEnvelopessMallPresenter>>delegatingTo(
            baseFragmentRedEnvelopessMallMembersInjector);
    // Three layers again: RedEnvelopessMallFragment to RootFragment to BaseFragment, all resolving
    // to one injector that supplies a RedEnvelopessMallPresenter.
    this.redEnvelopessMallFragmentMembersInjector =
        MembersInjectors.<RedEnvelopessMallFragment>delegatingTo(
            rootFragmentRedEnvelopessMallMembersInjector);
    this.taobaoGoodsPresenterProvider =
        TaobaoGoodsPresenter_Factory.create(
            MembersInjectors.<TaobaoGoodsPresenter>noOp(), getDataManagerProvider);
    this.baseFragmentTaobaoGoodsMembersInjector =
        BaseFragment_MembersInjector.create(
            MembersInjectors.<BaseFragment<TaobaoGoodsPresenter>>noOp(), taobaoGoodsPresenterProvider);
    this.rootFragmentTaobaoGoodsMembersInjector =
        MembersInjectors.<RootFragment<TaobaoGoodsPresenter>>delegatingTo(
            baseFragmentTaobaoGoodsMembersInjector);
    this.taobaoGoodsFragmentMembersInjector =
        MembersInjectors.<TaobaoGoodsFragment>delegatingTo(rootFragmentTaobaoGoodsMembersInjector);
    // Assigned after the TaobaoGoods block, yet it depends only on
    // baseFragmentGoShoppingMembersInjector, which is already set a few statements earlier.
    this.rootFragmentGoShoppingMembersInjector =
        MembersInjectors.<RootFragment<GoShoppingPresenter>>delegatingTo(
            baseFragmentGoShoppingMembersInjector);
    // GoShoppingChildFragment and GoShoppingFragment end at the same BaseFragment injector, one
    // through RootFragment and one directly, so both receive a GoShoppingPresenter.
    this.goShoppingChildFragmentMembersInjector =
        MembersInjectors.<GoShoppingChildFragment>delegatingTo(rootFragmentGoShoppingMembersInjector);
    this.profitCenterPresenterProvider =
        ProfitCenterPresenter_Factory.create(
            MembersInjectors.<ProfitCenterPresenter>noOp(), getDataManagerProvider);
    this.baseFragmentProfitCenterMembersInjector =
        BaseFragment_MembersInjector.create(
            MembersInjectors.<BaseFragment<ProfitCenterPresenter>>noOp(), profitCenterPresenterProvider);
    // RedProfitFragment and OtherProfitFragment share this BaseFragment injector; each injection
    // asks profitCenterPresenterProvider again.
    this.redProfitFragmentMembersInjector =
        MembersInjectors.<RedProfitFragment>delegatingTo(baseFragmentProfitCenterMembersInjector);
    this.otherProfitFragmentMembersInjector =
        MembersInjectors.<OtherProfitFragment>delegatingTo(baseFragmentProfitCenterMembersInjector);
    this.redEnvelopessOrderListPresenterProvider =
        RedEnvelopessOrderListPresenter_Factory.create(
            MembersInjectors.<RedEnvelopessOrderListPresenter>noOp(), getDataManagerProvider);
    this.baseFragmentRedEnvelopessOrderListMembersInjector =
        BaseFragment_MembersInjector.create(
            MembersInjectors.<BaseFragment<RedEnvelopessOrderListPresenter>>noOp(),
            redEnvelopessOrderListPresenterProvider);
    this.rootFragmentRedEnvelopessOrderListMembersInjector =
        MembersInjectors.<RootFragment<RedEnvelopessOrderListPresenter>>delegatingTo(
            baseFragmentRedEnvelopessOrderListMembersInjector);
    this.redEnvelopessOrderListFragmentMembersInjector =
        MembersInjectors.<RedEnvelopessOrderListFragment>delegatingTo(
            rootFragmentRedEnvelopessOrderListMembersInjector);
    this.trendFanPresenterProvider =
        TrendFanPresenter_Factory.create(
            MembersInjectors.<TrendFanPresenter>noOp(), getDataManagerProvider);
    this.baseFragmentTrendFanMembersInjector =
        BaseFragment_MembersInjector.create(
            MembersInjectors.<BaseFragment<TrendFanPresenter>>noOp(), trendFanPresenterProvider);
    this.rootFragmentTrendFanMembersInjector =
        MembersInjectors.<RootFragment<TrendFanPresenter>>delegatingTo(
            baseFragmentTrendFanMembersInjector);
    // ParcelPostFragment and, further down, HotSaleFragment both delegate to this
    // TrendFanPresenter RootFragment injector.
    this.parcelPostFragmentMembersInjector =
        MembersInjectors.<ParcelPostFragment>delegatingTo(rootFragmentTrendFanMembersInjector);
    this.tbkOrderListPresenterProvider =
        TbkOrderListPresenter_Factory.create(
            MembersInjectors.<TbkOrderListPresenter>noOp(), getDataManagerProvider);
    this.baseFragmentTbkOrderListMembersInjector =
        BaseFragment_MembersInjector.create(
            MembersInjectors.<BaseFragment<TbkOrderListPresenter>>noOp(), tbkOrderListPresenterProvider);
    this.rootFragmentTbkOrderListMembersInjector =
        MembersInjectors.<RootFragment<TbkOrderListPresenter>>delegatingTo(
            baseFragmentTbkOrderListMembersInjector);
    // TbkMyOrderStatusListFragment reaches the TbkOrderListPresenter BaseFragment injector through
    // its RootFragment layer.
    this.tbkMyOrderStatusListFragmentMembersInjector =
        MembersInjectors.<TbkMyOrderStatusListFragment>delegatingTo(
            rootFragmentTbkOrderListMembersInjector);
    // Reuses the MyTeamPresenter RootFragment injector built earlier, so this statement must stay
    // after that assignment.
    this.myFansReportFragmentMembersInjector =
        MembersInjectors.<MyFansReportFragment>delegatingTo(rootFragmentMyTeamMembersInjector);
    this.agentAreaPresenterProvider =
        AgentAreaPresenter_Factory.create(
            MembersInjectors.<AgentAreaPresenter>noOp(), getDataManagerProvider);
    this.baseFragmentAgentAreaMembersInjector =
        BaseFragment_MembersInjector.create(
            MembersInjectors.<BaseFragment<AgentAreaPresenter>>noOp(), agentAreaPresenterProvider);
    this.rootFragmentAgentAreaMembersInjector =
        MembersInjectors.<RootFragment<AgentAreaPresenter>>delegatingTo(
            baseFragmentAgentAreaMembersInjector);
    this.agentAreaFragmentMembersInjector =
        MembersInjectors.<AgentAreaFragment>delegatingTo(rootFragmentAgentAreaMembersInjector);
    this.redEnvelopessShoppingPresenterProvider =
        RedEnvelopessShoppingPresenter_Factory.create(
            MembersInjectors.<RedEnvelopessShoppingPresenter>noOp(), getDataManagerProvider);
    this.baseFragmentRedEnvelopessShoppingMembersInjector =
        BaseFragment_MembersInjector.create(
            MembersInjectors.<BaseFragment<RedEnvelopessShoppingPresenter>>noOp(),
            redEnvelopessShoppingPresenterProvider);
    // The same BaseFragment injector is later handed to RedEvnvelopessShoppingChildFragment in
    // initialize1; neither goes through a RootFragment layer.
    this.redEvnvelopessShoppingFragmentMembersInjector =
        MembersInjectors.<RedEvnvelopessShoppingFragment>delegatingTo(
            baseFragmentRedEnvelopessShoppingMembersInjector);
    this.orderTabPresenterProvider =
        OrderTabPresenter_Factory.create(
            MembersInjectors.<OrderTabPresenter>noOp(), getDataManagerProvider);
    this.baseFragmentOrderTabMembersInjector =
        BaseFragment_MembersInjector.create(
            MembersInjectors.<BaseFragment<OrderTabPresenter>>noOp(), orderTabPresenterProvider);
    // OrderTabFragment delegates straight to the OrderTabPresenter BaseFragment injector with no
    // RootFragment layer.
    this.orderTabFragmentMembersInjector =
        MembersInjectors.<OrderTabFragment>delegatingTo(baseFragmentOrderTabMembersInjector);
    // Placed last in initialize; it needs only rootFragmentTrendFanMembersInjector, assigned well
    // before.
    this.hotSaleFragmentMembersInjector =
        MembersInjectors.<HotSaleFragment>delegatingTo(rootFragmentTrendFanMembersInjector);
  }

  /**
   * Continues initialize with the remaining fields; it reads getDataManagerProvider and
   * baseFragmentRedEnvelopessShoppingMembersInjector, so it only works after initialize has
   * completed.
   */
  @SuppressWarnings("unchecked")
  private void initialize1(final Builder builder) {  
    this.thirdServicesOrderListPresenterProvider =
        ThirdServicesOrderListPresenter_Factory.create(
            MembersInjectors.<ThirdServicesOrderListPresenter>noOp(), getDataManagerProvider);
    this.baseFragmentThirdServicesOrderListMembersInjector =
        BaseFragment_MembersInjector.create(
            MembersInjectors.<BaseFragment<ThirdServicesOrderListPresenter>>noOp(),
            thirdServicesOrderListPresenterProvider);
    // Three-layer chain again, resolving to one injector that supplies a
    // ThirdServicesOrderListPresenter.
    this.rootFragmentThirdServicesOrderListMembersInjector =
        MembersInjectors.<RootFragment<ThirdServicesOrderListPresenter>>delegatingTo(
            baseFragmentThirdServicesOrderListMembersInjector);
    this.thirdServicesOrderListFragmentMembersInjector =
        MembersInjectors.<ThirdServicesOrderListFragment>delegatingTo(
            rootFragmentThirdServicesOrderListMembersInjector);
    // Depends on a field assigned in initialize, which is why the constructor calls the two
    // methods in that order.
    this.redEvnvelopessShoppingChildFragmentMembersInjector =
        MembersInjectors.<RedEvnvelopessShoppingChildFragment>delegatingTo(
            baseFragmentRedEnvelopessShoppingMembersInjector);
  }

  /**
   * The first call runs the module's factory and stores the result; later calls return the stored
   * Activity.
   */
  @Override
  public Activity getActivity() {  
    return provideActivityProvider.get();
  }

  /**
   * Each inject overload only forwards to its prebuilt injector; which presenter type a fragment
   * receives is fixed by the chain stored in that field, here a HomePresenter through the
   * BaseFragment injector.
   */
  @Override
  public void inject(HomeFragment fragment) {  
    homeFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(MyFragment fragment) {  
    myFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(MyFansFragment fragment) {  
    myFansFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(RedBeanFragment fragment) {  
    redBeanFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(DiamondsIncreaseFragment fragment) {  
    diamondsIncreaseFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(FlashSaleFragment fragment) {  
    flashSaleFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(NewIntegralIncreaseFragment fragment) {  
    newIntegralIncreaseFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(GoShoppingFragment fragment) {  
    goShoppingFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(RedEnvelopessMallFragment fragment) {  
    redEnvelopessMallFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(TaobaoGoodsFragment fragment) {  
    taobaoGoodsFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(GoShoppingChildFragment fragment) {  
    goShoppingChildFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(RedProfitFragment fragment) {  
    redProfitFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(OtherProfitFragment fragment) {  
    otherProfitFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(RedEnvelopessOrderListFragment fragment) {  
    redEnvelopessOrderListFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ParcelPostFragment fragment) {  
    parcelPostFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(TbkMyOrderStatusListFragment fragment) {  
    tbkMyOrderStatusListFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(MyFansReportFragment fragment) {  
    myFansReportFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(AgentAreaFragment fragment) {  
    agentAreaFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(RedEvnvelopessShoppingFragment fragment) {  
    redEvnvelopessShoppingFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(OrderTabFragment fragment) {  
    orderTabFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(HotSaleFragment fragment) {  
    hotSaleFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ThirdServicesOrderListFragment fragment) {  
    thirdServicesOrderListFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(RedEvnvelopessShoppingChildFragment fragment) {  
    redEvnvelopessShoppingChildFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Collects the two required inputs for the component; both must be non-null before build
   * succeeds.
   */
  public static final class Builder {
    /**
     * Source of the Activity factory that provideActivityProvider wraps.
     */
    private FragmentModule fragmentModule;
    /**
     * Source of the DataManager; captured by getDataManagerProvider when the component is built.
     */
    private AppComponent appComponent;

    private Builder() {  
    }

    /**
     * Validation is deferred to build: an unset module or AppComponent fails here with
     * IllegalStateException, while a null passed to a setter fails earlier with
     * NullPointerException.
     */
    public FragmentComponent build() {  
      if (fragmentModule == null) {  
        throw new IllegalStateException("fragmentModule must be set");
      }
      if (appComponent == null) {  
        throw new IllegalStateException("appComponent must be set");
      }
      // Builds a new component each call, so two builds from one Builder give two graphs with
      // separately cached Activities.
      return new DaggerFragmentComponent(this);
    }

    /**
     * Rejects null at once; calling it again replaces the earlier module, and it returns this
     * Builder for chaining.
     */
    public Builder fragmentModule(FragmentModule fragmentModule) {  
      if (fragmentModule == null) {
        throw new NullPointerException("fragmentModule");
      }
      this.fragmentModule = fragmentModule;
      return this;
    }

    /**
     * Rejects null at once; calling it again replaces the earlier AppComponent, and it returns
     * this Builder for chaining.
     */
    public Builder appComponent(AppComponent appComponent) {  
      if (appComponent == null) {
        throw new NullPointerException("appComponent");
      }
      this.appComponent = appComponent;
      return this;
    }
  }
}
