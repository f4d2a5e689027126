/*
 * Authenticates against an Xtream-style panel through ApiService and turns its live, VOD and
 * series catalogs into ChannelItem lists, then resolves series episodes into playable URLs on
 * demand. loadChannels runs a login first and starts the catalog requests only when it succeeds.
 * It then starts three branches without waiting for one another, and each branch fetches category
 * names before its stream list so items can be grouped by name. The branches share a synchronized
 * list and an atomic counter, so only the last one to finish sorts the list and reports it.
 * Playback URLs are built locally from the base URL, the username, the password, an id and a
 * container extension.
 */
package com.example.iptvapp.vertical.data

import com.example.iptvapp.horizontal.data.ApiService
import com.example.iptvapp.horizontal.data.XtreamAuthResponse
import com.example.iptvapp.horizontal.data.XtreamCategory
import com.example.iptvapp.horizontal.data.XtreamLiveStream
import com.example.iptvapp.horizontal.data.XtreamSeriesItem
import com.example.iptvapp.horizontal.data.XtreamVodStream
import com.example.iptvapp.vertical.utils.ErrorMessageSanitizer
import com.google.gson.JsonArray
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger

/**
 * Holds no state of its own; all mutable data lives in locals captured by the callbacks of a
 * single call.
 */
@Suppress("UNUSED_PARAMETER")
object XtreamRepository {

    /**
     * Turns an exception from the blocking login into a Spanish user-facing message by matching
     * substrings of its message; only loginSync uses it.
     */
    private fun cleanNetworkMessage(error: Throwable): String {
        val raw = error.message.orEmpty()
        // Lowercasing with Locale.US keeps the substring matches independent of the device locale,
        // for example the Turkish dotted and dotless i.
        val msg = raw.lowercase(Locale.US)
        return when {
            msg.contains("jsonreader") || msg.contains("malformed json") ||
                msg.contains("expected begin") || msg.contains("line 1 column 1") ->
                "Usuario o contrasena incorrectos."
            // Connection-level failures (timeouts, refused connections, DNS lookups) get the
            // generic connection text. Anything else goes to the sanitizer with the same text as
            // its fallback.
            msg.contains("timeout") || msg.contains("failed to connect") ||
                msg.contains("unable to resolve") ->
                "No se pudo conectar con el servidor."
            else -> ErrorMessageSanitizer.loginErrorMessage(raw, "No se pudo conectar con el servidor.")
        }
    }

    /**
     * Here baseUrl is only used to build playback URLs; the API calls pass just username and
     * password to the service.
     */
    data class XtreamCredentials(
        val baseUrl: String,
        val username: String,
        val password: String
    )

    /**
     * Receives the login outcome from login(), and also receives it inside loadChannels.
     */
    interface LoginCallback {
        fun onResult(result: LoginResponse)
    }

    /**
     * Called once per loadChannels call, with either the login failure or the full sorted catalog.
     */
    interface ChannelsCallback {
        fun onResult(result: ChannelsResponse)
    }

    /**
     * Every field defaults to an empty string, so a missing key in the series "info" object never
     * yields null.
     */
    data class SeriesInfoUi(
        val plot: String = "",
        val genre: String = "",
        val rating: String = "",
        val releaseDate: String = ""
    )

    /**
     * On success url is set and message is null. On every failure path url is null and message
     * holds the reason.
     */
    interface SeriesUrlCallback {
        fun onResult(url: String?, message: String?)
    }

    /**
     * Builds live stream URL in Xtream format:
     * BASE_URL/live/USER/PASS/STREAM_ID.EXT
     */
    private fun buildLiveUrl(baseUrl: String, user: String, pass: String, streamId: String, container: String): String {
        val base = baseUrl.trimEnd('/')
        return "$base/live/$user/$pass/$streamId.$container"
    }

