/*
 * Groups branding values read from JSON: the app name and its text size in sp, logo and icon
 * references, fallback artwork for live, movie and series items, and nested colors.
 */
package com.example.iptvapp.vertical.utils

import com.google.gson.annotations.SerializedName

data class PanelBranding(
    @SerializedName("app_name") val appName: String? = null,
    @SerializedName("app_name_text_size_sp") val appNameTextSizeSp: Int? = null,
    @SerializedName("main_logo") val mainLogo: String? = null,
    @SerializedName("app_icon") val appIcon: String? = null,
    @SerializedName("default_live_logo") val defaultLiveLogo: String? = null,
    @SerializedName("default_movie_poster") val defaultMoviePoster: String? = null,
    @SerializedName("default_series_poster") val defaultSeriesPoster: String? = null,
    val colors: PanelColors? = null
)
