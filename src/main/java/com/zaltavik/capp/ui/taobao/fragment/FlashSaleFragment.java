/*
 * Shows a paged list of flash-sale goods for the aid and key passed in the fragment arguments. It
 * loads pages through FlashSalePresenter and receives results in the FlashSaleContract.View
 * callbacks. currentPage is shared between the refresh, load-more, success and error paths. A
 * follow tap stores currentPosition, and the remind-success callback reads it back to flip that
 * item's follow state. Item taps open the coupon details only when the isRush argument is 1 and
 * the item still has coupons.
 */
package com.zaltavik.capp.ui.taobao.fragment;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zaltavik.capp.R;
import com.zaltavik.capp.base.BaseFragment;
import com.zaltavik.capp.base.contract.taobao.FlashSaleContract;
import com.zaltavik.capp.model.bean.request.TaoKeGoodsListRequestBean;
import com.zaltavik.capp.model.bean.response.CouponGoodsResponseDetailsBean;
import com.zaltavik.capp.model.bean.response.FlsahSaleIndexResponBean;
import com.zaltavik.capp.presenter.taobao.FlashSalePresenter;
import com.zaltavik.capp.ui.taobao.activity.NewCouponGoodsDetailsActivity;
import com.zaltavik.capp.ui.taobao.adapter.FlashSaleMainAdapter;
import com.zaltavik.capp.util.LoadingDialogUtils;
import com.zaltavik.capp.util.StartActivityUtil;

import java.util.ArrayList;
import java.util.List;

public class FlashSaleFragment extends BaseFragment<FlashSalePresenter> implements FlashSaleContract.View {


    @BindView(R.id.mainRecyclerView)
    RecyclerView mainRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Page number of the last request: set to 1 on refresh, increased before load-more, and
     * decreased again if a later page fails.
     */
    private int currentPage = 1;
    private FlashSaleMainAdapter flashSaleMainAdapter;
    private int isRush;
    private String aid;
    private String key;
    /**
     * Position of the last follow tap; openFlashRemindSuccess updates the item at this position.
     */
    private int currentPosition;

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        initRecylerView();
        initRefreshLayout();
    }

    private void initRecylerView() {
        // getArguments() must be non-null here; isRush defaults to 0 when it is missing.
        isRush = getArguments().getInt("flash_sale_is_rush", 0);
        aid = getArguments().getString("flash_sale_aid");
        key = getArguments().getString("flash_sale_key");
        mainRecyclerView.setNestedScrollingEnabled(false);
        mainRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        flashSaleMainAdapter = new FlashSaleMainAdapter(R.layout.item_flash_sale_good, isRush, new FlashSaleMainAdapter.FlashSaleFollowListener() {
            @Override
            public void toFollow(int position) {
                currentPosition = position;
                CouponGoodsResponseDetailsBean bean = flashSaleMainAdapter.getItem(position);
                if (bean == null)
                    return;
                TaoKeGoodsListRequestBean requestBean = new TaoKeGoodsListRequestBean();
                requestBean.setKey(key);
                requestBean.setAid(aid);
                // The current follow flag is sent as a string, e.g. "0" for an item not yet
                // followed.
                requestBean.setStatus(bean.getIs_follow() + "");
                requestBean.setId(bean.getId());
                // The loading dialog opened here is closed in openFlashRemindSuccess.
                LoadingDialogUtils.show(activity);
                mPresenter.openFlashRemind(requestBean);

            }
        });
        flashSaleMainAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CouponGoodsResponseDetailsBean bean = flashSaleMainAdapter.getItem(position);
                if (bean == null)
                    return;
                try {
                    // With isRush 1, a tap opens details only when both coupon counts are positive
                    // and otherwise does nothing; any other isRush value shows a toast instead.
                    if (isRush == 1) {
                        if (bean.getCoupon_remain_count() > 0 && bean.getCoupon_total_count() > 0) {
                            new StartActivityUtil(context, NewCouponGoodsDetailsActivity.class)
                                    .putExtra("coupon_goods_info", bean)
                                    .startActivity(true);
                        }
                    } else {
                        showShortToast("还未到开抢时间，赶快设置开抢提醒吧~");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Works with the adapter's getItemId, which returns the position.
        flashSaleMainAdapter.setHasStableIds(true);
        mainRecyclerView.setAdapter(flashSaleMainAdapter);

    }

    private void initRefreshLayout() {
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                currentPage++;
                mPresenter.getFlashGoodList(currentPage, aid, key);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                currentPage = 1;
                // Clears a no-more-data state left by an earlier short page, so load-more works
                // again after a refresh.
                refreshLayout.resetNoMoreData();
                mPresenter.getFlashGoodList(currentPage, aid, key);
            }
        });
        currentPage = 1;
        mPresenter.getFlashGoodList(currentPage, aid, key);
    }


    @Override
    public void showFlashGoodListSuccess(List<CouponGoodsResponseDetailsBean> list) {
        LoadingDialogUtils.dismissDialog_ios();
        // A null result is treated as an empty page, which is shorter than 20 and so ends paging.
        if (list == null)
            list = new ArrayList<>();
        // A page of fewer than 20 items counts as the last one. For example, a first page of 12
        // items ends both refresh and load-more with no more data, while a third page of 20 items
        // ends load-more normally so paging can go on.
        if (currentPage == 1) {
            if (list.size() < 20) {
                refreshLayout.finishRefreshWithNoMoreData();
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
            // Page 1 replaces the list and later pages append to it.
            flashSaleMainAdapter.setNewData(list);
        } else {
            if (list.size() < 20) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore();
            }
            flashSaleMainAdapter.addData(list);
        }
    }

    @Override
    public void showFlashInfo(FlsahSaleIndexResponBean flsahSaleIndexResponBean) {

    }

    @Override
    public void showFlashGoodListError() {
        if (currentPage == 1) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        } else {
            // Going back one page makes the next load-more ask for the failed page again; e.g. a
            // failure on page 3 leaves currentPage at 2, and the retry requests 3.
            currentPage--;
            refreshLayout.finishLoadMore();
        }
    }


    @Override
    public void openFlashRemindSuccess() {
        LoadingDialogUtils.dismissDialog_ios();
        try {
            if (flashSaleMainAdapter != null) {
                CouponGoodsResponseDetailsBean bean = flashSaleMainAdapter.getItem(currentPosition);
                if (bean == null)
                    return;
                // The toast appears only when turning a reminder on, i.e. when the flag was still
                // 0 before the toggle.
                if (bean.getIs_follow() == 0) {
                    showShortToast("已开启抢购提醒，在开抢前10分钟提醒您");
                }
                int followCount = bean.getItem_follow_count();
                // The count is adjusted before the flag flips, because it depends on the old flag;
                // e.g. flag 0 with count 5 becomes count 6 and flag 1.
                bean.setItem_follow_count(bean.getIs_follow() == 1 ? followCount - 1 : followCount + 1);
                bean.setIs_follow(bean.getIs_follow() == 1 ? 0 : 1);
                flashSaleMainAdapter.notifyItemChanged(currentPosition);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void refreshData(String goodsId) {
        try {
            if (TextUtils.isEmpty(goodsId))
                return;
            List<CouponGoodsResponseDetailsBean> list = flashSaleMainAdapter.getData();
            for (int i = 0; i < list.size(); i++) {
                CouponGoodsResponseDetailsBean goodsBean = list.get(i);
                if (goodsId.equals(goodsBean.getGoods_id())) {
                    goodsBean.setIs_browse(1);
                    flashSaleMainAdapter.notifyItemChanged(i);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_flash_sale;
    }


}
