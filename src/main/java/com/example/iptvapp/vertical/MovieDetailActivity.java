/*
 * Shows one movie's details, all of them taken from string extras in the launching Intent, and
 * lets the user toggle it as a favorite. onCreate inflates the binding and applies the theme. It
 * then creates the ChannelPreferences store and copies each extra into a field, turning null into
 * "". Next it fills the labels with fixed fallback text for blank values, loads the backdrop and
 * poster images, and sets the favorite label. Finally it attaches the three button listeners,
 * which receive this activity. The favorite state is looked up by channelCode, and onResume only
 * re-applies the theme.
 */
package com.example.iptvapp.vertical;

import kotlin.Pair;

import kotlin.collections.MapsKt;

import app.handlers.MovieDetailClickListener;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.iptvapp.databinding.ActivityMovieDetailVBinding;
import com.example.iptvapp.horizontal.utils.ChannelPreferences;
import com.example.iptvapp.vertical.utils.PanelThemeApplier;
import com.example.iptvapp.vertical.utils.ImageLoader;

import androidx.appcompat.app.AppCompatActivity;
import kotlin.text.StringsKt;

public final class MovieDetailActivity extends AppCompatActivity {
    public static final int NO_FLAGS = 0;

    public ActivityMovieDetailVBinding binding;
    /**
     * Every string field starts as "" and is overwritten from its matching extra in onCreate.
     * Because null extras also become "", the isBlank checks and image calls below never see null.
     */
    public String channelName = "";
    public String channelUrl = "";
    public String channelCode = "";
    public String channelGroup = "";
    public String moviePlot = "";
    public String movieGenre = "";
    public String movieRating = "";
    public String movieReleaseDate = "";
    public String movieDuration = "";
    public String movieCover = "";
    public String movieBackdrop = "";
    /**
     * Assigned in onCreate before updateFavoriteButton first runs. Calling updateFavoriteButton
     * earlier throws an uninitialized-property exception.
     */
    public ChannelPreferences favoritesManager;

