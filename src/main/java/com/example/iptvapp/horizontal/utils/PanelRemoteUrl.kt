/*
 * One optionally labelled remote URL; primary defaults to false.
 */
package com.example.iptvapp.horizontal.utils

data class PanelRemoteUrl(
    val label: String? = null,
    val url: String? = null,
    val primary: Boolean = false
)
