/*
 * Shows one series' details from the launching intent's extras, with a fallback text for each
 * blank field and Coil loading the backdrop and poster images. It then asks XtreamRepository for
 * the series' episodes, passing a SeriesInfoUpdater built on this activity as the callback.
 * playEpisode records the chosen episode under the series code in the "series_progress"
 * preferences, where getLastEpisodeUrl reads it back. It then flattens episodesBySeason into
 * parallel title and URL lists and starts PlayerSeriesDetailActivity with them and the episode's
 * position. Favorite state comes from ChannelPreferences keyed by the series code.
 */
package com.example.iptvapp.horizontal;

import androidx.appcompat.app.AppCompatActivity;
import app.callbacks.SeasonSelectListener;
import app.callbacks.SeriesDetailClickListener;
import app.callbacks.SeriesInfoUpdater;
import collections.FocusPostRunnable;
import kotlin.collections.MapsKt;
import app.episodes.ui.EpisodeAdapter;
import app.episodes.ui.EpisodeUi;
import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import kotlin.text.StringsKt;
import kotlin.Pair;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.example.iptvapp.databinding.ActivitySeriesDetailHBinding;
import com.example.iptvapp.horizontal.data.ApiClient;
import com.example.iptvapp.horizontal.data.XtreamRepository;
import com.example.iptvapp.horizontal.utils.ChannelPreferences;
import com.example.iptvapp.horizontal.utils.PanelThemeApplier;
import com.example.iptvapp.horizontal.utils.SessionStore;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

/** @noinspection unused*/
public final class SeriesDetailActivity extends AppCompatActivity {

    /**
     * Inflated in onCreate and read by applyScreenTheme, so the theme can only be applied after
     * inflation.
     */
    public ActivitySeriesDetailHBinding binding;

    /**
     * Supplies the server URL, account and password for the episode request in onCreate.
     */
    public SessionStore sessionManager;
    public ChannelPreferences favoritesManager;
    public EpisodeAdapter episodeAdapter;

    /**
     * Each of these strings starts as "" and onCreate turns every null extra into "", so later
     * code checks only for blankness, never for null.
     */
    public String seriesName = "";
    public String seriesCode = "";
    public String seriesGroup = "";
    /**
     * Derived from seriesCode by removing a leading "S-": "S-123" becomes "123", and a code
     * without that prefix is passed through unchanged.
     */
    public String seriesId = "";
    public String seriesCover = "";
    public String seriesBackdrop = "";
    public String seriesPlot = "";
    public String seriesGenre = "";
    public String seriesRating = "";
    public String seriesReleaseDate = "";

    /**
     * Season key mapped to that season's episodes, kept in insertion order. playEpisode flattens
     * it in key order, so the index sent to the player counts across seasons in that same order.
     */
    public final LinkedHashMap<String, List<EpisodeUi>> episodesBySeason =
            new LinkedHashMap<>();

    public String selectedSeason = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivitySeriesDetailHBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Keeps the display awake while this screen is showing.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Runs only after setContentView, because it reads views from binding.
        applyScreenTheme();

        sessionManager = new SessionStore(this, 0);
        favoritesManager = new ChannelPreferences(this, 0);

        episodeAdapter = new EpisodeAdapter(
                new FocusPostRunnable(2, this)
        );

        // Lays the episode list out as a two-column grid.
        binding.recyclerEpisodes.setLayoutManager(
                new GridLayoutManager(this, 2)
        );

        binding.recyclerEpisodes.setAdapter(episodeAdapter);

        String channelName = getIntent().getStringExtra("channel_name");
        seriesName = channelName == null ? "" : channelName;
        String channelCode = getIntent().getStringExtra("channel_code");
        seriesCode = channelCode == null ? "" : channelCode;
        String channelGroup = getIntent().getStringExtra("channel_group");
        seriesGroup = channelGroup == null ? "" : channelGroup;
        seriesId = StringsKt.removePrefix(seriesCode, "S-");

        String plot = getIntent().getStringExtra("series_plot");
        seriesPlot = plot == null ? "" : plot;
        String genre = getIntent().getStringExtra("series_genre");
        seriesGenre = genre == null ? "" : genre;
        String rating = getIntent().getStringExtra("series_rating");
        seriesRating = rating == null ? "" : rating;
        String releaseDate = getIntent().getStringExtra("series_release_date");
        seriesReleaseDate = releaseDate == null ? "" : releaseDate;

        String cover = getIntent().getStringExtra("series_cover");
        seriesCover = cover == null ? "" : cover;
        String backdrop = getIntent().getStringExtra("series_backdrop");
        seriesBackdrop = backdrop == null ? "" : backdrop;

