/*
 * Looks up a screen entry by key in the cached config and restyles the given views: background
 * color or image, title text, size and color, logo, and then each passed button that the screen
 * configures. For a button it sets the label and an optional text icon, text color and typography,
 * a rounded background with a focus stroke, and an icon image loaded through Coil. Every step is
 * optional, so null views, missing entries, blank strings and colors that don't parse leave the
 * view as it was. Each public call catches its own exceptions. Because the code changes views,
 * callers must run it on the main thread.
 */
package com.example.iptvapp.vertical.utils

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import coil.imageLoader
import coil.load
import coil.request.ImageRequest

/**
 * Applies the cached panel config (PanelConfigManager.getCached) to screens and buttons. Without
 * a config, or without an entry for the screen or button, views stay as the layout made them.
 */
object PanelThemeApplier {

    @JvmStatic
    @JvmOverloads
    fun applyScreen(
        context: Context,
        screenKey: String,
        root: View?,
        background: ImageView?,
        title: TextView?,
        logo: ImageView?,
        buttons: Map<String, View> = emptyMap(),
    ) {
        // With no cached config or no entry for screenKey, nothing is changed, including the
        // buttons.
        val screen = screenOf(context, screenKey) ?: return
        try {
            val bg = screen.background
            val bgColor = parseColor(bg?.color)
            val bgImage = bg?.image?.trim().orEmpty()
            // The color goes onto root whatever the mode; the ImageView gets a ColorDrawable only
            // when the mode is "color", ignoring case.
            if (bgColor != null) {
                root?.setBackgroundColor(bgColor)
                if (background != null && bg?.mode.equals("color", true)) {
                    background.setImageDrawable(ColorDrawable(bgColor))
                }
            }
            // A null mode does not equal "color", so the image is loaded. The view is forced
            // visible so that the image shows even if the layout had hidden it.
            if (background != null && bgImage.isNotEmpty() && !bg?.mode.equals("color", true)) {
                background.visibility = View.VISIBLE
                background.load(bgImage)
            }
            if (title != null) {
                screen.title?.takeIf { it.isNotBlank() }?.let { title.text = it }
                screen.titleTextSizeSp?.takeIf { it > 0 }?.let {
                    title.setTextSize(TypedValue.COMPLEX_UNIT_SP, it.toFloat())
                }
                parseColor(screen.textColor)?.let { title.setTextColor(it) }
            }
            val logoUrl = screen.logo?.trim().orEmpty()
            if (logo != null && logoUrl.isNotEmpty()) {
                logo.load(logoUrl)
            }
        } catch (e: Exception) {
            // A bad value from the panel must not break the screen.
        }
        // Buttons are handled outside the try, so a bad screen value cannot stop button styling;
        // each button call re-reads the config and catches its own errors.
        val configured = buttonsOf(screen)
        for ((key, view) in buttons) {
            if (configured.containsKey(key)) {
                applyButtonFromPanel(context, screenKey, key, view)
            }
        }
    }

    @JvmStatic
    fun applyButtonFromPanel(context: Context, screenKey: String, buttonKey: String, view: View?) {
        if (view == null) return
        val cfg = PanelConfigManager.getCached(context) ?: return
        val screen = screenOf(context, screenKey) ?: return
        val button = buttonsOf(screen)[buttonKey] ?: return
        try {
            val iconImage = button.icon?.image?.trim().orEmpty()
            val iconText = button.icon?.text?.takeIf { it.isNotBlank() }
            val textView = view as? TextView ?: firstChild(view, TextView::class.java)
            if (textView != null) {
                // The label falls back to the button's name; if both are blank, the text view
                // keeps its layout text unless a text icon applies.
                val label = button.label?.takeIf { it.isNotBlank() } ?: button.name?.takeIf { it.isNotBlank() }
                // A text icon is shown only on a view that is itself the text (no image child).
                val textIcon = if (iconImage.isEmpty() && view === textView) iconText else null
                // For example, icon text "★" with label "Live" gives "★ Live"; the icon text alone
                // replaces the text, and a label alone replaces it without a prefix.
                when {
                    textIcon != null && label != null -> textView.text = "$textIcon $label"
                    textIcon != null -> textView.text = textIcon
                    label != null -> textView.text = label
                }
                parseColor(button.textColor)?.let { textView.setTextColor(it) }
                applyTypography(textView, button.typography)
            }

            val color = parseColor(button.background?.color)
            if (color != null) {
                // The radius is converted from dp to pixels, e.g. 12 dp at density 2.0 gives 24
                // px; a missing or negative value gives square corners.
                val radius = (cfg.settings?.buttonCornerRadiusDp ?: 0).coerceAtLeast(0) * view.resources.displayMetrics.density
                val normal = GradientDrawable().apply {
                    setColor(color)
                    cornerRadius = radius
                }
                val glow = parseColor(cfg.settings?.focusGlowColor)
                // A StateListDrawable uses the first state that matches, so the focused state must
                // be added before the empty catch-all. The stroke is 3 dp, never less than 1 px:
                // at density 0.25 it would round down to 0, so it becomes 1.
                view.background = if (glow == null) normal else StateListDrawable().apply {
                    val focused = GradientDrawable().apply {
                        setColor(color)
                        cornerRadius = radius
                        setStroke((3 * view.resources.displayMetrics.density).toInt().coerceAtLeast(1), glow)
                    }
                    addState(intArrayOf(android.R.attr.state_focused), focused)
                    addState(intArrayOf(), normal)
                }
            }

            val imageView = view as? ImageView ?: firstChild(view, ImageView::class.java)
            // The icon goes into an ImageView, either the view itself or its first descendant;
            // otherwise it loads asynchronously and is set as the text view's left compound
            // drawable.
            if (iconImage.isNotEmpty()) {
                if (imageView != null) {
                    imageView.load(iconImage)
                } else if (textView != null) {
                    val request = ImageRequest.Builder(context)
                        .data(iconImage)
                        .target { drawable ->
                            textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
                        }
                        .build()
                    context.imageLoader.enqueue(request)
                }
            }
        } catch (e: Exception) {
            // A bad value from the panel must not break the screen.
        }
    }

