/*
 * Lists red-envelope mall orders of one status, loaded page by page from the presenter with
 * pull-to-refresh and load-more. From a row the user can contact support, track shipping, confirm
 * receipt, delete the order or open its details. List requests pass currentPage, mType and
 * searchText. showRedOrderList and showRedOrderListError use currentPage to choose between
 * replacing and appending, and to undo a failed page step. A skeleton placeholder covers the list
 * while a request runs. Confirm-receipt and delete each go through a confirmation popup and then
 * the presenter, and their success callbacks post a SendEvent with code 1005 on RxBus.
 */
package com.zaltavik.capp.ui.redenvelopes.fragment;

import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.luck.picture.lib.PictureMediaScannerConnection;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.luck.picture.lib.tools.ToastUtils;
import com.muddzdev.styleabletoast.StyleableToast;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zaltavik.capp.R;
import com.zaltavik.capp.base.RootFragment;
import com.zaltavik.capp.base.contract.redenvelopes.RedEnvelopessOrderListContract;
import com.zaltavik.capp.component.RxBus;
import com.zaltavik.capp.model.bean.response.RechargeInfoResponBean;
import com.zaltavik.capp.model.bean.response.RedEnvelopessOrderListResponBean;
import com.zaltavik.capp.model.bean.response.ShareResponBean;
import com.zaltavik.capp.model.event.SendEvent;
import com.zaltavik.capp.model.http.response.NewBaseResponse;
import com.zaltavik.capp.pay.PayReslut;
import com.zaltavik.capp.presenter.redenvelopes.RedEnvelopessOrderListPresenter;
import com.zaltavik.capp.ui.redenvelopes.activity.LogisticsInfoActivity;
import com.zaltavik.capp.ui.redenvelopes.activity.RedEnvelopessOrderDetailsActivity;
import com.zaltavik.capp.ui.redenvelopes.activity.RedEnvelopessOrderListActivity;
import com.zaltavik.capp.ui.redenvelopes.adapter.RedEnvelopessOrderListAdapter;
import com.zaltavik.capp.ui.web.MyWebviewActivity;
import com.zaltavik.capp.util.LoadingDialogUtils;
import com.zaltavik.capp.util.StartActivityUtil;
import com.zaltavik.capp.util.StringUtil;
import com.zaltavik.capp.util.thread.LoadImageDataThread;
import com.zaltavik.capp.widget.popupwindow.CustomBasePopup;
import com.zaltavik.capp.widget.popupwindow.PayTypePopup;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 红包商城订单
 */
public class RedEnvelopessOrderListFragment extends RootFragment<RedEnvelopessOrderListPresenter> implements RedEnvelopessOrderListContract.View {


