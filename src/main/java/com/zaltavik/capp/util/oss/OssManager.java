/*
 * Uploads run in two steps: a request for upload info from the app's API on the Rx chain, then an
 * asynchronous OkHttp PUT of the local file. The single shared instance holds one callback, set by
 * init, and upLoadImage reads it once at the start. Every failure path, from the info request, the
 * file check and the PUT, goes through fail. Success is reported only after the PUT returns a 2xx
 * status.
 */
package com.zaltavik.capp.util.oss;

import android.content.Context;
import android.text.TextUtils;

import com.zaltavik.capp.app.App;
import com.zaltavik.capp.model.bean.request.OssInfoRequestBean;
import com.zaltavik.capp.model.bean.response.OssInfoResponBean;
import com.zaltavik.capp.model.http.response.MyHttpResponse;
import com.zaltavik.capp.model.http.response.Optional;
import com.zaltavik.capp.util.RxUtil;

import java.io.File;
import java.io.IOException;

import io.reactivex.functions.Consumer;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Uploads images to the app's object storage. The storage address comes from the API
 * (DataManager.getOssInfo: host); the file is PUT to host + objectKey, and that address is the
 * image's URL afterwards. The result callbacks run on a background thread.
 */
public class OssManager {

    private static final OssManager INSTANCE = new OssManager();

    /**
     * One client is reused by every upload, so connections and thread pools are shared rather than
     * created per file.
     */
    private final OkHttpClient mClient = new OkHttpClient();
    /**
     * Written by init and read at the start of each upload; while it is null, results are dropped
     * without notice.
     */
    private UpLoadCallback mCallback;

    public interface UpLoadCallback {
        void loadSuccess(String imgUrl);

        void loadFail(String msg);
    }

    private OssManager() {
    }

    public static OssManager getInstance() {
        return INSTANCE;
    }

    /**
     * Sets the callback for the following uploads (one at a time: a later init replaces it).
     */
    public void init(Context context, UpLoadCallback callback) {
        mCallback = callback;
    }

    /**
     * @param objectKey path of the object in storage, e.g. temp/app/header/Head_xxx.jpg
     * @param localPath the image file on the device
     */
    public void upLoadImage(final String objectKey, final String localPath) {
        // Taken now, so an init made while this upload is in flight does not redirect its result
        // to the newer callback.
        final UpLoadCallback callback = mCallback;
        OssInfoRequestBean requestBean = new OssInfoRequestBean();
        requestBean.setOss_type("andirod");
        App.getAppComponent().getDataManager().getOssInfo(requestBean)
                .compose(RxUtil.<MyHttpResponse<OssInfoResponBean>>rxSchedulerHelper())
                .compose(RxUtil.<OssInfoResponBean>handleNewResultCannull())
                .subscribe(new Consumer<Optional<OssInfoResponBean>>() {
                    @Override
                    public void accept(Optional<OssInfoResponBean> optional) {
                        OssInfoResponBean info = optional.getIncludeNull();
                        // A missing body and an empty host both end the upload here, before any
                        // file is read or sent.
                        if (info == null || TextUtils.isEmpty(info.getHost())) {
                            fail(callback, "上传地址获取失败");
                            return;
                        }
                        put(info.getHost(), objectKey, localPath, callback);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        fail(callback, throwable.getMessage());
                    }
                });
    }

    private void put(String host, String objectKey, String localPath, final UpLoadCallback callback) {
        File file = new File(localPath);
        // Fails for a missing path and also for a directory.
        if (!file.isFile()) {
            fail(callback, "图片不存在");
            return;
        }
        // Joins with exactly one slash: host a or a/ with key temp/x.jpg or /temp/x.jpg all give
        // a/temp/x.jpg.
        final String url = (host.endsWith("/") ? host : host + "/") + (objectKey.startsWith("/") ? objectKey.substring(1) : objectKey);
        String lower = localPath.toLowerCase();
        // Chosen from the lowercased extension, so IMG.PNG is sent as image/png; any other name,
        // such as .webp, is sent as image/jpeg.
        MediaType type = MediaType.parse(lower.endsWith(".png") ? "image/png" : lower.endsWith(".gif") ? "image/gif" : "image/jpeg");
        Request request = new Request.Builder().url(url).put(RequestBody.create(type, file)).build();
        mClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(callback, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                boolean ok = response.isSuccessful();
                int code = response.code();
                // Only the status is needed, so the response is closed at once, before the
                // callbacks run, and its body is never read.
                response.close();
                if (!ok) {
                    fail(callback, "上传失败(" + code + ")");
                } else if (callback != null) {
                    // The reported URL is the one built for the PUT, not anything read from the
                    // response.
                    callback.loadSuccess(url);
                }
            }
        });
    }

    private static void fail(UpLoadCallback callback, String msg) {
        if (callback != null) {
            callback.loadFail(msg);
        }
    }
}
