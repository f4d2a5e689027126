/*
 * Describes one panel screen read by Gson, mapping snake_case keys such as title_text_size_sp onto
 * camelCase properties.
 */
package com.example.iptvapp.horizontal.utils

import com.google.gson.annotations.SerializedName

/**
 * Buttons sit in a string-keyed map that defaults to empty; colours stay unparsed strings.
 */
data class PanelScreen(
    val key: String? = null,
    val name: String? = null,
    val title: String? = null,
    @SerializedName("title_text_size_sp") val titleTextSizeSp: Int? = null,
    val background: PanelBackground? = null,
    val logo: String? = null,
    @SerializedName("text_color") val textColor: String? = null,
    @SerializedName("accent_color") val accentColor: String? = null,
    val buttons: Map<String, PanelButton> = emptyMap(),
)
