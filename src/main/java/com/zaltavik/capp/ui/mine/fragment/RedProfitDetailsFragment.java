/*
 * Shows one period's earnings: three totals as text and a channel list, all taken from an
 * EarningsInfoBean. The data comes from the "profit_data" argument at start, or later through
 * setData. Tapping a channel row opens ProfitCenterDetailsActivity with that row's channel type
 * and title as extras.
 */
package com.zaltavik.capp.ui.mine.fragment;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zaltavik.capp.R;
import com.zaltavik.capp.base.BaseImmersionFragment;
import com.zaltavik.capp.model.bean.response.EarningsInfoBean;
import com.zaltavik.capp.ui.mine.activity.ProfitCenterDetailsActivity;
import com.zaltavik.capp.ui.mine.adapter.ProfitAdapter;
import com.zaltavik.capp.util.StartActivityUtil;

public class RedProfitDetailsFragment extends BaseImmersionFragment {

    @BindView(R.id.tv_order_count)
    TextView tvOrderCount;
    @BindView(R.id.tv_red_envelope_prospect_sum)
    TextView tvRedEnvelopeProspectSum;
    @BindView(R.id.tv_red_envelope_sum)
    TextView tvRedEnvelopeSum;
    @BindView(R.id.rv_profit)
    RecyclerView rvProfit;
    private ProfitAdapter profitAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_red_profit_details;
    }

    @Override
    protected void initEventAndData() {
        // The adapter must exist before the argument data is handed to it.
        initRecyclerView();

        try {
            // With no arguments or a null bean, the views keep their layout defaults. Any
            // exception, such as from the cast, is caught and logged.
            if (getArguments() != null){
                EarningsInfoBean data = (EarningsInfoBean) getArguments().getSerializable("profit_data");
                if (data == null){
                    return;
                }

                tvOrderCount.setText(data.getOrder_count());
                tvRedEnvelopeProspectSum.setText(data.getRed_envelope_prospect_sum());
                tvRedEnvelopeSum.setText(data.getRed_envelope_sum());

                // setNewData replaces the whole list with this period's channels.
                profitAdapter.setNewData(data.getChannel_list());
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    private void initRecyclerView() {
        profitAdapter = new ProfitAdapter(R.layout.item_profit);
        rvProfit.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        profitAdapter.setOnItemClickListener((adapter, view, position) -> {
            try {
                EarningsInfoBean item = profitAdapter.getItem(position);
                // A position with no item is ignored.
                if (item == null){
                    return;
                }
                new StartActivityUtil(context, ProfitCenterDetailsActivity.class)
                        .putExtra("profit_channel_type", item.getChannel_type())
                        .putExtra("profit_channel_title", item.getChannel_title())
                        .startActivity(true);
            }catch (Exception e){
                e.printStackTrace();
            }
        });
        rvProfit.setAdapter(profitAdapter);

    }

    @Override
    public void initImmersionBar() {

    }

    /**
     * Does nothing for null. If it is called before the views or the adapter are set, the
     * resulting exception is caught and logged.
     */
    public void setData(EarningsInfoBean data){
        if (data == null){
            return;
        }

        try {
            tvOrderCount.setText(data.getOrder_count());
            tvRedEnvelopeProspectSum.setText(data.getRed_envelope_prospect_sum());
            tvRedEnvelopeSum.setText(data.getRed_envelope_sum());

            profitAdapter.setNewData(data.getChannel_list());
        }catch (Exception e){
            e.printStackTrace();
        }

    }
}
