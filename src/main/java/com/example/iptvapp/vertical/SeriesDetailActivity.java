/*
 * Shows one series: its metadata arrives as Intent extras, a grid lists its episodes, and the
 * episodes are requested through XtreamRepository using the session's server and account. The
 * request result goes to a SeriesDetailUpdater bound to this activity, and season data lives in
 * seasonEpisodes. playEpisode saves the chosen episode under the "series_progress" preferences,
 * flattens every season into parallel title and URL lists, and opens the player at the chosen
 * position. getLastEpisodeUrl reads the saved URL back. onCreate must run first, because every
 * other method reads binding and the managers it assigns.
 */
package com.example.iptvapp.vertical;

import kotlin.Pair;

import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import app.handlers.EpisodeClickAction;

import app.callbacks.SeasonSelectListener;

import app.episodes.ui.EpisodeAdapter;

import app.handlers.SeriesDetailClickListener;
import app.handlers.SeriesDetailUpdater;


import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import app.adapters.EpisodeUi;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.iptvapp.databinding.ActivitySeriesDetailVBinding;
import com.example.iptvapp.horizontal.utils.ChannelPreferences;
import com.example.iptvapp.horizontal.utils.SessionStore;
import com.example.iptvapp.vertical.data.ApiClient;
import com.example.iptvapp.horizontal.data.ApiService;
import com.example.iptvapp.vertical.data.XtreamRepository;
import com.example.iptvapp.vertical.utils.PanelThemeApplier;
import com.example.iptvapp.vertical.utils.ImageLoader;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

// ─── Pantalla de detalle: muestra temporadas y episodios de una serie ─────────

public final class SeriesDetailActivity extends AppCompatActivity {

    /**
     * Player start position used when the clicked episode's URL is not in the flattened list, so
     * playback falls back to the first episode.
     */
    public static final int DEFAULT_INDEX = 0;

    /**
     * Assigned in onCreate; the null checks below throw if a method reads it before then.
     */
    public ActivitySeriesDetailVBinding binding;
    public SessionStore sessionManager;
    /**
     * Favorites are looked up by seriesCode, not seriesId.
     */
    public ChannelPreferences favoritesManager;
    public EpisodeAdapter episodeAdapter;

    /**
     * Each field starts as an empty string, so a missing extra never leaves null; the isBlank
     * checks then choose placeholder text.
     */
    public String seriesName = "";
    public String seriesCode = "";
    public String seriesGroup = "";
    public String seriesId = "";
    public String seriesCover = "";
    public String seriesBackdrop = "";
    public String seriesPlot = "";
    public String seriesGenre = "";
    public String seriesRating = "";
    public String seriesReleaseDate = "";

    // Mapa temporada → lista de episodios de esa temporada
    public final LinkedHashMap<String, List<EpisodeUi>> seasonEpisodes = new LinkedHashMap<>();
    public String selectedSeason = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivitySeriesDetailVBinding inflated = ActivitySeriesDetailVBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
        binding = inflated;
        setContentView(binding.getRoot());

        // Mantener pantalla encendida en esta Activity
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        applyPanelTheme();

        sessionManager = new SessionStore(this, 1);
        favoritesManager = new ChannelPreferences(this, 2);

        episodeAdapter = new EpisodeAdapter(new EpisodeClickAction(this), (byte) 0);
        android.content.res.Configuration config = getResources().getConfiguration();
        // A portrait screen gets one column, and any other orientation gets two.
        int cols = config.orientation == android.content.res.Configuration.ORIENTATION_PORTRAIT ? 1 : 2;
        ActivitySeriesDetailVBinding binding2 = binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding2.recyclerEpisodes.setLayoutManager(new GridLayoutManager(this, cols));

        ActivitySeriesDetailVBinding binding3 = binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RecyclerView recyclerView = binding3.recyclerEpisodes;
        EpisodeAdapter episodeAdapter2 = episodeAdapter;
        if (episodeAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("episodeAdapter");
            throw null;
        }
        recyclerView.setAdapter(episodeAdapter2);

        // Cargar datos de la serie desde el Intent
        Intent intent = getIntent();
        String channelName = intent.getStringExtra("channel_name");
        seriesName = channelName != null ? channelName : "";

        String channelCode = intent.getStringExtra("channel_code");
        seriesCode = channelCode != null ? channelCode : "";

