/*
 * Declares one Retrofit GET that hands back the raw body, left unparsed because the reply is JSONP
 * text, not plain JSON.
 */
package com.zaltavik.capp.model.http.api;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Search-word suggestions; the reply is JSONP text: callback({"result":[[word,count],...]}).
 */
public interface SuggestApi {

    /**
     * Each argument becomes a query parameter on this path.
     */
    @GET("suggest")
    Call<ResponseBody> getTaokeLenovoSearch(@Query("code") String code, @Query("_input_charset") String charset,
                                            @Query("callback") String callback, @Query("q") String q);
}
