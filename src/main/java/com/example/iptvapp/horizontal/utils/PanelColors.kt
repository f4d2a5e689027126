/*
 * Three optional panel colours, each kept as an unparsed string.
 */
package com.example.iptvapp.horizontal.utils

data class PanelColors(
    val accent: String? = null,
    val panel: String? = null,
    val text: String? = null,
)