        String channelGroup = intent.getStringExtra("channel_group");
        seriesGroup = channelGroup != null ? channelGroup : "";

        String strCodeCopy = seriesCode;
        // The API id is the code without a leading "S-". For example, "S-123" becomes "123", and a
        // code without that prefix stays unchanged.
        seriesId = StringsKt.removePrefix(strCodeCopy, "S-");

        String seriesPlotExtra = intent.getStringExtra("series_plot");
        seriesPlot = seriesPlotExtra != null ? seriesPlotExtra : "";

        String seriesGenreExtra = intent.getStringExtra("series_genre");
        seriesGenre = seriesGenreExtra != null ? seriesGenreExtra : "";

        String seriesRatingExtra = intent.getStringExtra("series_rating");
        seriesRating = seriesRatingExtra != null ? seriesRatingExtra : "";

        String seriesReleaseDateExtra = intent.getStringExtra("series_release_date");
        seriesReleaseDate = seriesReleaseDateExtra != null ? seriesReleaseDateExtra : "";

        String seriesCoverExtra = intent.getStringExtra("series_cover");
        seriesCover = seriesCoverExtra != null ? seriesCoverExtra : "";

        String seriesBackdropExtra = intent.getStringExtra("series_backdrop");
        seriesBackdrop = seriesBackdropExtra != null ? seriesBackdropExtra : "";

        // Rellenar UI con los datos cargados
        binding.tvSeriesTitle.setText(StringsKt.isBlank(seriesName) ? "Serie" : seriesName);
        binding.tvSeriesGenre.setText(StringsKt.isBlank(seriesGenre) ? "Sin genero" : seriesGenre);
        binding.tvSeriesRating.setText(StringsKt.isBlank(seriesRating) ? "Sin rating" : "\u2605 " + seriesRating);
        binding.tvSeriesReleaseDate.setText(StringsKt.isBlank(seriesReleaseDate) ? "Sin fecha" : seriesReleaseDate);
        binding.tvSeriesGroup.setText(StringsKt.isBlank(seriesGroup) ? "Sin categoria" : seriesGroup);
        binding.tvSeriesPlot.setText(StringsKt.isBlank(seriesPlot) ? "Sin sinopsis disponible." : seriesPlot);

        // The same two URLs are passed to the backdrop and poster views, in opposite order.
        ImageLoader.loadSeriesImage(binding.ivBackdrop, seriesBackdrop, seriesCover);
        ImageLoader.loadSeriesImage(binding.ivPoster, seriesCover, seriesBackdrop);

        // Needs favoritesManager, which is assigned above, and seriesCode, which is read from the
        // Intent above.
        updateFavoriteButton();

        // --- Listeners ---
        binding.btnBack.setOnClickListener(new SeriesDetailClickListener(this, 0));

        binding.btnFavorite.setOnClickListener(new SeriesDetailClickListener(this, 1));

        binding.btnPlayLast.setOnClickListener(new SeriesDetailClickListener(this, 2));

        // Selección de temporada en el Spinner
        binding.spinnerSeasons.setOnItemSelectedListener(new SeasonSelectListener(1, this));

        // The status text is set before the request starts. The result goes to
        // SeriesDetailUpdater.
        binding.tvEpisodesStatus.setText("Cargando episodios...");
        XtreamRepository repo = XtreamRepository.INSTANCE;
        // The service and the credentials both come from the same session server URL.
        ApiService apiService = ApiClient.INSTANCE.create(sessionManager.getServerUrl());

        String serverUrl = sessionManager.getServerUrl();
        String username = sessionManager.getAccount();
        String password = sessionManager.getPassword();
        XtreamRepository.XtreamCredentials creds = new XtreamRepository.XtreamCredentials(serverUrl, username, password);

