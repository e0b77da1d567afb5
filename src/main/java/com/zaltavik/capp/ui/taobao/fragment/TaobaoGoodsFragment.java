/*
 * Lists one category's goods in a two-column GoShoppingAdapter grid with pull-to-refresh and
 * load-more, asking TaobaoGoodsPresenter for one page at a time. Taobao pages arrive as a plain
 * list in showTaobaoGoodListSuccess. Pinduoduo pages arrive wrapped in one bean in
 * showPddGoodListSuccess, whose list_id is kept for the next request. Both go through showPage,
 * which decides replace or append, end of paging and the screen state. The listeners and callbacks
 * share currentPage and listId, and refreshData edits the loaded items in place once a goods has
 * been browsed.
 */
package com.zaltavik.capp.ui.taobao.fragment;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zaltavik.capp.R;
import com.zaltavik.capp.base.RootFragment;
import com.zaltavik.capp.base.contract.taobao.TaobaoGoodsContract;
import com.zaltavik.capp.model.bean.response.CouponGoodsResponseDetailsBean;
import com.zaltavik.capp.model.bean.response.CouponGoodsTurnChain;
import com.zaltavik.capp.model.bean.response.GoodPreferredInfo;
import com.zaltavik.capp.model.bean.response.TaokeListHeadInfoResponBean;
import com.zaltavik.capp.model.bean.response.TbkOrderListResponBean;
import com.zaltavik.capp.model.http.response.NewBaseResponse;
import com.zaltavik.capp.presenter.taobao.TaobaoGoodsPresenter;
import com.zaltavik.capp.ui.taobao.activity.NewCouponGoodsDetailsActivity;
import com.zaltavik.capp.ui.taobao.adapter.GoShoppingAdapter;
import com.zaltavik.capp.util.StartActivityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * One category page of TaobaoGoodsActivity: the goods of category "taobao_cid" in two columns,
 * paged 20 at a time. "tk_goods_type" 2 lists Pinduoduo goods (their pages come with a list_id
 * that the next page sends back), any other value Taobao goods.
 */
public class TaobaoGoodsFragment extends RootFragment<TaobaoGoodsPresenter> implements TaobaoGoodsContract.View {

    private SmartRefreshLayout refreshLayout;
    private GoShoppingAdapter adapter;
    /**
     * Passed to every request and to the adapter; defaults to 1 when the argument is missing.
     */
    private int tkGoodsType;
    private String cid;
    /**
     * Cursor from the last Pinduoduo page. It is null for page 1 and stays null for Taobao pages,
     * whose callback never sets it.
     */
    private String listId;
    private int currentPage = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_taobao_goods;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        tkGoodsType = getArguments().getInt("tk_goods_type", 1);
        cid = getArguments().getString("taobao_cid");