        // isBlank also treats whitespace-only text as blank, so a name of "  " shows "Serie".
        binding.tvSeriesTitle.setText(
                StringsKt.isBlank(seriesName) ? "Serie" : seriesName
        );

        binding.tvSeriesGenre.setText(
                StringsKt.isBlank(seriesGenre) ? "Sin género" : seriesGenre
        );

        // A present rating gets a star prefix, so "8.1" is shown as "⭐ 8.1".
        binding.tvSeriesRating.setText(
                StringsKt.isBlank(seriesRating) ? "Sin rating" : "⭐ " + seriesRating
        );

        binding.tvSeriesReleaseDate.setText(
                StringsKt.isBlank(seriesReleaseDate) ? "Sin fecha" : seriesReleaseDate
        );

        binding.tvSeriesGroup.setText(
                StringsKt.isBlank(seriesGroup) ? "Sin categoría" : seriesGroup
        );

        binding.tvSeriesPlot.setText(

                StringsKt.isBlank(seriesPlot)

                        ? "Sin sinopsis disponible."

                        : seriesPlot

        );

        // Prefer the backdrop, fall back to the cover
        String image = "";

        // Chooses the image: if the backdrop is blank, the cover is used instead. If both are
        // blank, image stays "" and the else branch below runs.
        if (!StringsKt.isBlank(seriesBackdrop)) {

            image = seriesBackdrop;

        } else if (!StringsKt.isBlank(seriesCover)) {

            image = seriesCover;

        }

        // The backdrop view gets the chosen image. The poster view gets the cover when there is
        // one, otherwise the same image, so with only a backdrop both views show the backdrop.
        if (!StringsKt.isBlank(image)) {

            ImageView ivBackdrop = binding.ivBackdrop;
            ImageLoader backdropLoader =
                    Coil.imageLoader(ivBackdrop.getContext());
            ImageRequest.Builder backdropRequest =
                    new ImageRequest.Builder(ivBackdrop.getContext());
            backdropRequest.data(image);
            backdropRequest.target(ivBackdrop);
            backdropRequest.crossfade(true);
            // The same drawable resource serves as the placeholder, the error image and the
            // no-image fallback below.
            backdropRequest.placeholder(2131165441);
            backdropRequest.error(2131165441);
            backdropLoader.enqueue(backdropRequest.build());

            ImageView ivPoster = binding.ivPoster;
            // With a cover "c.jpg" and a backdrop "b.jpg", the backdrop view loads b.jpg and the
            // poster loads c.jpg. With only "b.jpg", both load b.jpg.
            String posterUrl = StringsKt.isBlank(seriesCover)
                    ? image
                    : seriesCover;
            ImageLoader posterLoader =
                    Coil.imageLoader(ivPoster.getContext());
            ImageRequest.Builder posterRequest =
                    new ImageRequest.Builder(ivPoster.getContext());
            posterRequest.data(posterUrl);
            posterRequest.target(ivPoster);
            posterRequest.crossfade(true);
            posterRequest.placeholder(2131165441);
            posterRequest.error(2131165441);
            posterLoader.enqueue(posterRequest.build());

        } else {

            // With no usable URL, the resource is set directly and Coil is not involved.
            binding.ivBackdrop.setImageResource(2131165441);
            binding.ivPoster.setImageResource(2131165441);
        }

        // Runs before the listeners are attached, so the label shows the stored favorite state
        // from the first frame.
        updateFavoriteButton();

        // The three buttons share one listener class and differ only by its second constructor
        // argument.
        binding.btnBack.setOnClickListener(new SeriesDetailClickListener(this, 0));

        binding.btnFavorite.setOnClickListener(new SeriesDetailClickListener(this, 1));

        binding.btnPlayLast.setOnClickListener(new SeriesDetailClickListener(this, 2));

        binding.spinnerSeasons.setOnItemSelectedListener(
                new SeasonSelectListener(0, this)
        );

        // Shown until the episode callback changes it.
        binding.tvEpisodesStatus.setText("Cargando episodios...");

