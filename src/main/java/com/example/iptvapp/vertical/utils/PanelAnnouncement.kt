/*
 * Holds one announcement entry; every field is optional and nullable.
 */
package com.example.iptvapp.vertical.utils

data class PanelAnnouncement(
    val title: String? = null,
    val message: String? = null,
    val priority: String? = null
)
