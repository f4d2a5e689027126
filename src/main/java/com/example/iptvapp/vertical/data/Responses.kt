package com.example.iptvapp.vertical.data

/** The account check's answer; account is the server's user name. */
data class LoginResponse(
    val ok: Boolean,
    val message: String? = null,
    val account: String? = null,
    val expires: String? = null,
    val status: Int? = null,
    val activeConnections: String? = null,
    val maxConnections: String? = null
)

/** The account and every live channel, movie and series, from the server or the cache. */
data class ChannelsResponse(
    val ok: Boolean,
    val message: String? = null,
    val account: String? = null,
    val expires: String? = null,
    val status: Int? = null,
    val activeConnections: String? = null,
    val maxConnections: String? = null,
    val channels: List<ChannelItem> = emptyList()
)