    /**
     * Themes the screen under the key "movie_detail". The root and backdrop view are passed, along
     * with the back, play and favorite buttons keyed "back", "play" and "favorite". It needs only
     * the binding, which is why onCreate can call it before any extras are read.
     */
    public final void applyTheme() {
        PanelThemeApplier panelThemeApplier = PanelThemeApplier.INSTANCE;
        ActivityMovieDetailVBinding activityMovieDetailVBinding = this.binding;
        if (activityMovieDetailVBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        FrameLayout frameLayoutRoot = activityMovieDetailVBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(frameLayoutRoot, "getRoot(...)");
        ActivityMovieDetailVBinding activityMovieDetailVBinding2 = this.binding;
        if (activityMovieDetailVBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ImageView imageView = activityMovieDetailVBinding2.ivBackdrop;
        ActivityMovieDetailVBinding activityMovieDetailVBinding3 = this.binding;
        if (activityMovieDetailVBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Pair buttonSpec = new Pair("back", activityMovieDetailVBinding3.btnBack);
        ActivityMovieDetailVBinding activityMovieDetailVBinding4 = this.binding;
        if (activityMovieDetailVBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Pair buttonSpec2 = new Pair("play", activityMovieDetailVBinding4.btnPlayMovie);
        ActivityMovieDetailVBinding activityMovieDetailVBinding5 = this.binding;
        if (activityMovieDetailVBinding5 != null) {
            panelThemeApplier.applyScreen(this, "movie_detail", frameLayoutRoot, imageView, null, null, MapsKt.mapOf(buttonSpec, buttonSpec2, new Pair("favorite", activityMovieDetailVBinding5.btnFavorite)));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * Reads the current favorite state each time rather than caching it, so calling it after a
     * toggle is enough to bring the label up to date. A filled star means channelCode is a
     * favorite, and a hollow star means it is not.
     */
    public final void updateFavoriteButton() {
        ChannelPreferences channelPreferences = this.favoritesManager;
        if (channelPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("favoritesManager");
            throw null;
        }
        boolean zIsFavorite = channelPreferences.isFavorite(this.channelCode);
        ActivityMovieDetailVBinding activityMovieDetailVBinding2 = this.binding;
        if (activityMovieDetailVBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activityMovieDetailVBinding2.btnFavorite.setText(zIsFavorite ? "★ Favorito" : "☆ Favorito");
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ActivityMovieDetailVBinding activityMovieDetailVBindingInflate = ActivityMovieDetailVBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(activityMovieDetailVBindingInflate, "inflate(...)");
        this.binding = activityMovieDetailVBindingInflate;
        setContentView(activityMovieDetailVBindingInflate.getRoot());
        getWindow().addFlags(128);
        // Runs before the extras are copied because theming depends only on the views, not on
        // movie data.
        applyTheme();
        // Created here so that updateFavoriteButton, called after the extras and channelCode are
        // set, has a store to query.
        this.favoritesManager = new ChannelPreferences(this, 2);
        String stringExtra = getIntent().getStringExtra("channel_name");
        if (stringExtra == null) {
            stringExtra = "";
        }
        this.channelName = stringExtra;
        String stringExtra2 = getIntent().getStringExtra("channel_url");
        if (stringExtra2 == null) {
            stringExtra2 = "";
        }
        this.channelUrl = stringExtra2;
        String stringExtra3 = getIntent().getStringExtra("channel_code");
        if (stringExtra3 == null) {
            stringExtra3 = "";
        }
        this.channelCode = stringExtra3;
        String stringExtra4 = getIntent().getStringExtra("channel_group");
        if (stringExtra4 == null) {
            stringExtra4 = "";
        }
        this.channelGroup = stringExtra4;
        String stringExtra5 = getIntent().getStringExtra("movie_plot");
        if (stringExtra5 == null) {
            stringExtra5 = "";
        }
        this.moviePlot = stringExtra5;
        String stringExtra6 = getIntent().getStringExtra("movie_genre");
        if (stringExtra6 == null) {
            stringExtra6 = "";
        }
        this.movieGenre = stringExtra6;
        String stringExtra7 = getIntent().getStringExtra("movie_rating");
        if (stringExtra7 == null) {
            stringExtra7 = "";
        }
        this.movieRating = stringExtra7;
        String stringExtra8 = getIntent().getStringExtra("movie_release_date");
        if (stringExtra8 == null) {
            stringExtra8 = "";
        }
        this.movieReleaseDate = stringExtra8;
        String stringExtra9 = getIntent().getStringExtra("movie_duration");
        if (stringExtra9 == null) {
            stringExtra9 = "";
        }
        this.movieDuration = stringExtra9;
        String stringExtra10 = getIntent().getStringExtra("movie_cover");
        if (stringExtra10 == null) {
            stringExtra10 = "";
        }
        this.movieCover = stringExtra10;
        String stringExtra11 = getIntent().getStringExtra("movie_backdrop");
        // Applies the same null-to-"" rule as the extras above, written as one expression.
        this.movieBackdrop = stringExtra11 != null ? stringExtra11 : "";
        ActivityMovieDetailVBinding activityMovieDetailVBinding = this.binding;
        if (activityMovieDetailVBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView textView = activityMovieDetailVBinding.tvMovieTitle;
        String str2 = this.channelName;
        // Each label falls back to fixed text when its extra is blank, so an empty extra
        // never shows as a blank line.
        if (StringsKt.isBlank(str2)) {
            str2 = "Pelicula";
        }
        textView.setText(str2);
        ActivityMovieDetailVBinding activityMovieDetailVBinding2 = this.binding;
        if (activityMovieDetailVBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView textView2 = activityMovieDetailVBinding2.tvMovieGenre;
        String str3 = this.movieGenre;
        if (StringsKt.isBlank(str3)) {
            str3 = "Sin genero";
        }
        textView2.setText(str3);
        ActivityMovieDetailVBinding activityMovieDetailVBinding3 = this.binding;
        if (activityMovieDetailVBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // A rating gets a star prefix, so "7.5" shows as "★ 7.5". A blank rating shows "Sin
        // rating".
        activityMovieDetailVBinding3.tvMovieRating.setText(StringsKt.isBlank(this.movieRating) ? "Sin rating" : "★ " + this.movieRating);
        ActivityMovieDetailVBinding activityMovieDetailVBinding4 = this.binding;
        if (activityMovieDetailVBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView textView3 = activityMovieDetailVBinding4.tvMovieDuration;
        String str4 = this.movieDuration;
        if (StringsKt.isBlank(str4)) {
            str4 = "Sin duracion";
        }
        textView3.setText(str4);
        ActivityMovieDetailVBinding activityMovieDetailVBinding5 = this.binding;
        if (activityMovieDetailVBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView textView4 = activityMovieDetailVBinding5.tvMovieReleaseDate;
        String str5 = this.movieReleaseDate;
        if (StringsKt.isBlank(str5)) {
            str5 = "Sin fecha";
        }
        textView4.setText(str5);
        ActivityMovieDetailVBinding activityMovieDetailVBinding6 = this.binding;
        if (activityMovieDetailVBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView textView5 = activityMovieDetailVBinding6.tvMovieGroup;
        String str6 = this.channelGroup;
        if (StringsKt.isBlank(str6)) {
            str6 = "Sin categoria";
        }
        textView5.setText(str6);
        ActivityMovieDetailVBinding activityMovieDetailVBinding7 = this.binding;
        if (activityMovieDetailVBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView textView6 = activityMovieDetailVBinding7.tvMoviePlot;
        String str7 = this.moviePlot;
        if (StringsKt.isBlank(str7)) {
            str7 = "Sin sinopsis disponible.";
        }
        textView6.setText(str7);
        ActivityMovieDetailVBinding activityMovieDetailVBinding8 = this.binding;
        if (activityMovieDetailVBinding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ImageView imageView = activityMovieDetailVBinding8.ivBackdrop;
        Intrinsics.checkNotNullExpressionValue(imageView, "ivBackdrop");
        // The backdrop view gets movieBackdrop then movieCover. The poster view below gets the
        // same two URLs in the opposite order, so each view is given both images to work with.
        ImageLoader.loadMovieImage(imageView, this.movieBackdrop, this.movieCover);
        ActivityMovieDetailVBinding activityMovieDetailVBinding9 = this.binding;
        if (activityMovieDetailVBinding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ImageView imageView2 = activityMovieDetailVBinding9.ivPoster;
        Intrinsics.checkNotNullExpressionValue(imageView2, "ivPoster");
        ImageLoader.loadMovieImage(imageView2, this.movieCover, this.movieBackdrop);
        // Runs only after favoritesManager and channelCode are both set, since the lookup uses
        // channelCode.
        updateFavoriteButton();
        ActivityMovieDetailVBinding activityMovieDetailVBinding10 = this.binding;
        if (activityMovieDetailVBinding10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // All three buttons get a MovieDetailClickListener holding this activity, differing only
        // in the integer argument.
        activityMovieDetailVBinding10.btnBack.setOnClickListener(new MovieDetailClickListener(this, 0));
        ActivityMovieDetailVBinding activityMovieDetailVBinding11 = this.binding;
        if (activityMovieDetailVBinding11 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activityMovieDetailVBinding11.btnFavorite.setOnClickListener(new MovieDetailClickListener(this, 1));
        ActivityMovieDetailVBinding activityMovieDetailVBinding12 = this.binding;
        if (activityMovieDetailVBinding12 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activityMovieDetailVBinding12.btnPlayMovie.setOnClickListener(new MovieDetailClickListener(this, 2));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Only the theme is refreshed on resume. The favorite label and the movie fields keep the
        // values set in onCreate.
        applyTheme();
    }
}
