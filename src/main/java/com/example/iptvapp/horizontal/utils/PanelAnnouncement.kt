/*
 * Holds one announcement's title, message and priority, each nullable and defaulting to null.
 */
package com.example.iptvapp.horizontal.utils

data class PanelAnnouncement(
    val title: String? = null,
    val message: String? = null,
    val priority: String? = null,
)
