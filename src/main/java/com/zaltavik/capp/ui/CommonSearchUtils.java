/*
 * Shows a centred popup for clipboard text when the app's current activity is MainActivity or
 * SearchActivity. After a 500 ms delay the trimmed clipboard text is read. Text that StringUtil
 * recognises as a Tkl or web URL is first sent to retrofitHelper.superSearch, whose answer picks
 * between a goods popup and a plain text popup; any other non-empty text goes straight to the
 * plain popup. Both showContentDialog overloads check and then extend the App's common-search
 * list, so a given text is shown at most once while the list keeps it.
 */
package com.zaltavik.capp.ui;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;

import com.zaltavik.capp.app.App;
import com.zaltavik.capp.model.bean.response.CouponGoodsResponseDetailsBean;
import com.zaltavik.capp.model.bean.response.EPasswordResponBean;
import com.zaltavik.capp.model.http.RetrofitHelper;
import com.zaltavik.capp.model.http.request.BaseRequest;
import com.zaltavik.capp.model.http.response.Optional;
import com.zaltavik.capp.ui.home.activity.SearchActivity;
import com.zaltavik.capp.ui.main.activity.MainActivity;
import com.zaltavik.capp.util.ClipboardUtils;
import com.zaltavik.capp.util.RxUtil;
import com.zaltavik.capp.util.StringUtil;
import com.zaltavik.capp.widget.CommonSubscriber;
import com.zaltavik.capp.widget.popupwindow.CommonSearchPopup;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

public class CommonSearchUtils {


    public static void showCommonSearchPopup(){
        Activity curActivity = App.getInstance().getCurrentActivity();
        if (curActivity==null){
            return;
        }
        // Other activities never get the popup.
        if (curActivity instanceof MainActivity || curActivity instanceof SearchActivity){
            showClipboardText(curActivity);
        }
    }

    /**
     * 判断剪切板上的东西
     */

    public static void showClipboardText(final Activity activity){
        // new Handler() binds to the calling thread's Looper, so this must be called on a thread
        // that has one; the 500 ms delay runs the check later on that thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    CharSequence charSequence = ClipboardUtils.getText();
                    String str = TextUtils.isEmpty(charSequence) ? "" : charSequence.toString().trim();
                    // Empty or null clipboard content, including text that is only whitespace
                    // before the trim, shows nothing.
                    if (str.length() > 0) {
                        if (StringUtil.isContainsTkl(str) || StringUtil.isContainsWebUrl(str)){
                            // Final copy so the anonymous subscriber can refer to the text.
                            final String l_str = str;
                            //请求优惠券 cp
                            CompositeDisposable compositeDisposable =  new CompositeDisposable();
                            RetrofitHelper retrofitHelper = App.getAppComponent().retrofitHelper();
                            BaseRequest baseRequest = new BaseRequest();
                            // The whole clipboard text is sent as the query.
                            baseRequest.setQ(l_str);
                            compositeDisposable.add(retrofitHelper.superSearch(baseRequest)
                                    .compose(RxUtil.rxSchedulerHelper())
                                    .compose(RxUtil.handleNewResultCannull())
                                    .subscribeWith(new CommonSubscriber<Optional<EPasswordResponBean>>(null, false, false){
                                        @Override
                                        public void onNext(Optional<EPasswordResponBean> optional) {
                                            // Clears the subscriber's own mCompositeDisposable,
                                            // when set, before deciding which popup to show.
                                            if (mCompositeDisposable!=null){
                                                mCompositeDisposable.clear();
                                            }
                                            EPasswordResponBean ePasswordResponBean =  optional.getIncludeNull();
                                            if (ePasswordResponBean==null){
                                                showContentDialog(activity, l_str);
                                                return;
                                            }
                                            // Only a non-null result with is_select true gets the
                                            // goods popup; a null result or is_select false falls
                                            // back to the plain text popup.
                                            if (ePasswordResponBean.isIs_select()){
                                                showContentDialog(activity,l_str,ePasswordResponBean.getGood_info());
                                            }else {
                                                showContentDialog(activity, l_str);
                                            }
                                        }

                                        @Override
                                        public void onError(Throwable throwable) {
                                            // On failure no popup is shown at all, unlike the
                                            // non-matching branch.
                                            if (mCompositeDisposable!=null){
                                                mCompositeDisposable.clear();
                                            }
                                        }
                                    }));
                        } else {
                            showContentDialog(activity, str);
                        }
                    }
                }catch (Exception ee){
                    ee.printStackTrace();
                }
            }
        },500);
    }

    /**
     * 接口返回null 就不展示优惠券
     */

    public static void showContentDialog(Activity activity, String content){
        try{
            List<String> commonSearch = App.getInstance().getCommonSearch();
            // Text already in the common-search list is skipped, so the popup is not repeated for
            // the same content; a null or empty list lets it through.
            if (commonSearch!=null
                    && commonSearch.size()>0){
                if (commonSearch.contains(content)){
                    return;
                }
            }
            CommonSearchPopup commonSearchPopup = new CommonSearchPopup(activity,null);
            commonSearchPopup.setContent(content);
            commonSearchPopup.setPopupGravity(Gravity.CENTER);
            commonSearchPopup.showPopupWindow();
            // Recorded only after the popup is shown, so an exception before this line leaves the
            // text eligible for a later attempt.
            App.getInstance().addCommonSearch(content);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    public static void showContentDialog(Activity activity, String content, CouponGoodsResponseDetailsBean detailsBean){
        try{
            List<String> commonSearch = App.getInstance().getCommonSearch();
            if (commonSearch!=null
                    && commonSearch.size()>0){
                if (commonSearch.contains(content)){
                    return;
                }
            }
            CommonSearchPopup commonSearchPopup = new CommonSearchPopup(activity,null);
            // Unlike the other overload, the popup shows detailsBean instead of the text, but the
            // text is still what is checked and recorded.
            commonSearchPopup.setGoodsInfo(detailsBean);
            commonSearchPopup.setPopupGravity(Gravity.CENTER);
            commonSearchPopup.showPopupWindow();
            App.getInstance().addCommonSearch(content);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
