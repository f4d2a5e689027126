/*
 * Holds panel settings read from JSON with Gson. Snake_case keys map to these properties, and keys
 * that are absent leave the nullable defaults at null.
 */
package com.example.iptvapp.vertical.utils

import com.google.gson.annotations.SerializedName

data class PanelSettings(
    @SerializedName("content_cache_hours")
    val contentCacheHours: Int? = null,
    @SerializedName("interface_cache_minutes")
    val interfaceCacheMinutes: Int? = null,
    @SerializedName("focus_glow_color")
    val focusGlowColor: String? = null,
    @SerializedName("button_corner_radius_dp")
    val buttonCornerRadiusDp: Int? = null
)