        // The request uses seriesId, with the prefix removed, rather than seriesCode.
        repo.loadSeriesEpisodes(apiService, creds, seriesId, new SeriesDetailUpdater(this));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Reaplicar tema del panel
        applyPanelTheme();
    }

    /**
     * Passes the root layout, the backdrop image and a map from button keys to views under the
     * screen key "series_detail". It runs from onCreate once binding is set, and again from
     * onResume.
     */
    public final void applyPanelTheme() {
        PanelThemeApplier applier = PanelThemeApplier.INSTANCE;
        ActivitySeriesDetailVBinding binding2 = binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        FrameLayout root = binding2.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        ActivitySeriesDetailVBinding binding3 = binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ImageView ivBackdrop = binding3.ivBackdrop;
        ActivitySeriesDetailVBinding binding4 = binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        applier.applyScreen(this, "series_detail", root, ivBackdrop, null, null, MapsKt.mapOf(
                new Pair("back", binding4.btnBack),
                new Pair("play_last", binding4.btnPlayLast),
                new Pair("favorite", binding4.btnFavorite)
        ));
    }

    /**
     * A filled star marks a favorite and a hollow star marks a non-favorite. Callers must have
     * assigned favoritesManager first.
     */
    public final void updateFavoriteButton() {
        boolean isFav = favoritesManager.isFavorite(seriesCode);
        binding.btnFavorite.setText(isFav ? "\u2605 Favorito" : "\u2606 Favorito");
    }

    public final void playEpisode(EpisodeUi episode) {
        String episodeUrl = episode.url;
        String episodeTitle = episode.title;

        // Keys are built from seriesCode, so code "S-123" stores "S-123_last_episode_url";
        // getLastEpisodeUrl reads that same key. apply() writes in the background, before the
        // player starts.
        getSharedPreferences("series_progress", 0)
                .edit()
                .putString(seriesCode + "_last_episode_title", episodeTitle)
                .putString(seriesCode + "_last_episode_url", episodeUrl)
                .apply();

        // Construir la lista completa de episodios (todas las temporadas)
        List<String> allTitles = new ArrayList<>();
        List<String> allUrls = new ArrayList<>();
        List<EpisodeUi> allEpisodes = new ArrayList<>();
        // LinkedHashMap iteration follows insertion order, so seasons are flattened in the order
        // they were added. A missing list counts as empty.
        LinkedHashMap<String, List<EpisodeUi>> map = seasonEpisodes;
        for (String season : map.keySet()) {
            List<EpisodeUi> list = map.get(season);
            if (list == null) {
                list = (List) EmptyList.INSTANCE;
            }
            allEpisodes.addAll(list);
        }
        // Titles and URLs are filled from one list, so index i in both refers to the same episode.
        for (EpisodeUi ep : allEpisodes) {
            allTitles.add(ep.title);
            allUrls.add(ep.url);
        }

        // Finds the first episode whose URL equals the clicked one. For example, with three
        // episodes in the first season, the second episode of the next season gets index 4.
        // areEqual also compares null URLs without throwing.
        Iterator<EpisodeUi> it = allEpisodes.iterator();
        int currentIndex = -1;
        int index = 0;
        while (it.hasNext()) {
            if (Intrinsics.areEqual(it.next().url, episodeUrl)) {
                currentIndex = index;
                break;
            }
            index++;
        }
        // If no URL matched, currentIndex is still -1 and is replaced with DEFAULT_INDEX.
        if (currentIndex < 0) {
            currentIndex = DEFAULT_INDEX;
        }

        // The player receives the full lists plus the index, so it can move across season
        // boundaries.
        Intent intent = new Intent(this, PlayerSeriesDetailActivity.class);
        intent.putExtra("series_name", seriesName);
        intent.putExtra("series_code", seriesCode);
        intent.putExtra("series_group", seriesGroup);
        intent.putExtra("series_id", seriesId);
        intent.putExtra("episode_title", episode.title);
        intent.putExtra("episode_url", episodeUrl);
        intent.putStringArrayListExtra("episode_titles", new ArrayList<>(allTitles));
        intent.putStringArrayListExtra("episode_urls", new ArrayList<>(allUrls));
        intent.putExtra("episode_index", currentIndex);
        // The player image falls back from cover to backdrop and then to ImageLoader's default
        // series poster when both are blank.
        String posterCover = seriesCover;
        if (StringsKt.isBlank(posterCover)) {
            posterCover = seriesBackdrop;
            if (StringsKt.isBlank(posterCover)) {
                posterCover = ImageLoader.getDefaultPosterUrl(this, "series");
            }
        }
        intent.putExtra("series_cover", posterCover);
        startActivity(intent);
    }

    public final String getLastEpisodeUrl() {
        // Returns an empty string when no episode has been saved for this seriesCode.
        String str = getSharedPreferences("series_progress", 0).getString(seriesCode + "_last_episode_url", "");
        return str != null ? str : "";
    }
}
