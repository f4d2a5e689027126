/*
 * Talks to an Xtream-style panel through ApiService and turns its replies into app models: login
 * results, one merged and sorted catalogue of live, movie and series items, and either an episode
 * list or a first-episode URL for a series. Each network step except loginSync is an asynchronous
 * Retrofit enqueue whose callback passes results on. loadChannels logs in first, then runs three
 * independent chains, each of which fetches a category map and then the matching items, and joins
 * them through a shared counter and list. Playback URLs are built from the base URL, username,
 * password, an id and a container extension, so the credentials travel inside every stream URL.
 * Network failures reach callers as empty results or Spanish messages, not as thrown exceptions.
 */
package com.example.iptvapp.horizontal.data

import com.example.iptvapp.horizontal.utils.MessageSanitizer
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Collections
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger

object XtreamRepository {
    /**
     * Receives the outcome of loadChannels once, either when login fails or after all three
     * content chains have reported.
     */
    interface ChannelsCallback {
        fun onResult(response: ChannelsResponse)
    }

    /**
     * Receives either a playable URL with a null error, or a null URL with a message, from
     * resolveSeriesUrl.
     */
    interface SeriesUrlCallback {
        fun onResult(url: String?, error: String?)
    }

    /**
     * Receives one LoginResponse per login call, built either from the server reply or from the
     * transport failure.
     */
    interface LoginCallback {
        fun onResult(result: LoginResponse)
    }

    /**
     * Series details parsed from the info object of a series-info reply. Absent fields stay as
     * empty strings, so the UI gets text rather than null.
     */
    data class SeriesInfoUi(
        val plot: String = "",
        val genre: String = "",
        val rating: String = "",
        val releaseDate: String = ""
    )

    /**
     * Connection details. baseUrl may end with slashes, which the URL builders strip. username and
     * password go into the API calls and also into every stream URL.
     */
    data class XtreamCredentials(
        val baseUrl: String,
        val username: String,
        val password: String
    )

    /**
     * trimEnd removes every trailing slash, so bases "srv/" and "srv//" both give
     * "srv/live/user/pass/12.ts" for stream 12 with extension "ts". The movie and series builders
     * differ only in the path segment.
     */
    private fun buildLiveUrl(baseUrl: String, username: String, password: String, streamId: String, extension: String) =
        "${baseUrl.trimEnd('/')}/live/$username/$password/$streamId.$extension"

    private fun buildVodUrl(baseUrl: String, username: String, password: String, streamId: String, extension: String) =
        "${baseUrl.trimEnd('/')}/movie/$username/$password/$streamId.$extension"

    private fun buildSeriesUrl(baseUrl: String, username: String, password: String, streamId: String, extension: String) =
        "${baseUrl.trimEnd('/')}/series/$username/$password/$streamId.$extension"

    /**
     * Used by all three category fetches. An HTTP error leaves body() null, so it yields an empty
     * map, just as a network failure does. Categories with a blank id or name are dropped, and if
     * two share an id, toMap keeps the later one.
     */
    private fun simpleCategoryCallback(callback: (Map<String, String>) -> Unit): Callback<List<XtreamCategory>> =
        object : Callback<List<XtreamCategory>> {
            override fun onResponse(call: Call<List<XtreamCategory>>, response: Response<List<XtreamCategory>>) {
                val mapping = (response.body().orEmpty()).mapNotNull { category ->
                    val id = category.categoryId?.trim().orEmpty()
                    val name = category.categoryName?.trim().orEmpty()
                    if (id.isBlank() || name.isBlank()) null else id to name
                }.toMap()
                callback(mapping)
            }

            override fun onFailure(call: Call<List<XtreamCategory>>, t: Throwable) {
                // An empty map still lets the item fetch run; its items then all fall into "Sin
                // categoría".
                callback(emptyMap())
            }
        }

