/*
 * One labelled URL entry, where primary stays false unless set.
 */
package com.example.iptvapp.vertical.utils

data class PanelRemoteUrl(
    val label: String? = null,
    val url: String? = null,
    val primary: Boolean = false
)
