package com.example.iptvapp.horizontal.data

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
data class ChannelsResponse @JvmOverloads constructor(
    val ok: Boolean,
    val message: String? = null,
    val account: String? = null,
    val expires: String? = null,
    val status: Int? = null,
    val channels: List<ChannelItem> = emptyList(),
    val activeConnections: String? = null,
    val maxConnections: String? = null
)
