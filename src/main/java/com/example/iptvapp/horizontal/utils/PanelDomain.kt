/*
 * Pairs a host with a port, both strings defaulting to empty.
 */
package com.example.iptvapp.horizontal.utils

data class PanelDomain(
    val host: String = "",
    val port: String = ""
)
