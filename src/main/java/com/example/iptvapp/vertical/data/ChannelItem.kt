package com.example.iptvapp.vertical.data

/**
 * One live channel, movie or series ("live" | "movie" | "series"), as the lists show it and as the
 * channel cache stores it in JSON.
 */
data class ChannelItem(
    val name: String,
    val group: String,
    val channel: String,
    val type: String,
    val url: String,
    val icon: String = "",
    val cover: String = "",
    val coverBig: String = "",
    val backdrop: String = "",
    val plot: String = "",
    val genre: String = "",
    val rating: String = "",
    val releaseDate: String = "",
    val duration: String = "",
    val categoryId: String = "",
    val streamId: String = "",
    val epgChannelId: String = "",
    val seriesId: String = "",
    val tmdbId: String = "",
    val isAdult: Boolean = false
)
