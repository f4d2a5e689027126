/*
 * Describes an icon through three optional fields: preset, text and image.
 */
package com.example.iptvapp.vertical.utils

data class PanelIcon(
    val preset: String? = null,
    val text: String? = null,
    val image: String? = null
)
