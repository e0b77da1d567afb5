/*
 * Lets the user search their orders by keyword and shows the results as a paged list, in one of
 * two row styles picked by the ORDER_TYPE intent extra. A search can start from the keyboard
 * search action, the search button, pull-to-refresh or load-more. Each path calls the presenter's
 * getRedOrderList with the shared currentPage, goodType and the trimmed text. The presenter
 * answers through the show*List callbacks, which replace or append rows and close the refresh or
 * load-more gesture. Row buttons open confirmation popups that call presenter actions, and the
 * success callbacks post an RxBus event and reload page 1.
 */
package com.zaltavik.capp.ui.redenvelopes.activity;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.ruffian.library.widget.RTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zaltavik.capp.R;
import com.zaltavik.capp.base.RootActivity;
import com.zaltavik.capp.base.contract.redenvelopes.OrderSearchContract;
import com.zaltavik.capp.component.RxBus;
import com.zaltavik.capp.model.bean.response.RedEnvelopessOrderListResponBean;
import com.zaltavik.capp.model.bean.response.TbkOrderListResponBean;
import com.zaltavik.capp.model.event.SendEvent;
import com.zaltavik.capp.presenter.redenvelopes.OrderSearchPresenter;
import com.zaltavik.capp.ui.redenvelopes.adapter.RedEnvelopessOrderListAdapter;
import com.zaltavik.capp.ui.taobao.activity.TbkOrderDetailsActivity;
import com.zaltavik.capp.ui.taobao.adapter.TbkOrderListAdapter;
import com.zaltavik.capp.ui.web.MyWebviewActivity;
import com.zaltavik.capp.util.AutoSoftUtils;
import com.zaltavik.capp.util.LoadingDialogUtils;
import com.zaltavik.capp.util.StartActivityUtil;
import com.zaltavik.capp.util.nodoubleclick.AntiShake;
import com.zaltavik.capp.widget.popup.ThirdAppOrderPopup;
import com.zaltavik.capp.widget.popupwindow.CustomBasePopup;

import java.util.ArrayList;
import java.util.List;

//搜索
public class OrderSearchActivity extends RootActivity<OrderSearchPresenter> implements OrderSearchContract.View {

