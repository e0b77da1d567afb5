package com.zaltavik.capp.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.RelativeSizeSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zaltavik.capp.R;
import com.zaltavik.capp.app.App;
import com.zaltavik.capp.model.bean.response.CouponGoodsResponseDetailsBean;
import com.zaltavik.capp.model.bean.response.RedEnvelopesGoodsResponBean;
import com.zaltavik.capp.ui.home.activity.InviteFriendActivity;
import com.zaltavik.capp.ui.home.activity.SearchActivity;
import com.zaltavik.capp.ui.login.activity.LoginMainActivity;
import com.zaltavik.capp.ui.main.activity.MjbActivity;
import com.zaltavik.capp.ui.mine.activity.NewRedBeanHomeActivity;
import com.zaltavik.capp.ui.mine.activity.NewStockDetailsHomeActivity;
import com.zaltavik.capp.ui.mine.activity.RedPackageHomeActivity;
import com.zaltavik.capp.ui.mine.activity.WalletRechargeActivity;
import com.zaltavik.capp.ui.mine.activity.WaterDetailsHomeActivity;
import com.zaltavik.capp.ui.redenvelopes.activity.RedEnvelopessClassifyActivity;
import com.zaltavik.capp.ui.redenvelopes.activity.RedEnvelopessGoodsDetailsActivity;
import com.zaltavik.capp.ui.redenvelopes.activity.RedEnvelopessGoodsListActivity;
import com.zaltavik.capp.ui.redenvelopes.activity.WaterOrderListActivity;
import com.zaltavik.capp.ui.taobao.activity.BrandSaleHomeActivity;
import com.zaltavik.capp.ui.taobao.activity.DailyExplosionActivity;
import com.zaltavik.capp.ui.taobao.activity.FlashSaleActivity;
import com.zaltavik.capp.ui.taobao.activity.HotSaleActivity;
import com.zaltavik.capp.ui.taobao.activity.NewCouponGoodsDetailsActivity;
import com.zaltavik.capp.ui.taobao.activity.ParcelPostActivity;
import com.zaltavik.capp.ui.taobao.activity.PddSpecialAreaActivity;
import com.zaltavik.capp.ui.taobao.activity.SuperiorProductListActivity;
import com.zaltavik.capp.ui.taobao.activity.TaobaoGoodsActivity;
import com.zaltavik.capp.ui.taobao.activity.TrendFanActivity;
import com.zaltavik.capp.ui.thirdservices.activity.RechargePhoneBillActivity;
import com.zaltavik.capp.ui.web.MyWebviewActivity;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Text, number and display helpers, plus the dispatch of server-driven targets (banners, home
 * tiles, messages, pushes) to screens.
 */
public class StringUtil {

    /** A Taobao share code ("淘口令"): 8 to 14 letters or digits between currency signs or brackets. */
    private static final Pattern TKL_PATTERN = Pattern.compile("[\\p{Sc}(（]\\w{8,14}[\\p{Sc})）]");
    /**
     * The match runs up to the first whitespace, and http or https is found in any case.
     * isContainsWebUrl uses find(), so the link can be anywhere in the text. bannerToMake uses
     * lookingAt(), so the address has to begin with the link.
     */
    private static final Pattern WEB_URL_PATTERN = Pattern.compile("https?://[^\\s]+", Pattern.CASE_INSENSITIVE);

    public static String getNoNullString(String s) {
        return s == null ? "" : s;
    }

