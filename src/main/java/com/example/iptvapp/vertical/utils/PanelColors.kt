/*
 * Groups three optional colour strings, and any of them may be null.
 */
package com.example.iptvapp.vertical.utils

data class PanelColors(
    val accent: String? = null,
    val panel: String? = null,
    val text: String? = null
)
