/*
 * Declares the per-fragment injector: for each listed fragment class it fills the @Inject members
 * from objects exposed by AppComponent and from FragmentModule, whose only binding is the host
 * Activity. Because the component is @FragmentScope, that Activity is looked up once per component
 * instance.
 */
package com.zaltavik.capp.di.component;

import android.app.Activity;

import com.zaltavik.capp.di.module.FragmentModule;
import com.zaltavik.capp.di.scope.FragmentScope;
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

import dagger.Component;

/**
 * Fragment-scoped component; like ActivityComponent it sees only what AppComponent exposes.
 */
@FragmentScope
@Component(dependencies = AppComponent.class, modules = FragmentModule.class)
public interface FragmentComponent {

    /**
     * Returns the fragment's host Activity from FragmentModule. If the fragment is not attached,
     * getActivity() yields null and the provider factory throws a NullPointerException, so this
     * must be called only once the fragment has an Activity.
     */
    Activity getActivity();

    /**
     * Member injection is resolved by the declared parameter type, so a fragment must be passed as
     * its exact listed class; a subclass passed through a supertype's method only gets the
     * supertype's fields.
     */
    void inject(HomeFragment fragment);

    void inject(MyFragment fragment);

    void inject(MyFansFragment fragment);

    void inject(RedBeanFragment fragment);

    void inject(DiamondsIncreaseFragment fragment);

    void inject(FlashSaleFragment fragment);

    void inject(NewIntegralIncreaseFragment fragment);

    void inject(GoShoppingFragment fragment);

    void inject(RedEnvelopessMallFragment fragment);

    void inject(TaobaoGoodsFragment fragment);

    void inject(GoShoppingChildFragment fragment);

    void inject(RedProfitFragment fragment);

    void inject(OtherProfitFragment fragment);

    void inject(RedEnvelopessOrderListFragment fragment);

    void inject(ParcelPostFragment fragment);

    void inject(TbkMyOrderStatusListFragment fragment);

    void inject(MyFansReportFragment fragment);

    void inject(AgentAreaFragment fragment);

    void inject(RedEvnvelopessShoppingFragment fragment);

    void inject(OrderTabFragment fragment);

    void inject(HotSaleFragment fragment);

    void inject(ThirdServicesOrderListFragment fragment);

    void inject(RedEvnvelopessShoppingChildFragment fragment);
}