    private fun fetchLiveCategories(
        service: ApiService,
        credentials: XtreamCredentials,
        callback: (Map<String, String>) -> Unit
    ) {
        // The callback receives the map, which loadChannels then passes to the live stream fetch.
        service.getLiveCategories(credentials.username, credentials.password).enqueue(simpleCategoryCallback(callback))
    }

    private fun fetchLiveStreams(
        service: ApiService,
        credentials: XtreamCredentials,
        categories: Map<String, String>,
        callback: (List<ChannelItem>) -> Unit
    ) {
        service.getLiveStreams(credentials.username, credentials.password).enqueue(object : Callback<List<XtreamLiveStream>> {
            override fun onResponse(call: Call<List<XtreamLiveStream>>, response: Response<List<XtreamLiveStream>>) {
                val data = response.body().orEmpty()
                callback(data.mapNotNull { item ->
                    val streamId = item.streamId ?: return@mapNotNull null
                    val name = item.name?.trim().orEmpty()
                    if (name.isBlank()) return@mapNotNull null
                    // Live streams default to the "ts" container when the server gives none.
                    val extension = item.containerExtension ?: "ts"
                    // Blank ids never enter the category map, so an item with a missing categoryId
                    // always falls back to "Sin categoría".
                    val categoryName = categories[item.categoryId.orEmpty()] ?: "Sin categoría"
                    // The group prefix keeps the content types apart when loadChannels sorts by
                    // group. The "L-" channel key keeps live ids from colliding with movie "M-"
                    // and series "S-" ids that may share the same number.
                    ChannelItem(
                        name = name,
                        group = "TV • $categoryName",
                        channel = "L-$streamId",
                        type = "live",
                        url = buildLiveUrl(credentials.baseUrl, credentials.username, credentials.password, streamId.toString(), extension),
                        icon = item.streamIcon.orEmpty(),
                        cover = item.streamIcon.orEmpty(),
                        categoryId = item.categoryId.orEmpty(),
                        streamId = streamId.toString()
                    )
                })
            }

            override fun onFailure(call: Call<List<XtreamLiveStream>>, t: Throwable) {
                // A failure still calls back, with an empty list, so the counter in loadChannels
                // still reaches zero.
                callback(emptyList())
            }
        })
    }

    private fun fetchSeriesCategories(
        service: ApiService,
        credentials: XtreamCredentials,
        callback: (Map<String, String>) -> Unit
    ) {
        service.getSeriesCategories(credentials.username, credentials.password).enqueue(simpleCategoryCallback(callback))
    }

    private fun fetchSeriesItems(
        service: ApiService,
        credentials: XtreamCredentials,
        categories: Map<String, String>,
        callback: (List<ChannelItem>) -> Unit
    ) {
        service.getSeries(credentials.username, credentials.password).enqueue(object : Callback<List<XtreamSeriesItem>> {
            override fun onResponse(call: Call<List<XtreamSeriesItem>>, response: Response<List<XtreamSeriesItem>>) {
                // Series items need a series id and a non-blank name, like live and movie items.
                val items = response.body().orEmpty()
                callback(items.mapNotNull { series ->
                    val seriesId = series.seriesId ?: return@mapNotNull null
                    val name = series.name?.trim().orEmpty()
                    if (name.isBlank()) return@mapNotNull null
                    val categoryName = categories[series.categoryId.orEmpty()] ?: "Sin categoría"
                    // The url only carries the series id under the xtream-series scheme; playable
                    // episode URLs come from loadSeriesEpisodes or resolveSeriesUrl, which take
                    // that id. Only the first backdrop path is kept, and releaseDate falls back to
                    // releaseDateAlt.
                    ChannelItem(
                        name = name,
                        group = "SERIE • $categoryName",
                        channel = "S-$seriesId",
                        type = "series",
                        url = "xtream-series://$seriesId",
                        cover = series.cover.orEmpty(),
                        coverBig = series.coverBig.orEmpty(),
                        backdrop = series.backdropPath?.firstOrNull().orEmpty(),
                        plot = series.plot.orEmpty(),
                        genre = series.genre.orEmpty(),
                        rating = series.rating.orEmpty(),
                        releaseDate = series.releaseDate ?: series.releaseDateAlt ?: "",
                        categoryId = series.categoryId.orEmpty(),
                        seriesId = seriesId.toString(),
                        tmdbId = series.tmdb.orEmpty()
                    )
                })
            }

            override fun onFailure(call: Call<List<XtreamSeriesItem>>, t: Throwable) {
                callback(emptyList())
            }
        })
    }

