/*
 * Wraps RxJava 2 Flowable requests: one transformer moves work to the io scheduler and results to
 * the main thread. Most other transformers unwrap the server's MyHttpResponse envelope into its
 * data, or into an ApiException carrying the server message and code, and callers chain them with
 * compose. The variants differ in which code counts as success (0 or 2000) and whether data is
 * wrapped in Optional so a null body can pass. They also differ in which side effects a failure
 * code triggers, such as opening LoginMainActivity, a popup, a toast or a forced APK update. The
 * create helpers turn one value into a one-item Flowable.
 */
package com.zaltavik.capp.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.manager.DownloadManager;
import com.muddzdev.styleabletoast.StyleableToast;
import com.zaltavik.capp.R;
import com.zaltavik.capp.app.App;
import com.zaltavik.capp.model.bean.response.VersionResponBean;
import com.zaltavik.capp.model.http.exception.ApiException;
import com.zaltavik.capp.model.http.response.MyHttpResponse;
import com.zaltavik.capp.model.http.response.Optional;
import com.zaltavik.capp.ui.login.activity.LoginMainActivity;
import com.zaltavik.capp.ui.main.activity.WelcomeActivity;
import com.zaltavik.capp.widget.popup.PopupItemClickCallback;
import com.zaltavik.capp.widget.popupwindow.CustomTipPopup;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Publisher;

/**
 * 类描述：统一线程处理及请求结果处理
 */
public class RxUtil {

