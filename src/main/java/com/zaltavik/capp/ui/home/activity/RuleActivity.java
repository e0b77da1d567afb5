/*
 * Shows a rule page whose title and body text come from the "rule_title" and "rule_content" intent
 * extras, with a transparent bar and dark status icons over the toolbar.
 */
package com.zaltavik.capp.ui.home.activity;

import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.zaltavik.capp.R;
import com.zaltavik.capp.base.SimpleActivity;

public class RuleActivity extends SimpleActivity {

    @BindView(R.id.tv_content)
    TextView tvContent;
    private String title;
    private String content;
    @Override
    protected int getLayout() {
        return R.layout.activity_pintuan_rule;
    }
    @Override
    protected void initEventAndData() {
        // Either extra may be missing; a null or empty value is replaced by an empty string before
        // it reaches setText.
        title = getIntent().getStringExtra("rule_title");
        content = getIntent().getStringExtra("rule_content");
        tvTitle.setText(TextUtils.isEmpty(title)?"":title);
        tvContent.setText(TextUtils.isEmpty(content)?"":content);
    }
    /**
     * 用于初始化沉浸式状态栏
     */
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(mToolbar, true)
                .transparentBar()
                .statusBarDarkFont(true)
                .init();
    }
}