    @BindView(R.id.view_main)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_go_search_order)
    ImageView ivGoSearchOrder;
    /**
     * The text is read again on every search, refresh and load-more, so load-more fetches the next
     * page of whatever the box holds at that moment.
     */
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    RTextView tvSearch;
    @BindView(R.id.toolbar)
    LinearLayout toolbar;

    /**
     * Only one of the two adapters is created, chosen by goodType in initEventAndData; the other
     * stays null for the life of the activity.
     */
    private RedEnvelopessOrderListAdapter adapter;
    private TbkOrderListAdapter tbkOrderListAdapter;//淘宝客
    /**
     * Page index starting at 1. A new search or refresh resets it to 1, load-more raises it before
     * the request, and a failed load-more lowers it again.
     */
    private int currentPage = 1;
    /**
     * Read from the ORDER_TYPE extra with a default of 1. A value of 3 selects the red-envelope
     * list and any other value selects the tbk list; it is also sent with every list request and
     * passed to the tbk popups and detail screen.
     */
    private int goodType;//3=红包


    @Override
    protected int getLayout() {
        return R.layout.activity_order_search;
    }

    @Override
    protected void initEventAndData() {
        // Set as the error layout before the base setup runs; the show*List callbacks switch to
        // stateError when the list has no rows.
        setErrorResource(R.layout.view_empty_order_search);
        super.initEventAndData();

        goodType=getIntent().getIntExtra("ORDER_TYPE", 1);

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Handles the IME search action, or a key event whose code is KEYCODE_UNKNOWN.
                // Returning true consumes it; any other action returns false and keeps its default
                // handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_UNKNOWN)) {

                    String str_search = etSearch.getText().toString().trim();
                    // Blank or whitespace-only input only shows a hint toast and sends no request,
                    // but still returns true so the action counts as handled.
                    if (TextUtils.isEmpty(str_search.trim()))
                    {
                        showShortToast(getString(R.string.red_envelopess_search_order));
                        return true;
                    }
                    AutoSoftUtils.hideInput(etSearch);

                    LoadingDialogUtils.show(mContext);
                    // A new query starts over at page 1 and clears a no-more-data flag left by the
                    // last query, or load-more would stay disabled.
                    currentPage=1;
                    refreshLayout.resetNoMoreData();
                    mPresenter.getRedOrderList(currentPage,goodType, str_search.trim());

                    return true;
                }
                return false;
            }
        });


        // The row style is fixed once here; later list callbacks assume the matching adapter
        // exists.
        if (goodType==3) //红包
        {
            initRecylerView();
        }else//淘宝客
        {
            initTbkRecylerView();
        }

        initRefreshLayout();
    }

    /**
     * Pull-to-refresh reloads page 1 and load-more asks for the next page, both for the current
     * text. With blank text either gesture is simply closed and no request is sent.
     */
    private void initRefreshLayout()
    {
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                try {
                    String str_search=etSearch.getText().toString();
                    if (TextUtils.isEmpty(str_search.trim())){
                        refreshlayout.finishLoadMore();
                        return;
                    }

                    // Raised before the request. For example, page 2 becomes 3 here, and if that
                    // request fails the error callback sets it back to 2 so the next load-more
                    // asks for 3 again.
                    currentPage++;
                    mPresenter.getRedOrderList(currentPage,goodType, str_search.trim());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                try {
                    // The no-more-data flag is cleared even when the text is blank, so a later
                    // search can page again.
                    refreshlayout.resetNoMoreData();

                    String str_search=etSearch.getText().toString();
                    if (TextUtils.isEmpty(str_search.trim())){
                        refreshlayout.finishRefresh();
                        return;
                    }

                    currentPage=1;
                    mPresenter.getRedOrderList(currentPage,goodType, str_search.trim());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Left empty; the refresh layout is set up by initRefreshLayout instead.
     */
    @Override
    protected void intSmartRefreshLayout() {

    }

    /**
     * Sets up the red-envelope order list, used when goodType is 3.
     */
    private void initRecylerView() {
        recyclerView.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);

        adapter = new RedEnvelopessOrderListAdapter(R.layout.item_red_envelopess_order_list);
        // Row buttons pass the order id as an int; it is turned into a string before the
        // confirmation popups and presenter calls.
        adapter.setButtonClick(new RedEnvelopessOrderListAdapter.OnButtonClick() {
            @Override
            public void onKefu() {
                new StartActivityUtil(mContext, MyWebviewActivity.class)
                        .putExtra("url", "https://support.example/serverCenter")
                        .putExtra("weburl_title", "客服")
                        .putExtra("web_type", 100)
                        .startActivity(true);
            }

            @Override
            public void onLookwl(int order_id, RedEnvelopessOrderListResponBean redEnvelopessOrderListResponBean) {
                // With no row data the tracking screen has nothing to show, so only a toast
                // appears.
                if (redEnvelopessOrderListResponBean == null) {
                    showShortToast("未获取到商品信息,无法查看快递信息");
                    return;
                }
                // The order id goes as a string and kuaidi_type is fixed at 1 for this list.
                new StartActivityUtil(mContext, LogisticsInfoActivity.class)
                        .putExtra("order_id", order_id + "")
                        .putExtra("good_title", redEnvelopessOrderListResponBean.getGood_title())
                        .putExtra("good_main_image", redEnvelopessOrderListResponBean.getGood_main_media_url())
                        .putExtra("good_spec", redEnvelopessOrderListResponBean.getSpec_title())
                        .putExtra("kuaidi_type", 1)
                        .startActivity(true);
            }

            @Override
            public void onSuresh(int orderId) {
                toSureSh(orderId + "");
            }

            @Override
            public void onOrderDelete(int orderId) {
                orderDelete(orderId + "");
            }
        });
        adapter.setHasStableIds(true);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is cast to the red-envelope bean; its order id is sent as a string under
                // pintuanorder_no, with pintuanorder_from set to 2.
                RedEnvelopessOrderListResponBean redEnvelopessOrderListResponBean= (RedEnvelopessOrderListResponBean) adapter.getItem(position);
                new StartActivityUtil(mContext, RedEnvelopessOrderDetailsActivity.class)
                        .putExtra("pintuanorder_no", redEnvelopessOrderListResponBean.getOrder_id()+"")
                        .putExtra("pintuanorder_from", 2)
                        .startActivity(true);
            }
        });
        recyclerView.setAdapter(adapter);
    }

    //淘宝客
    private void initTbkRecylerView() {
        recyclerView.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);

        tbkOrderListAdapter = new TbkOrderListAdapter(R.layout.item_tbk_order_list, 0);
        tbkOrderListAdapter.setButtonClick(new TbkOrderListAdapter.OnButtonClick() {
            @Override
            public void onOrderDelete(String order_id) {//订单删除
                orderThirdDelete(order_id);
            }

            // These two buttons get no order data; they only open the popup for the current
            // goodType, with mode 1 for tracking and 2 for confirming receipt.
            @Override
            public void onLookwl() {//查看物流
                showThirdAppOrder(goodType, 1);
            }

            @Override
            public void onSuresh() {//确认收货
                showThirdAppOrder(goodType, 2);
            }
        });
        tbkOrderListAdapter.setHasStableIds(true);
        tbkOrderListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The detail screen gets the order id as a string plus goodType, so it can tell
                // which order type it is showing.
                TbkOrderListResponBean tbkOrderListResponBean = (TbkOrderListResponBean) adapter.getItem(position);
                new StartActivityUtil(mContext, TbkOrderDetailsActivity.class)
                        .putExtra("tbk_order_id", tbkOrderListResponBean.getOrder_id() + "")
                        .putExtra("good_type",goodType)
                        .startActivity(true);
            }
        });
        recyclerView.setAdapter(tbkOrderListAdapter);
    }


    //查看ThirdAppOrderPopup
    public void showThirdAppOrder(int good_type, int type) {
        ThirdAppOrderPopup popupWindows = new ThirdAppOrderPopup(mContext, good_type, type);
        popupWindows.setPopupGravity(Gravity.CENTER);
        popupWindows.showPopupWindow();
    }

    //商品订单：确认收货
    public void toSureSh(final String orderId) {
        CustomBasePopup popupWindows = new CustomBasePopup(mContext, "是否确认收货？", "　 是　", "　否　 ", new CustomBasePopup.PopupWindowCallback() {
            @Override
            public void sureClickCallback() {
                LoadingDialogUtils.show(mContext);
                mPresenter.ptitakeDelivery(orderId);
            }

            @Override
            public void cancelClickCallback() {

            }
        });
        popupWindows.setPopupGravity(Gravity.CENTER);
        popupWindows.showPopupWindow();
    }


    //订单删除
    public void orderDelete(final String orderId) {
        CustomBasePopup popupWindows = new CustomBasePopup(mContext, "是否确认删除订单？", "　 是　", "　否　 ", new CustomBasePopup.PopupWindowCallback() {
            @Override
            public void sureClickCallback() {
                LoadingDialogUtils.show(mContext);
                mPresenter.orderDelete(orderId);
            }

            @Override
            public void cancelClickCallback() {

            }
        });
        popupWindows.setPopupGravity(Gravity.CENTER);
        popupWindows.showPopupWindow();
    }

    //淘宝客：订单删除
    public void orderThirdDelete(final String orderId) {
        CustomBasePopup popupWindows = new CustomBasePopup(mContext, "是否确认删除订单？", "　 是　", "　否　 ", new CustomBasePopup.PopupWindowCallback() {
            @Override
            public void sureClickCallback() {
                LoadingDialogUtils.show(mContext);
                mPresenter.orderThirdDelete(orderId, goodType + "");
            }

            @Override
            public void cancelClickCallback() {

            }
        });
        popupWindows.setPopupGravity(Gravity.CENTER);
        popupWindows.showPopupWindow();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Pads the toolbar below a transparent status bar and uses dark status-bar icons for a
        // light background.
        ImmersionBar
                .with(this)
                .titleBar(toolbar, true)
                .transparentBar()
                .statusBarDarkFont(true)
                .init();
    }

    @OnClick({R.id.iv_back, R.id.tv_search})
    public void doClick(View view) {

        // A quick repeat click on the same view id is dropped before the switch runs.
        if (AntiShake.check(view.getId())) return;//防止双击

        switch (view.getId()) {
            case R.id.iv_back:
                AutoSoftUtils.hideInput(etSearch);
                onBackPressedSupport();
                break;
            case R.id.tv_search://搜索
                try {
                    String str_search=etSearch.getText().toString();
                    // Same rules as the keyboard search: blank text only shows a toast, otherwise
                    // the list restarts at page 1.
                    if (TextUtils.isEmpty(str_search.trim())){
                        showShortToast(getString(R.string.red_envelopess_search_order));
                        return;
                    }
                    AutoSoftUtils.hideInput(etSearch);

                    LoadingDialogUtils.show(mContext);
                    currentPage=1;
                    refreshLayout.resetNoMoreData();
                    mPresenter.getRedOrderList(currentPage,goodType, str_search.trim());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }


    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }


    @Override
    public void showRedOrderList(List<RedEnvelopessOrderListResponBean> redEnvelopessOrderList) {
        try {
            // Closes the loading dialog for every response; a null list is treated as empty so the
            // page-size checks below still work.
            LoadingDialogUtils.dismissDialog_ios();
            if (redEnvelopessOrderList == null)
                redEnvelopessOrderList = new ArrayList<>();
            // Page 1 replaces the rows and later pages append to them.
            if (currentPage == 1) {
                // 20 is taken as a full page. If page 1 returns 12 rows, both gestures are marked
                // as having no more data; if it returns 20, only the refresh ends and load-more
                // stays available.
                if (redEnvelopessOrderList.size() < 20) {
                    refreshLayout.finishRefreshWithNoMoreData(); //完成刷新并标记没有更多数据
                    refreshLayout.finishLoadMoreWithNoMoreData(); //完成加载并标记没有更多数据
                } else {
                    refreshLayout.finishRefresh();
                }

                adapter.setNewData(redEnvelopessOrderList);
            } else {
                // Scrolls to the last row already shown before the new rows are appended below it.
                recyclerView.scrollToPosition(adapter.getData().size() == 0 ? 0 : adapter.getData().size() - 1);
                if (redEnvelopessOrderList.size() < 20) {
                    refreshLayout.finishLoadMoreWithNoMoreData(); //完成加载并标记没有更多数据
                } else {
                    refreshLayout.finishLoadMore();
                }

                adapter.addData(redEnvelopessOrderList);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The hint image is hidden once any answer arrives. The main or error view is then picked
        // from all rows in the adapter, not just this page.
        ivGoSearchOrder.setVisibility(View.GONE);
        if (adapter.getData().size() > 0) {
            stateMain();
        } else {
            super.stateError();
        }
    }

    @Override
    public void showRedOrderListError() {
        try {
            recyclerView.scrollToPosition(adapter.getData().size() == 0 ? 0 : adapter.getData().size() - 1);
            if (currentPage == 1) {
                refreshLayout.finishRefresh();
            } else {
                // Undoes the load-more increment so the failed page is asked for again next time.
                currentPage--;
                refreshLayout.finishLoadMore();
            }
            // The error view appears only when no rows are on screen; rows from earlier pages stay
            // visible after a failed load-more.
            if (adapter == null || adapter.getData().size() == 0) {
                ivGoSearchOrder.setVisibility(View.GONE);
                super.stateError();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showTbkOrderList(List<TbkOrderListResponBean> list) {
        try {
            LoadingDialogUtils.dismissDialog_ios();
            if (list == null)
                list = new ArrayList<>();
            if (currentPage == 1) {
                if (list.size() < 20) {
                    refreshLayout.finishRefreshWithNoMoreData(); //完成刷新并标记没有更多数据
                    refreshLayout.finishLoadMoreWithNoMoreData(); //完成加载并标记没有更多数据
                } else {
                    refreshLayout.finishRefresh();
                }

                tbkOrderListAdapter.setNewData(list);
            } else {
                // Uses the same 20-row page rule as the red-envelope list, but does not scroll
                // before appending.
                if (list.size() < 20) {
                    refreshLayout.finishLoadMoreWithNoMoreData(); //完成加载并标记没有更多数据
                } else {
                    refreshLayout.finishLoadMore();
                }

                tbkOrderListAdapter.addData(list);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        ivGoSearchOrder.setVisibility(View.GONE);
        if (tbkOrderListAdapter.getData().size() > 0) {
            stateMain();
        } else {
            super.stateError();
        }
    }

    @Override
    public void showTbkOrderListError() {
        try {
            if (currentPage == 1) {
                refreshLayout.finishRefresh();
            } else {
                // Rolls back the page that failed, as in the red-envelope error callback.
                currentPage--;
                refreshLayout.finishLoadMore();
            }
            if (tbkOrderListAdapter == null || tbkOrderListAdapter.getData().size() == 0) {
                ivGoSearchOrder.setVisibility(View.GONE);
                super.stateError();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void ptitakeDelivery() {
        try {
            LoadingDialogUtils.dismissDialog_ios();
            showShortToast("收货成功");
            // Posts a SendEvent with code 1005 and an empty payload on RxBus for other
            // subscribers, then autoRefresh runs onRefresh, which reloads page 1 of the current
            // query.
            RxBus.getDefault().post(new SendEvent<>("", 1005));
            if (refreshLayout != null) {
                refreshLayout.autoRefresh();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showOrderDeleteSuccess() {
        try {
            LoadingDialogUtils.dismissDialog_ios();
            showShortToast("删除成功");
            // Same follow-up as a confirmed receipt: broadcast code 1005, then reload page 1 so
            // the deleted order leaves the list.
            RxBus.getDefault().post(new SendEvent<>("", 1005));
            if (refreshLayout != null) {
                refreshLayout.autoRefresh();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
