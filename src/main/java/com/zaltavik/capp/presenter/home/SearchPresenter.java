/*
 * Drives the search screen's suggestion list, hot-keyword list and clear-search signal, and picks
 * a backend for each call from firstSource. When firstSource is 2, both lookups use DataManager's
 * Rx streams. Each stream is moved onto RxUtil's schedulers, unwrapped by handleNewResultCannull
 * and tracked with addSubscribe. Any other value sends suggestions through an enqueued Retrofit
 * call that returns JSONP text, and fetches hot words from a second Rx stream. Results reach the
 * view through showLenovoSearch or showtHotWords, and null means no suggestions on the enqueued
 * path. Attaching a view also subscribes to RxBus for events of type 2003, which clear the search.
 */
package com.zaltavik.capp.presenter.home;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.zaltavik.capp.base.RxPresenter;
import com.zaltavik.capp.base.contract.home.SearchContract;
import com.zaltavik.capp.component.RxBus;
import com.zaltavik.capp.model.DataManager;
import com.zaltavik.capp.model.bean.request.SearchRequestBean;
import com.zaltavik.capp.model.bean.response.HotkeywordResponseBean;
import com.zaltavik.capp.model.bean.response.LenoveSearchKeyResponseBean;
import com.zaltavik.capp.model.event.SendEvent;
import com.zaltavik.capp.model.http.response.Optional;
import com.zaltavik.capp.util.RxUtil;
import com.zaltavik.capp.widget.CommonSubscriber;

import io.reactivex.functions.Predicate;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchPresenter extends RxPresenter<SearchContract.View> implements SearchContract.Presenter {

    /**
     * Set once by the injected constructor and read by every request below.
     */
    private DataManager mDataManager;

    @Inject
    public SearchPresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }

    @Override
    public void getLenovoSearch(int firstSource, String q) {
        SearchRequestBean searchRequestBean = new SearchRequestBean();
        searchRequestBean.setQ(q);
        // Only firstSource 2 uses the Rx suggestion stream; 1, 3 or any other value takes the
        // callback path below.
        if (2 == firstSource) {
            addSubscribe(mDataManager.getLenovoSearch(searchRequestBean)
                    .compose(RxUtil.rxSchedulerHelper())
                    .compose(RxUtil.handleNewResultCannull())
                    .subscribeWith(new CommonSubscriber<Optional<List<String>>>(mView) {
                        @Override
                        public void onNext(Optional<List<String>> optional) {
                            // The view is checked again when the response arrives, because the
                            // result comes back later on an asynchronous stream.
                            if (mView != null) {
                                mView.showLenovoSearch(optional.getIncludeNull());
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            // Only the shared CommonSubscriber error handling runs here; unlike
                            // the callback path, this branch does not send showLenovoSearch(null)
                            // on failure.
                            super.onError(t);
                        }
                    }));
        } else {
            // The callback name passed here must stay identical to the prefix removed from the
            // body below, or the leftover wrapper text reaches Gson and the parse fails.
            mDataManager.getTaokeLenovoSearch("etao", "utf-8", "KISSY.Suggest.callback", q).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // Nothing is sent to the view when the HTTP status is not successful or no
                    // view is attached.
                    if (response.isSuccessful() && null != mView) {
                        try {
                            // string() reads the whole body at once, and an IOException from that
                            // read lands in the catch below.
                            final String str = response.body().string();
                            if (TextUtils.isEmpty(str)) {
                                mView.showLenovoSearch(null);
                            } else {
                                // strip the JSONP callback wrapper
                                String json = str.replace("KISSY.Suggest.callback(", "").replace(")", "");


                                // Malformed text makes Gson throw a JsonParseException subtype,
                                // which the catch turns into an empty result; a null bean, a null
                                // result list or an empty one also mean no suggestions.
                                LenoveSearchKeyResponseBean lenoveSearchKeyResponseBean = new Gson().fromJson(json, LenoveSearchKeyResponseBean.class);
                                if (lenoveSearchKeyResponseBean == null || lenoveSearchKeyResponseBean.getResult() == null || lenoveSearchKeyResponseBean.getResult().size() == 0) {
                                    mView.showLenovoSearch(null);
                                } else {
                                    List<String> stringList = new ArrayList<String>();
                                    // Each entry of the result is itself a list, and only its
                                    // first element is kept. For example,
                                    // [["shoes","12"],["shirt","5"],[]] yields ["shoes","shirt"],
                                    // and an empty inner list adds nothing.
                                    for (List<String> strings : lenoveSearchKeyResponseBean.getResult()) {
                                        for (int j = 0; j < strings.size(); j++) {
                                            if (j == 0) {
                                                stringList.add(strings.get(0));
                                            }
                                        }
                                    }
                                    mView.showLenovoSearch(stringList);
                                }
                            }
                        } catch (IOException | JsonParseException e) {
                            // The view is still told there are no suggestions, so it never waits
                            // on a failed read or parse.
                            e.printStackTrace();
                            mView.showLenovoSearch(null);
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    if (null != mView) {
                        // A network failure is reported as no suggestions, the same as an empty
                        // body.
                        mView.showLenovoSearch(null);
                    }
                }
            });
        }
    }


    @Override
    public void getHotWords(int firstSource) {
        // Both branches handle the reply the same way and differ only in the stream:
        // searchHotkeyword for firstSource 2 and tbkHotKeyword for anything else.
        if (2 == firstSource) {
            addSubscribe(mDataManager.searchHotkeyword()
                    .compose(RxUtil.rxSchedulerHelper())
                    .compose(RxUtil.handleNewResultCannull())
                    .subscribeWith(new CommonSubscriber<Optional<List<HotkeywordResponseBean>>>(mView) {
                        @Override
                        public void onNext(Optional<List<HotkeywordResponseBean>> optional) {
                            if (mView != null) {
                                mView.showtHotWords(optional.getIncludeNull());
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            // A failure goes only to CommonSubscriber's handling, and
                            // showtHotWords is not called.
                            super.onError(t);
                        }
                    }));
        } else {
            addSubscribe(mDataManager.tbkHotKeyword()
                    .compose(RxUtil.rxSchedulerHelper())
                    .compose(RxUtil.handleNewResultCannull())
                    .subscribeWith(new CommonSubscriber<Optional<List<HotkeywordResponseBean>>>(mView) {
                        @Override
                        public void onNext(Optional<List<HotkeywordResponseBean>> optional) {
                            if (mView != null) {
                                mView.showtHotWords(optional.getIncludeNull());
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                        }
                    }));
        }
    }


    @Override
    public void attachView(SearchContract.View view) {
        super.attachView(view);
        // Registration is tied to attaching, so the clear-search listener exists only after a view
        // is attached, and each attachView call subscribes once more.
        registerEvent();
    }

    private void registerEvent() {
        // The bus stream is moved onto RxUtil's schedulers, and only events whose type is 2003 get
        // through to clearSearch.
        addSubscribe(RxBus.getDefault().toFlowable(SendEvent.class).compose(RxUtil.<SendEvent>rxSchedulerHelper()).filter(new Predicate<SendEvent>() {
            @Override
            public boolean test(SendEvent event) throws Exception {
                return event.getType() == 2003;
            }
        }).subscribeWith(new CommonSubscriber<SendEvent>(mView, "") {
            @Override
            public void onNext(SendEvent event) {
                if (null != mView) {
                    mView.clearSearch();
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                // An error ends an Rx subscription, so subscribing again keeps later 2003 events
                // arriving; each retry adds another subscription through addSubscribe.
                registerEvent();
            }
        }));
    }
}
