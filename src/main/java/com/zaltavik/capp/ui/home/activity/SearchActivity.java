/*
 * Search screen: every search path starts SearchResultActivity with the query as "search_body" and
 * the searchType taken from the launching intent as "search_type". Typing empties the suggestion
 * list and calls mPresenter.getLenovoSearch. Lists delivered to showLenovoSearch swap the
 * suggestion RecyclerView in place of the scroll view that holds the history and hot-word
 * sections. History tags are rebuilt from stored JSON on every onResume, and hot words are drawn
 * when showtHotWords receives them. Tapping a tag or a suggestion, the search button or the
 * keyboard's search action each open the result screen.
 */
package com.zaltavik.capp.ui.home.activity;

import android.content.Intent;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.muddzdev.styleabletoast.StyleableToast;
import com.zaltavik.capp.R;
import com.zaltavik.capp.app.App;
import com.zaltavik.capp.base.BaseActivity;
import com.zaltavik.capp.base.contract.home.SearchContract;
import com.zaltavik.capp.model.bean.response.HotkeywordResponseBean;
import com.zaltavik.capp.model.prefs.ImplPreferencesHelper;
import com.zaltavik.capp.presenter.home.SearchPresenter;
import com.zaltavik.capp.ui.home.adapter.SearchViewAdapter;
import com.zaltavik.capp.util.AutoSoftUtils;
import com.zaltavik.capp.util.HandlerUtils;
import com.zaltavik.capp.util.StringUtil;
import com.zaltavik.capp.util.nodoubleclick.AntiShake;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 搜索页
 */

public class SearchActivity extends BaseActivity<SearchPresenter> implements SearchContract.View, HandlerUtils.OnReceiveMessageListener {