    /**
     * Builds series stream URL in Xtream format:
     * BASE_URL/series/USER/PASS/STREAM_ID.EXT
     */
    private fun buildSeriesUrl(baseUrl: String, user: String, pass: String, streamId: String, container: String): String {
        return "${baseUrl.trimEnd('/')}/series/$user/$pass/$streamId.$container"
    }

    /**
     * Builds VOD stream URL in Xtream format:
     * BASE_URL/movie/USER/PASS/STREAM_ID.EXT
     */
    private fun buildVodUrl(baseUrl: String, user: String, pass: String, streamId: String, container: String): String {
        val base = baseUrl.trimEnd('/')
        return "$base/movie/$user/$pass/$streamId.$container"
    }

    /**
     * The full catalog load runs as one login call plus six asynchronous catalog calls, and the
     * callback fires exactly once.
     */
    fun loadChannels(
        service: ApiService,
        credentials: XtreamCredentials,
        callback: ChannelsCallback
    ) {
        login(service, credentials, object : LoginCallback {
            override fun onResult(result: LoginResponse) {
                // On login failure no catalog request is made, and the account fields from the
                // login reply are passed through so the caller can still show them.
                if (!result.ok) {
                    callback.onResult(
                        ChannelsResponse(
                            ok = false,
                            message = result.message,
                            account = result.account,
                            expires = result.expires,
                            status = result.status,
                            activeConnections = result.activeConnections,
                            maxConnections = result.maxConnections
                        )
                    )
                    return
                }

                // Three branches append to this list from their own callbacks, which is why it is
                // wrapped as synchronized.
                val all = Collections.synchronizedList(mutableListOf<ChannelItem>())
                // Starts at 3, one count per branch. Each fetcher invokes its callback on both
                // success and failure, so every branch decrements the counter exactly once.
                val pending = AtomicInteger(3)

                fun finishIfDone() {
                    // Only the call that takes the counter from 1 to 0 continues; the counter goes
                    // 3→2→1→0, and the first two calls return here. Sorting by group first
                    // clusters the kinds by prefix: "PELICULA - Accion" < "SERIE - Drama" < "TV -
                    // Noticias". Within a group, items are ordered by name regardless of case.
                    if (pending.decrementAndGet() != 0) return
                    
                    // Ordenar por Grupo y luego por Nombre de forma insensible a mayúsculas
                    val sortedList = all.sortedWith(Comparator<ChannelItem> { c1, c2 ->
                        String.CASE_INSENSITIVE_ORDER.compare(c1.group, c2.group)
                    }.thenComparator { c1, c2 ->
                        String.CASE_INSENSITIVE_ORDER.compare(c1.name, c2.name)
                    })

                    // ok is true even when every branch came back empty, for example when all six
                    // catalog requests failed.
                    callback.onResult(
                        ChannelsResponse(
                            ok = true,
                            message = "Contenido cargado",
                            account = result.account,
                            expires = result.expires,
                            status = result.status,
                            activeConnections = result.activeConnections,
                            maxConnections = result.maxConnections,
                            channels = sortedList
                        )
                    )
                }

                // ── Carga paralela de las tres categorías principales ────────
                fetchLiveCategories(service, credentials) { liveMap ->
                    fetchLiveStreams(service, credentials, liveMap) { items ->
                        all.addAll(items)
                        // The stream list is requested only after the live category map arrives.
                        // Items are added before finishIfDone so the final sort sees them.
                        finishIfDone()
                    }
                }
                // The VOD branch has the same two-step shape: categories first, then streams, and
                // finally a single decrement.
                fetchVodCategories(service, credentials) { vodMap ->
                    fetchVodStreams(service, credentials, vodMap) { items ->
                        all.addAll(items)
                        finishIfDone()
                    }
                }
                // The series branch also counts once; its items carry a series id instead of a
                // playable URL.
                fetchSeriesCategories(service, credentials) { seriesMap ->
                    fetchSeriesItems(service, credentials, seriesMap) { items ->
                        all.addAll(items)
                        finishIfDone()
                    }
                }
            }
        })
    }

