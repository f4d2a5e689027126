/*
 * Chooses image URLs for channels, movies and series and loads them into ImageViews with Coil.
 * pickImageUrl takes the first non-blank artwork field, in an order that depends on the type.
 * getDefaultPosterUrl builds a branded default from the cached panel config. loadImageWithFallback
 * tags the view and chains the primary and default requests through the two listener classes. The
 * per-view tag is what lets those listeners ignore results for a view that has since been given
 * another image.
 */
package com.example.iptvapp.vertical.utils;

import android.content.Context;
import android.widget.ImageView;

import com.example.iptvapp.R;
import com.example.iptvapp.vertical.data.ChannelItem;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Locale;

import kotlin.text.StringsKt;
import kotlin.text.StringsKt;

import coil.request.CachePolicy;
import coil.request.ImageRequest;

import kotlin.jvm.internal.Intrinsics;

import coil.Coil;
import kotlin.collections.CollectionsKt;

public final class ImageLoader {

    /**
     * Returns the item's own artwork if it has any, else the branded default for its type, which
     * is empty when no config or branding is cached.
     */
    public static String getItemImageUrl(Context context, ChannelItem item) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(item, "item");
        String primary = pickImageUrl(item, false);
        if (!StringsKt.isBlank(primary)) return primary;
        return getDefaultPosterUrl(context, item.getType());
    }

    public static void loadChannelImage(ImageView imageView, ChannelItem item, int placeholder) {
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        Intrinsics.checkNotNullParameter(item, "item");
        Context context = imageView.getContext();
        // The item's own artwork goes first and the default is passed as the fallback, so a
        // failing primary can still end on the branded image.
        String primary = pickImageUrl(item, false);
        loadImageWithFallback(imageView, primary, getDefaultPosterUrl(context, item.getType()), placeholder);
    }

    public static void loadMovieImage(ImageView imageView, String primaryUrl, String preferBackdropFallback) {
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        Intrinsics.checkNotNullParameter(primaryUrl, "primaryUrl");
        Intrinsics.checkNotNullParameter(preferBackdropFallback, "preferBackdropFallback");
        // A blank primary URL is replaced by the second argument before the default poster is
        // used.
        String url = StringsKt.isBlank(primaryUrl) ? preferBackdropFallback : primaryUrl;
        Context context = imageView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        loadImageWithFallback(imageView, url, getDefaultPosterUrl(context, "movie"), R.drawable.ic_default_poster);
    }

    public static void loadSeriesImage(ImageView imageView, String primaryUrl, String preferBackdropFallback) {
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        Intrinsics.checkNotNullParameter(primaryUrl, "primaryUrl");
        Intrinsics.checkNotNullParameter(preferBackdropFallback, "preferBackdropFallback");
        String url = StringsKt.isBlank(primaryUrl) ? preferBackdropFallback : primaryUrl;
        Context context = imageView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        loadImageWithFallback(imageView, url, getDefaultPosterUrl(context, "series"), R.drawable.ic_default_series);
    }

    public static void loadImageWithFallback(ImageView imageView, String url, String fallbackUrl, int placeholder) {
        String cleanUrl = StringsKt.trim(url).toString();
        String cleanFallback = StringsKt.trim(fallbackUrl).toString();
        // The tag joins both URLs and the placeholder, for example "a.jpg|def.png|123"; the
        // listeners compare it to tell whether the view still belongs to this call.
        String tag = cleanUrl + '|' + cleanFallback + '|' + placeholder;
        imageView.setTag(tag);

        // When the primary URL equals the fallback, this branch is skipped so the same URL isn't
        // requested twice; the next branch loads it once.
        if (!StringsKt.isBlank(cleanUrl) && !cleanUrl.equals(cleanFallback)) {
            // Carga la URL principal; si falla, intenta con la de respaldo
            coil.ImageLoader imageLoader = Coil.imageLoader(imageView.getContext());
            ImageRequest.Builder builder = new ImageRequest.Builder(imageView.getContext());
            builder.data(cleanUrl);
            builder.target(imageView);
            builder.crossfade(true);
            builder.memoryCachePolicy(CachePolicy.ENABLED).diskCachePolicy(CachePolicy.ENABLED);
            builder.placeholder(placeholder);
            builder.error(placeholder);
            builder.listener(new ImageLoadFallbackCallback(imageView, tag, placeholder, imageView, tag, cleanFallback, placeholder));
            imageLoader.enqueue(builder.build());
        } else if (!StringsKt.isBlank(cleanFallback)) {
            coil.ImageLoader imageLoader = Coil.imageLoader(imageView.getContext());
            ImageRequest.Builder builder = new ImageRequest.Builder(imageView.getContext());
            builder.data(cleanFallback);
            builder.target(imageView);
            builder.crossfade(true);
            builder.memoryCachePolicy(CachePolicy.ENABLED).diskCachePolicy(CachePolicy.ENABLED);
            builder.placeholder(placeholder);
            builder.error(placeholder);
            // The plain listener is used because nothing is left to retry after the fallback.
            builder.listener(new ImageLoadCallback(imageView, tag, placeholder, imageView, tag, placeholder));
            imageLoader.enqueue(builder.build());
        } else {
            // With neither URL usable, the placeholder is set directly and no request is made.
            imageView.setImageResource(placeholder);
        }
    }

    public static String pickImageUrl(ChannelItem item, boolean preferFullPoster) {
        Iterable<String> candidates;
        // Live channels prefer the icon. Other items put the backdrop first when preferFullPoster
        // is set, else the big cover first.
        if (StringsKt.equals(item.getType(), "live", true)) {
            candidates = CollectionsKt.listOf(new String[]{item.getIcon(), item.getCover(), item.getCoverBig(), item.getBackdrop()});
        } else if (preferFullPoster) {
            candidates = CollectionsKt.listOf(new String[]{item.getBackdrop(), item.getCoverBig(), item.getCover(), item.getIcon()});
        } else {
            candidates = CollectionsKt.listOf(new String[]{item.getCoverBig(), item.getCover(), item.getIcon(), item.getBackdrop()});
        }
        String url = null;
        for (String candidate : candidates) {
            if (!StringsKt.isBlank(candidate)) { url = candidate; break; }
        }
        // Returns an empty string, never null, when all four candidates are blank.
        return url == null ? "" : url;
    }

    public static String getDefaultPosterUrl(Context context, String type) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(type, "type");

        // An empty result means "no default"; it is returned when no config or branding is cached.
        PanelAppConfigResponse config = PanelConfigManager.INSTANCE.getCached(context);
        if (config == null) return "";

        PanelBranding branding = config.getBranding();
        if (branding == null) return "";

        // Normaliza el tipo de contenido a "live", "movie" o "series"
        String key = type.toLowerCase(Locale.ROOT);
        // The order of the tests matters: anything containing "tv" maps to live before the movie
        // and series tests run. "Peliculas" maps to movie. Unmatched types stay as they are and
        // get no URL.
        if (StringsKt.contains(key, "live", false) || StringsKt.contains(key, "tv", false)) {
            key = "live";
        } else if (StringsKt.contains(key, "movie", false) || StringsKt.contains(key, "pelicula", false) || StringsKt.contains(key, "vod", false)) {
            key = "movie";
        } else if (StringsKt.contains(key, "series", false) || StringsKt.contains(key, "serie", false)) {
            key = "series";
        }

        String url;
        if (Intrinsics.areEqual(key, "live")) {
            url = branding.getDefaultLiveLogo();
        } else if (Intrinsics.areEqual(key, "movie")) {
            url = branding.getDefaultMoviePoster();
        } else if (Intrinsics.areEqual(key, "series")) {
            url = branding.getDefaultSeriesPoster();
        } else {
            url = null;
        }
        if (url == null) url = "";

        String version = config.getConfigVersion();
        // When there is no config version, the generation time is used. Either one goes into the
        // query, so a changed config gives a URL that differs from earlier cached ones.
        if (version == null) version = config.getGeneratedAt();

        if (StringsKt.isBlank(url)) return "";
        if (version != null && !StringsKt.isBlank(version)) {
            String encoded;
            try {
                encoded = URLEncoder.encode(version, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                // UTF-8 is a charset every Java platform must support, so this branch can't be
                // reached in practice.
                throw new AssertionError(e);
            }
            // An existing query gets "&": "p.png?s=1" with version "2 0" becomes
            // "p.png?s=1&v=2+0".
            String separator = StringsKt.contains(url, "?", false) ? "&" : "?";
            return url + separator + "v=" + encoded;
        }
        return url;
    }
}