    @JvmStatic
    fun applyBrandingToHeader(context: Context, logo: ImageView?, appName: TextView?, cfg: PanelAppConfigResponse?) {
        // The config is passed in rather than read from the cache, and a null config or missing
        // branding changes nothing.
        val branding = cfg?.branding ?: return
        try {
            if (appName != null) {
                branding.appName?.takeIf { it.isNotBlank() }?.let { appName.text = it }
                branding.appNameTextSizeSp?.takeIf { it > 0 }?.let {
                    appName.setTextSize(TypedValue.COMPLEX_UNIT_SP, it.toFloat())
                }
                parseColor(branding.colors?.text)?.let { appName.setTextColor(it) }
            }
            val logoUrl = branding.mainLogo?.trim().orEmpty()
            if (logo != null && logoUrl.isNotEmpty()) {
                logo.load(logoUrl)
            }
        } catch (e: Exception) {
            // A bad value from the panel must not break the header.
        }
    }

    /** True when the cached config has an entry for this button on this screen. */
    @JvmStatic
    fun hasButtonConfig(context: Context, screenKey: String, buttonKey: String): Boolean {
        val screen = screenOf(context, screenKey) ?: return false
        return buttonsOf(screen)[buttonKey] != null
    }

    /** True when that entry has an icon image or icon text that replaces the view's own glyph. */
    @JvmStatic
    fun hasButtonIconOverride(context: Context, screenKey: String, buttonKey: String): Boolean {
        val screen = screenOf(context, screenKey) ?: return false
        val icon = buttonsOf(screen)[buttonKey]?.icon ?: return false
        // A blank image or text does not count as an override.
        return !icon.image.isNullOrBlank() || !icon.text.isNullOrBlank()
    }

    /**
     * Unknown style, transform or alignment values are ignored. The bold and italic styles keep
     * the current font family.
     */
    private fun applyTypography(textView: TextView, typography: PanelTypography?) {
        if (typography == null) return
        typography.textSizeSp?.takeIf { it > 0 }?.let {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, it.toFloat())
        }
        when (typography.style?.trim()?.lowercase()) {
            "bold" -> textView.setTypeface(textView.typeface, Typeface.BOLD)
            "italic" -> textView.setTypeface(textView.typeface, Typeface.ITALIC)
            "bold_italic", "bolditalic", "bold-italic" -> textView.setTypeface(textView.typeface, Typeface.BOLD_ITALIC)
            "normal", "regular" -> textView.setTypeface(Typeface.create(textView.typeface, Typeface.NORMAL))
        }
        val text = textView.text?.toString()
        // The transform changes the text that is already set, which in applyButtonFromPanel is the
        // panel label or icon-plus-label.
        if (text != null) {
            when (typography.transform?.trim()?.lowercase()) {
                "upper", "uppercase" -> textView.text = text.uppercase()
                "lower", "lowercase" -> textView.text = text.lowercase()
            }
        }
        // Left and right keep vertical centering, while center centers both ways.
        when (typography.alignment?.trim()?.lowercase()) {
            "left", "start" -> textView.gravity = Gravity.START or Gravity.CENTER_VERTICAL
            "center", "centre" -> textView.gravity = Gravity.CENTER
            "right", "end" -> textView.gravity = Gravity.END or Gravity.CENTER_VERTICAL
        }
    }

    /**
     * The cache is read on every call, so a config stored by a newer fetch takes effect on the
     * next apply.
     */
    private fun screenOf(context: Context, screenKey: String): PanelScreen? {
        val cfg = PanelConfigManager.getCached(context) ?: return null
        return orEmpty(cfg.screens)[screenKey]
    }

    private fun buttonsOf(screen: PanelScreen): Map<String, PanelButton?> = orEmpty(screen.buttons)

    /** Gson can leave a map that Kotlin declares non-null as null when the JSON says null. */
    private fun <V> orEmpty(map: Map<String, V>?): Map<String, V?> = map ?: emptyMap()

    /**
     * The search is depth-first and in child order, and it does not test the view itself, which is
     * why callers try a cast first. A TextView inside the first child is found before a direct
     * second child.
     */
    private fun <T : View> firstChild(view: View, type: Class<T>): T? {
        if (view !is ViewGroup) return null
        for (i in 0 until view.childCount) {
            val child = view.getChildAt(i)
            if (type.isInstance(child)) return type.cast(child)
            firstChild(child, type)?.let { return it }
        }
        return null
    }

    private fun parseColor(value: String?): Int? {
        val text = value?.trim().orEmpty()
        if (text.isEmpty()) return null
        return try {
            // Android's parser accepts #RRGGBB, #AARRGGBB and a few color names; any other text
            // gives null, and the view keeps its color.
            Color.parseColor(text)
        } catch (e: IllegalArgumentException) {
            null
        }
    }
}