    // ── Live: categories ─────────────────────────────────────────────────────
    private fun fetchLiveCategories(
        service: ApiService,
        credentials: XtreamCredentials,
        callback: (Map<String, String>) -> Unit
    ) {
        // Live category names feed the "TV - " group labels built in fetchLiveStreams.
        service.getLiveCategories(credentials.username, credentials.password)
            .enqueue(simpleCategoryCallback(callback))
    }

    // ── Live: streams ── default container is "ts" ──────────────────────────
    private fun fetchLiveStreams(
        service: ApiService,
        credentials: XtreamCredentials,
        categories: Map<String, String>,
        callback: (List<ChannelItem>) -> Unit
    ) {
        // Converts each live stream into a ChannelItem and reports the list, or an empty list on
        // failure.
        service.getLiveStreams(credentials.username, credentials.password)
            .enqueue(object : Callback<List<XtreamLiveStream>> {
                override fun onResponse(
                    call: Call<List<XtreamLiveStream>>,
                    response: Response<List<XtreamLiveStream>>
                ) {
                    // response.body() is null for a non-2xx reply, so an HTTP error is treated as
                    // an empty catalog rather than a failure.
                    val items = response.body().orEmpty().mapNotNull { stream ->
                        val streamId = stream.streamId ?: return@mapNotNull null
                        val name = stream.name?.trim().orEmpty()
                        // Names are trimmed first, so a name made only of spaces is also dropped.
                        if (name.isBlank()) return@mapNotNull null
                        // When the stream gives no container extension, "ts" is used.
                        val extension = stream.containerExtension ?: "ts"
                        // A missing category id becomes "", which is never a key in the map
                        // because blank ids are filtered out, so the item lands in "Sin
                        // categoria".
                        val catId = stream.categoryId.orEmpty()
                        // Stream 42 in category "5" mapped to "Noticias" gives group "TV -
                        // Noticias", channel "L-42" and url ".../live/u/p/42.ts". The stream icon
                        // serves as both icon and cover.
                        ChannelItem(
                            name = name,
                            group = "TV - ${categories[catId] ?: "Sin categoria"}",
                            channel = "L-$streamId",
                            type = "live",
                            url = buildLiveUrl(
                                baseUrl = credentials.baseUrl,
                                user = credentials.username,
                                pass = credentials.password,
                                streamId = streamId.toString(),
                                container = extension
                            ),
                            icon = stream.streamIcon.orEmpty(),
                            cover = stream.streamIcon.orEmpty(),
                            categoryId = catId,
                            streamId = streamId.toString()
                        )
                    }
                    callback(items)
                }

                // An empty list still reaches finishIfDone, so a failed live request does not
                // block the other two branches.
                override fun onFailure(call: Call<List<XtreamLiveStream>>, t: Throwable) {
                    callback(emptyList())
                }
            })
    }

    // ── Series: categories ───────────────────────────────────────────────────
    private fun fetchSeriesCategories(
        service: ApiService,
        credentials: XtreamCredentials,
        callback: (Map<String, String>) -> Unit
    ) {
        // Series category names feed the "SERIE - " group labels.
        service.getSeriesCategories(credentials.username, credentials.password)
            .enqueue(simpleCategoryCallback(callback))
    }

