/*
 * Loads the province, city and district tree from an app asset once in init, then shows it as a
 * bottom dialog with three tabs and one list. Each tap narrows the next level. With PRO_CITY the
 * choice ends at the city and the district is null. Closing without a choice reports onCancel
 * through the dismiss listener.
 */
package com.lljjcoder.style.cityjd;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for crazyandcoder's citypicker JDCityPicker (com.lljjcoder), which no registry serves here: a bottom
 * dialog listing provinces, then the chosen province's cities, then the city's districts, from the small region
 * file shipped as the asset citypicker/region.json (administrative codes as ids). The choice, or a cancel, goes
 * to the OnCityItemClickListener.
 */
public class JDCityPicker {

    static final String REGION_ASSET = "citypicker/region.json";

    private Context context;
    private JDCityConfig config = new JDCityConfig.Builder().build();
    private OnCityItemClickListener listener;

    private List<ProvinceBean> provinces;
    private ProvinceBean selectedProvince;
    private CityBean selectedCity;
    private boolean selected;

    private Dialog dialog;
    private final TextView[] tabs = new TextView[3];
    private ListView listView;

    public void init(Context context) {
        this.context = context;
        provinces = loadRegions(context);
    }

    public void setConfig(JDCityConfig config) {
        this.config = config;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    public void showCityPicker() {
        selectedProvince = null;
        selectedCity = null;
        selected = false;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(createContent());
        dialog.setOnDismissListener(d -> {
            if (!selected && listener != null) {
                listener.onCancel();
            }
        });
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        showLevel(0);
        dialog.show();
    }

    private LinearLayout createContent() {
        int pad = dp(12);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER_VERTICAL);
        TextView title = text("所在地区", 16);
        title.setGravity(Gravity.CENTER);
        title.setPadding(pad, pad, pad, pad);
        TextView close = text("×", 20);
        close.setPadding(pad, pad, pad, pad);
        close.setOnClickListener(v -> dialog.dismiss());
        header.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        header.addView(close);
        root.addView(header);

        LinearLayout tabRow = new LinearLayout(context);
        tabRow.setPadding(pad, 0, pad, 0);
        for (int i = 0; i < tabs.length; i++) {
            final int level = i;
            tabs[i] = text("", 14);
            tabs[i].setPadding(0, pad / 2, pad, pad / 2);
            tabs[i].setOnClickListener(v -> showLevel(level));
            tabRow.addView(tabs[i]);
        }
        root.addView(tabRow);

        listView = new ListView(context);
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                context.getResources().getDisplayMetrics().heightPixels / 2));
        return root;
    }

    private void showLevel(int level) {
        final List<?> items;
        if (level == 0) {
            items = provinces;
        } else if (level == 1 && selectedProvince != null) {
            items = selectedProvince.getCityList();
        } else if (level == 2 && selectedCity != null) {
            items = selectedCity.getCityList();
        } else {
            return;
        }
        tabs[0].setText(level > 0 ? selectedProvince.getName() : "请选择");
        tabs[1].setText(level > 1 ? selectedCity.getName() : level == 1 ? "请选择" : "");
        tabs[2].setText(level == 2 ? "请选择" : "");
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setTextColor(i == level ? 0xFFE4393C : 0xFF333333);
        }
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<>(items)));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            Object item = items.get(position);
            if (level == 0) {
                selectedProvince = (ProvinceBean) item;
                selectedCity = null;
                showLevel(1);
            } else if (level == 1) {
                selectedCity = (CityBean) item;
                if (config.getShowType() == JDCityConfig.ShowType.PRO_CITY) {
                    finish(null);
                } else {
                    showLevel(2);
                }
            } else {
                finish((DistrictBean) item);
            }
        });
    }

    private void finish(DistrictBean district) {
        selected = true;
        dialog.dismiss();
        if (listener != null) {
            listener.onSelected(selectedProvince, selectedCity, district);
        }
    }

    private TextView text(String value, int sp) {
        TextView textView = new TextView(context);
        textView.setText(value);
        textView.setTextColor(0xFF333333);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        return textView;
    }

    private int dp(int value) {
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    static List<ProvinceBean> loadRegions(Context context) {
        List<ProvinceBean> result = new ArrayList<>();
        // In this stub the regions come from the app's own asset, unlike the citypicker library,
        // which parses the nationwide data it ships itself. A missing or malformed file here
        // leaves the province list empty or cut short.
        try (InputStream in = context.getAssets().open(REGION_ASSET)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            JSONArray provinceArray = new JSONArray(out.toString("UTF-8"));
            for (int i = 0; i < provinceArray.length(); i++) {
                JSONObject p = provinceArray.getJSONObject(i);
                ProvinceBean province = new ProvinceBean();
                province.setId(p.getString("id"));
                province.setName(p.getString("name"));
                JSONArray cityArray = p.getJSONArray("cityList");
                for (int j = 0; j < cityArray.length(); j++) {
                    JSONObject c = cityArray.getJSONObject(j);
                    CityBean city = new CityBean();
                    city.setId(c.getString("id"));
                    city.setName(c.getString("name"));
                    JSONArray districtArray = c.getJSONArray("cityList");
                    for (int k = 0; k < districtArray.length(); k++) {
                        JSONObject d = districtArray.getJSONObject(k);
                        DistrictBean district = new DistrictBean();
                        district.setId(d.getString("id"));
                        district.setName(d.getString("name"));
                        city.getCityList().add(district);
                    }
                    province.getCityList().add(city);
                }
                result.add(province);
            }
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }
        return result;
    }
}
