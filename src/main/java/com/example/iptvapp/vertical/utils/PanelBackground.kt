/*
 * Describes a background by mode plus optional color, image and video.
 */
package com.example.iptvapp.vertical.utils

data class PanelBackground(
    val mode: String? = null,
    val color: String? = null,
    val image: String? = null,
    val video: String? = null
)