    private fun fetchVodCategories(
        service: ApiService,
        credentials: XtreamCredentials,
        callback: (Map<String, String>) -> Unit
    ) {
        service.getVodCategories(credentials.username, credentials.password).enqueue(simpleCategoryCallback(callback))
    }

    private fun fetchVodStreams(
        service: ApiService,
        credentials: XtreamCredentials,
        categories: Map<String, String>,
        callback: (List<ChannelItem>) -> Unit
    ) {
        service.getVodStreams(credentials.username, credentials.password).enqueue(object : Callback<List<XtreamVodStream>> {
            override fun onResponse(call: Call<List<XtreamVodStream>>, response: Response<List<XtreamVodStream>>) {
                val data = response.body().orEmpty()
                callback(data.mapNotNull { item ->
                    val streamId = item.streamId ?: return@mapNotNull null
                    val name = item.name?.trim().orEmpty()
                    if (name.isBlank()) return@mapNotNull null
                    // Movies default to the "mp4" container.
                    val extension = item.containerExtension ?: "mp4"
                    val categoryName = categories[item.categoryId.orEmpty()] ?: "Sin categoría"
                    // duration prefers runTime over episodeRunTime. isAdult is true only for the
                    // exact string "1", so "0", null or "true" all give false.
                    ChannelItem(
                        name = name,
                        group = "PELÍCULA • $categoryName",
                        channel = "M-$streamId",
                        type = "movie",
                        url = buildVodUrl(credentials.baseUrl, credentials.username, credentials.password, streamId.toString(), extension),
                        icon = item.streamIcon.orEmpty(),
                        cover = item.streamIcon.orEmpty(),
                        coverBig = item.coverBig.orEmpty(),
                        backdrop = item.backdropPath?.firstOrNull().orEmpty(),
                        plot = item.plot.orEmpty(),
                        genre = item.genre.orEmpty(),
                        rating = item.rating.orEmpty(),
                        releaseDate = item.releaseDate ?: item.releaseDateAlt ?: "",
                        duration = item.runTime ?: item.episodeRunTime ?: "",
                        categoryId = item.categoryId.orEmpty(),
                        streamId = streamId.toString(),
                        tmdbId = item.tmdb.orEmpty(),
                        isAdult = item.isAdult == "1"
                    )
                })
            }

            override fun onFailure(call: Call<List<XtreamVodStream>>, t: Throwable) {
                callback(emptyList())
            }
        })
    }