    @BindView(R.id.toolbar)
    LinearLayout mToolbar;
    @BindView(R.id.flowLayout)
    TagFlowLayout flowLayout;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.flowLayout_hot)
    TagFlowLayout flowLayoutHot;
    @BindView(R.id.layout_history)
    LinearLayout layoutHistory;
    @BindView(R.id.layout_hotsearch)
    LinearLayout layoutHotsearch;
    @BindView(R.id.searchRecyclerView)
    RecyclerView searchRecyclerView;
    @BindView(R.id.nest_view)
    NestedScrollView nestView;

    /**
     * Static, so one value is shared by every instance; initEventAndData resets it to 0 each time
     * it runs.
     */
    public static int currentPosition;
    /**
     * Created in initNewSearchViewListPopup; afterTextChanged calls setNewData on it, so it must
     * exist before the first text change.
     */
    private SearchViewAdapter searchViewAdapter;
    /**
     * 2 selects the red-envelope history store; 1 and any other value the ordinary one.
     */
    private int searchType = 1;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(mToolbar, true)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_search;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    /**
     * Order matters: the initial text is set before the TextWatcher is attached, so prefilled text
     * triggers no suggestion request, and the adapter is built before the user can type.
     */
    @Override
    protected void initEventAndData() {
        currentPosition = 0;
        // Read once here; onNewIntent does not re-read it, so a reused instance keeps the type it
        // was first launched with.
        searchType = getIntent().getIntExtra("search_type", 1);

        String etBody = getIntent().getStringExtra("search_input_body");
        if (!TextUtils.isEmpty(etBody)) {
            if (et_search != null) {
                et_search.setText(etBody);
            }
        }

        // 点击软键盘上的搜索按钮
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // Treats the IME search action, or any key event whose key code is
                // KEYCODE_UNKNOWN, as a search; returning true consumes the action, and returning
                // false leaves other actions to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_UNKNOWN)) {
                    // The query is trimmed before it is checked and sent, so "  shoes " is sent as
                    // "shoes", and input made only of spaces shows the prompt toast instead.
                    String searchBody = et_search.getText().toString().trim();
                    if (TextUtils.isEmpty(searchBody.trim())) {
                        StyleableToast.makeText(mContext, "请输入搜索内容", Toast.LENGTH_SHORT, R.style.mytoast).show();
                        return true;
                    }
                    AutoSoftUtils.hideInput(et_search);
                    Intent intent = new Intent(mContext, SearchResultActivity.class);
                    intent.putExtra("search_body", searchBody);
                    intent.putExtra("search_type", searchType);
                    startActivity(intent);
                    overridePendingTransition(0, 0);
                    return true;
                }
                return false;
            }
        });

        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Empties the old suggestions first so they never stay on screen for the new text. Any
            // non-empty text, even a single space, starts a new request. Empty text hides the list
            // and brings back history and hot words.
            @Override
            public void afterTextChanged(Editable editable) {
                if (searchRecyclerView != null) {
                    searchViewAdapter.setNewData(new ArrayList<String>());
                }
                if (!TextUtils.isEmpty(editable.toString())) {
                    mPresenter.getLenovoSearch(searchType, editable.toString());
                } else {
                    searchRecyclerView.setVisibility(View.GONE);
                    nestView.setVisibility(View.VISIBLE);
                }
            }
        });

        //联想搜索
        initNewSearchViewListPopup();
        //获取热搜词
        mPresenter.getHotWords(searchType);
    }

    /**
     * Builds the vertical suggestion list. setHasFixedSize tells the RecyclerView its size does
     * not depend on the adapter contents, and disabling nested scrolling keeps it from passing
     * scrolls to parents while it sits next to the NestedScrollView.
     */
    private void initNewSearchViewListPopup() {
        searchViewAdapter = new SearchViewAdapter(R.layout.item_search_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        searchViewAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                if (searchViewAdapter == null) {
                    return;
                }
                // The result screen is started before the text is set. Setting the text also runs
                // afterTextChanged, which asks for suggestions for the chosen item.
                Intent intent = new Intent(mContext, SearchResultActivity.class);
                intent.putExtra("search_body", searchViewAdapter.getItem(position));
                intent.putExtra("search_type", searchType);
                startActivity(intent);
                overridePendingTransition(0, 0);

                et_search.setText(StringUtil.getNoNullString(searchViewAdapter.getItem(position)));
            }
        });

        searchRecyclerView.setLayoutManager(linearLayoutManager);
        searchRecyclerView.setAdapter(searchViewAdapter);
        searchRecyclerView.setHasFixedSize(true);
        searchRecyclerView.setNestedScrollingEnabled(false);
    }

    /**
     * History is read again on every resume, so the tags match whatever is stored at that moment.
     * Type 2 reads the red-envelope store and any other type the ordinary one, the same split the
     * delete button uses.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //显示历史记录
        ImplPreferencesHelper helper = App.getAppComponent().preferencesHelper();
        String json;
        if (2 == searchType) {
            json = helper.getRedEnvelopesHistoryWord();
        } else {
            json = helper.getHistoryWord();
        }
        if (!TextUtils.isEmpty(json)) {
            try {
                // The stored value is a JSON array of strings; for example ["tea","cup"] gives two
                // tags in that order.
                Type listType = new TypeToken<ArrayList<String>>() {
                }.getType();
                final List<String> items = new Gson().fromJson(json, listType);
                // An empty array or a null result hides the section. Malformed JSON is caught
                // below and leaves the section's visibility unchanged.
                if (items != null && items.size() != 0) {
                    layoutHistory.setVisibility(View.VISIBLE);
                    final TagAdapter mTagAdapter = new TagAdapter<String>(items) {
                        @Override
                        public View getView(FlowLayout parent, int position, String s) {
                            @SuppressWarnings("all")
                            TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_search_shop_history,
                                    flowLayout, false);
                            tv.setText(s);
                            return tv;
                        }
                    };
                    flowLayout.setAdapter(mTagAdapter);
                    flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                        @Override
                        public boolean onTagClick(View view, int position, FlowLayout parent) {
                            // Blank entries are ignored, but the click is still consumed by
                            // returning true.
                            String searchBody = (String) mTagAdapter.getItem(position);
                            if (!TextUtils.isEmpty(searchBody)) {
                                et_search.setText(searchBody);
                                Intent intent = new Intent(mContext, SearchResultActivity.class);
                                intent.putExtra("search_body", searchBody);
                                intent.putExtra("search_type", searchType);
                                startActivity(intent);
                                overridePendingTransition(0, 0);
                            }
                            return true;
                        }
                    });
                } else {
                    layoutHistory.setVisibility(View.GONE);
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        } else {
            layoutHistory.setVisibility(View.GONE);
        }
        //弹出软键盘
        new HandlerUtils.HandlerHolder(this).postDelayed(new Runnable() {
            @Override
            public void run() {
                AutoSoftUtils.showSoftInput(et_search);
                // Puts the cursor after any existing text; for "abc" the selection becomes 3.
                String body = et_search.getText().toString();
                if (!TextUtils.isEmpty(body)) {
                    et_search.setSelection(body.length());
                }
            }
        }, 300);
    }

    /**
     * Runs when an existing instance receives a new intent. Only a non-empty "search_input_body"
     * replaces the text, and because the TextWatcher is already attached, this also requests
     * suggestions for it.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String etBody = intent.getStringExtra("search_input_body");
        if (!TextUtils.isEmpty(etBody)) {
            if (et_search != null) {
                et_search.setText(etBody);

                AutoSoftUtils.showSoftInput(et_search);
                et_search.setSelection(etBody.length());
            }
        }
    }

    /**
     * Maps the beans to their keyword strings in order, so tag positions match the order of the
     * server list.
     */
    private void initHotList(List<HotkeywordResponseBean> items) {
        final List<String> strings = new ArrayList<>();
        for (HotkeywordResponseBean bean : items) {
            strings.add(bean.getHot_keyword());
        }
        final TagAdapter hotTagAdapter = new TagAdapter<String>(strings) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                @SuppressWarnings("all")
                LinearLayout layout = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.item_search_shop_hot,
                        flowLayoutHot, false);
                TextView textView = layout.findViewById(R.id.tv_title);
                ImageView imageView = layout.findViewById(R.id.iv_hot);
                // Only the first three positions are highlighted: position 0 gets icon_hot_first,
                // 1 gets icon_hot_second, 2 gets icon_hot_thrid. Position 3 and later use the
                // plain color with the icon hidden.
                if (position < 3) {
                    textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_4378ff));
                    imageView.setVisibility(View.VISIBLE);
                    imageView.setImageResource(position == 0 ? R.mipmap.icon_hot_first
                            : position == 1 ? R.mipmap.icon_hot_second : R.mipmap.icon_hot_thrid);
                } else {
                    textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_3d3d47));
                    imageView.setVisibility(View.GONE);
                }
                textView.setText(s);
                return layout;
            }
        };
        flowLayoutHot.setAdapter(hotTagAdapter);
        flowLayoutHot.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Works like a history tag: blank keywords are skipped, the keyword fills the box,
                // the result screen opens, and the click is always consumed.
                String searchBody = (String) hotTagAdapter.getItem(position);
                if (!TextUtils.isEmpty(searchBody)) {
                    et_search.setText(searchBody);
                    Intent intent = new Intent(mContext, SearchResultActivity.class);
                    intent.putExtra("search_body", searchBody);
                    intent.putExtra("search_type", searchType);
                    startActivity(intent);
                    overridePendingTransition(0, 0);
                }
                return true;
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.iv_delete, R.id.tv_search})
    public void doClick(View v) {
        // When AntiShake.check returns true for this view id, the click is dropped before any
        // action runs.
        if (AntiShake.check(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_back:
                AutoSoftUtils.hideInput(et_search);
                onBackPressedSupport();
                break;
            case R.id.iv_delete:
                //历史搜索
                AutoSoftUtils.hideInput(et_search);
                ImplPreferencesHelper helper = App.getAppComponent().preferencesHelper();
                // Type 2 clears the red-envelope history; every other value clears the ordinary
                // history, the one onResume reads for it.
                if (2 != searchType) {
                    // Storing an empty string makes the next onResume see empty JSON and keep the
                    // history section hidden.
                    helper.saveHistoryWord("");
                } else {
                    helper.saveRedEnvelopesHistoryWord("");
                }
                layoutHistory.setVisibility(View.GONE);
                StyleableToast.makeText(mContext, "删除成功", Toast.LENGTH_SHORT, R.style.mytoast).show();
                break;
            case R.id.tv_search:
                // Unlike the keyboard path, only the emptiness check uses the trimmed text; the
                // query is sent as typed and the keyboard stays open.
                String searchBody = et_search.getText().toString();
                if (TextUtils.isEmpty(searchBody.trim())) {
                    StyleableToast.makeText(mContext, "请输入搜索内容", Toast.LENGTH_SHORT, R.style.mytoast).show();
                    return;
                }
                Intent intent = new Intent(mContext, SearchResultActivity.class);
                intent.putExtra("search_body", searchBody);
                intent.putExtra("search_type", searchType);
                startActivity(intent);
                overridePendingTransition(0, 0);
                break;
        }
    }

    /**
     * 搜索联想
     */
    @Override
    public void showLenovoSearch(List<String> searchViewInfos) {
        // The box is checked again, so a result that arrives after the field was cleared does not
        // reopen the list. A null or empty result shows history and hot words instead.
        if (searchViewInfos != null && searchViewInfos.size() != 0
                && !TextUtils.isEmpty(et_search.getText().toString())) {
            try {
                searchRecyclerView.setVisibility(View.VISIBLE);
                nestView.setVisibility(View.GONE);
                searchViewAdapter.setSearchText(et_search.getText().toString());
                searchViewAdapter.setNewData(searchViewInfos);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            try {
                searchRecyclerView.setVisibility(View.GONE);
                nestView.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * 热门搜索
     */
    @Override
    public void showtHotWords(List<HotkeywordResponseBean> beans) {
        // A null list is treated as empty and hides the hot-search section.
        if (beans == null) {
            beans = new ArrayList<>();
        }
        if (beans.size() > 0) {
            layoutHotsearch.setVisibility(View.VISIBLE);
            initHotList(beans);
        } else {
            layoutHotsearch.setVisibility(View.GONE);
        }
    }

    /**
     * Emptying the box also runs afterTextChanged, which hides suggestions and shows the history
     * and hot-word view again.
     */
    @Override
    public void clearSearch() {
        try {
            et_search.setText("");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Required by the view contract; it does nothing here.
     */
    @Override
    public void deleteHistoryFail() {

    }

    /**
     * Required by HandlerUtils.OnReceiveMessageListener; messages are ignored.
     */
    @Override
    public void handlerMessage(Message msg) {

    }
}