    // ── Series: list ── id is "seriesId", image is "cover" / "coverBig" ───────
    private fun fetchSeriesItems(
        service: ApiService,
        credentials: XtreamCredentials,
        categories: Map<String, String>,
        callback: (List<ChannelItem>) -> Unit
    ) {
        // Series entries carry metadata only; their episodes are fetched later by getSeriesInfo.
        service.getSeries(credentials.username, credentials.password)
            .enqueue(object : Callback<List<XtreamSeriesItem>> {
                override fun onResponse(
                    call: Call<List<XtreamSeriesItem>>,
                    response: Response<List<XtreamSeriesItem>>
                ) {
                    // The same rules as live streams apply: entries with no id or a blank trimmed
                    // name are skipped, and a null body yields an empty list.
                    val items = response.body().orEmpty().mapNotNull { item ->
                        val seriesId = item.seriesId ?: return@mapNotNull null
                        val name = item.name?.trim().orEmpty()
                        if (name.isBlank()) return@mapNotNull null
                        val catId = item.categoryId.orEmpty()
                        
                        // Carátula principal (cover), banner (coverBig) y fondo (backdrop)
                        val poster = item.cover.orEmpty()
                        // A missing cover or banner becomes "" rather than null.
                        val banner = item.coverBig.orEmpty()
                        // Only the first backdrop path is kept. A null or empty list gives "".
                        val bg = item.backdropPath?.firstOrNull().orEmpty()
                        
                        // The url is not a stream; it only carries the series id under the
                        // "xtream-series" scheme. A playable episode URL comes from
                        // resolveSeriesUrl or loadSeriesEpisodes. For series 314 the channel is
                        // "S-314".
                        ChannelItem(
                            name = name,
                            group = "SERIE - ${categories[catId] ?: "Sin categoria"}",
                            channel = "S-$seriesId",
                            type = "series",
                            url = "xtream-series://$seriesId",
                            cover = poster,       
                            coverBig = banner,       
                            backdrop = bg,         
                            plot = item.plot.orEmpty(),
                            genre = item.genre.orEmpty(),
                            rating = item.rating.orEmpty(),
                            releaseDate = item.releaseDate ?: item.releaseDateAlt ?: "",
                            categoryId = catId,
                            seriesId = seriesId.toString(),
                            tmdbId = item.tmdb.orEmpty()
                        )
                    }
                    callback(items)
                }

                // A failed series request contributes no items but still completes the branch.
                override fun onFailure(call: Call<List<XtreamSeriesItem>>, t: Throwable) {
                    callback(emptyList())
                }
            })
    }

    // ── VOD: categories ──────────────────────────────────────────────────────
    private fun fetchVodCategories(
        service: ApiService,
        credentials: XtreamCredentials,
        callback: (Map<String, String>) -> Unit
    ) {
        // VOD category names feed the "PELICULA - " group labels.
        service.getVodCategories(credentials.username, credentials.password)
            .enqueue(simpleCategoryCallback(callback))
    }

    // ── VOD: streams ── id is "streamId", image is "streamIcon" / "coverBig" ─
    private fun fetchVodStreams(
        service: ApiService,
        credentials: XtreamCredentials,
        categories: Map<String, String>,
        callback: (List<ChannelItem>) -> Unit
    ) {
        // Converts each VOD stream into a movie ChannelItem that has a directly playable URL.
        service.getVodStreams(credentials.username, credentials.password)
            .enqueue(object : Callback<List<XtreamVodStream>> {
                override fun onResponse(
                    call: Call<List<XtreamVodStream>>,
                    response: Response<List<XtreamVodStream>>
                ) {
                    // The filtering matches the other catalogs: an id and a non-blank trimmed name
                    // are required.
                    val items = response.body().orEmpty().mapNotNull { stream ->
                        val movieId = stream.streamId ?: return@mapNotNull null
                        val name = stream.name?.trim().orEmpty()
                        if (name.isBlank()) return@mapNotNull null
                        // Movies default to "mp4" when no container extension is given, unlike the
                        // "ts" default for live streams.
                        val extension = stream.containerExtension ?: "mp4"
                        val catId = stream.categoryId.orEmpty()
                        
                        // Carátula principal (streamIcon), banner (coverBig) y fondo (backdrop)
                        val poster = stream.streamIcon.orEmpty()
                        val banner = stream.coverBig.orEmpty()
                        // Only the first backdrop path is used, as with series.
                        val bg = stream.backdropPath?.firstOrNull().orEmpty()
                        
                        // Movie 77 gives channel "M-77". The release date prefers releaseDate over
                        // the alternate field, and the duration prefers runTime over
                        // episodeRunTime. Both fall back to "".
                        ChannelItem(
                            name = name,
                            group = "PELICULA - ${categories[catId] ?: "Sin categoria"}",
                            channel = "M-$movieId",
                            type = "movie",
                            url = buildVodUrl(
                                baseUrl = credentials.baseUrl,
                                user = credentials.username,
                                pass = credentials.password,
                                streamId = movieId.toString(),
                                container = extension
                            ),
                            icon = poster,
                            cover = poster,
                            coverBig = banner,
                            backdrop = bg,
                            plot = stream.plot.orEmpty(),
                            genre = stream.genre.orEmpty(),
                            rating = stream.rating.orEmpty(),
                            releaseDate = stream.releaseDate ?: stream.releaseDateAlt ?: "",
                            duration = stream.runTime ?: stream.episodeRunTime ?: "",
                            categoryId = catId,
                            streamId = movieId.toString(),
                            tmdbId = stream.tmdb.orEmpty(),
                            isAdult = stream.isAdult == "1"
                        )
                    }
                    callback(items)
                }

                // A failure yields an empty list so the shared counter still drops.
                override fun onFailure(call: Call<List<XtreamVodStream>>, t: Throwable) {
                    callback(emptyList())
                }
            })
    }