    /**
     * Fetches one series and reports (info, episodes, error). Each episode is a season key paired
     * with a (title, URL) pair. The list runs season by season and keeps array order inside each
     * season. error is null only on full success; an empty episode set still returns the parsed
     * info, together with a message.
     */
    fun loadSeriesEpisodes(
        service: ApiService,
        credentials: XtreamCredentials,
        seriesId: String,
        callback: (SeriesInfoUi?, List<Pair<String, Pair<String, String>>>, String?) -> Unit
    ) {
        service.getSeriesInfo(credentials.username, credentials.password, seriesId = seriesId).enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                val body = response.body()
                // Retrofit gives a null body for non-2xx replies, so both cases end here with no
                // info.
                if (!response.isSuccessful || body == null) {
                    callback(null, emptyList(), "No se pudo obtener episodios")
                    return
                }

                // A missing key, or a value that is not a JSON object, is treated as absent rather
                // than read, because getAsJsonObject would throw on it.
                val infoObj = if (body.has("info") && body.get("info").isJsonObject) body.getAsJsonObject("info") else null
                val episodesObj = if (body.has("episodes") && body.get("episodes").isJsonObject) body.getAsJsonObject("episodes") else null

                // releaseDate tries "releaseDate" first and then "release_date"; values safeString
                // cannot read as a string count as missing.
                val seriesInfo = SeriesInfoUi(
                    plot = infoObj?.safeString("plot").orEmpty(),
                    genre = infoObj?.safeString("genre").orEmpty(),
                    rating = infoObj?.safeString("rating").orEmpty(),
                    releaseDate = infoObj?.safeString("releaseDate") ?: infoObj?.safeString("release_date").orEmpty()
                )

                if (episodesObj == null || episodesObj.entrySet().isEmpty()) {
                    callback(seriesInfo, emptyList(), "La serie no tiene episodios")
                    return
                }

                val episodes = mutableListOf<Pair<String, Pair<String, String>>>()
                // Seasons in numeric order, non-numeric keys last
                episodesObj.keySet().sortedWith(compareBy({ it.toIntOrNull() ?: Int.MAX_VALUE }, { it })).forEach { seasonKey ->
                    val list = try { episodesObj.getAsJsonArray(seasonKey) } catch (_: Exception) { null } ?: return@forEach
                    list.forEachIndexed { index, element ->
                        val ep = try { element?.asJsonObject } catch (_: Exception) { null } ?: return@forEachIndexed
                        // "id" wins over "episode_id". Entries with neither are dropped, because
                        // the URL needs an id.
                        val episodeId = when {
                            ep.has("id") && !ep.get("id").isJsonNull -> ep.get("id").asString
                            ep.has("episode_id") && !ep.get("episode_id").isJsonNull -> ep.get("episode_id").asString
                            else -> ""
                        }
                        if (episodeId.isBlank()) return@forEachIndexed
                        val ext = if (ep.has("container_extension") && !ep.get("container_extension").isJsonNull) {
                            ep.get("container_extension").asString
                        } else "mp4"
                        // With no title or name, season "2" at index 0 gives "Temporada 2 -
                        // Episodio 1".
                        val title = when {
                            ep.has("title") && !ep.get("title").isJsonNull -> ep.get("title").asString
                            ep.has("name") && !ep.get("name").isJsonNull -> ep.get("name").asString
                            else -> "Temporada $seasonKey - Episodio ${index + 1}"
                        }
                        val url = buildSeriesUrl(credentials.baseUrl, credentials.username, credentials.password, episodeId, ext)
                        episodes.add(seasonKey to (title to url))
                    }
                }
                callback(seriesInfo, episodes, null)
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                // A network failure gives no info; the message comes from
                // MessageSanitizer.toFriendlyErrorMessage, which gets the throwable's message and
                // a fallback.
                callback(null, emptyList(), MessageSanitizer.toFriendlyErrorMessage(t.message, "Error consultando episodios"))
            }
        })
    }

    /**
     * asString can throw for values that are not primitives. runCatching turns that into null, so
     * callers fall back to defaults instead of failing.
     */
    private fun JsonObject.safeString(key: String): String? =
        runCatching { if (has(key) && !get(key).isJsonNull) get(key).asString else null }.getOrNull()

    /**
     * Entry point for the full catalogue. A failed login is forwarded with its account fields and
     * no channels. Otherwise three chains start without waiting for each other, and the callback
     * fires once, after the last of them reports.
     */
    fun loadChannels(service: ApiService, credentials: XtreamCredentials, callback: ChannelsCallback) {
        login(service, credentials, object : LoginCallback {
            override fun onResult(result: LoginResponse) {
                if (!result.ok) {
                    callback.onResult(
                        ChannelsResponse(
                            ok = false,
                            message = result.message,
                            account = result.account,
                            expires = result.expires,
                            status = result.status
                        )
                    )
                    return
                }

                // The three chains' callbacks may run on different threads, so the list is
                // synchronized and the counter is atomic.
                val all = Collections.synchronizedList(ArrayList<ChannelItem>())
                // One pending request per content type: live, VOD, series
                val remaining = AtomicInteger(3)

                // decrementAndGet lets exactly one caller see zero, so the result is built once,
                // after all three lists have been added.
                fun finishIfDone() {
                    if (remaining.decrementAndGet() != 0) return
                    // Sorting by group and then by name, ignoring case, puts "PELÍCULA • …" before
                    // "SERIE • …" before "TV • …", and orders categories and titles within each
                    // type.
                    val sorted = all.sortedWith(
                        compareBy<ChannelItem, String>(String.CASE_INSENSITIVE_ORDER) { it.group }
                            .thenBy(String.CASE_INSENSITIVE_ORDER) { it.name }
                    )
                    callback.onResult(
                        ChannelsResponse(
                            ok = true,
                            message = "Contenido cargado",
                            account = result.account,
                            expires = result.expires,
                            status = result.status,
                            channels = sorted
                        )
                    )
                }

                // Each chain waits for its own categories before fetching items, since the items
                // are labelled through that map.
                fetchLiveCategories(service, credentials) { liveCategories ->
                    fetchLiveStreams(service, credentials, liveCategories) { channels ->
                        all.addAll(channels)
                        finishIfDone()
                    }
                }
                fetchVodCategories(service, credentials) { vodCategories ->
                    fetchVodStreams(service, credentials, vodCategories) { movies ->
                        all.addAll(movies)
                        finishIfDone()
                    }
                }
                fetchSeriesCategories(service, credentials) { seriesCategories ->
                    fetchSeriesItems(service, credentials, seriesCategories) { series ->
                        all.addAll(series)
                        finishIfDone()
                    }
                }
            }
        })
    }

    /**
     * Asynchronous login. Every HTTP reply goes through toLoginResponse, including a non-2xx
     * reply, whose null body becomes "Respuesta inválida". Only transport failures reach
     * onFailure.
     */
    fun login(service: ApiService, credentials: XtreamCredentials, callback: LoginCallback) {
        service.authenticate(credentials.username, credentials.password).enqueue(object : Callback<XtreamAuthResponse> {
            override fun onResponse(call: Call<XtreamAuthResponse>, response: Response<XtreamAuthResponse>) {
                callback.onResult(toLoginResponse(response.body(), credentials.username))
            }

            override fun onFailure(call: Call<XtreamAuthResponse>, t: Throwable) {
                callback.onResult(
                    LoginResponse(
                        ok = false,
                        message = MessageSanitizer.toFriendlyErrorMessage(t.message, "No se pudo conectar con el servidor.")
                    )
                )
            }
        })
    }

    /**
     * execute() runs the request on the calling thread, so this blocks until the server answers or
     * fails. Every Throwable, including a JSON parse error, becomes a failed LoginResponse through
     * cleanNetworkMessage.
     */
    fun loginSync(service: ApiService, credentials: XtreamCredentials): LoginResponse {
        return try {
            val response = service.authenticate(credentials.username, credentials.password).execute()
            toLoginResponse(response.body(), credentials.username)
        } catch (t: Throwable) {
            LoginResponse(false, cleanNetworkMessage(t))
        }
    }

    private fun cleanNetworkMessage(t: Throwable): String {
        val raw = t.message.orEmpty()
        // Locale.US keeps the lowercasing independent of the device locale, so substring matching
        // behaves the same everywhere.
        val lower = raw.lowercase(Locale.US)
        return when {
            lower.contains("jsonreader") ||
                lower.contains("malformed json") ||
                lower.contains("expected begin") ||
                lower.contains("line 1 column 1") -> "Usuario o contraseña incorrectos."
            lower.contains("timeout") ||
                lower.contains("failed to connect") ||
                lower.contains("unable to resolve") -> "No se pudo conectar con el servidor."
            else -> MessageSanitizer.toFriendlyErrorMessage(raw, "No se pudo conectar con el servidor.")
        }
    }

    private fun toLoginResponse(body: XtreamAuthResponse?, fallbackUser: String): LoginResponse {
        // A reply without userInfo, including a null body, is reported as invalid with no account
        // fields.
        val info = body?.userInfo ?: return LoginResponse(false, "Respuesta inválida")
        // Login requires auth == 1; the status ("Active" or absent, ignoring case, gives 1) is passed on.
        val authOk = info.auth == 1
        // expDate is read as Unix seconds, multiplied by 1000 for Date, and formatted as
        // yyyy-MM-dd in the device locale. Missing, zero, negative or non-numeric values give "".
        val expires = runCatching {
            info.expDate?.toLongOrNull()?.takeIf { it > 0L }?.let {
                java.text.SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(java.util.Date(it * 1000))
            }.orEmpty()
        }.getOrDefault("")
        return if (authOk) {
            // The last argument is 1 for an active account and 0 otherwise. The server's username is
            // preferred over the one typed in.
            LoginResponse(true, "OK", info.username ?: fallbackUser, expires, if (info.status == null || info.status.equals("Active", true)) 1 else 0)
        } else {
            // On rejection the server's message, or "Error", is shown. Status is forced to 0,
            // while the expiry is still reported.
            LoginResponse(false, info.message ?: "Error", info.username ?: fallbackUser, expires, 0)
        }
    }

    /**
     * Resolves a series to one playable URL: the first episode with an id, using the same season
     * order as loadSeriesEpisodes. Each failing step reports its own message with a null URL.
     */
    fun resolveSeriesUrl(service: ApiService, credentials: XtreamCredentials, seriesId: String, callback: SeriesUrlCallback) {
        service.getSeriesInfo(credentials.username, credentials.password, seriesId = seriesId).enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                val body = response.body()
                if (!response.isSuccessful || body == null) {
                    callback.onResult(null, "No se pudo obtener la serie")
                    return
                }
                val episodes = if (body.has("episodes") && body.get("episodes").isJsonObject) body.getAsJsonObject("episodes") else null
                if (episodes == null || episodes.entrySet().isEmpty()) {
                    callback.onResult(null, "Sin episodios")
                    return
                }
                val first = findFirstEpisode(episodes)
                if (first == null) {
                    callback.onResult(null, "No se pudo resolver episodio")
                    return
                }
                val (episodeId, ext) = first
                callback.onResult(buildSeriesUrl(credentials.baseUrl, credentials.username, credentials.password, episodeId, ext), null)
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                callback.onResult(null, MessageSanitizer.toFriendlyErrorMessage(t.message, "No se pudo consultar la serie."))
            }
        })
    }

    /**
     * Walks the seasons in numeric order, with non-numeric keys last, and returns at the first
     * season holding an episode with an id. Seasons that are not arrays are skipped.
     */
    private fun findFirstEpisode(episodesNode: JsonObject): Pair<String, String>? {
        episodesNode.keySet().sortedWith(compareBy({ it.toIntOrNull() ?: Int.MAX_VALUE }, { it })).forEach { key ->
            val list = try { episodesNode.getAsJsonArray(key) } catch (_: Exception) { null } ?: return@forEach
            findFirstEpisodeInArray(list)?.let { return it }
        }
        return null
    }

    /**
     * Returns the first object in the array with a non-blank "id" or "episode_id", paired with its
     * extension, which defaults to "mp4". Later entries are not examined, and non-object elements
     * are skipped.
     */
    private fun findFirstEpisodeInArray(array: JsonArray): Pair<String, String>? {
        array.forEach { element ->
            val ep = try { element?.asJsonObject } catch (_: Exception) { null } ?: return@forEach
            val id = when {
                ep.has("id") && !ep.get("id").isJsonNull -> ep.get("id").asString
                ep.has("episode_id") && !ep.get("episode_id").isJsonNull -> ep.get("episode_id").asString
                else -> ""
            }
            if (id.isNotBlank()) {
                val ext = if (ep.has("container_extension") && !ep.get("container_extension").isJsonNull) ep.get("container_extension").asString else "mp4"
                return id to ext
            }
        }
        return null
    }
}
