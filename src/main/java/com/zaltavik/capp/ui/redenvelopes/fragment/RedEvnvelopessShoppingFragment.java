/*
 * initEventAndData wires search and messages, sets up a five-column category grid that
 * showRedIndexData fills, and links a two-page ViewPager to the tab bar before requesting the
 * index. The static isShow flag and toExchge carry a tab-switch request made from outside to the
 * moment the pager exists. toExchge selects tab 1 and clears the flag, and both initEventAndData
 * and onSupportVisible check the flag. onSupportVisible also refreshes the unread message count
 * each time the page becomes visible.
 */
package com.zaltavik.capp.ui.redenvelopes.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.zaltavik.capp.R;
import com.zaltavik.capp.base.BaseFragment;
import com.zaltavik.capp.base.contract.redenvelopes.RedEnvelopessShoppingContract;
import com.zaltavik.capp.component.ImageLoader;
import com.zaltavik.capp.model.bean.response.IndexCategoryResponseBean;
import com.zaltavik.capp.model.bean.response.IndexResponseBean;
import com.zaltavik.capp.model.bean.response.RedEnvelopesGoodsDetailsBean;
import com.zaltavik.capp.model.bean.response.RedRnvelopeGoodsResponseDetailsBean;
import com.zaltavik.capp.model.http.response.NewBaseResponse;
import com.zaltavik.capp.presenter.redenvelopes.RedEnvelopessShoppingPresenter;
import com.zaltavik.capp.ui.home.activity.SearchActivity;
import com.zaltavik.capp.ui.main.adapter.MyPagerAdapter;
import com.zaltavik.capp.ui.message.activity.NewMessageCenterActivity;
import com.zaltavik.capp.util.StartActivityUtil;
import com.zaltavik.capp.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 红包商城 tab of the main screen: search bar and message count, the mall's category entries (each
 * opens its target like a banner), and the goods lists as tabs: recommended goods and goods that
 * can be exchanged (RedEvnvelopessShoppingChildFragment with tag 0 and 1).
 */