    /**
     * 统一线程处理
     */
    public static <T> FlowableTransformer<T, T> rxSchedulerHelper() {
        //compose简化线程
        return new FlowableTransformer<T, T>() {
            // subscribeOn runs the upstream subscription on the io pool. observeOn then delivers
            // every item, error and completion on the Android main thread, so subscribers can
            // update views.
            @Override
            public Flowable<T> apply(Flowable<T> upstream) {
                return upstream.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * Emits t once, then completes. RxJava 2 rejects null items, so a null t turns into a
     * NullPointerException error instead of an item; the Optional-based transformers avoid this by
     * emitting a wrapper.
     */
    public static <T> Flowable<T> createData(final T t) {
        return Flowable.create(new FlowableOnSubscribe<T>() {

            @Override
            public void subscribe(FlowableEmitter<T> emitter) {
                // An exception thrown downstream during delivery is caught and sent as onError
                // rather than escaping subscribe.
                try {
                    emitter.onNext(t);
                    emitter.onComplete();
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }

        }, BackpressureStrategy.BUFFER);
    }


    /**
     * 处理myhttpresult
     */
    public static <T> FlowableTransformer<MyHttpResponse<T>, T> handleMyResult() {  //compose判断结果
        // Success is code 0 and emits the bare data; any other code becomes an ApiException built
        // from the server message and code.
        return new FlowableTransformer<MyHttpResponse<T>, T>() {
            @Override
            public Publisher<T> apply(Flowable<MyHttpResponse<T>> httpResponseFlowable) {

                try {

                    return httpResponseFlowable.flatMap(new Function<MyHttpResponse<T>, Flowable<T>>() {
                        @Override
                        public Flowable<T> apply(MyHttpResponse<T> tMyHttpResponse) {

                            // Example: {code:0, data:user} emits user and completes, while
                            // {code:0, data:null} ends with the null-item error from createData.
                            // Use handleMyResultCannull when data may be empty.
                            if (tMyHttpResponse.getCode() == 0) {
                                return createData(tMyHttpResponse.getData());
                            } else {
                                // For 403, App.finishActivity runs and LoginMainActivity starts;
                                // FLAG_ACTIVITY_NEW_TASK is needed because the start goes through
                                // the application context, not an Activity. The error is still
                                // emitted afterwards, so subscribers also see code 403.
                                if (tMyHttpResponse.getCode() == 403) {
                                    //关闭页面，并且跳转到登录页重新登录
                                    App.getInstance().finishActivity();
                                    Intent intent = new Intent(App.getInstance(), LoginMainActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    App.getInstance().startActivity(intent);
                                }
                                // error
                                return Flowable.error(new ApiException(tMyHttpResponse.getMsg(), tMyHttpResponse.getCode()));
                            }
                        }
                    });

                } catch (Exception e) {
                    // This catch only covers exceptions while the chain is assembled; failures
                    // inside the mapper travel down as onError. It then yields an ApiException
                    // with a fixed message and code 500.
                    e.printStackTrace();
                    return Flowable.error(new ApiException("\u51fa\u73b0\u9519\u8bef", 500));
                }
            }
        };
    }

    /**
     * 处理myhttpresult
     */
    public static <T> FlowableTransformer<MyHttpResponse<T>, Optional<T>> handleMyResultCannull() {  //compose判断结果
        // Like handleMyResult without the 403 redirect, but success emits the Optional from
        // transform(). As long as that Optional is not null, a response with null data still
        // arrives as one item.
        return new FlowableTransformer<MyHttpResponse<T>, Optional<T>>() {
            @Override
            public Publisher<Optional<T>> apply(Flowable<MyHttpResponse<T>> upstream) {
                try {
                    return upstream.flatMap(new Function<MyHttpResponse<T>, Flowable<Optional<T>>>() {
                        @Override
                        public Flowable<Optional<T>> apply(MyHttpResponse<T> tMyHttpResponse) {
                            if (tMyHttpResponse.getCode() == 0) {
                                return createDataCannull(tMyHttpResponse.transform());
                            } else {
                                return Flowable.error(new ApiException(tMyHttpResponse.getMsg(), tMyHttpResponse.getCode()));

                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    return Flowable.error(new ApiException("\u51fa\u73b0\u9519\u8bef", 500));
                }
            }
        };
    }

    /**
     * Performs no code check: each upstream item is re-emitted unchanged through a one-item inner
     * Flowable.
     */
    public static <T> FlowableTransformer<T, T> handleSearchResultCannull() {  //compose判断结果
        return new FlowableTransformer<T, T>() {
            @Override
            public Publisher<T> apply(Flowable<T> upstream) {
                try {
                    return upstream.flatMap(new Function<T, Flowable<T>>() {
                        @Override
                        public Flowable<T> apply(T tMyHttpResponse) {
                            return createSearchDataCannull(tMyHttpResponse);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    return Flowable.error(new ApiException("\u51fa\u73b0\u9519\u8bef", 500));
                }
            }
        };
    }

    /**
     * Same single emission as createData, including the error for a null item.
     */
    public static <T> Flowable<T> createSearchDataCannull(final T t) {
        return Flowable.create(new FlowableOnSubscribe<T>() {
            @Override
            public void subscribe(FlowableEmitter<T> emitter) {
                try {
                    emitter.onNext(t);
                    emitter.onComplete();
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }

        }, BackpressureStrategy.BUFFER);
    }

    /**
     * 处理myhttpresult
     */
    public static <T> FlowableTransformer<MyHttpResponse<T>, Optional<T>> handleNewResultCannull() {  //compose判断结果
        // Success here is code 2000, not 0. The switch first adjusts the message or triggers UI
        // side effects for each code, then the check below picks data or ApiException. Every code
        // other than 2000 therefore still ends in an error carrying the adjusted message.
        return new FlowableTransformer<MyHttpResponse<T>, Optional<T>>() {
            @Override
            public Publisher<Optional<T>> apply(Flowable<MyHttpResponse<T>> upstream) {
                try {
                    return upstream.flatMap(new Function<MyHttpResponse<T>, Flowable<Optional<T>>>() {
                        @Override
                        public Flowable<Optional<T>> apply(MyHttpResponse<T> tMyHttpResponse) {
                            switch (tMyHttpResponse.getCode()) {
                                // 2001 replaces the message with a fixed text and opens
                                // LoginMainActivity as a new task; unlike the 403 handling in the
                                // other transformers, no activity is finished first.
                                case 2001:
                                    tMyHttpResponse.setMsg("\u8bf7\u767b\u5f55");
                                    Intent intent = new Intent(App.getInstance(), LoginMainActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    App.getInstance().startActivity(intent);
                                    break;
                                // 3000 only swaps in a fixed message.
                                case 3000:
                                    tMyHttpResponse.setMsg("\u8bf7\u6c42\u9891\u7e41\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5");
                                    break;
                                case 3001:
                                    // 3001 shows the server message in a centred popup built on
                                    // the application context, which back press and outside taps
                                    // cannot close. The message sent down with the error is then
                                    // swapped for a fixed placeholder string.
                                    CustomTipPopup customTipPopup = new CustomTipPopup(App.getInstance(), "\u63d0\u793a", "\u3000\u3000" + tMyHttpResponse.getMsg() + "\u3000\u3000", new PopupItemClickCallback() {
                                        @Override
                                        public void onSureCallback(String s) {

                                        }

                                        @Override
                                        public void onTextChangedCallback(String s) {

                                        }
                                    });
                                    customTipPopup.setPopupGravity(Gravity.CENTER);
                                    customTipPopup.setBackPressEnable(false);
                                    customTipPopup.setOutSideDismiss(false);
                                    customTipPopup.showPopupWindow();
                                    tMyHttpResponse.setMsg("#########");
                                    break;
                                case 3002:
                                    //app版本升级
                                    tMyHttpResponse.setMsg("");
                                    // 3002 clears the message and hands the response's info field
                                    // to startUpdate; the error with an empty message still
                                    // follows.
                                    startUpdate(tMyHttpResponse.getInfo());
                                    break;
                                // 2000 is success and needs no change; left to default, an empty
                                // message would be filled with the fallback text.
                                case 2000:

                                    break;
                                default:
                                    // Other codes keep the server message, or use a fixed fallback
                                    // when it is null or empty. Example: {code:500, msg:""} errors
                                    // as ApiException with that fallback text and code 500.
                                    tMyHttpResponse.setMsg(TextUtils.isEmpty(tMyHttpResponse.getMsg()) ? "\u8bf7\u6c42\u51fa\u9519" : tMyHttpResponse.getMsg());
                                    break;

                            }
                            if (tMyHttpResponse.getCode() == 2000) {
                                return createDataCannull(tMyHttpResponse.transform());
                            } else {
                                return Flowable.error(new ApiException(tMyHttpResponse.getMsg(), tMyHttpResponse.getCode()));

                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    return Flowable.error(new ApiException("\u51fa\u73b0\u9519\u8bef", 500));
                }
            }
        };
    }

    /**
     * 结果为空时返回错误
     */
    public static <T> FlowableTransformer<T, T> handleRsultCannull() {  //compose判断结果
        // Turns a null item into an ApiException with code 999 and a fixed message; a non-null
        // item is re-emitted through createData.
        return new FlowableTransformer<T, T>() {
            @Override
            public Publisher<T> apply(Flowable<T> upstream) {
                try {
                    return upstream.flatMap(new Function<T, Flowable<T>>() {
                        @Override
                        public Flowable<T> apply(T t) {
                            if (t != null)
                                return createData(t);
                            else
                                return Flowable.error(new ApiException("\u7f51\u7edc\u5931\u8d25\uff01", 999));
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    return Flowable.error(new ApiException("\u51fa\u73b0\u9519\u8bef", 500));
                }
            }


        };
    }

    /**
     * 处理myhttpresult，成功时弹出提示
     */
    public static <T> FlowableTransformer<MyHttpResponse<T>, Optional<T>> handleMyResultCannullWithToast() {  //compose判断结果
        // Same code-0 and 403 rules as handleMyResult, but success emits an Optional and first
        // shows a StyleableToast with the server message, or a fixed text when that message is
        // empty.
        return new FlowableTransformer<MyHttpResponse<T>, Optional<T>>() {
            @Override
            public Publisher<Optional<T>> apply(Flowable<MyHttpResponse<T>> upstream) {
                try {
                    return upstream.flatMap(new Function<MyHttpResponse<T>, Flowable<Optional<T>>>() {
                        @Override
                        public Flowable<Optional<T>> apply(MyHttpResponse<T> tMyHttpResponse) {
                            if (tMyHttpResponse.getCode() == 0) {
                                StyleableToast.makeText(App.getInstance(), TextUtils.isEmpty(tMyHttpResponse.getMsg()) ? "\u6210\u529f" : tMyHttpResponse.getMsg(), Toast.LENGTH_SHORT, R.style.mytoast).show();
                                return createDataCannull(tMyHttpResponse.transform());
                            } else {
                                if (tMyHttpResponse.getCode() == 403) {
                                    //关闭页面，并且跳转到登录页重新登录
                                    App.getInstance().finishActivity();
                                    Intent intent = new Intent(App.getInstance(), LoginMainActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    App.getInstance().startActivity(intent);
                                }
                                // error
                                return Flowable.error(new ApiException(tMyHttpResponse.getMsg(), tMyHttpResponse.getCode()));
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    return Flowable.error(new ApiException("\u51fa\u73b0\u9519\u8bef", 500));
                }
            }
        };
    }

    /**
     * Generic one-item emitter with the same behaviour as createData.
     */
    public static <T> Flowable<T> createDataCannull2(final T t) {
        return Flowable.create(new FlowableOnSubscribe<T>() {
            @Override
            public void subscribe(FlowableEmitter<T> emitter) throws Exception {
                try {
                    emitter.onNext(t);
                    emitter.onComplete();
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        }, BackpressureStrategy.BUFFER);
    }

    /**
     * Emits the Optional wrapper once. As long as the wrapper itself is non-null, null content
     * inside it does not trigger the null-item error.
     */
    public static <T> Flowable<Optional<T>> createDataCannull(final Optional<T> t) {
        return Flowable.create(new FlowableOnSubscribe<Optional<T>>() {
            @Override
            public void subscribe(FlowableEmitter<Optional<T>> emitter) throws Exception {
                try {
                    emitter.onNext(t);
                    emitter.onComplete();
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        }, BackpressureStrategy.BUFFER);
    }

    /**
     * Does nothing unless a current activity exists, it is not a WelcomeActivity, and version info
     * is present. It then configures a forced update with progress shown in the notification bar
     * and an automatic jump to the install page.
     */
    private static void startUpdate(VersionResponBean bean) {
        final Activity activity = App.getInstance().getCurrentActivity();
        if (activity != null && !(activity instanceof WelcomeActivity)) {
            if (bean != null) {
                UpdateConfiguration configuration = new UpdateConfiguration()
                        //输出错误日志
                        .setEnableLog(false)
                        //下载完成自动跳动安装页面
                        .setJumpInstallPage(true)
                        //设置对话框背景图片
                        .setDialogImage(R.mipmap.icon_upgrad_dialog_bg)
                        //设置按钮的颜色
                        .setDialogButtonColor(Color.parseColor("#FF7E00"))
                        //设置对话框强制更新时进度条的颜色
                        .setDialogProgressBarColor(Color.parseColor("#FF7E00"))
                        //设置按钮的文字颜色
                        .setDialogButtonTextColor(Color.WHITE)
                        //设置是否显示通知栏进度
                        .setShowNotification(true)
                        //设置是否提示后台下载toast
                        .setShowBgdToast(true)
                        //设置强制更新
                        .setForcedUpgrade(true);

                DownloadManager manager = DownloadManager.getInstance(activity);
                // When the server sends no APK name, the file is named with the current
                // millisecond time plus .apk. The URL, version code, version name, size and
                // description all come from the server bean.
                manager.setApkName(TextUtils.isEmpty(bean.getApk_name()) ? System.currentTimeMillis() + ".apk" : bean.getApk_name())
                        .setApkUrl(bean.getDownload())
                        .setSmallIcon(R.mipmap.icon_logo)
                        .setShowNewerToast(true)
                        .setConfiguration(configuration)
                        .setApkVersionCode(bean.getVersion_code())
                        .setApkVersionName(bean.getVersion())
                        .setApkSize(bean.getApk_size())
                        .setApkDescription(bean.getContent())
                        .download();
            }
        }
    }
}
