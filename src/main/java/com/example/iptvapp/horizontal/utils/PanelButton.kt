/*
 * Holds one panel button read by Gson, mapping snake_case JSON keys such as target_type onto
 * camelCase properties.
 */
package com.example.iptvapp.horizontal.utils

import com.google.gson.annotations.SerializedName

/**
 * All fields are nullable and default to null.
 */
data class PanelButton(
    val key: String? = null,
    val name: String? = null,
    val label: String? = null,
    @SerializedName("target_type") val targetType: String? = null,
    @SerializedName("target_value") val targetValue: String? = null,
    val typography: PanelTypography? = null,
    val background: PanelBackground? = null,
    val icon: PanelIcon? = null,
    @SerializedName("text_color") val textColor: String? = null,
)
