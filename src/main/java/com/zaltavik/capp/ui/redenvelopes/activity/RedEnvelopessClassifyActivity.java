/*
 * Shows a two-pane category screen. Startup shows a loading dialog and asks the presenter for
 * categories, and the presenter answers through showCategorySuccess. The left list gets the
 * categories with the first one flagged as selected, and the right pane gets that category's
 * children plus an optional banner. Tapping another left entry moves the selection flag, scrolls
 * that entry toward the middle of the list and rebuilds the right pane. The setup code and the
 * click handler share lastPosition and recycleViewCanShowHeight, so they must agree on which item
 * is flagged.
 */
package com.zaltavik.capp.ui.redenvelopes.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.zaltavik.capp.R;
import com.zaltavik.capp.base.BaseActivity;
import com.zaltavik.capp.base.contract.redenvelopes.RedEnvelopessClassifyContract;
import com.zaltavik.capp.model.bean.response.IndexCategoryResponseBean;
import com.zaltavik.capp.model.bean.response.IndexRotation;
import com.zaltavik.capp.presenter.redenvelopes.RedEnvelopessClassifyPresenter;
import com.zaltavik.capp.ui.home.activity.SearchActivity;
import com.zaltavik.capp.ui.redenvelopes.adapter.ClassifyOfRedNameAdapter;
import com.zaltavik.capp.ui.redenvelopes.adapter.RedClassifyRightAdapter;
import com.zaltavik.capp.util.LoadingDialogUtils;
import com.zaltavik.capp.util.StartActivityUtil;
import com.zaltavik.capp.util.StringUtil;
import com.zaltavik.capp.util.nodoubleclick.AntiShake;
import com.zaltavik.capp.widget.FixCardview;
import com.stx.xhb.androidx.XBanner;

import java.util.List;

