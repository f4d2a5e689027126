/*
 * Models the app configuration response, using Gson's SerializedName to map snake_case JSON keys
 * onto camelCase properties, with nested settings, branding, domains, remote URLs and per-screen
 * entries.
 */
package com.example.iptvapp.horizontal.utils

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Kotlin emits a no-argument constructor, so keys missing
 * from the JSON keep these defaults; ok therefore reads false when absent.
 */
data class PanelAppConfigResponse(
    val ok: Boolean = false,
    @SerializedName("generated_at")
    val generatedAt: String? = null,
    @SerializedName("config_version")
    val configVersion: String? = null,
    @SerializedName("signature_alg")
    val signatureAlg: String? = null,
    val signature: String? = null,
    val settings: PanelSettings? = null,
    val announcements: List<PanelAnnouncement> = emptyList(),
    val branding: PanelBranding? = null,
    val domains: List<PanelDomain> = emptyList(),
    @SerializedName("remote_urls")
    val remoteUrls: PanelRemoteUrls? = null,
    val screens: Map<String, PanelScreen> = emptyMap(),
)
