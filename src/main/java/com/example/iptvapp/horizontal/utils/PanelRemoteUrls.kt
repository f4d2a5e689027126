/*
 * Splits remote URLs into panel and updates lists, both empty by default.
 */
package com.example.iptvapp.horizontal.utils

data class PanelRemoteUrls(
    val panel: List<PanelRemoteUrl> = emptyList(),
    val updates: List<PanelRemoteUrl> = emptyList()
)
