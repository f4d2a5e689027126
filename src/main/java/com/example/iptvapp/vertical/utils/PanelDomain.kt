/*
 * Holds a host and port, both kept as strings and empty by default.
 */
package com.example.iptvapp.vertical.utils

data class PanelDomain(
    val host: String = "",
    val port: String = ""
)
