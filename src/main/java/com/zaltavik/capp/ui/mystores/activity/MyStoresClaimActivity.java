/*
 * Lists the stores that can replace one claimed store, and swaps to the store the user confirms.
 * The list is fetched for the store_id extra when the screen opens. A row tap asks for
 * confirmation in a centred popup, and the confirmed swap sends both the old and the new store id
 * to the presenter. On success it shows a toast, posts event 2020 and closes. The claimed-list
 * callbacks are left empty because the contract is shared with the home screen.
 */
package com.zaltavik.capp.ui.mystores.activity;

import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.muddzdev.styleabletoast.StyleableToast;
import com.zaltavik.capp.R;
import com.zaltavik.capp.base.BaseActivity;
import com.zaltavik.capp.base.contract.mystores.MyStoresHomeContract;
import com.zaltavik.capp.component.RxBus;
import com.zaltavik.capp.model.bean.response.MyStoreBean;
import com.zaltavik.capp.model.event.SendEvent;
import com.zaltavik.capp.presenter.mystores.MyStoresHomePresenter;
import com.zaltavik.capp.util.LoadingDialogUtils;
import com.zaltavik.capp.widget.popup.NewCustomBasePopup;

import java.util.List;

/**
 * 更换门店: the unclaimed stores that can replace the claimed store of extra store_id. Picking one
 * and confirming swaps the stores, posts the store-change event (2020) and closes.
 */
public class MyStoresClaimActivity extends BaseActivity<MyStoresHomePresenter> implements MyStoresHomeContract.View {

    /**
     * Id of the store being replaced, from the store_id extra; it is sent both to fetch the list
     * and with the swap.
     */
    private String storeId;
    private MyStoresHomeActivity.StoreAdapter adapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_my_stores_claim;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected String getTitleStrText() {
        return "更换门店";
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(mToolbar, true).statusBarDarkFont(true).init();
    }

    @Override
    protected void initEventAndData() {
        storeId = getIntent().getStringExtra("store_id");

        RecyclerView recyclerView = findViewById(R.id.rv_store);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        // The null callback hides each row's 更换 button, so on this screen only the row tap acts.
        adapter = new MyStoresHomeActivity.StoreAdapter(R.layout.item_my_store, null);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // The null check skips a tap whose position has no item.
                MyStoreBean store = adapter.getItem(position);
                if (store != null) {
                    confirmChange(store);
                }
            }
        });
        recyclerView.setAdapter(adapter);

        LoadingDialogUtils.show(mContext);
        mPresenter.getResetStoreList(storeId);
    }

    private void confirmChange(MyStoreBean store) {
        NewCustomBasePopup popup = new NewCustomBasePopup(mContext, "确认更换为" + store.getStore_name() + "？", "", "",
                new NewCustomBasePopup.PopupWindowCallback() {
                    @Override
                    public void sureClickCallback() {
                        // A new loading dialog covers the swap request; resetSelectStoreSuccess
                        // closes it.
                        LoadingDialogUtils.show(mContext);
                        mPresenter.resetSelectStore(storeId, store.getStore_id());
                    }

                    @Override
                    public void cancelClickCallback() {
                    }
                });
        popup.setPopupGravity(Gravity.CENTER);
        popup.showPopupWindow();
    }

    @Override
    public void showResetStoreList(List<MyStoreBean> myStoreBeanList) {
        LoadingDialogUtils.dismissDialog_ios();
        adapter.setNewData(myStoreBeanList);
        // The empty text follows the adapter's data after setNewData, so it shows whenever the
        // list ends up empty.
        findViewById(R.id.tv_empty).setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showResetStoreLisError() {
    }

    @Override
    public void resetSelectStoreSuccess() {
        // Closes the dialog opened for the swap; event 2020 then tells other screens that the
        // store changed.
        LoadingDialogUtils.dismissDialog_ios();
        StyleableToast.makeText(mContext, "更换成功", Toast.LENGTH_SHORT, R.style.mytoast).show();
        RxBus.getDefault().post(new SendEvent("", 2020));
        finish();
    }

    @Override
    public void refreshData() {
    }

    @Override
    public void showClaimStoreList(MyStoreBean myStoreBean) {
    }

    @Override
    public void showClaimStoreListError() {
    }
}
