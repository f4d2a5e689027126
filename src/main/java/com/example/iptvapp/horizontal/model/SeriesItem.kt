package com.example.iptvapp.horizontal.model

/** A series as the players mark it favourite: code is its item code (S-...). */
data class SeriesItem(
    val name: String,
    val code: String,
    val group: String,
    val cover: String,
    val plot: String,
    val rawUrl: String
)