    // ── Shared helpers ───────────────────────────────────────────────────────

    /** Maps trimmed category ids to trimmed names, skipping blank entries. */
    private fun simpleCategoryCallback(
        onResult: (Map<String, String>) -> Unit
    ): Callback<List<XtreamCategory>> = object : Callback<List<XtreamCategory>> {
        // Builds the category map. A null body on an HTTP error gives an empty map.
        override fun onResponse(
            call: Call<List<XtreamCategory>>,
            response: Response<List<XtreamCategory>>
        ) {
            onResult(
                response.body().orEmpty()
                    .mapNotNull {
                        // Ids and names are trimmed, so " 7 " and " Deportes " become the entry
                        // "7" to "Deportes". This matters because the item lookups use the raw
                        // categoryId.
                        val catId = it.categoryId?.trim().orEmpty()
                        val catName = it.categoryName?.trim().orEmpty()
                        // Entries with a blank id or name are dropped. If an id appears twice,
                        // toMap keeps the last name.
                        if (catId.isNotBlank() && catName.isNotBlank()) catId to catName else null
                    }
                    .toMap()
            )
        }

        // A failed category request gives an empty map, not an error, so the stream request still
        // runs and every item falls into "Sin categoria".
        override fun onFailure(call: Call<List<XtreamCategory>>, t: Throwable) {
            onResult(emptyMap())
        }
    }

    // ── Series episodes ──────────────────────────────────────────────────────
    // Uses a single async call.
    //
    // Reads plot/genre/rating/releaseDate from the "info" object and the
    // episodes, grouped by season key, from the "episodes" object.

