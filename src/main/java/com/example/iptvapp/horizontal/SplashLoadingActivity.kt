/*
 * Runs a splash screen that fades its views in and posts a 30-second timeout on a main-thread
 * handler, then reads the stored session. With no credentials, or with an expired session that it
 * wipes first, it posts a SplashTask after the remaining minimum display time. Otherwise it starts
 * an asynchronous channel fetch through ChannelCache. The companion helpers share the activity's
 * handler, session store and navigation flag. finishSplash is meant to be the single exit point:
 * the flag lets it act only once and cancels the timeout.
 */
package com.example.iptvapp.horizontal

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import app.callbacks.DelayedTaskRunnable
import app.callbacks.SplashConfigCallback
import app.callbacks.SplashTask
import com.example.iptvapp.R
import com.example.iptvapp.databinding.ActivitySplashLoadingHBinding
import com.example.iptvapp.horizontal.data.ChannelItem
import com.example.iptvapp.horizontal.data.ChannelsResponse
import com.example.iptvapp.horizontal.utils.ChannelCache
import com.example.iptvapp.horizontal.utils.PanelConfigManager
import com.example.iptvapp.horizontal.utils.PanelThemeApplier
import com.example.iptvapp.horizontal.utils.SessionStore
import app.coordinator.ChannelsWrapper
import androidx.appcompat.app.AppCompatActivity

class SplashLoadingActivity : AppCompatActivity() {
    lateinit var binding: ActivitySplashLoadingHBinding
    lateinit var sessionManager: SessionStore

    /**
     * Every delayed task is posted on this main-looper handler, so onDestroy can drop them all
     * with one call.
     */
    @JvmField val handler = Handler(Looper.getMainLooper())

    @JvmField val minDisplayMillis = 3000L
    private val timeoutMillis = 30_000L
    @JvmField val retryDelayMillis = 5_000L

    @JvmField var startTimeMillis = 0L
    /**
     * Set by finishSplash on its first call, so later calls do nothing.
     */
    @JvmField var navigationStarted = false

    @JvmField val timeoutRunnable = DelayedTaskRunnable(2,this)

    fun applyPanelTheme() {
        PanelThemeApplier.applyScreen(
            this, "splash_loading",
            binding.root,
            binding.ivSplashBackground,
            binding.tvSplashTitle,
            binding.ivSplashLogo,
        )
    }