        View view = getView();
        refreshLayout = view.findViewById(R.id.refreshLayout);
        RecyclerView recyclerView = view.findViewById(R.id.view_main);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        adapter = new GoShoppingAdapter(R.layout.adapter_home_recommend_item_good);
        // With 2, every card gets the icon of type 2 whatever its own user_type is; with any other
        // value, each card's user_type decides.
        adapter.setType(tkGoodsType);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View v, int position) {
                CouponGoodsResponseDetailsBean item = (CouponGoodsResponseDetailsBean) baseAdapter.getItem(position);
                if (item != null) {
                    new StartActivityUtil(context, NewCouponGoodsDetailsActivity.class)
                            .putExtra("coupon_goods_info", item).startActivity(true);
                }
            }
        });
        recyclerView.setAdapter(adapter);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                currentPage = 1;
                // Dropping the cursor makes page 1 start from the beginning; otherwise the refresh
                // would send the cursor of the last page loaded.
                listId = null;
                layout.resetNoMoreData();
                mPresenter.getTaobaoGoodList(tkGoodsType, currentPage, cid, listId);
            }

            @Override
            public void onLoadMore(RefreshLayout layout) {
                currentPage++;
                // Sends the list_id saved from the previous Pinduoduo page along with the advanced
                // page number.
                mPresenter.getTaobaoGoodList(tkGoodsType, currentPage, cid, listId);
            }
        });
        stateLoading();
        mPresenter.getTaobaoGoodList(tkGoodsType, currentPage, cid, listId);
    }

    /**
     * Page 1 replaces the list, later pages are appended; a page of fewer than 20 goods is the
     * last one.
     */
    private void showPage(List<CouponGoodsResponseDetailsBean> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        if (currentPage == 1) {
            adapter.setNewData(list);
            refreshLayout.finishRefresh();
        } else {
            adapter.addData(list);
        }
        // With pages of 20, 20 and 3 goods, page 3 brings the total to 43 and marks the end. An
        // exactly full last page leaves load-more on until an empty page arrives.
        if (list.size() < 20) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.finishLoadMore();
        }
        if (adapter.getData().size() > 0) {
            stateMain();
        } else {
            stateEmpty();
        }
    }

    @Override
    public void showTaobaoGoodListSuccess(List<CouponGoodsResponseDetailsBean> data) {
        showPage(data);
    }

    @Override
    public void showPddGoodListSuccess(CouponGoodsResponseDetailsBean data) {
        List<CouponGoodsResponseDetailsBean> list = null;
        if (data != null) {
            // listId is saved before showPage so the next load-more can send it. A null response
            // keeps the old cursor and shows as an empty page.
            listId = data.getList_id();
            list = data.getList();
        }
        showPage(list);
    }

    /**
     * A failed later page steps the page back so the next load-more asks for it again.
     */
    @Override
    public void showTaobaoGoodListError() {
        if (currentPage == 1) {
            refreshLayout.finishRefresh();
        } else {
            // listId is not touched, so the retried load-more sends the same page number and
            // cursor as the failed one.
            currentPage--;
            refreshLayout.finishLoadMore();
        }
        if (adapter.getData().size() == 0) {
            stateError();
        }
    }

    /**
     * Marks the goods just browsed in NewCouponGoodsDetailsActivity (event 2008).
     */
    @Override
    public void refreshData(String goodsId) {
        // Ignores an empty id and any call that arrives before initEventAndData has built the
        // adapter.
        if (TextUtils.isEmpty(goodsId) || adapter == null) {
            return;
        }
        List<CouponGoodsResponseDetailsBean> data = adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            // Every item with that goods id is marked, not only the first, and each is redrawn on
            // its own. GoShoppingAdapter then drops the per-browse style and shows the total red
            // envelope.
            if (goodsId.equals(data.get(i).getGoods_id())) {
                data.get(i).setIs_browse(1);
                adapter.notifyItemChanged(i);
            }
        }
    }

    /**
     * This and the callbacks below belong to the shared contract and do nothing here.
     */
    @Override
    public void showGoodSelectionGoodListSuccess(List<CouponGoodsResponseDetailsBean> data) {
    }

    @Override
    public void showGoodSelectionGoodListError() {
    }

    @Override
    public void showTaobaoCateOne(List<TaokeListHeadInfoResponBean> indexResponBannerList) {
    }

    @Override
    public void showTbkOrderBackSuccess(TbkOrderListResponBean result) {
    }

    @Override
    public void showTbkOrderBackError() {
    }

    @Override
    public void tbkOrderBackSuccess(NewBaseResponse result) {
    }

    @Override
    public void tbkOrderBackError() {
    }

    @Override
    public void showGoodSelectionInfo(GoodPreferredInfo data) {
    }

    @Override
    public void showGoodSelectionOrder(List<GoodPreferredInfo.Message> messages) {
    }

    @Override
    public void showTbkAuth(NewBaseResponse result) {
    }

    @Override
    public void showIdPrivilege(CouponGoodsTurnChain data) {
    }
}