    fun loadSeriesEpisodes(
        service: ApiService,
        credentials: XtreamCredentials,
        seriesId: String,
        callback: (SeriesInfoUi?, List<Pair<String, Pair<String, String>>>, String?) -> Unit
    ) {
        // Reports series metadata plus a flat list of season key to (title to URL), ordered by
        // season and then by position within the season. The third argument is an error message,
        // which is null on success.
        service.getSeriesInfo(credentials.username, credentials.password, seriesId = seriesId)
            .enqueue(object : Callback<com.google.gson.JsonObject> {
                override fun onResponse(
                    call: Call<com.google.gson.JsonObject>,
                    response: Response<com.google.gson.JsonObject>
                ) {
                    val body = response.body()
                    // Both a non-2xx reply and a null body are reported as a failure with no
                    // metadata.
                    if (!response.isSuccessful || body == null) {
                        callback(null, emptyList(), "No se pudo obtener episodios")
                        return
                    }

                    // ── Series metadata from "info" object ──────────────────────────
                    val infoObj = body.get("info")
                        ?.takeIf { it.isJsonObject }?.asJsonObject
                    // Each field is read through safeString, so a missing, null or non-primitive
                    // value becomes "". The release date tries the "releaseDate" key and then
                    // "release_date".
                    val seriesUi = SeriesInfoUi(
                        plot        = infoObj?.safeString("plot")        ?: "",
                        genre       = infoObj?.safeString("genre")       ?: "",
                        rating      = infoObj?.safeString("rating")      ?: "",
                        releaseDate = infoObj?.safeString("releaseDate") ?: infoObj?.safeString("release_date") ?: ""
                    )

                    // ── Episodes ────────────────────────────────────────────────────
                    val episodesRoot = body.get("episodes")
                        ?.takeIf { it.isJsonObject }?.asJsonObject

                    // The metadata is still returned here, with an empty list and a message.
                    if (episodesRoot == null || episodesRoot.entrySet().isEmpty()) {
                        callback(seriesUi, emptyList(), "La serie no tiene episodios")
                        return
                    }

                    val episodes = mutableListOf<Pair<String, Pair<String, String>>>()
                    // Numeric season keys sort by value, and non-numeric ones go last, ordered by
                    // their text. Keys "10", "2" and "specials" give "2", "10", "specials". The
                    // keys "01" and "1" tie at 1 and fall back to text order, which puts "01"
                    // first.
                    for (seasonKey in episodesRoot.keySet().sortedWith(
                        compareBy({ it.toIntOrNull() ?: Int.MAX_VALUE }, { it }))) {

                        // getAsJsonArray throws a cast exception when a season value is not an
                        // array; such seasons are skipped.
                        val seasonArray = (try {
                            episodesRoot.getAsJsonArray(seasonKey)
                        } catch (e: Exception) {
                            null
                        }) ?: continue

                        for (i in 0 until seasonArray.size()) {
                            // Non-object elements, including JSON nulls, throw on asJsonObject and
                            // are skipped.
                            val epObj = (try {
                                seasonArray[i]?.asJsonObject
                            } catch (e: Exception) {
                                null
                            }) ?: continue

                            // "id" is preferred over "episode_id". A numeric id is read as its
                            // text, so 901 becomes "901". An episode with neither key is skipped.
                            val episodeId = when {
                                epObj.has("id") && !epObj.get("id").isJsonNull ->
                                    epObj.get("id").asString
                                epObj.has("episode_id") && !epObj.get("episode_id").isJsonNull ->
                                    epObj.get("episode_id").asString
                                else -> continue
                            }
                            // A blank id would produce a URL with no stream part, so the episode
                            // is skipped.
                            if (episodeId.isBlank()) continue

                            // When the episode has no container extension, "mp4" is used.
                            val ext = if (epObj.has("container_extension") &&
                                !epObj.get("container_extension").isJsonNull)
                                epObj.get("container_extension").asString else "mp4"

                            // The fallback title uses the season key and a 1-based index, so the
                            // third element of season "2" becomes "Temporada 2 - Episodio 3".
                            val epTitle = when {
                                epObj.has("title") && !epObj.get("title").isJsonNull ->
                                    epObj.get("title").asString
                                epObj.has("name") && !epObj.get("name").isJsonNull ->
                                    epObj.get("name").asString
                                else -> "Temporada $seasonKey - Episodio ${i + 1}"
                            }

                            // Each entry keeps its season key, so a caller can regroup the flat
                            // list by season.
                            episodes.add(
                                seasonKey to (epTitle to buildSeriesUrl(
                                    baseUrl   = credentials.baseUrl,
                                    user      = credentials.username,
                                    pass      = credentials.password,
                                    streamId  = episodeId,
                                    container = ext
                                ))
                            )
                        }
                    }

                    // This success path can still carry an empty list if every episode was
                    // skipped, and no message is given then.
                    callback(seriesUi, episodes, null)
                }

                // On a network failure the message is passed through the sanitizer with a fallback
                // text.
                override fun onFailure(call: Call<com.google.gson.JsonObject>, t: Throwable) {
                    callback(null, emptyList(), ErrorMessageSanitizer.loginErrorMessage(t.message, "Error consultando episodios"))
                }
            })
    }