    @BindView(R.id.view_main)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * The page last requested. A value of 1 replaces the list and a higher value appends. Results
     * are judged against the value this holds when they arrive.
     */
    private int currentPage = 1;
    /**
     * Stays the empty string and is sent with every list request.
     */
    private String searchText = "";
    private RedEnvelopessOrderListAdapter adapter;
    /**
     * The order status code sent to the presenter. It stays 0 when the fragment has no arguments.
     */
    private int mType;
    private PayTypePopup payTypePopup;
    /**
     * The download thread started by saveNetImageToLoacl. It reports back through mHandler.
     */
    private LoadImageDataThread mLoadDataThread;
    private SkeletonScreen skeletonScreen;

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        setErrorResource(R.layout.view_empty_tbk_order);
        super.initEventAndData();
        // The first load is issued at the end of initRecylerView, after the adapter and the
        // skeleton exist, because showRedOrderList uses both.
        initRefreshLayout();
        initRecylerView();
    }

    private void initRecylerView() {
        if (getArguments() != null) {
            // Maps the "red_envelopes_type" tab position to a status code through StringUtil.
            mType = StringUtil.getOrderStatusByPosition(getArguments().getInt("red_envelopes_type"));
        }
        recyclerView.setNestedScrollingEnabled(false);
        LinearLayoutManager manager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        adapter = new RedEnvelopessOrderListAdapter(R.layout.item_red_envelopess_order_list);
        adapter.setButtonClick(new RedEnvelopessOrderListAdapter.OnButtonClick() {

            @Override
            public void onKefu() {
                new StartActivityUtil(activity, MyWebviewActivity.class).putExtra("url", "https://help.example/serverCenter").putExtra("weburl_title", "客服").putExtra("web_type", 100).startActivity(true);
            }

            @Override
            public void onLookwl(int order_id,RedEnvelopessOrderListResponBean redEnvelopessOrderListResponBean) {
                // Without the row's bean there is no title, image or spec to pass on, so a toast
                // is shown instead of opening the tracking page.
                if (redEnvelopessOrderListResponBean == null) {
                    showShortToast("未获取到商品信息,无法查看快递信息");
                    return;
                }
                new StartActivityUtil(activity, LogisticsInfoActivity.class).putExtra("order_id", order_id+"").putExtra("good_title",redEnvelopessOrderListResponBean.getGood_title()).putExtra("good_main_image",redEnvelopessOrderListResponBean.getGood_main_media_url()).putExtra("good_spec",redEnvelopessOrderListResponBean.getSpec_title()).putExtra("kuaidi_type", 1).startActivity(true);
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
                RedEnvelopessOrderListResponBean data = (RedEnvelopessOrderListResponBean) adapter.getItem(position);
                // The details screen receives the order id as a string under "pintuanorder_no",
                // with "pintuanorder_from" set to 2.
                new StartActivityUtil(context, RedEnvelopessOrderDetailsActivity.class).putExtra("pintuanorder_no", data.getOrder_id() + "").putExtra("pintuanorder_from", 2).startActivity(true);
            }
        });

        recyclerView.setAdapter(adapter);
        // Placeholder rows made of 10 shimmering copies of item_skeleton_order_list. Each sweep
        // takes 1200 ms at a 20° angle. They stay until showRedOrderList or showRedOrderListError
        // hides them.
        skeletonScreen = Skeleton.bind(recyclerView)
                .adapter(adapter)
                .shimmer(true)
                .angle(20)
                .frozen(false)
                .duration(1200)
                .count(10)
                .load(R.layout.item_skeleton_order_list)
                .show();
        currentPage = 1;
        mPresenter.getRedOrderList(currentPage, mType, searchText);
    }


    private void initRefreshLayout() {
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Each new request shows the skeleton again, and both result callbacks hide it.
                if (skeletonScreen != null) {
                    skeletonScreen.show();
                }
                currentPage = 1;
                // Clears any end-of-list mark left by an earlier short page.
                refreshLayout.resetNoMoreData();
                mPresenter.getRedOrderList(currentPage, mType, searchText);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (skeletonScreen != null) {
                    skeletonScreen.show();
                }
                // Advances before the request. showRedOrderListError steps it back on failure.
                currentPage++;
                mPresenter.getRedOrderList(currentPage, mType, searchText);

            }
        });
    }

    public void toSureSh(String orderId) {
        // Only the yes button acts: it shows the loading dialog and calls ptitakeDelivery on the
        // presenter. Success arrives in ptitakeDelivery() below. The no callback does nothing.
        final CustomBasePopup pw = new CustomBasePopup(context, "是否确认收货？", "　 是　", "　否　 ", new CustomBasePopup.PopupWindowCallback() {
            @Override
            public void cancelClickCallback() {

            }

            @Override
            public void sureClickCallback() {
                LoadingDialogUtils.show(activity);
                mPresenter.ptitakeDelivery(orderId);
            }
        });
        pw.setPopupGravity(Gravity.CENTER);
        pw.showPopupWindow();
    }

    public void orderDelete(String order_id) {
        // Follows the same confirmation flow as toSureSh. Success arrives in
        // showOrderDeleteSuccess.
        final CustomBasePopup pw = new CustomBasePopup(context, "是否确认删除订单？", "　 是　", "　否　 ", new CustomBasePopup.PopupWindowCallback() {
            @Override
            public void cancelClickCallback() {

            }

            @Override
            public void sureClickCallback() {
                LoadingDialogUtils.show(activity);
                mPresenter.orderDelete(order_id);
            }
        });
        pw.setPopupGravity(Gravity.CENTER);
        pw.showPopupWindow();
    }

    /**
     * These payment callbacks belong to the contract and do nothing in this list.
     */
    @Override
    public void showPaySuccess(PayReslut payReslut) {

    }

    @Override
    public void showOrderPaySucess(NewBaseResponse newBaseResponse) {

    }

    @Override
    public void showOrderPayFail(int code, String msg) {

    }

    @Override
    public void showPayInfo(RechargeInfoResponBean data) {

    }

    @Override
    public void showRedOrderList(List<RedEnvelopessOrderListResponBean> pintuanOrderListResponBeans) {
        if (skeletonScreen != null) {
            skeletonScreen.hide();
        }
        // An exception while updating the list is printed and swallowed, so the content-or-empty
        // decision below still runs.
        try {
            if (pintuanOrderListResponBeans == null)
                pintuanOrderListResponBeans = new ArrayList<>();
            if (currentPage == 1) {
                // If page 1 has fewer than 20 items, both refresh and load-more are marked
                // finished. If it has 20 or more, only the refresh is closed.
                if (pintuanOrderListResponBeans.size() < 20) {//刷新完成
                    refreshLayout.finishRefreshWithNoMoreData();
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    refreshLayout.finishRefresh();
                }
                adapter.setNewData(pintuanOrderListResponBeans);
            } else {
                // Scrolls to the last row already loaded before the new page is appended. With an
                // empty list it targets position 0 instead of -1.
                recyclerView.scrollToPosition(adapter.getData().size() == 0 ? 0 : adapter.getData().size() - 1);
                if (pintuanOrderListResponBeans.size() < 20) {//没有更多数据了
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    refreshLayout.finishLoadMore();
                }
                adapter.addData(pintuanOrderListResponBeans);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The choice uses all loaded rows. The base error state is reached through super, because
        // this class's own stateError is empty.
        if (adapter.getData().size() > 0) {
            stateMain();
        } else {
            super.stateError();
        }
    }

    @Override
    public void showRedOrderListError() {

        if (skeletonScreen != null) {
            skeletonScreen.hide();
        }
        try {
            recyclerView.scrollToPosition(adapter.getData().size() == 0 ? 0 : adapter.getData().size() - 1);
            if (currentPage == 1) {
                refreshLayout.finishRefresh();
            } else {
                // A failed load-more steps the page back. If page 5 fails, currentPage becomes 4
                // and the next load-more asks for 5 again.
                currentPage--;
                refreshLayout.finishLoadMore();
            }
            if (adapter == null || adapter.getData().size() == 0) {
                super.stateError();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Any call to stateError(), including one from the base class, does nothing. This class
     * reaches the base behaviour through super.stateError().
     */
    @Override
    public void stateError() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pintuan_order_list;
    }

    @Override
    public void initImmersionBar() {
    }

    /**
     * Reloads page 1 without showing the skeleton, and clears any end-of-list mark.
     */
    @Override
    public void refreshContent() {
        currentPage = 1;
        refreshLayout.resetNoMoreData();
        mPresenter.getRedOrderList(currentPage, mType, searchText);
    }

    @Override
    public void ptitakeDelivery() {
        LoadingDialogUtils.dismissDialog_ios();
        // After the toast, the host activity is switched to pager index 3. The host must be a
        // RedEnvelopessOrderListActivity, or the cast throws.
        showShortToast("收货成功");
        ((RedEnvelopessOrderListActivity) activity).setViewpageCurrentItem(3);
        RxBus.getDefault().post(new SendEvent<>("", 1005));
    }

    @Override
    public void showPtiptGoodsShare(ShareResponBean shareResponBean) {
        LoadingDialogUtils.dismissDialog_ios();
        // A missing bean or an empty share image counts as failure: the dialog is dismissed and a
        // toast is shown.
        if (shareResponBean == null || TextUtils.isEmpty(shareResponBean.getShare_image())) {
            StyleableToast.makeText(context, "获取分享信息失败", 0, R.style.mytoast).show();
            return;
        }

        String text = shareResponBean.getShare_text();

    }

    @Override
    public void showOrderDeleteSuccess() {
        LoadingDialogUtils.dismissDialog_ios();
        showShortToast("删除成功");
        RxBus.getDefault().post(new SendEvent<>("", 1005));
    }

    @Override
    public void showOrderCancelSuccess() {
        LoadingDialogUtils.dismissDialog_ios();
        StyleableToast.makeText(activity, "取消成功", 0, R.style.mytoast).show();
        RxBus.getDefault().post(new SendEvent<>("", 1005));
    }

    public void saveNetImageToLoacl(String path) {
        // The saving dialog is shown for every path, but the download thread starts only for http
        // paths. Its result comes back through mHandler.
        boolean isHttp = PictureMimeType.isHttp(path);
        LoadingDialogUtils.show(activity, "保存中");
        if (isHttp) {
            mLoadDataThread = new LoadImageDataThread(path, mHandler, context);
            mLoadDataThread.start();
        }
    }

    /**
     * Bound to the looper of the thread that creates the fragment. A message with what 0 carries
     * the saved file path in obj, and -1 means the save failed.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    try {
                        String result = (String) msg.obj;
                        if (!TextUtils.isEmpty(result)) {
                            // When checkedAndroid_Q() is false, the file is also inserted into the
                            // MediaStore images table and passed to a media scanner. Otherwise
                            // only the toast follows.
                            if (!SdkVersionUtils.checkedAndroid_Q()) {
                                File file = new File(result);
                                MediaStore.Images.Media.insertImage(context.getContentResolver(),
                                        file.getAbsolutePath(), file.getName(), null);
                                new PictureMediaScannerConnection(context, file.getAbsolutePath(), () -> {

                                });
                            }
                            StyleableToast.makeText(context, "图片保存成功", R.style.mytoast).show();
                        }
                        // The dialog is dismissed even when the path is empty, but no success
                        // toast is shown then.
                        LoadingDialogUtils.dismissDialog_ios();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case -1:
                    ToastUtils.s(context, context.getString(R.string.picture_save_error));
                    LoadingDialogUtils.dismissDialog_ios();
                    break;

            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the thread's pending messages from the handler and drops the reference; the
        // thread itself keeps running, and a message it sends later uses the activity's context.
        if (mLoadDataThread != null) {
            mHandler.removeCallbacksAndMessages(null);
            mLoadDataThread = null;
        }
        if (payTypePopup != null) {
            payTypePopup = null;
        }
    }

}
