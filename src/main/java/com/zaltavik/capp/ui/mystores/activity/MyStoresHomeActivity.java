/*
 * Shows the user's claimed stores with their count and total profit, loaded from the presenter on
 * open, on pull-to-refresh and on refreshData. Each row opens that store's details, and its 更换
 * button opens the replacement list for that store. Both pass the store id as store_id. The nested
 * StoreAdapter draws the rows both here and in MyStoresClaimActivity, where the button is hidden.
 * The store-reset callbacks of the shared contract are left empty.
 */
package com.zaltavik.capp.ui.mystores.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zaltavik.capp.R;
import com.zaltavik.capp.base.BaseActivity;
import com.zaltavik.capp.base.contract.mystores.MyStoresHomeContract;
import com.zaltavik.capp.component.ImageLoader;
import com.zaltavik.capp.model.bean.response.MyStoreBean;
import com.zaltavik.capp.presenter.mystores.MyStoresHomePresenter;
import com.zaltavik.capp.util.LoadingDialogUtils;
import com.zaltavik.capp.util.NoDoubleClickListener;
import com.zaltavik.capp.util.StartActivityUtil;
import com.zaltavik.capp.util.StringUtil;

import java.util.List;

/**
 * 我的门店: the stores the user has claimed with their count and total profit. A store opens its
 * details; its 更换 button opens MyStoresClaimActivity to swap it for another store. Reloads on
 * the store-change event (2020).
 */
public class MyStoresHomeActivity extends BaseActivity<MyStoresHomePresenter> implements MyStoresHomeContract.View {

    private SmartRefreshLayout refreshLayout;
    private TextView tvStoreCount;
    private TextView tvAllProfit;
    private TextView tvEmpty;
    private StoreAdapter adapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_my_stores_home;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected String getTitleStrText() {
        return "我的门店";
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(mToolbar, true).statusBarDarkFont(true).init();
    }

    @Override
    protected void initEventAndData() {
        tvStoreCount = findViewById(R.id.tv_store_count);
        tvAllProfit = findViewById(R.id.tv_all_profit);
        tvEmpty = findViewById(R.id.tv_empty);
        refreshLayout = findViewById(R.id.refreshLayout);
        // Only pull-to-refresh is enabled, because the whole list arrives in one response and
        // replaces the adapter's data.
        refreshLayout.setEnableLoadMore(false);
        // A pull calls the presenter without the loading dialog. Either showClaimStoreList or the
        // error callback ends the refresh animation.
        refreshLayout.setOnRefreshListener(layout -> mPresenter.getClaimStoreList());

        RecyclerView recyclerView = findViewById(R.id.rv_store);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        // Passing a callback makes each row's 更换 button visible and sends its tap to the
        // replacement list for that row's store.
        adapter = new StoreAdapter(R.layout.item_my_store, store ->
                new StartActivityUtil(mContext, MyStoresClaimActivity.class)
                        .putExtra("store_id", store.getStore_id())
                        .startActivity(true));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                MyStoreBean store = adapter.getItem(position);
                if (store != null) {
                    new StartActivityUtil(mContext, MyStoreDetailsActivity.class)
                            .putExtra("store_id", store.getStore_id())
                            .startActivity(true);
                }
            }
        });
        recyclerView.setAdapter(adapter);

        LoadingDialogUtils.show(mContext);
        mPresenter.getClaimStoreList();
    }

    @Override
    public void refreshData() {
        // Reloads without the loading dialog or the refresh animation.
        mPresenter.getClaimStoreList();
    }

    @Override
    public void showClaimStoreList(MyStoreBean myStoreBean) {
        // The dialog and the refresh animation both end before the null check, so a null result
        // leaves neither running and the old rows stay.
        LoadingDialogUtils.dismissDialog_ios();
        refreshLayout.finishRefresh();
        if (myStoreBean == null) {
            return;
        }
        // String.valueOf makes a numeric count display as text, so it does not reach the
        // setText(int) overload, which looks up a string resource.
        tvStoreCount.setText(String.valueOf(myStoreBean.getCount()));
        tvAllProfit.setText(StringUtil.getNoNullString(myStoreBean.getAll_profit()));
        adapter.setNewData(myStoreBean.getList());
        // The empty text follows the adapter's data after setNewData, not the response object.
        tvEmpty.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showClaimStoreListError() {
        // A failed load only stops the refresh animation; the rows already shown stay.
        refreshLayout.finishRefresh();
    }

    @Override
    public void showResetStoreList(List<MyStoreBean> myStoreBeanList) {
    }

    @Override
    public void showResetStoreLisError() {
    }

    @Override
    public void resetSelectStoreSuccess() {
    }

    /**
     * Store rows (logo, name, address, today's and this month's profit), shared with
     * MyStoresClaimActivity; the 更换 button shows only when a callback is given.
     */
    static class StoreAdapter extends BaseQuickAdapter<MyStoreBean, BaseViewHolder> {

        /**
         * Called with the row's store when that row's 更换 button is tapped.
         */
        interface ChangeCallback {
            void onChange(MyStoreBean store);
        }

        /**
         * When this is null, the 更换 button is hidden on every row.
         */
        private final ChangeCallback changeCallback;

        StoreAdapter(int layoutResId, ChangeCallback changeCallback) {
            super(layoutResId);
            this.changeCallback = changeCallback;
        }

        @Override
        protected void convert(BaseViewHolder helper, MyStoreBean item) {
            ImageLoader.load(mContext, item.getLogo(), helper.getView(R.id.iv_logo));
            helper.setText(R.id.tv_store_name, StringUtil.getNoNullString(item.getStore_name()));
            helper.setText(R.id.tv_address, StringUtil.getNoNullString(item.getAddress()));
            helper.setText(R.id.tv_today_profit, "今日收益：" + StringUtil.getNoNullString(item.getToday_profit()));
            helper.setText(R.id.tv_month_profit, "本月收益：" + StringUtil.getNoNullString(item.getMonth_profit()));
            View tvChange = helper.getView(R.id.tv_change);
            tvChange.setVisibility(changeCallback != null ? View.VISIBLE : View.GONE);
            tvChange.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View view) {
                    changeCallback.onChange(item);
                }
            });
        }
    }
}
