package com.example.iptvapp.vertical.data

import com.example.iptvapp.horizontal.data.XtreamAuthResponse
import com.example.iptvapp.horizontal.data.XtreamCategory
import com.example.iptvapp.horizontal.data.XtreamLiveStream
import com.example.iptvapp.horizontal.data.XtreamSeriesItem
import com.example.iptvapp.horizontal.data.XtreamVodStream
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/** Xtream's player_api.php: the account check (no action) and the list calls. */
interface ApiService {
    @GET("player_api.php")
    fun authenticate(@Query("username") username: String, @Query("password") password: String): Call<XtreamAuthResponse>

    @GET("player_api.php?action=get_live_categories")
    fun getLiveCategories(@Query("username") username: String, @Query("password") password: String): Call<List<XtreamCategory>>

    @GET("player_api.php?action=get_live_streams")
    fun getLiveStreams(@Query("username") username: String, @Query("password") password: String): Call<List<XtreamLiveStream>>

    @GET("player_api.php?action=get_vod_categories")
    fun getVodCategories(@Query("username") username: String, @Query("password") password: String): Call<List<XtreamCategory>>

    @GET("player_api.php?action=get_vod_streams")
    fun getVodStreams(@Query("username") username: String, @Query("password") password: String): Call<List<XtreamVodStream>>

    @GET("player_api.php?action=get_series_categories")
    fun getSeriesCategories(@Query("username") username: String, @Query("password") password: String): Call<List<XtreamCategory>>

    @GET("player_api.php?action=get_series")
    fun getSeries(@Query("username") username: String, @Query("password") password: String): Call<List<XtreamSeriesItem>>

    @GET("player_api.php?action=get_series_info")
    fun getSeriesInfo(
        @Query("username") username: String,
        @Query("password") password: String,
        @Query("series_id") seriesId: String
    ): Call<JsonObject>
}