    /**
     * @return the number in s, or 0 when s is empty or not a number.
     */
    public static float getFloatByString(String s) {
        if (TextUtils.isEmpty(s)) {
            return 0f;
        }
        try {
            // Trimming lets " 3.5 " parse. "NaN" and "Infinity" also parse, because
            // Float.parseFloat accepts them.
            return Float.parseFloat(s.trim());
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    /**
     * @return the integer in s, or 0 when s is empty or not an integer ("1.0" counts as 1).
     */
    public static int getNumberByString(String s) {
        if (TextUtils.isEmpty(s)) {
            return 0;
        }
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            // This fallback handles decimals and out-of-range values: "2.9" gives 2 because the
            // cast cuts toward zero, "1e3" gives 1000, and "99999999999" gives Integer.MAX_VALUE.
            return (int) getFloatByString(s);
        }
    }

    /**
     * @return the integer in s, or 0 when s is empty or not a number.
     */
    public static long getLongByString(String s) {
        if (TextUtils.isEmpty(s)) {
            return 0L;
        }
        try {
            return Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            // Decimals are not accepted here: "1.5" gives 0, unlike getNumberByString.
            return 0L;
        }
    }

    /**
     * An amount without trailing decimal zeros: "12.50" -> "12.5", "12.00" -> "12". Text that is
     * not a number is returned as it is (null as "").
     */
    public static String getNoLastZero(String s) {
        if (TextUtils.isEmpty(s)) {
            return getNoNullString(s);
        }
        try {
            // BigDecimal keeps the digits as written, with no float rounding. toPlainString avoids
            // scientific notation: "10" strips to 1E+1 but prints as "10".
            return new BigDecimal(s.trim()).stripTrailingZeros().toPlainString();
        } catch (NumberFormatException e) {
            return s;
        }
    }

    /**
     * f rounded to 2 decimals, without trailing zeros: 12.0 -> "12", 12.456 -> "12.46".
     */
    public static String getNoZeroByFloat(float f) {
        // Float.toString gives the shortest decimal that stands for f, so 0.1f becomes 0.1 and not
        // 0.100000001….
        return new BigDecimal(Float.toString(f)).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    /**
     * f with exactly 2 decimals: 3 -> "3.00".
     */
    public static String getDoubleByFloat(float f) {
        // DecimalFormat rounds half-even and uses the default locale's decimal separator, so the
        // result can be "3,00".
        return new DecimalFormat("0.00").format(f);
    }

    /**
     * A unit value (diamond worth) with 5 decimals, cut off, not rounded: "0.1234567" ->
     * "0.12345". Text that is not a number is returned as it is (null as "").
     */
    public static String getFiveByFloat(String s) {
        if (TextUtils.isEmpty(s)) {
            return getNoNullString(s);
        }
        try {
            // DOWN cuts toward zero: "-0.1234567" gives "-0.12345". Shorter input is padded: "0.5"
            // gives "0.50000".
            return new BigDecimal(s.trim()).setScale(5, RoundingMode.DOWN).toPlainString();
        } catch (NumberFormatException e) {
            return s;
        }
    }

    /**
     * An amount for totals: below 10 000 with at most 2 decimals ("1234.5"), then in 万 ("1.23万")
     * and 亿 ("3.5亿"). With kBool, amounts from 1 000 to 9 999 are shown in k ("1.2k").
     * Text that is not a number gives "0".
     */
    public static String formatNum(String num, boolean kBool) {
        BigDecimal value;
        try {
            value = new BigDecimal(TextUtils.isEmpty(num) ? "0" : num.trim());
        } catch (NumberFormatException e) {
            return "0";
        }
        BigDecimal abs = value.abs();
        // The thresholds are compared with the absolute value, so a negative amount gets the same
        // unit as a positive one.
        if (abs.compareTo(new BigDecimal(100000000)) >= 0) {
            return scaled(value, 100000000) + "亿";
        } else if (abs.compareTo(new BigDecimal(10000)) >= 0) {
            return scaled(value, 10000) + "万";
        } else if (kBool && abs.compareTo(new BigDecimal(1000)) >= 0) {
            return scaled(value, 1000) + "k";
        }
        // Below the unit thresholds the value is rounded half-up: "1234.567" gives "1234.57".
        return value.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    private static String scaled(BigDecimal value, int unit) {
        // The quotient is cut, not rounded, so a unit never overstates the amount: 19999 gives
        // "1.99万" and 123456789 gives "1.23亿".
        return value.divide(new BigDecimal(unit), 2, RoundingMode.DOWN).stripTrailingZeros().toPlainString();
    }

    /**
     * A count for display: empty gives "0".
     */
    public static CharSequence getTrueNumber(String s) {
        return TextUtils.isEmpty(s) ? "0" : s;
    }

    /**
     * A date for display as "yyyy-MM-dd", from "yyyy-MM-dd HH:mm:ss" or from a Unix time in
     * seconds or milliseconds; other text is returned as it is (null as "").
     */
    public static CharSequence getTrueTime(String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        String t = time.trim();
        // Only 9 to 13 digits count as a timestamp. Up to 10 digits are seconds and more are
        // milliseconds. Shorter digit strings, such as 8 digits, go to the text parser instead.
        if (t.matches("\\d{9,13}")) {
            long value = Long.parseLong(t);
            long millis = t.length() > 10 ? value : value * 1000;
            return TimeUtils.millis2String(millis, "yyyy-MM-dd");
        }
        long millis = TimeUtils.string2Millis(t);
        // -1 marks text that did not parse, and that text is shown unchanged.
        return millis == -1 ? t : TimeUtils.millis2String(millis, "yyyy-MM-dd");
    }

    /**
     * A month "yyyy-MM" shown as "yyyy年MM月"; other text is returned as it is (null as "").
     */
    public static String getTrueDate(String yearMonth) {
        if (TextUtils.isEmpty(yearMonth)) {
            return getNoNullString(yearMonth);
        }
        // Only the start is matched, so text with a day after the month still works, and a
        // one-digit month gets a leading zero ("7" becomes "07").
        Matcher matcher = Pattern.compile("^(\\d{4})-(\\d{1,2})").matcher(yearMonth.trim());
        if (!matcher.find()) {
            return yearMonth;
        }
        String month = matcher.group(2);
        return matcher.group(1) + "年" + (month.length() == 1 ? "0" + month : month) + "月";
    }

    /**
     * A countdown "HH:mm:ss" (hours may exceed 24).
     */
    public static String getTimeStr(long millis) {
        // Negative times show as "00:00:00". 90061000 ms gives "25:01:01".
        long seconds = Math.max(0, millis / 1000);
        return String.format(Locale.getDefault(), "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }

    /**
     * The hour of a flash-sale session, shown before "点场": from "HH:mm", from a Unix time in
     * seconds or milliseconds, or an hour number as it is.
     */
    public static String getTimeSessions(String saleIng) {
        if (TextUtils.isEmpty(saleIng)) {
            return "";
        }
        String s = saleIng.trim();
        if (s.contains(":")) {
            // The hour is the text before the first colon, unchanged: "09:00" gives "09".
            return s.substring(0, s.indexOf(':'));
        }
        long value = getLongByString(s);
        // Values up to 24 are taken as hour numbers. Larger values are timestamps, read in the
        // device's time zone. Text that does not parse gives 0, so the text itself is returned.
        if (value > 24) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(s.length() > 10 ? value : value * 1000);
            return String.format(Locale.getDefault(), "%02d", calendar.get(Calendar.HOUR_OF_DAY));
        }
        return s;
    }

    /**
     * s cut to maxLength characters, with "..." when it was longer.
     */
    public static String getLengthTextByStr(String s, int maxLength) {
        if (s == null) {
            return "";
        }
        // The result can be maxLength + 3 characters long. A negative maxLength makes substring
        // throw.
        return s.length() > maxLength ? s.substring(0, maxLength) + "..." : s;
    }

    /**
     * Paragraphs (rule texts) joined one per line.
     */
    public static String getStringByStringList(List<String> list) {
        // A null item becomes an empty line.
        if (list == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (i > 0) {
                builder.append("\n");
            }
            builder.append(getNoNullString(list.get(i)));
        }
        return builder.toString();
    }

    /**
     * A mobile number shown in groups: "138 1234 5678"; other text is returned as it is.
     */
    public static String getFormatePhone(String phone) {
        // Only the length is checked, so any 11 characters are grouped. Text of another length,
        // such as text that already has spaces, is returned as it is.
        if (phone == null || phone.length() != 11) {
            return getNoNullString(phone);
        }
        return phone.substring(0, 3) + " " + phone.substring(3, 7) + " " + phone.substring(7);
    }

    /**
     * @return the file suffix of path with its dot (".png"), ".jpg" when there is none.
     */
    public static String getLastImgSuffix(String path) {
        if (path != null) {
            // Only the last path segment is searched, so a dot in a folder name is ignored:
            // "a.b/photo" gives ".jpg". A trailing dot counts as no suffix, and "x.png?v=1" gives
            // ".png?v=1".
            String name = path.substring(path.lastIndexOf('/') + 1);
            int dot = name.lastIndexOf('.');
            if (dot >= 0 && dot < name.length() - 1) {
                // Locale.ROOT lowercases "PNG" the same way in every locale, including Turkish.
                return name.substring(dot).toLowerCase(Locale.ROOT);
            }
        }
        return ".jpg";
    }

    /**
     * A mainland mobile number: 11 digits starting with 13 to 19, nothing around it.
     */
    public static boolean isPhone(String phone) {
        // matches() has to fit the whole string, so surrounding spaces or a country prefix make it
        // false.
        return phone != null && phone.matches("^1[3-9]\\d{9}$");
    }

    /**
     * Only digits (a pay password).
     */
    public static boolean isInteger(String s) {
        // Empty text is false, because "+" needs at least one digit. "\d" accepts only ASCII 0 to
        // 9 here.
        return s != null && s.matches("^\\d+$");
    }

    public static boolean isContainsTkl(String s) {
        // A share code anywhere in the text counts. \p{Sc} is any currency sign, such as ¥ or $.
        // Brackets may be ASCII or full-width, and the opening and closing marks need not be the
        // same kind.
        return s != null && TKL_PATTERN.matcher(s).find();
    }

    public static boolean isContainsWebUrl(String s) {
        return s != null && WEB_URL_PATTERN.matcher(s).find();
    }

    /**
     * text with every occurrence of keyword (ignoring case) in color.
     */
    public static CharSequence matcherSearchText(int color, String text, String keyword) {
        if (text == null) {
            return "";
        }
        SpannableString spannable = new SpannableString(text);
        if (TextUtils.isEmpty(keyword)) {
            return spannable;
        }
        // Pattern.quote makes the keyword literal, so "." or "+" in a search is not treated as
        // regex. Matches do not overlap: "aa" in "aaa" colours only the first two letters.
        Matcher matcher = Pattern.compile(Pattern.quote(keyword), Pattern.CASE_INSENSITIVE).matcher(text);
        while (matcher.find()) {
            spannable.setSpan(new ForegroundColorSpan(color), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    /**
     * Shows text struck through (an original price).
     */
    public static void setCenterLineText(TextView textView, String text) {
        textView.setText(text);
        // setFlags replaces all of the paint's flags with these two; it does not add to them.
        textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }

    /**
     * Shows a price as "¥12.5" with the currency sign and the decimals smaller.
     */
    public static void setPriceShow(Context context, TextView textView, String price) {
        String amount = getNoLastZero(price);
        SpannableString spannable = new SpannableString("¥" + amount);
        // The span from 0 to 1 is the "¥" sign. dot is an index into amount, and the sign shifts
        // it by one in the spannable, so dot + 1 is where the dot itself sits: in "¥12.5" the
        // smaller span covers ".5".
        spannable.setSpan(new RelativeSizeSpan(0.6f), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        int dot = amount.indexOf('.');
        if (dot >= 0) {
            spannable.setSpan(new RelativeSizeSpan(0.7f), dot + 1, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(spannable);
    }

    /**
     * Shows text behind an invisible tag (e.g. "AA"): the tag keeps room at the start of the
     * first line for the platform icon laid over it.
     */
    public static void getTextStrFormat(TextView textView, String tag, String text) {
        String prefix = getNoNullString(tag) + " ";
        SpannableString spannable = new SpannableString(prefix + getNoNullString(text));
        // The tag is made transparent rather than removed, so it still takes its width and the
        // icon laid over the start lines up with it.
        spannable.setSpan(new ForegroundColorSpan(Color.TRANSPARENT), 0, prefix.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannable);
    }

    /**
     * Shows text with the icon iconRes in front of it, sized to the text.
     */
    public static void getTextStrWithIconFormat(Context context, TextView textView, String text, int iconRes) {
        // Two spaces: the image replaces the first one, and the second keeps a gap before the
        // text.
        SpannableString spannable = new SpannableString("  " + getNoNullString(text));
        Drawable drawable = ContextCompat.getDrawable(context, iconRes);
        if (drawable != null) {
            int height = (int) textView.getTextSize();
            // The width scales with the height to keep the icon's shape: 42 px text and a 60×30
            // icon give 84×42. A drawable with no intrinsic height is drawn square.
            int width = drawable.getIntrinsicHeight() > 0
                    ? height * drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight() : height;
            drawable.setBounds(0, 0, width, height);
            spannable.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(spannable);
    }

    /** Unread count on the service grid: "99+" above 99. */
    public static void getTipByNum(TextView textView, int num) {
        textView.setText(num > 99 ? "99+" : String.valueOf(num));
    }

    /** Unread message count on the Mine tab: "99+" above 99. */
    public static void getTipByMsgNum(TextView textView, int num) {
        textView.setText(num > 99 ? "99+" : String.valueOf(num));
    }

    /** Unread message count on the small home badge: "9+" above 9. */
    public static void getTipByHomeMsgNum(TextView textView, int num) {
        textView.setText(num > 9 ? "9+" : String.valueOf(num));
    }

    /**
     * Platform of a goods or rebate order: "1"/"天猫" Tmall, "2"/"拼多多" Pinduoduo, "3"/"京东"
     * JD, anything else Taobao.
     */
    public static int getTbkIconByType(String type) {
        switch (platformOf(type)) {
            case 1:
                return R.drawable.icon_tbk_tmall;
            case 2:
                return R.drawable.icon_tbk_pdd;
            case 3:
                return R.drawable.icon_tbk_jd;
            default:
                return R.drawable.icon_tbk_taobao;
        }
    }

    /** Platform name, by the same types as getTbkIconByType. */
    public static String getTbkNameByType(String type) {
        switch (platformOf(type)) {
            case 1:
                return "天猫";
            case 2:
                return "拼多多";
            case 3:
                return "京东";
            default:
                return "淘宝";
        }
    }

    private static int platformOf(String type) {
        if (type == null) {
            return 0;
        }
        // Trimming lets " 1" match, and both the code and the Chinese name are accepted.
        switch (type.trim()) {
            case "1":
            case "天猫":
                return 1;
            case "2":
            case "拼多多":
                return 2;
            case "3":
            case "京东":
                return 3;
            default:
                return 0;
        }
    }

    /**
     * Message type: 1 coupon, 2 funds, 3 fans, 4 activity, 5 logistics, 6 system. isRead 0 gives
     * the icon with the unread dot.
     */
    public static int getMsgIcon(int msgType, int isRead) {
        // Only 0 means unread; any other value gives the read icon.
        boolean unread = isRead == 0;
        switch (msgType) {
            case 1:
                return unread ? R.drawable.icon_msg_coupon_unread : R.drawable.icon_msg_coupon;
            case 2:
                return unread ? R.drawable.icon_msg_funds_unread : R.drawable.icon_msg_funds;
            case 3:
                return unread ? R.drawable.icon_msg_fans_unread : R.drawable.icon_msg_fans;
            case 5:
                return unread ? R.drawable.icon_msg_express_unread : R.drawable.icon_msg_express;
            // Types 4 and 6, and any unknown type, share the star icon.
            default:
                return unread ? R.drawable.icon_msg_star_unread : R.drawable.icon_msg_star;
        }
    }

    /** Title of a message list, by the types of getMsgIcon. */
    public static String getMsgTitle(int msgType) {
        switch (msgType) {
            case 1:
                return "优惠消息";
            case 2:
                return "资金消息";
            case 3:
                return "粉丝消息";
            case 4:
                return "活动消息";
            case 5:
                return "物流消息";
            case 6:
                return "系统消息";
            default:
                return "消息";
        }
    }

    /**
     * Mall order tab -> order_status sent to the API: 0 all, 1 awaiting shipment, 2 shipped
     * (awaiting receipt), 3 completed; the tabs are in that order.
     */
    public static int getOrderStatusByPosition(int position) {
        // A position outside 0 to 3 falls back to 0 (all).
        return position >= 0 && position <= 3 ? position : 0;
    }

    /**
     * Rebate order tab -> order_status sent to the API, Taobao's tk_status codes: all (""),
     * paid "12", settled "3", invalid "13".
     */
    public static String getTbkOrderStatusByPosition(int position) {
        switch (position) {
            case 1:
                return "12";
            case 2:
                return "3";
            case 3:
                return "13";
            default:
                // Tab 0 and unknown positions send "", which is no status filter.
                return "";
        }
    }

    /**
     * Freight of count pieces under the goods' template: first_fee covers the first first_num
     * pieces, each further continue_num pieces (or part of them) add continue_fee. No template
     * means free shipping ("0"). The region is not priced differently; where it is not delivered
     * getIsCanDistributionByCode says so.
     */
    public static String getFreight(int count, RedEnvelopesGoodsResponBean.Express express, String province, String city, String district) {
        if (express == null || count <= 0) {
            return "0";
        }
        float fee = getFloatByString(express.getFirst_fee());
        // Both piece counts are at least 1, so a missing or zero value cannot divide by zero
        // below.
        int firstNum = Math.max(1, getNumberByString(express.getFirst_num()));
        int continueNum = Math.max(1, getNumberByString(express.getContinue_num()));
        if (count > firstNum) {
            // This is ceiling division. With the first 1 piece at 10 and each further 2 pieces at
            // 5, a count of 4 leaves 3 extra pieces, which is 2 steps, so the fee is 10 + 2 × 5 =
            // 20.
            int steps = (count - firstNum + continueNum - 1) / continueNum;
            fee += steps * getFloatByString(express.getContinue_fee());
        }
        return getNoZeroByFloat(fee);
    }

    /**
     * @return false when the province, city or district code is in the template's no_delivery
     * list; true otherwise, also without a template.
     */
    public static boolean getIsCanDistributionByCode(RedEnvelopesGoodsResponBean.Express express, String province, String city, String district) {
        if (express == null) {
            return true;
        }
        List<String> noDelivery = express.getNo_delivery() == null ? Collections.<String>emptyList() : express.getNo_delivery();
        // Codes are compared as exact strings; a null code matches only a null entry in the list.
        return !(noDelivery.contains(province) || noDelivery.contains(city) || noDelivery.contains(district));
    }

    /**
     * Opens what a banner, home tile, message or push points at.
     *
     * @param isAuth "1" when the target needs a signed-in user (see the int variant)
     */
    public static void bannerToMake(Activity activity, String targetType, String targetAddress, String isAuth) {
        // isAuth text that is not a number counts as 0, so no login is needed.
        bannerToMake(activity, targetType, targetAddress, getNumberByString(isAuth));
    }

    /**
     * Opens the screen that targetType names, with targetAddress as its argument; an http(s) address
     * of another type opens as a web page. With isAuth 1 and no token the login screen opens instead.
     */
    public static void bannerToMake(Activity activity, String targetType, String targetAddress, int isAuth) {
        if (activity == null) {
            return;
        }
        // The token is read once here; openWeb appends it to the url when isAuth is 1.
        String token = App.getAppComponent().preferencesHelper().getToken();
        // The login check comes before the type switch, so every target, known or unknown, opens
        // login when it is needed.
        if (isAuth == 1 && TextUtils.isEmpty(token)) {
            new StartActivityUtil(activity, LoginMainActivity.class).startActivity(true);
            return;
        }
        // Null becomes "", which falls to the default case, and an empty address opens nothing.
        String type = getNoNullString(targetType).trim();
        String address = getNoNullString(targetAddress).trim();
        switch (type) {
            case "web":
                openWeb(activity, address, isAuth, token);
                break;
            case "oil_card":
                new StartActivityUtil(activity, MyWebviewActivity.class)
                        .putExtra("web_type", 200)
                        .startActivity(true);
                break;
            case "goods_detail":
                openGoodsDetail(activity, address);
                break;
            case "red_good_detail":
                new StartActivityUtil(activity, RedEnvelopessGoodsDetailsActivity.class)
                        .putExtra("red_envelopes_goods_id", address)
                        .startActivity(true);
                break;
            case "red_classify":
                new StartActivityUtil(activity, RedEnvelopessClassifyActivity.class).startActivity(true);
                break;
            case "flash_sale":
                new StartActivityUtil(activity, FlashSaleActivity.class).startActivity(true);
                break;
            case "brand_sale":
                new StartActivityUtil(activity, BrandSaleHomeActivity.class).startActivity(true);
                break;
            case "hot_sale":
                new StartActivityUtil(activity, HotSaleActivity.class).startActivity(true);
                break;
            case "low_price":
                new StartActivityUtil(activity, ParcelPostActivity.class).startActivity(true);
                break;
            case "trend_fan":
                new StartActivityUtil(activity, TrendFanActivity.class).startActivity(true);
                break;
            case "good_preferred":
                new StartActivityUtil(activity, SuperiorProductListActivity.class).startActivity(true);
                break;
            case "daily_hot_style":
                new StartActivityUtil(activity, DailyExplosionActivity.class)
                        .putExtra("tk_goods_type", 5)
                        .startActivity(true);
                break;
            case "billion_allowance":
                // This is the same screen as daily_hot_style; the two are told apart only by
                // tk_goods_type.
                new StartActivityUtil(activity, DailyExplosionActivity.class)
                        .putExtra("tk_goods_type", 6)
                        .startActivity(true);
                break;
            case "more_purchase":
                // The four area targets share one screen, told apart by pdd_goods_type 1 to 4.
                openPddArea(activity, 1);
                break;
            case "epidemic_prefecture":
                openPddArea(activity, 2);
                break;
            case "national_strike":
                openPddArea(activity, 3);
                break;
            case "broup_subsidy":
                openPddArea(activity, 4);
                break;
            case "taobao":
                new StartActivityUtil(activity, TaobaoGoodsActivity.class)
                        .putExtra("tk_goods_type", 1)
                        .startActivity(true);
                break;
            case "pinduoduo":
                new StartActivityUtil(activity, TaobaoGoodsActivity.class)
                        .putExtra("tk_goods_type", 2)
                        .startActivity(true);
                break;
            case "search":
                new StartActivityUtil(activity, SearchActivity.class)
                        .putExtra("search_type", 1)
                        .putExtra("search_input_body", address)
                        .startActivity(true);
                break;
            case "recharge_phone":
                new StartActivityUtil(activity, RechargePhoneBillActivity.class).startActivity(true);
                break;
            case "invite_friend":
                new StartActivityUtil(activity, InviteFriendActivity.class).startActivity(true);
                break;
            case "red_package":
                new StartActivityUtil(activity, RedPackageHomeActivity.class).startActivity(true);
                break;
            case "wallet_recharge":
                new StartActivityUtil(activity, WalletRechargeActivity.class).startActivity(true);
                break;
            case "red_bean":
                new StartActivityUtil(activity, NewRedBeanHomeActivity.class).startActivity(true);
                break;
            case "stock":
                new StartActivityUtil(activity, NewStockDetailsHomeActivity.class).startActivity(true);
                break;
            case "diamond_worth":
                new StartActivityUtil(activity, WaterDetailsHomeActivity.class).startActivity(true);
                break;
            case "conversion_record":
                new StartActivityUtil(activity, WaterOrderListActivity.class).startActivity(true);
                break;
            case "red_goods_list":
                new StartActivityUtil(activity, RedEnvelopessGoodsListActivity.class)
                        .putExtra("red_envelopes_cat_id", getNumberByString(address))
                        .startActivity(true);
                break;
            case "mjb":
                new StartActivityUtil(activity, MjbActivity.class)
                        .putExtra("url", address)
                        .startActivity(true);
                break;
            case "locallife":
                // An empty address opens the mini program's home page.
                if (TextUtils.isEmpty(address)) {
                    ShareUtils.jumpLocallifeMin(activity);
                } else {
                    ShareUtils.jumpLocallifeMinWithUrl(activity, address);
                }
                break;
            case "offline_store":
                ShareUtils.jumpOfflineStoreMin(activity);
                break;
            default:
                if (WEB_URL_PATTERN.matcher(address).lookingAt()) {
                    openWeb(activity, address, isAuth, token);
                }
                break;
        }
    }

    /**
     * A tapped push notification: the app comes to the front, and a message with a target opens
     * it as bannerToMake does.
     */
    public static void onNotifyMessageOpene(Activity activity, String targetType, String targetAddress, String isAuth) {
        if (TextUtils.isEmpty(targetType) && TextUtils.isEmpty(targetAddress)) {
            // A message with neither a type nor an address only brings the app to the front.
            TgSystem.setTopApp(activity);
            return;
        }
        // A message with only one of the two still goes through bannerToMake. An empty type then
        // opens only an http(s) address.
        bannerToMake(activity, targetType, targetAddress, isAuth);
    }

    private static void openWeb(Activity activity, String url, int isAuth, String token) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (isAuth == 1) {
            // The values are joined to an existing query with "&": "a?x=1" gives
            // "a?x=1&token=…&et=…". et carries TimeUtils.getNowMills().
            url = url + (url.contains("?") ? "&" : "?") + "token=" + token + "&et=" + TimeUtils.getNowMills();
        }
        new StartActivityUtil(activity, MyWebviewActivity.class)
                .putExtra("url", url)
                .startActivity(true);
    }

    private static void openPddArea(Activity activity, int pddGoodsType) {
        new StartActivityUtil(activity, PddSpecialAreaActivity.class)
                .putExtra("pdd_goods_type", pddGoodsType)
                .startActivity(true);
    }

    private static void openGoodsDetail(Activity activity, String address) {
        if (TextUtils.isEmpty(address)) {
            return;
        }
        Gson gson = new Gson();
        // An address starting with "{" is the goods as JSON, and Gson throws if that JSON is
        // invalid. Any other address is a bare goods id, wrapped as {"goods_id": address}.
        String json = address.startsWith("{")
                ? address : gson.toJson(Collections.singletonMap("goods_id", address));
        CouponGoodsResponseDetailsBean goods = gson.fromJson(json, CouponGoodsResponseDetailsBean.class);
        new StartActivityUtil(activity, NewCouponGoodsDetailsActivity.class)
                .putExtra("coupon_goods_info", goods)
                .startActivity(true);
    }

    /**
     * Asks WeChat to sign the user in (scope snsapi_userinfo). WeChat answers the app's
     * wxapi.WXEntryActivity with the auth code; when WeChat is not installed the user is told so.
     */
    public static void wxLogin(Context context) {
        String appId = context.getString(R.string.wx_app_id);
        // The third argument, true, makes the SDK check WeChat's signature before talking to it.
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId, true);
        api.registerApp(appId);
        // Nothing is sent when WeChat is missing.
        if (!api.isWXAppInstalled()) {
            ToastUtil.show("您还未安装微信客户端");
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // WeChat returns this state with the auth code, so the answer can be matched to this
        // request.
        req.state = "capp_wx_login";
        api.sendReq(req);
    }
}