    fun saveChannelCounts(response: ChannelsResponse) {
        // An unsuccessful or empty response leaves the stored counts and last channel untouched.
        if (!response.ok || response.channels.isEmpty()) return
        var liveCount = 0
        var moviesCount = 0
        var seriesCount = 0
        var firstLiveChannel: ChannelItem? = null

        for (item in response.channels) {
            when {
                // A live item with a blank url matches no branch and is not counted. For example,
                // [live without url, live with url A, movie] gives live 1, movies 1, series 0, and
                // A as the first live channel.
                item.type.equals("live", true) && !item.url.isNullOrBlank() -> {
                    liveCount++
                    if (firstLiveChannel == null) firstLiveChannel = item
                }
                item.type.equals("movie", true) -> moviesCount++
                item.type.equals("series", true) -> seriesCount++
            }
        }

        sessionManager.saveContentCounts(liveCount, moviesCount, seriesCount)

        // Seeds the last channel only when none is stored, so an earlier choice is kept.
        if (sessionManager.getLastChannelUrl().isNullOrBlank() && firstLiveChannel != null) {
            sessionManager.saveLastChannel(
                firstLiveChannel.name, firstLiveChannel.url,
                firstLiveChannel.channel, firstLiveChannel.group
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashLoadingHBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Keeps the screen on while loading.
        window.addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // Initialize SessionManager once here
        sessionManager = SessionStore(this, 0)
        // sessionManager is assigned just above this call and must stay before every step that
        // reads it.
        PanelConfigManager.refreshAsync(this, SplashConfigCallback(this))
        applyPanelTheme()

        startTimeMillis = System.currentTimeMillis()

        binding.tvSplashTitle.text = getString(R.string.app_name)
        binding.tvSplashStatus.text = "Preparando contenido..."
        binding.tvFooter.text = "Cargando canales y categorías..."
        applyPanelTheme()

        // Start values for the entrance animation. Each view fades to full opacity over 600 ms,
        // with start delays staggered by 150 ms from 0 to 600.
        binding.ivSplashLogo.alpha = 0f
        binding.ivSplashLogo.scaleX = 0.8f
        binding.ivSplashLogo.scaleY = 0.8f
        binding.tvSplashTitle.alpha = 0f
        binding.tvSplashStatus.alpha = 0f
        binding.progressSplash.alpha = 0f
        binding.tvFooter.alpha = 0f

        binding.ivSplashLogo.animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(600).start()
        binding.tvSplashTitle.animate().alpha(1f).setDuration(600).setStartDelay(150).start()
        binding.tvSplashStatus.animate().alpha(1f).setDuration(600).setStartDelay(300).start()
        binding.progressSplash.animate().alpha(1f).setDuration(600).setStartDelay(450).start()
        binding.tvFooter.animate().alpha(1f).setDuration(600).setStartDelay(600).start()

        // Posted before any branch runs, so it is pending on every path until finishSplash or
        // onDestroy removes it.
        handler.postDelayed(timeoutRunnable, timeoutMillis)

        if (!sessionManager.hasCredentials()) {
            binding.tvSplashStatus.text = "Redirigiendo al login..."
            binding.tvFooter.text = "No hay sesion activa"
            // Keep the splash visible for at least the minimum display time
            val delay = (minDisplayMillis - (System.currentTimeMillis() - startTimeMillis)).coerceAtLeast(0L)
            // The delay is what remains of the 3000 ms minimum. After 400 ms it is 2600; after
            // more than 3000 ms it is coerced to 0.
            handler.postDelayed(SplashTask(this, 1), delay)
            return
        }

        if (sessionManager.isExpired()) {
            binding.tvSplashStatus.text = "Sesion vencida..."
            binding.tvFooter.text = "Limpiando informacion guardada"
            // The cache is cleared while the session store still holds its data, before
            // clearSession wipes it.
            ChannelCache.clearCache(this, sessionManager)
            sessionManager.clearSession()
            val delay = (minDisplayMillis - (System.currentTimeMillis() - startTimeMillis)).coerceAtLeast(0L)
            handler.postDelayed(SplashTask(this, 1), delay)
            return
        }

        // 24 hours, i.e. 86,400,000 ms.
        val onlyRefreshIfOlderThanMs = 24 * 60 * 60 * 1000L
        ChannelCache.isCacheFresh(this, sessionManager, onlyRefreshIfOlderThanMs)

        val wrapper = ChannelsWrapper(9,this)

        // The status text changes only when nothing is cached yet.
        if (!ChannelCache.hasCache(this, sessionManager)) {
            binding.tvSplashStatus.text = "Actualizando contenido..."
            binding.tvFooter.text = "Preparando canales, peliculas y series"
        }

        ChannelCache.fetchChannelsAsync(this, sessionManager, wrapper)
    }

    override fun onDestroy() {
        super.onDestroy()
        // A null token removes every pending callback, so no posted task runs after the activity
        // is destroyed.
        handler.removeCallbacksAndMessages(null)
    }

    companion object{
        const val flag = 0

        @JvmStatic
        fun fetchChannels(activity: SplashLoadingActivity) {
            val cached = ChannelCache.loadCachedChannels(activity, activity.sessionManager)
            // Counts come only from a cache that exists, is ok and is non-empty.
            if (cached != null && cached.ok && cached.channels.isNotEmpty()) {
                activity.saveChannelCounts(cached)
            }
        }

        @JvmStatic
        fun finishSplash(activity: SplashLoadingActivity) {
            if (activity.navigationStarted) return
            activity.navigationStarted = true
            activity.handler.removeCallbacks(activity.timeoutRunnable)
            // The task runs on a new thread rather than being posted to the handler.
            Thread(SplashTask(activity, 0)).start()
        }
    }
}
