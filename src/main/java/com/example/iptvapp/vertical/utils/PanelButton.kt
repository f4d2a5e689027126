/*
 * Describes one panel button: its text, target, styling and icon, with target_type, target_value
 * and text_color read from snake_case JSON keys.
 */
package com.example.iptvapp.vertical.utils

import com.google.gson.annotations.SerializedName

data class PanelButton(
    val key: String? = null,
    val name: String? = null,
    val label: String? = null,
    @SerializedName("target_type") val targetType: String? = null,
    @SerializedName("target_value") val targetValue: String? = null,
    val typography: PanelTypography? = null,
    val background: PanelBackground? = null,
    val icon: PanelIcon? = null,
    @SerializedName("text_color") val textColor: String? = null
)
