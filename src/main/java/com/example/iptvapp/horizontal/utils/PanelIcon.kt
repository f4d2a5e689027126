/*
 * Describes an icon through optional preset, text or image strings.
 */
package com.example.iptvapp.horizontal.utils

data class PanelIcon(
    val preset: String? = null,
    val text: String? = null,
    val image: String? = null,
)