public class RedEnvelopessClassifyActivity extends BaseActivity<RedEnvelopessClassifyPresenter>
        implements RedEnvelopessClassifyContract.View {
    @BindView(R.id.toolbar)
    LinearLayout mToolbar;
    @BindView(R.id.classic_recycle)
    RecyclerView classOfRedNameView;
    @BindView(R.id.classic_right_view)
    RecyclerView classicRightView;
    @BindView(R.id.layout_bottom)
    FrameLayout layoutBottom;
    @BindView(R.id.fxbanner)
    XBanner fxbanner;
    @BindView(R.id.fcv_banner)
    FixCardview fcvBanner;

    /**
     * Adapter for the left category list; it stays null until setLeftData runs, which is why the
     * click handler checks it before use.
     */
    private ClassifyOfRedNameAdapter adapter;

    /**
     * 最后保存选中的位置id
     */
    private int lastPosition;

    /**
     * recyclerview 可以显示的高度
     */
    private int recycleViewCanShowHeight;

    @Override
    protected int getLayout() {
        return R.layout.activity_red_envelopess_classify;
    }

    @Override
    protected void initEventAndData() {
        // The dialog shown here is closed in showCategorySuccess, so it stays up until the
        // presenter answers.
        LoadingDialogUtils.show(mContext);
        mPresenter.getCategory();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(mToolbar, true)
                .statusBarDarkFont(true)
                .init();
    }

    @OnClick({R.id.iv_back, R.id.go_search})
    public void doClick(View view) {
        // A true result from AntiShake.check means a repeated tap on the same view id, which is
        // ignored.
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressedSupport();
                break;
            case R.id.go_search:
                // Opens the search screen with search_type 2 passed as an extra.
                new StartActivityUtil(mContext, SearchActivity.class)
                        .putExtra("search_type", 2).startActivity(true);
                break;
            default:
        }
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void showCategorySuccess(List<IndexCategoryResponseBean> list) {
        LoadingDialogUtils.dismissDialog_ios();
        // For a null list the dialog is already closed, but both panes stay empty.
        if (list == null) {
            return;
        }
        setLeftData(list);
    }

    /**
     * 设置左侧数据
     */
    private void setLeftData(List<IndexCategoryResponseBean> list) {
        // For an empty list, list.get(0) throws here; the exception is printed and both panes are
        // left unset.
        try {
            //默认第一个选中
            lastPosition = 0;
            list.get(lastPosition).setIsSelect(1);
            classOfRedNameView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            adapter = new ClassifyOfRedNameAdapter(R.layout.classify_of_red_name_view_item);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    try {
                        // Tapping the entry that is already selected does nothing, so the right
                        // pane is not rebuilt for no change.
                        if (lastPosition == position) {
                            return;
                        }
                        // A height of 0 means the list has not been measured yet, so the height is
                        // read on the first tap and reused after that.
                        if (recycleViewCanShowHeight == 0) {
                            recycleViewCanShowHeight = classOfRedNameView.getHeight();
                        }
                        // The old flag is cleared before the new one is set, so only one entry is
                        // marked at a time.
                        list.get(lastPosition).setIsSelect(0);
                        list.get(position).setIsSelect(1);
                        if (RedEnvelopessClassifyActivity.this.adapter != null) {
                            RedEnvelopessClassifyActivity.this.adapter.setDataChanged(position);
                        }
                        if (recycleViewCanShowHeight > 0) {
                            // The scroll distance moves the tapped item's pivot point to the
                            // middle of the visible area. With the default pivot at mid-height,
                            // take a list 800 high and an item 80 high at y=600: the list scrolls
                            // by 600 - 400 + 40 = 240.
                            classOfRedNameView.smoothScrollBy(0,
                                    (int) (view.getY() - recycleViewCanShowHeight / 2 + view.getPivotY()));
                        }
                        // The last category gets a white bottom area, and every other category
                        // gets the grey-blue color.
                        if (position == list.size() - 1) {
                            layoutBottom.setBackgroundResource(R.color.white);
                        } else {
                            layoutBottom.setBackgroundResource(R.color.color_f5f6f9);
                        }
                        setRightData(list.get(position));
                        // lastPosition is updated last, so the next tap clears the flag on this
                        // entry.
                        lastPosition = position;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            classOfRedNameView.setAdapter(adapter);
            adapter.setNewData(list);
            // At startup the right pane shows the first category, which matches the flag set
            // above.
            setRightData(list.get(lastPosition));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置右侧数据
     */
    private void setRightData(IndexCategoryResponseBean bean) {
        // Each call builds a new adapter and layout manager, which replaces whatever the right
        // list showed before.
        RedClassifyRightAdapter adapter = new RedClassifyRightAdapter(R.layout.item_red_classify_right);
        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        manager.setSmoothScrollbarEnabled(true);
        classicRightView.setLayoutManager(manager);
        adapter.setHasStableIds(true);
        classicRightView.setAdapter(adapter);
        // The banner card is shown only for a non-empty banner list; otherwise it is set to GONE
        // so it takes no space.
        if (bean.getCategory_banner() != null && bean.getCategory_banner().size() > 0) {
            fcvBanner.setVisibility(View.VISIBLE);
            fxbanner.setBannerData(bean.getCategory_banner());
            fxbanner.loadImage(new XBanner.XBannerAdapter() {
                @Override
                public void loadBanner(XBanner banner, Object model, View view, int position) {
                    ImageView iv = (ImageView) view;
                    iv.setScaleType(ImageView.ScaleType.FIT_XY);
                    // The image URL comes from this category's banner list at the given position,
                    // not from the model argument.
                    Glide.with(mContext).load(bean.getCategory_banner().get(position).getImage_url())
                            .dontAnimate()
                            .into(iv);
                }
            });
            fxbanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
                @Override
                public void onItemClick(XBanner banner, Object model, View view, int position) {
                    try {
                        // The tapped banner's target type, address and is_auth value go to
                        // StringUtil.bannerToMake; any failure is printed and the tap is dropped.
                        IndexRotation indexRotationBean = bean.getCategory_banner().get(position);
                        StringUtil.bannerToMake(
                                mContext,
                                indexRotationBean.getTarget_type(),
                                indexRotationBean.getTarget_address(),
                                indexRotationBean.getIs_auth());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            fcvBanner.setVisibility(View.GONE);
        }
        // The selected category's children become the rows of the right list.
        adapter.setNewData(bean.getChildren());

    }
}