    /** Safely reads a nullable string from a JsonObject key. */
    private fun com.google.gson.JsonObject.safeString(key: String): String? =
        try {
            // A primitive is read as text, so a rating of 7.5 becomes "7.5". An object or array
            // value makes asString throw, and the result is null.
            if (has(key) && !get(key).isJsonNull) get(key).asString else null
        } catch (e: Exception) {
            null
        }

    /**
     * Fetches the series info and reports a playable URL for its first usable episode, which is
     * enough to start playback without listing all episodes.
     */
    fun resolveSeriesUrl(
        service: ApiService,
        credentials: XtreamCredentials,
        seriesId: String,
        callback: SeriesUrlCallback
    ) {
        service.getSeriesInfo(credentials.username, credentials.password, seriesId = seriesId)
            .enqueue(object : Callback<com.google.gson.JsonObject> {
                override fun onResponse(
                    call: Call<com.google.gson.JsonObject>,
                    response: Response<com.google.gson.JsonObject>
                ) {
                    val body = response.body()
                    // Each failure stage reports its own message: no reply, no episodes, or no
                    // usable episode.
                    if (!response.isSuccessful || body == null) {
                        callback.onResult(null, "No se pudo obtener la serie")
                        return
                    }
                    val episodesRoot = body.get("episodes")
                        ?.takeIf { it.isJsonObject }?.asJsonObject
                    if (episodesRoot == null || episodesRoot.entrySet().isEmpty()) {
                        callback.onResult(null, "Sin episodios")
                        return
                    }
                    // This returns the (episode id, extension) pair chosen under the same season
                    // ordering and skip rules as loadSeriesEpisodes.
                    val episode = findFirstEpisode(episodesRoot)
                    if (episode == null) {
                        callback.onResult(null, "No se pudo resolver episodio")
                        return
                    }
                    callback.onResult(
                        buildSeriesUrl(
                            baseUrl = credentials.baseUrl,
                            user = credentials.username,
                            pass = credentials.password,
                            streamId = episode.first,
                            container = episode.second
                        ),
                        null
                    )
                }

                override fun onFailure(call: Call<com.google.gson.JsonObject>, t: Throwable) {
                    callback.onResult(null, ErrorMessageSanitizer.loginErrorMessage(t.message, "No se pudo consultar la serie."))
                }
            })
    }

    /**
     * Walks the seasons in the same numeric-then-text order as loadSeriesEpisodes and returns the
     * first season that holds a usable episode.
     */
    private fun findFirstEpisode(episodesRoot: com.google.gson.JsonObject): Pair<String, String>? {
        val seasonKeys = episodesRoot.keySet().sortedWith(
            compareBy({ it.toIntOrNull() ?: Int.MAX_VALUE }, { it })
        )
        for (seasonKey in seasonKeys) {
            // A season whose value is not an array is skipped instead of ending the search.
            val seasonArray = (try {
                episodesRoot.getAsJsonArray(seasonKey)
            } catch (e: Exception) {
                null
            }) ?: continue
            val episode = findFirstEpisodeInArray(seasonArray)
            if (episode != null) return episode
        }
        return null
    }

    /**
     * Returns the first element that is an object with a non-blank "id" or "episode_id", paired
     * with its extension (default "mp4"). It returns null when no element qualifies.
     */
    private fun findFirstEpisodeInArray(seasonArray: JsonArray): Pair<String, String>? {
        for (element in seasonArray) {
            val epObj = (try {
                element?.asJsonObject
            } catch (e: Exception) {
                null
            }) ?: continue
            val episodeId = when {
                epObj.has("id") && !epObj.get("id").isJsonNull -> epObj.get("id").asString
                epObj.has("episode_id") && !epObj.get("episode_id").isJsonNull -> epObj.get("episode_id").asString
                else -> ""
            }
            if (episodeId.isBlank()) continue
            val ext = when {
                epObj.has("container_extension") && !epObj.get("container_extension").isJsonNull ->
                    epObj.get("container_extension").asString
                else -> "mp4"
            }
            return episodeId to ext
        }
        return null
    }