        // The server URL is read twice: once to build the API client and once inside the
        // credentials. The request is keyed by seriesId, the code without its "S-" prefix.
        XtreamRepository.INSTANCE.loadSeriesEpisodes(

                ApiClient.INSTANCE.create(
                        sessionManager.getServerUrl()
                ),

                new XtreamRepository.XtreamCredentials(

                        sessionManager.getServerUrl(),
                        sessionManager.getAccount(),
                        sessionManager.getPassword()

                ),

                seriesId,

                new SeriesInfoUpdater(

                        this

                )

        );

    }

    @Override
    public final void onResume() {
        super.onResume();
        // Reapplied on every resume, so a theme change made on another screen shows when the user
        // comes back here.
        applyScreenTheme();
    }

    public final void applyScreenTheme() {

        // Uses the "series_detail" screen key with the root and backdrop views, two null
        // arguments, and a map from the button keys "back", "play_last" and "favorite" to their
        // views.
        PanelThemeApplier.INSTANCE.applyScreen(

                this,

                "series_detail",

                binding.getRoot(),

                binding.ivBackdrop,

                null,

                null,

                MapsKt.mapOf(

                        new Pair(
                                "back",
                                binding.btnBack
                        ),

                        new Pair(
                                "play_last",
                                binding.btnPlayLast
                        ),

                        new Pair(
                                "favorite",
                                binding.btnFavorite
                        )

                )

        );
    }

    /**
     * Reads the value playEpisode stores under seriesCode + "_last_episode_url". It returns ""
     * when nothing has been saved for this series yet.
     */
    public final String getLastEpisodeUrl() {

        android.content.SharedPreferences prefs =

                getSharedPreferences(
                        "series_progress",
                        MODE_PRIVATE
                );

        String lastUrl = prefs.getString(
                seriesCode + "_last_episode_url",
                ""
        );

        return lastUrl != null ? lastUrl : "";
    }

    public final void playEpisode(EpisodeUi episode) {

        android.content.SharedPreferences prefs =

                getSharedPreferences(
                        "series_progress",
                        MODE_PRIVATE
                );

        // Saves the chosen episode before the player starts, so getLastEpisodeUrl can return it
        // later. apply() writes to disk in the background.
        prefs.edit()

                .putString(
                        seriesCode + "_last_episode_title",
                        episode.title
                )

                .putString(
                        seriesCode + "_last_episode_url",
                        episode.url
                )

                .apply();

        ArrayList<String> titles = new ArrayList<>();
        ArrayList<String> urls = new ArrayList<>();

        ArrayList<EpisodeUi> flatEpisodes = new ArrayList<>();

        // Concatenates the seasons in map order and skips any null list, giving one sequence
        // across the whole series.
        for (String season : episodesBySeason.keySet()) {

            List<EpisodeUi> list =
                    episodesBySeason.get(season);

            if (list != null) {

                flatEpisodes.addAll(list);
            }
        }

        // Builds titles and urls in the same order, so one index addresses the same episode in
        // both lists.
        for (EpisodeUi ui : flatEpisodes) {

            titles.add(ui.title);
            urls.add(ui.url);
        }

        // Stays 0 when no URL matches, for example if episodesBySeason is still empty. When URLs
        // repeat, the first match wins.
        int index = 0;

        for (int i = 0; i < flatEpisodes.size(); i++) {

            // Episodes are matched by URL only; Objects.equals also treats two null URLs as equal.
            if (
                    Objects.equals(flatEpisodes.get(i).url, episode.url)
            ) {

                index = i;
                break;
            }
        }

        // Passes the series identity, the chosen episode and the full ordered lists, so the player
        // can move between episodes using episode_index.
        Intent intent =

                new Intent(

                        this,

                        PlayerSeriesDetailActivity.class

                );

        intent.putExtra(
                "series_name",
                seriesName
        );

        intent.putExtra(
                "series_code",
                seriesCode
        );

        intent.putExtra(
                "series_group",
                seriesGroup
        );

        intent.putExtra(
                "series_id",
                seriesId
        );

        intent.putExtra(
                "episode_title",
                episode.title
        );

        intent.putExtra(
                "episode_url",
                episode.url
        );

        intent.putStringArrayListExtra(
                "episode_titles",
                titles
        );

        intent.putStringArrayListExtra(
                "episode_urls",
                urls
        );

        intent.putExtra(
                "episode_index",
                index
        );

        intent.putExtra(
                "series_cover",
                seriesCover
        );

        startActivity(intent);
    }

    public final void updateFavoriteButton() {

        // Checked by seriesCode, the same key used for the saved progress, not by seriesId.
        boolean favorite =

                favoritesManager.isFavorite(seriesCode);

        // A filled star marks a favorite and a hollow star marks a non-favorite; the label text is
        // otherwise the same.
        binding.btnFavorite.setText(

                favorite

                        ? "★ Favorito"

                        : "☆ Favorito"

        );
    }

    public static final int DEFAULT_INDEX = 0;
}
