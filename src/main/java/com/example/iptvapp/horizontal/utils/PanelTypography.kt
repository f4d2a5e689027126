package com.example.iptvapp.horizontal.utils

import com.google.gson.annotations.SerializedName

/**
 * Typography settings of the panel config: text size plus style, transform
 * and alignment.
 */
data class PanelTypography(
    @SerializedName("text_size_sp") val textSizeSp: Int? = null,
    val style: String? = null,
    val transform: String? = null,
    val alignment: String? = null
)
