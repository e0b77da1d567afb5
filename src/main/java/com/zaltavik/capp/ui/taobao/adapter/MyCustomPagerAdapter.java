package com.zaltavik.capp.ui.taobao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zaltavik.capp.R;
import com.zaltavik.capp.model.bean.local.PageTabInfo;
import com.zaltavik.capp.ui.main.adapter.MyPagerAdapter;

import java.util.List;

/**
 * Pager adapter whose tabs use custom views: each get*TabView(position) inflates one tab view
 * showing the page title; the screens restyle it on selection (title color, indicator visibility).
 */
public class MyCustomPagerAdapter extends MyPagerAdapter {

    private Context context;
    private List<String> titles;
    private List<PageTabInfo> tabInfos;

    public MyCustomPagerAdapter(@NonNull FragmentManager fm, Context context, int behavior,
                                List<Fragment> fragmentList, List<String> titles) {
        // This leaves tabInfos null. Only the title-tab methods work with it; getTabView needs the
        // six-argument constructor.
        this(fm, context, behavior, fragmentList, titles, null);
    }

    public MyCustomPagerAdapter(@NonNull FragmentManager fm, Context context, int behavior,
                                List<Fragment> fragmentList, List<String> titles, List<PageTabInfo> tabInfos) {
        super(fm, behavior, fragmentList, titles);
        this.context = context;
        this.titles = titles;
        this.tabInfos = tabInfos;
    }

    /**
     * Inflated with no parent, so the tab root's layout_ attributes are not applied. The position
     * must be a valid index into titles, which should follow the page order.
     */
    private View inflateTitleTab(int layout, int position) {
        View view = LayoutInflater.from(context).inflate(layout, null);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        tvTitle.setText(titles.get(position));
        return view;
    }

    /**
     * Title over an indicator image (iv_tab_icon), used by the order lists.
     */
    public View getNewOrderTabView(int position) {
        return inflateTitleTab(R.layout.tab_custom_order, position);
    }

    /**
     * Title over an indicator image (iv_tab_icon).
     */
    public View getOrderTabView(int position) {
        return inflateTitleTab(R.layout.tab_custom_order, position);
    }

    /**
     * Title with a platform logo (iv_tab_logo, set by the screen) over an indicator image.
     */
    public View getTabaoOrPddTabView(int position) {
        return inflateTitleTab(R.layout.tab_custom_taobao_pdd, position);
    }

    /**
     * Title over an indicator bar (view_indicator).
     */
    public View getWaterTabView(int position) {
        return inflateTitleTab(R.layout.tab_custom_water, position);
    }

    /**
     * Flash-sale session tab: the session time (PageTabInfo title) over its status.
     */
    public View getTabView(int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.tab_custom_flash_sale, null);
        TextView tvTime = view.findViewById(R.id.tv_time);
        TextView tvStatus = view.findViewById(R.id.tv_status);
        // tabInfos must have an entry per page in page order. Each call inflates a new view, so
        // ask once per tab.
        PageTabInfo info = tabInfos.get(position);
        tvTime.setText(info.getTitle());
        tvStatus.setText(info.getSubTitle());
        return view;
    }
}
