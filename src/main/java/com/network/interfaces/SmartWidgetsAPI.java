/*
 * Retrofit interface with three POST calls, each sending one of the network model objects as the
 * request body and returning a Call that the caller executes or enqueues. Wallpaper lists, remote
 * configuration and a purchase check are the three results.
 */
package com.network.interfaces;

import com.network.model.CheckOrderPostParams;
import com.network.model.ConfigModel;
import com.network.model.ConfigPostParams;
import com.network.model.PostParams;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.WallpaperListResponse;

public interface SmartWidgetsAPI {


    String UPDATE_CHECK_ENDPOINT = "/api/update_check.json";

    @POST("/api/settings/")
    Call<WallpaperListResponse> loadWallpapers(@Body PostParams params);

    @POST("/api/config/")
    Call<ConfigModel> loadConfig(@Body ConfigPostParams params);

    /**
     * The response body is read as a single boolean value.
     */
    @POST("/api/check_order/")
    Call<Boolean> checkOrder(@Body CheckOrderPostParams params);

}
