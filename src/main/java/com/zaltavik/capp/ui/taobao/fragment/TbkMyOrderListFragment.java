/*
 * Builds a ViewPager of four order-status pages under a tip line, with an XTabLayout bound to it.
 * Each tab's index in STATUS_TITLES is passed to TbkMyOrderStatusListFragment as its status,
 * together with this page's good type and order type. onDestroyView drops the TextView, so a
 * setTip while no view exists only stores the text, and onViewCreated shows whatever is stored.
 */
package com.zaltavik.capp.ui.taobao.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.zaltavik.capp.R;
import com.zaltavik.capp.ui.main.adapter.MyPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * One page of TbkOrderListActivity (arguments "good_type" and "taobao_order_type": 0 my orders,
 * 1 fans' orders): the tip from the server above tabs of the order statuses all, paid, settled
 * and invalid, each a TbkMyOrderStatusListFragment.
 */
public class TbkMyOrderListFragment extends SupportFragment {

    private static final String[] STATUS_TITLES = {"全部", "已付款", "已结算", "已失效"};

    private TextView tvTip;
    private String tip;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tbk_my_order_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Defaults are good type 1 and order type 0 when the arguments lack them.
        int goodType = getArguments().getInt("good_type", 1);
        int orderType = getArguments().getInt("taobao_order_type", 0);
        tvTip = view.findViewById(R.id.tv_tip);
        showTip();

        List<Fragment> fragmentList = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < STATUS_TITLES.length; i++) {
            titles.add(STATUS_TITLES[i]);
            // Titles and pages are added in the same loop, so title i always labels the page for
            // status i.
            fragmentList.add(TbkMyOrderStatusListFragment.newInstance(goodType, orderType, i));
        }
        ViewPager viewPager = view.findViewById(R.id.vp_order_status);
        // A limit of 4 keeps all four status pages alive, so none is destroyed and rebuilt when
        // the user moves two tabs away.
        viewPager.setOffscreenPageLimit(STATUS_TITLES.length);
        viewPager.setAdapter(new MyPagerAdapter(getChildFragmentManager(), 0, fragmentList, titles));
        XTabLayout tabLayout = view.findViewById(R.id.xtab_order_status);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        tvTip = null;
    }

    /**
     * The tip may come before the view exists; it is kept and shown once the view is there.
     */
    public void setTip(String tip) {
        this.tip = tip;
        showTip();
    }

    private void showTip() {
        if (tvTip == null) {
            return;
        }
        tvTip.setText(tip);
        // A null or empty tip hides the line instead of leaving a blank row.
        tvTip.setVisibility(TextUtils.isEmpty(tip) ? View.GONE : View.VISIBLE);
    }
}
