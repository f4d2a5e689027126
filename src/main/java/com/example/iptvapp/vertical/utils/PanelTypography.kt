/*
 * Text styling read with Gson; only text_size_sp is renamed, and every field is nullable.
 */
package com.example.iptvapp.vertical.utils

import com.google.gson.annotations.SerializedName

data class PanelTypography(
    @SerializedName("text_size_sp")
    val textSizeSp: Int? = null,
    val style: String? = null,
    val transform: String?=null,
    val alignment: String? = null
)
