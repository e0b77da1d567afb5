/*
 * A dialog set to four-fifths of the screen width that shows a block of coloured text and a line
 * with two tappable links, and reports the user's action through ClockResult. The constructor
 * stores the callback and context. onCreate loads the layout, sizes the window, then calls
 * initView, which fills the text and wires the listeners. Tapping the first link calls
 * onLookxieyi(1) and the second calls onLookxieyi(2). The two buttons dismiss the dialog, then
 * call onNo or onYes.
 */
package com.zaltavik.capp.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.zaltavik.capp.R;

public class ZHensxialog extends Dialog implements View.OnClickListener {
    /**
     * May be null, so every use checks for null before calling it.
     */
    private ClockResult clockResult;
    private TextView xieyi_text;
    private TextView tv_xieyi_no;
    private TextView tv_xieyi_yes;
    private TextView agreementLink;
    /**
     * Used to get the window service and to resolve colour resources when the spans are drawn.
     */
    private Context context;

    public ZHensxialog(@NonNull Context context, final ClockResult clockResult) {
        super(context, R.style.MyBottomDialogStyle);
        this.clockResult = clockResult;
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xieyi_dialog);
        // The back key can cancel the dialog, but outside taps cannot. A back-key cancel closes
        // the dialog without calling onNo or onYes.
        setCancelable(true);
        this.setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        int width = display.getWidth();
        int height = display.getHeight();
        // For example, a 1080 px wide display gives 1080 * 4 / 5 = 864 px.
        lp.width = width * 4 / 5;
        this.getWindow().setAttributes(lp);

        // Must run after setContentView, because findViewById needs the inflated layout.
        initView();
    }

    private void initView() {
        xieyi_text = findViewById(R.id.xieyi_text);
        agreementLink = findViewById(R.id.xieyi);
        tv_xieyi_no = findViewById(R.id.tv_xieyi_no);
        tv_xieyi_yes = findViewById(R.id.tv_xieyi_yes);
        tv_xieyi_no.setOnClickListener(this);
        tv_xieyi_yes.setOnClickListener(this);
        // Any exception is printed and not rethrown, so the dialog still shows whatever text was
        // set before the failure.
        try {

            String text = "感谢您信任并使用晴川!\n我们深知个人信息对您的重要性，我们将按法律法规要求，采取相应安全保护措施，尽力保护您的个人信息安全。为此，";
            xieyi_text.setText(new SpannableString(text));
            xieyi_text.setHighlightColor(Color.TRANSPARENT);//解决点击选中颜色问题
            xieyi_text.append(getSpanByText("我们对《晴川用户协议》和《隐私政策》进行了更新。", R.color.color_222));
            xieyi_text.append("\n\n");
            xieyi_text.append(getSpanByText("当您使用晴川APP前，请您仔细阅读并理解:", R.color.color_ff7e00));
            xieyi_text.append("\n\n");
            xieyi_text.append(getSpanByText("我们会根据您使用服务的具体功能需要，收集必要的用户信息，", R.color.color_222));
            xieyi_text.append("您可通过阅读《晴川用户协议》和《隐私政策》了解我们收集、使用、存储、分享个人信息的情况，以及对您个人信息的安全保护措施。");
            xieyi_text.append("\n");
            xieyi_text.append("为了更好的保障您的个人权益，");
            xieyi_text.append(getSpanByText("请您认真阅读下方更新后的《晴川用户协议》和《隐私政策》", R.color.color_222));
            xieyi_text.append("如您理解并接受以上指引的内容，请点击“同意”开始接受我们的服务。");

            //给tv添加一个点击文案部分为用户协议
            agreementLink.setText(new SpannableString("点击同意即表示已阅读"));
            // The span runs from 0 to 8, which covers all eight characters of this string. If the
            // text is changed, the end index must change with it. An end past the length makes
            // setSpan throw, and the catch below then leaves the link line unfinished.
            SpannableString spanUserSpan = new SpannableString("《晴川用户协议》");
            spanUserSpan.setSpan(new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(ContextCompat.getColor(context, R.color.color_ff7e00));
                    ds.setUnderlineText(false);
                }

                @Override
                public void onClick(@NonNull View widget) {
                    if (clockResult != null) {
                        // 1 tells the caller the first link was tapped.
                        clockResult.onLookxieyi(1);
                    }
                }
            }, 0, 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            agreementLink.append(spanUserSpan);
            agreementLink.append("和");
            SpannableString span = new SpannableString("《隐私政策》");
            span.setSpan(new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(ContextCompat.getColor(context, R.color.color_ff7e00));
                    ds.setUnderlineText(false);
                }

                @Override
                public void onClick(@NonNull View widget) {
                    if (clockResult != null) {
                        // 2 tells the caller the second link was tapped.
                        clockResult.onLookxieyi(2);
                    }
                }
            }, 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            agreementLink.append(span);
            agreementLink.setHighlightColor(Color.TRANSPARENT);//解决点击选中颜色问题
            // Without LinkMovementMethod the spans are drawn in their colour, but taps never reach
            // their onClick.
            agreementLink.setMovementMethod(LinkMovementMethod.getInstance());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取指定颜色的span文本
     */
    public SpannableString getSpanByText(String text, final int color) {
        // color is a colour resource id, not an ARGB value, because it goes through
        // ContextCompat.getColor. The span's onClick does nothing: the span is used only so
        // updateDrawState can set the colour and remove the underline.
        SpannableString spannables = new SpannableString(text);
        spannables.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(context, color));  //设置文字颜色
                ds.setUnderlineText(false);
            }
        }, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannables;
    }

    /**
     * 监听
     */
    @Override
    public void onClick(View view) {
        // Each button dismisses the dialog first and then notifies the callback. Other view ids
        // are ignored.
        switch (view.getId()) {
            case R.id.tv_xieyi_no:
                dismiss();
                if (clockResult != null) {
                    clockResult.onNo();
                }
                break;
            case R.id.tv_xieyi_yes:
                dismiss();
                if (clockResult != null) {
                    clockResult.onYes();
                }
                break;
            default:
                break;
        }

    }

    /**
     * 回调接口
     */
    public interface ClockResult {
        /**
         * Receives 1 or 2 depending on which link in the link line was tapped.
         */
        public void onLookxieyi(int id);

        public void onYes();

        public void onNo();

    }
}