public class RedEvnvelopessShoppingFragment extends BaseFragment<RedEnvelopessShoppingPresenter>
        implements RedEnvelopessShoppingContract.View {

    /**
     * Set by MainActivity when it switches here to the exchangeable goods; the tab is selected the
     * next time this page can show it.
     */
    public static boolean isShow;

    /**
     * Index of "可兑换", the second page added to the pager lists below.
     */
    private static final int EXCHANGE_TAB = 1;

    /**
     * These views stay null until initEventAndData runs, which is why initImmersionBar,
     * onSupportVisible and toExchge check before using them.
     */
    private View layoutBar;
    private TextView tvMessageCount;
    private RecyclerView rvCategory;
    private ViewPager viewpage;
    private BaseQuickAdapter<IndexCategoryResponseBean, BaseViewHolder> categoryAdapter;

    public static RedEvnvelopessShoppingFragment newInstance() {
        return new RedEvnvelopessShoppingFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_red_evnvelopess_shopping;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        View view = getView();
        layoutBar = view.findViewById(R.id.layout_bar);
        tvMessageCount = view.findViewById(R.id.tv_message_count);
        rvCategory = view.findViewById(R.id.rv_category);
        viewpage = view.findViewById(R.id.viewpage);
        XTabLayout xtabLayout = view.findViewById(R.id.xtabLayout);

        // Search opens with search_type 2.
        view.findViewById(R.id.tv_search).setOnClickListener(v ->
                new StartActivityUtil(activity, SearchActivity.class)
                        .putExtra("search_type", 2)
                        .startActivity(true));
        view.findViewById(R.id.layout_message).setOnClickListener(v ->
                new StartActivityUtil(activity, NewMessageCenterActivity.class).startActivity(true));

        // The category adapter is built inline here and receives its data only in
        // showRedIndexData.
        categoryAdapter = new BaseQuickAdapter<IndexCategoryResponseBean, BaseViewHolder>(R.layout.item_red_shopping_category) {
            @Override
            protected void convert(BaseViewHolder helper, IndexCategoryResponseBean item) {
                helper.setText(R.id.tv_title, StringUtil.getNoNullString(item.getCategory_title()));
                ImageView ivIcon = helper.getView(R.id.iv_icon);
                ImageLoader.load(mContext, item.getCategory_icon_url(), ivIcon);
            }
        };
        // A null item is skipped. Otherwise the category's target type, address and auth flag go
        // to bannerToMake, just as a banner tap would.
        categoryAdapter.setOnItemClickListener((adapter, v, position) -> {
            IndexCategoryResponseBean item = categoryAdapter.getItem(position);
            if (item != null) {
                StringUtil.bannerToMake(activity, item.getTarget_type(), item.getTarget_address(), item.getIs_auth());
            }
        });
        // Five entries per row. With nested scrolling off, the grid does not take nested scroll
        // gestures away from the rest of the page.
        rvCategory.setLayoutManager(new GridLayoutManager(context, 5));
        rvCategory.setNestedScrollingEnabled(false);
        rvCategory.setAdapter(categoryAdapter);

        // Titles and fragments must be added in the same order. Index 0 is the recommended list
        // and index 1 the exchangeable list, which is the page EXCHANGE_TAB selects.
        List<Fragment> fragmentList = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        titles.add("精选推荐");
        fragmentList.add(RedEvnvelopessShoppingChildFragment.newInstance(0));
        titles.add("可兑换");
        fragmentList.add(RedEvnvelopessShoppingChildFragment.newInstance(1));
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the child page in view is resumed.
        viewpage.setAdapter(new MyPagerAdapter(getChildFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, fragmentList, titles));
        xtabLayout.setTabMode(XTabLayout.MODE_FIXED);
        xtabLayout.setupWithViewPager(viewpage);

        // This handles a request that arrived before the pager was built.
        if (isShow) {
            toExchge();
        }
        mPresenter.getRedIndex();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // mPresenter is checked because this callback may run before injection.
        if (mPresenter != null) {
            mPresenter.getUnreadMessageCount();
        }
        // A request made while the page was hidden is honoured once it shows again.
        if (isShow && viewpage != null) {
            toExchge();
        }
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // The bar view is null if this runs before initEventAndData, and the immersion setup is
        // skipped then.
        if (layoutBar != null) {
            ImmersionBar.with(this)
                    .titleBar(layoutBar)
                    .statusBarDarkFont(true)
                    .navigationBarColor(R.color.white)
                    .init();
        }
    }

    @Override
    public void showRedIndexData(IndexResponseBean indexResponseBean) {
        // A null response, a null list or an empty list all hide the grid instead of showing an
        // empty one.
        List<IndexCategoryResponseBean> categories = indexResponseBean == null ? null : indexResponseBean.getIndex_category();
        if (categories == null || categories.isEmpty()) {
            rvCategory.setVisibility(View.GONE);
        } else {
            rvCategory.setVisibility(View.VISIBLE);
            categoryAdapter.setNewData(categories);
        }
    }

    @Override
    public void showRedIndexDataError() {
        rvCategory.setVisibility(View.GONE);
    }

    /**
     * Shows the exchangeable goods tab.
     */
    @Override
    public void toExchge() {
        // Returning early leaves isShow set, so a later call from initEventAndData or
        // onSupportVisible still switches the tab.
        if (viewpage == null) {
            return;
        }
        isShow = false;
        viewpage.setCurrentItem(EXCHANGE_TAB);
    }

    @Override
    public void showUnreadMessageCount(NewBaseResponse newBaseResponse) {
        // Only a positive count shows the badge; its text comes from getTipByHomeMsgNum. Zero, a
        // negative count or a null response hides it.
        if (newBaseResponse != null && newBaseResponse.getUnread_message_count() > 0) {
            tvMessageCount.setVisibility(View.VISIBLE);
            StringUtil.getTipByHomeMsgNum(tvMessageCount, newBaseResponse.getUnread_message_count());
        } else {
            tvMessageCount.setVisibility(View.GONE);
        }
    }

    // The goods lists live in the child pages; this page requests none of the following.

    @Override
    public void refreshData(String text) {
    }

    @Override
    public void showRedRedRecommendSuccess(List<RedEnvelopesGoodsDetailsBean> redEnvelopesGoodsDetailsBeanList) {
    }

    @Override
    public void showRedRedRecommendError() {
    }

    @Override
    public void showShareRandRedRnvelopeGood(RedRnvelopeGoodsResponseDetailsBean redRnvelopeGoodsResponseDetailsBean) {
    }

    @Override
    public void showShareRedEnvelope(NewBaseResponse newBaseResponse) {
    }

    @Override
    public void showTbkActivityShopping(NewBaseResponse newBaseResponse) {
    }

    @Override
    public void showTbkActivityShoppingError() {
    }
}
