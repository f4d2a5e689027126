/*
 * Describes a background as a mode plus optional color, image and video values.
 */
package com.example.iptvapp.horizontal.utils

data class PanelBackground(
    val mode: String? = null,
    val color: String? = null,
    val image: String? = null,
    val video: String? = null,
)
