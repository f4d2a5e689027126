/*
 * Shows one movie's details from the launching intent: onCreate copies eleven string extras into
 * fields and uses an empty string for any that are absent. It then fills the text views, with a
 * Spanish placeholder wherever a value is blank. The backdrop and poster load through Coil, each
 * falling back to the other URL and to a bundled drawable when both are blank. The favorite label
 * reflects ChannelPreferences for the channel code. The theme is applied in onCreate and again on
 * every onResume.
 */
package com.example.iptvapp.horizontal;

import kotlin.Pair;

import kotlin.collections.MapsKt;

import android.os.Bundle;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.callbacks.MovieDetailClickListener;

import kotlin.text.StringsKt;

import coil.request.ImageRequest;

import com.example.iptvapp.R;
import com.example.iptvapp.databinding.ActivityMovieDetailHBinding;
import com.example.iptvapp.horizontal.utils.ChannelPreferences;
import com.example.iptvapp.horizontal.utils.PanelThemeApplier;

import androidx.appcompat.app.AppCompatActivity;

import coil.Coil;
import coil.ImageLoader;

public final class MovieDetailActivity extends AppCompatActivity {
    public ActivityMovieDetailHBinding binding;
    public ChannelPreferences favoritesManager;
    /**
     * Every field starts as an empty string, and onCreate does the same for absent extras, so the
     * blank checks later never see null.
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
     * Needs favoritesManager and channelCode, so it can only run after onCreate has read the
     * extras. A filled star marks a favorite code and an outline star marks one that is not.
     */
    public final void updateFavoriteButton() {
        boolean favorite = this.favoritesManager.isFavorite(this.channelCode);
        this.binding.btnFavorite.setText(favorite ? "\u2605 Favorito" : "\u2606 Favorito");
    }

    /**
     * Passes the backdrop in the slot the login screen leaves null, plus the back, play and
     * favorite buttons keyed by those names, for the movie_detail screen.
     */
    public final void applyTheme() {
        PanelThemeApplier panelThemeApplier = PanelThemeApplier.INSTANCE;
        FrameLayout root = this.binding.getRoot();
        ImageView imageView = this.binding.ivBackdrop;
        Button button = this.binding.btnBack;
        Pair buttonSpec = new Pair("back", button);
        Button button2 = this.binding.btnPlayMovie;
        Pair buttonSpec2 = new Pair("play", button2);
        Button button3 = this.binding.btnFavorite;
        panelThemeApplier.applyScreen(this, "movie_detail", root, imageView, null, null, MapsKt.mapOf(buttonSpec, buttonSpec2, new Pair("favorite", button3)));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityMovieDetailHBinding activityMovieDetailHBindingInflate = ActivityMovieDetailHBinding.inflate(getLayoutInflater());
        this.binding = activityMovieDetailHBindingInflate;
        setContentView(activityMovieDetailHBindingInflate.getRoot());
        // 128 is FLAG_KEEP_SCREEN_ON.
        getWindow().addFlags(128);
        // Theming runs before the extras are read, and the onResume that follows onCreate applies
        // it again.
        applyTheme();
        this.favoritesManager = new ChannelPreferences(this, 0);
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
        this.movieBackdrop = stringExtra11 != null ? stringExtra11 : "";
        String str = this.channelName;
        this.binding.tvMovieTitle.setText(StringsKt.isBlank(str) ? "Película" : str);
        String str2 = this.movieGenre;
        this.binding.tvMovieGenre.setText(StringsKt.isBlank(str2) ? "Sin género" : str2);
        // Only the rating gets a prefix when present, so 7.5 shows as ⭐ 7.5.
        this.binding.tvMovieRating.setText(StringsKt.isBlank(this.movieRating) ? "Sin rating" : "⭐ ".concat(this.movieRating));
        String str3 = this.movieDuration;
        this.binding.tvMovieDuration.setText(StringsKt.isBlank(str3) ? "Sin duración" : str3);
        String str4 = this.movieReleaseDate;
        this.binding.tvMovieReleaseDate.setText(StringsKt.isBlank(str4) ? "Sin fecha" : str4);
        String str5 = this.channelGroup;
        this.binding.tvMovieGroup.setText(StringsKt.isBlank(str5) ? "Sin categoría" : str5);
        String str6 = this.moviePlot;
        this.binding.tvMoviePlot.setText(StringsKt.isBlank(str6) ? "Sin sinopsis disponible." : str6);
        // Backdrop falls back to the cover image
        String str7 = this.movieBackdrop;
        if (StringsKt.isBlank(str7)) {
            String str8 = this.movieCover;
            str7 = StringsKt.isBlank(str8) ? "" : str8;
        }
        // Images load only when at least one URL exists. The poster uses the cover, or else the
        // same backdrop choice, so with only a backdrop URL both views show it.
        if (!StringsKt.isBlank(str7)) {
            ImageView imageView = this.binding.ivBackdrop;
            // The request is enqueued asynchronously. The bundled drawable shows while it loads
            // and if it fails, and crossfade fades the loaded image in.
            ImageLoader imageLoader = Coil.imageLoader(imageView.getContext());
            ImageRequest.Builder imageRequestBuilder = new ImageRequest.Builder(imageView.getContext());
            imageRequestBuilder.data(str7);
            imageRequestBuilder.target(imageView);
            imageRequestBuilder.crossfade(true);
            imageRequestBuilder.placeholder(R.drawable.logo_no_disponible);
            imageRequestBuilder.error(R.drawable.logo_no_disponible);
            imageLoader.enqueue(imageRequestBuilder.build());
            ImageView imageView2 = this.binding.ivPoster;
            String str9 = this.movieCover;
            if (StringsKt.isBlank(str9)) {
                str9 = str7;
            }
            ImageLoader imageLoader2 = Coil.imageLoader(imageView2.getContext());
            ImageRequest.Builder imageRequestBuilder2 = new ImageRequest.Builder(imageView2.getContext());
            imageRequestBuilder2.data(str9);
            imageRequestBuilder2.target(imageView2);
            imageRequestBuilder2.crossfade(true);
            imageRequestBuilder2.placeholder(R.drawable.logo_no_disponible);
            imageRequestBuilder2.error(R.drawable.logo_no_disponible);
            imageLoader2.enqueue(imageRequestBuilder2.build());
        } else {
            // With neither URL, both views get the bundled drawable directly and no request is
            // made.
            this.binding.ivBackdrop.setImageResource(R.drawable.logo_no_disponible);
            this.binding.ivPoster.setImageResource(R.drawable.logo_no_disponible);
        }
        // Must follow the extras read above, since the label depends on channelCode.
        updateFavoriteButton();
        // The variant numbers 0, 1 and 2 select the listener for back, favorite and play.
        this.binding.btnBack.setOnClickListener(new MovieDetailClickListener(this, 0));
        this.binding.btnFavorite.setOnClickListener(new MovieDetailClickListener(this, 1));
        this.binding.btnPlayMovie.setOnClickListener(new MovieDetailClickListener(this, 2));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Re-applies the theme whenever the screen returns to the foreground.
        applyTheme();
    }
}
