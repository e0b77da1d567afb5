/*
 * Lists the user's delivery addresses and handles choosing, deleting and changing the default
 * address. initEventAndData reads the mode from the intent, sets up the RecyclerView and adapter,
 * and calls getData. The results arrive in showContent or showContentError, which pick between the
 * list and the empty layout. Delete and change-default actions show a loading dialog and call the
 * presenter. Their success callbacks dismiss the dialog and reload the whole list through getData.
 * In mode 2, tapping an item posts it on RxBus as event 1002 and closes the screen.
 */
package com.zaltavik.capp.ui.mine.activity;

import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.zaltavik.capp.R;
import com.zaltavik.capp.base.RootActivity;
import com.zaltavik.capp.base.contract.mine.AddressContract;
import com.zaltavik.capp.component.RxBus;
import com.zaltavik.capp.model.bean.response.AddressListResponBean;
import com.zaltavik.capp.model.event.SendEvent;
import com.zaltavik.capp.presenter.mine.AddressPresenter;
import com.zaltavik.capp.ui.mine.adapter.AddressListAdapter;
import com.zaltavik.capp.util.LoadingDialogUtils;
import com.zaltavik.capp.util.StartActivityUtil;
import com.zaltavik.capp.util.nodoubleclick.AntiShake;
import com.zaltavik.capp.widget.popup.NewCustomBasePopup;

import java.util.List;

/**
 * 功能描述：收货地址列表
 */
public class AddressListActivity extends RootActivity<AddressPresenter> implements AddressContract.View {
    @BindView(R.id.view_main)
    RecyclerView recyclerView;

    /**
     * Mode from the "to_address_list_type_" extra, -1 when the extra is absent. Only 2 makes item
     * taps select an address.
     */
    private int mType;
    private AddressListAdapter adapter;

    @Override
    protected int getTitleIntText() {
        return R.string.set_address_title;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_shop_address_list;
    }

    @Override
    protected void initEventAndData() {
        // The empty-address layout is set as the error resource before base initialisation.
        // stateError falls back to it when the list holds no addresses.
        super.setErrorResource(R.layout.view_empty_address);
        super.initEventAndData();
        mType = getIntent().getIntExtra("to_address_list_type_", -1);

        initAddressList();
    }

    private void initAddressList() {
        // Nested scrolling is turned off for the list.
        recyclerView.setNestedScrollingEnabled(false);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        linearLayoutManager.setSmoothScrollbarEnabled(true);

        recyclerView.setLayoutManager(linearLayoutManager);

        adapter = new AddressListAdapter(R.layout.item_address_list);
        // RecyclerView then expects each item id from the adapter to stay tied to the same address
        // across updates.
        adapter.setHasStableIds(true);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // Outside mode 2 an item tap does nothing.
            if (mType == 2) { // 选择模式：选中后返回
                // 发送选中的地址
                RxBus.getDefault().post(new SendEvent<>("", 1002, ((AddressListAdapter)adapter1).getItem(position)));
                onBackPressedSupport();
            }
        });
        adapter.setOnEditClickCallback(new AddressListAdapter.EditClickCallback() {
            @Override
            public void onChangeDefault(int addressId) {
                LoadingDialogUtils.show(mContext);
                mPresenter.editMemberAddressDefault(addressId);
            }

            @Override
            public void onEdit() {
            }

            @Override
            public void onDelete(int addressId) {
                showDeleteAddressDialog(addressId);
            }
        });
        recyclerView.setAdapter(adapter);

        LoadingDialogUtils.show(mContext);
        mPresenter.getData();
    }

    public void showDeleteAddressDialog(int addressId) {
        // The delete runs only on confirm, with a loading dialog first. Cancel leaves the list
        // unchanged.
        NewCustomBasePopup customBasePopup = new NewCustomBasePopup(mContext, "是否删除该收货地址？", "", "",
                new NewCustomBasePopup.PopupWindowCallback() {
                    @Override
                    public void sureClickCallback() {
                        LoadingDialogUtils.show(mContext);
                        mPresenter.deleteMemberAddress(addressId);
                    }

                    @Override
                    public void cancelClickCallback() {

                    }
                });
        customBasePopup.setPopupGravity(Gravity.CENTER);
        customBasePopup.showPopupWindow();
    }

    @OnClick({R.id.tv_create_address})
    public void doClick(View view) {
        // A click is ignored when AntiShake.check flags this view id.
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_create_address: // 新增收货地址
                // 跳转页面
                new StartActivityUtil(mContext, AddAddressActivity.class).startActivity(true);
                break;
        }
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(mToolbar, true)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void showContent(List<AddressListResponBean> data) {
        try {
            LoadingDialogUtils.dismissDialog_ios();
            if(data != null) {
                adapter.setNewData(data);
            }
            if (adapter.getData().size() > 0) {
                this.stateMain();
            } else {
                super.stateError();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showContentError() {
        try {
            LoadingDialogUtils.dismissDialog_ios();
            // A failed load switches to the error state only when nothing is loaded yet. A failed
            // refresh keeps the earlier list on screen.
            if(adapter.getData().size() == 0) {
                super.stateError();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void editMemberAddressDefaultSuccess() {
        LoadingDialogUtils.dismissDialog_ios();
        // The full list is fetched again instead of patching rows. The next showContent dismisses
        // the dialog a second time.
        mPresenter.getData();
    }

    @Override
    public void deleteMemberAddressSuccess() {
        LoadingDialogUtils.dismissDialog_ios();
        mPresenter.getData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
