/*
 * Keeps panel and update URL entries in two lists, empty by default.
 */
package com.example.iptvapp.vertical.utils

data class PanelRemoteUrls(
    val panel: List<PanelRemoteUrl> = emptyList(),
    val updates: List<PanelRemoteUrl> = emptyList()
)
