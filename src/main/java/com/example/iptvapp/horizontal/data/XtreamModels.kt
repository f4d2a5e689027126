/*
 * Gson shapes for the player_api.php answers. Every field is nullable with a null default, so a
 * key missing from the JSON leaves null instead of failing the parse. SerializedName maps the
 * server's snake_case keys. Stream and series ids are read as Long, while category ids and most
 * other values stay strings.
 */
package com.example.iptvapp.horizontal.data

import com.google.gson.annotations.SerializedName

/** Xtream player_api.php answers, as Gson reads them (both variants read them). */
data class XtreamCategory(
    @SerializedName("category_id") val categoryId: String? = null,
    @SerializedName("category_name") val categoryName: String? = null
)

data class XtreamLiveStream(
    @SerializedName("stream_id") val streamId: Long? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("container_extension") val containerExtension: String? = null,
    @SerializedName("category_id") val categoryId: String? = null,
    @SerializedName("stream_icon") val streamIcon: String? = null
)

/**
 * Release date and run time each come under two keys, releasedate or release_date and duration or
 * episode_run_time. Both of each pair are kept, since either may be the one filled. is_adult
 * arrives as a string, not a boolean, and backdrop_path is a list.
 */
data class XtreamVodStream(
    @SerializedName("stream_id") val streamId: Long? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("container_extension") val containerExtension: String? = null,
    @SerializedName("category_id") val categoryId: String? = null,
    @SerializedName("stream_icon") val streamIcon: String? = null,
    @SerializedName("cover_big") val coverBig: String? = null,
    @SerializedName("backdrop_path") val backdropPath: List<String>? = null,
    @SerializedName("plot") val plot: String? = null,
    @SerializedName("genre") val genre: String? = null,
    @SerializedName("rating") val rating: String? = null,
    @SerializedName("releasedate") val releaseDate: String? = null,
    @SerializedName("release_date") val releaseDateAlt: String? = null,
    @SerializedName("duration") val runTime: String? = null,
    @SerializedName("episode_run_time") val episodeRunTime: String? = null,
    @SerializedName("tmdb_id") val tmdb: String? = null,
    @SerializedName("is_adult") val isAdult: String? = null
)

/**
 * Unlike the VOD entry, the release date key here is the camelCase releaseDate, with release_date
 * as the alternative, and the TMDB id comes under tmdb rather than tmdb_id.
 */
data class XtreamSeriesItem(
    @SerializedName("series_id") val seriesId: Long? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("category_id") val categoryId: String? = null,
    @SerializedName("cover") val cover: String? = null,
    @SerializedName("cover_big") val coverBig: String? = null,
    @SerializedName("backdrop_path") val backdropPath: List<String>? = null,
    @SerializedName("plot") val plot: String? = null,
    @SerializedName("genre") val genre: String? = null,
    @SerializedName("rating") val rating: String? = null,
    @SerializedName("releaseDate") val releaseDate: String? = null,
    @SerializedName("release_date") val releaseDateAlt: String? = null,
    @SerializedName("tmdb") val tmdb: String? = null
)

/**
 * Only user_info is read; any other part of the answer is skipped by Gson.
 */
data class XtreamAuthResponse(
    @SerializedName("user_info") val userInfo: XtreamUserInfo? = null
)

/**
 * auth is numeric, while the connection counts stay strings, the same way LoginResponse carries
 * them.
 */
data class XtreamUserInfo(
    @SerializedName("auth") val auth: Int? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("exp_date") val expDate: String? = null,
    @SerializedName("username") val username: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("active_cons") val activeCons: String? = null,
    @SerializedName("max_connections") val maxConnections: String? = null
)
