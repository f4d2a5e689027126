package com.example.iptvapp.horizontal.utils

import com.google.gson.annotations.SerializedName

/**
 * Settings block of the panel config. All fields are optional.
 */
data class PanelSettings(
    /** Lifetime of the cached content, in hours. */
    @SerializedName("content_cache_hours") val contentCacheHours: Int? = null,

    /** Lifetime of the cached interface, in minutes. */
    @SerializedName("interface_cache_minutes") val interfaceCacheMinutes: Int? = null,

    /** Colour of the glow drawn around a focused view. */
    @SerializedName("focus_glow_color") val focusGlowColor: String? = null,

    /** Corner radius (in DP) of buttons. */
    @SerializedName("button_corner_radius_dp") val buttonCornerRadiusDp: Int? = null
)
