/*
 * Models the panel configuration payload; Gson maps its snake_case keys, and nested objects carry
 * settings, branding, domains, remote URLs and screens.
 */
package com.example.iptvapp.vertical.utils

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so absent keys leave the lists and maps empty and ok false.
 */
data class PanelAppConfigResponse(
    val ok: Boolean = false,
    @SerializedName("generated_at") val generatedAt: String? = null,
    @SerializedName("config_version") val configVersion: String? = null,
    @SerializedName("signature_alg") val signatureAlg: String? = null,
    val signature: String? = null,
    val settings: PanelSettings? = null,
    val announcements: List<PanelAnnouncement> = emptyList(),
    val branding: PanelBranding? = null,
    val domains: List<PanelDomain> = emptyList(),
    @SerializedName("remote_urls") val remoteUrls: PanelRemoteUrls? = null,
    val screens: Map<String, PanelScreen> = emptyMap()
)