    /**
     * Converts the authentication body into a LoginResponse. A null body or a missing userInfo
     * gives a failure with "Respuesta invalida".
     */
    private fun toLoginResponse(body: XtreamAuthResponse?, fallbackAccount: String): LoginResponse {
        val user = body?.userInfo
        if (user == null) return LoginResponse(false, "Respuesta invalida")

        val status = user.status
        // An absent status counts as active. Login succeeds when auth is exactly 1; statusOk gives the status.
        val statusOk = status == null || status.equals("Active", ignoreCase = true)
        // Success depends only on auth being exactly 1. A null auth or any other number is a
        // failure.
        val ok = user.auth == 1
        // The expiry is read as epoch seconds and multiplied by 1000 because Date takes
        // milliseconds. It is formatted as yyyy-MM-dd in the default time zone. A missing, zero,
        // negative or non-numeric value gives "".
        val expiresIso = try {
            val raw = user.expDate?.toLongOrNull()
            if (raw != null && raw > 0L) {
                SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date(raw * 1000))
            } else {
                ""
            }
        } catch (e: Exception) {
            ""
        }

        // Connection counts stay as trimmed strings, and "" means the value was absent.
        val activeConnections = user.activeCons?.trim().orEmpty()
        val maxConnections = user.maxConnections?.trim().orEmpty()

        // An authenticated user with status "Expired" still gets ok=true but status 0. Status 1
        // requires both auth 1 and an absent or "Active" status.
        return if (ok) {
            LoginResponse(
                ok = true,
                message = "OK",
                account = user.username ?: fallbackAccount,
                expires = expiresIso,
                status = if (statusOk) 1 else 0,
                activeConnections = activeConnections,
                maxConnections = maxConnections
            )
        } else {
            // A rejected login uses the server's message when it has one, and reports status 0
            // regardless of the account status.
            LoginResponse(
                ok = false,
                message = user.message ?: "Error",
                account = user.username ?: fallbackAccount,
                expires = expiresIso,
                status = 0,
                activeConnections = activeConnections,
                maxConnections = maxConnections
            )
        }
    }

    /**
     * Asynchronous login. Any HTTP reply, including an error code, goes through toLoginResponse,
     * where a null body becomes "Respuesta invalida".
     */
    fun login(
        service: ApiService,
        credentials: XtreamCredentials,
        callback: LoginCallback
    ) {
        service.authenticate(credentials.username, credentials.password)
            .enqueue(object : Callback<XtreamAuthResponse> {
                override fun onResponse(
                    call: Call<XtreamAuthResponse>,
                    response: Response<XtreamAuthResponse>
                ) {
                    callback.onResult(toLoginResponse(response.body(), credentials.username))
                }

                override fun onFailure(call: Call<XtreamAuthResponse>, t: Throwable) {
                    // Only a transport failure gets here; its message is sanitized with a
                    // connection fallback.
                    callback.onResult(LoginResponse(false, ErrorMessageSanitizer.loginErrorMessage(t.message, "No se pudo conectar con el servidor.")))
                }
            })
    }

    /**
     * Blocking variant built on execute(). On Android it must run off the main thread, since
     * network calls on the main thread are rejected.
     */
    fun loginSync(
        service: ApiService,
        credentials: XtreamCredentials
    ): LoginResponse {
        return try {
            // A non-2xx reply gives a null body, which toLoginResponse turns into "Respuesta
            // invalida" rather than throwing.
            val body = service.authenticate(credentials.username, credentials.password).execute().body()
            toLoginResponse(body, credentials.username)
        } catch (t: Throwable) {
            // Every throwable, whether from I/O or JSON parsing, is mapped through
            // cleanNetworkMessage. Parse errors therefore read as wrong credentials.
            LoginResponse(false, cleanNetworkMessage(t))
        }
    }
}
