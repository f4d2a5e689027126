/*
 * Click handler for the player screen's controls, where an action code given at construction
 * decides what a click does on the shared PlayerActivity. Codes cover leaving the player after
 * saving the last channel, picking an audio or subtitle track from a single-choice dialog, and
 * restarting playback with the switch counter reset. Others open the panel, move to the previous
 * or next channel, or toggle the aspect mode, and the default toggles the current channel as a
 * favourite. Audio tracks come from the libvlc MediaPlayer through reflection, subtitles through
 * getSpuTracks, and both fall back to a status message when none are found.
 */
package app.handlers;

import android.view.View;

import app.callbacks.PlayerDialogClickListener;
import app.callbacks.SubtitleClickListener;
import app.sidepanel.SidePanelView;

import com.example.iptvapp.vertical.PlayerActivity;
import com.example.iptvapp.vertical.data.ChannelItem;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import org.videolan.libvlc.MediaPlayer;
import androidx.appcompat.app.AlertDialog;

public final class PlayerControlListener implements View.OnClickListener {
    public final int action;
    public final PlayerActivity activity;

    public PlayerControlListener(PlayerActivity playerActivity, int action) {
        this.action = action;
        this.activity = playerActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PlayerActivity playerActivity = this.activity;
        // Any code not matched below, including values above 9, reaches the favourite toggle in
        // the default branch.
        switch (this.action) {
            // The last channel is saved before the player is released and the activity finished;
            // code 4 runs the same sequence.
            case 0:
                playerActivity.saveLastChannel();
                playerActivity.releasePlayer();
                playerActivity.finish();
                return;
            case 1: {
                playerActivity.showOverlay();
                MediaPlayer mediaPlayer = playerActivity.mediaPlayer;
                // Starts as an immutable empty list, which is kept when there is no player, no
                // matching method, a non-array result or any exception.
                List<AudioTrackOption> audioTracks = Collections.emptyList();
                if (mediaPlayer != null) {
                    // Audio tracks are read by reflection; any failure leaves the list empty
                    try {
                        Method[] methods = mediaPlayer.getClass().getMethods();
                        Method method = null;
                        int length = methods.length;
                        int index = 0;
                        // Takes the first public method named getAudioTracks with no parameters;
                        // overloads that take arguments are skipped.
                        while (index < length) {
                            Method candidate = methods[index];
                            if ("getAudioTracks".equals(candidate.getName())) {
                                Class<?>[] parameterTypes = candidate.getParameterTypes();
                                if (parameterTypes.length == 0) {
                                    method = candidate;
                                    break;
                                }
                            }
                            index++;
                        }
                        if (method != null) {
                            Object result = method.invoke(mediaPlayer, new Object[0]);
                            // Only an array result is used; any other return type leaves the list
                            // empty.
                            Object[] tracks = result instanceof Object[] ? (Object[]) result : null;
                            if (tracks != null) {
                                ArrayList<AudioTrackOption> options = new ArrayList<>();
                                for (Object track : tracks) {
                                    // Tracks whose id cannot be extracted are dropped, and a blank
                                    // or missing name becomes "Audio " plus the id, so id 3 gives
                                    // "Audio 3".
                                    Integer trackId = PlayerActivity.extractId(track);
                                    AudioTrackOption audioTrackOption;
                                    if (trackId != null) {
                                        int id = trackId.intValue();
                                        String name = PlayerActivity.extractName(track);
                                        if (name == null || StringsKt.isBlank(name)) {
                                            name = "Audio " + id;
                                        }
                                        audioTrackOption = new AudioTrackOption(id, name);
                                    } else {
                                        audioTrackOption = null;
                                    }
                                    if (audioTrackOption != null) {
                                        options.add(audioTrackOption);
                                    }
                                }
                                audioTracks = options;
                            }
                        }
                    } catch (Exception unused) {
                    }
                }
                if (!audioTracks.isEmpty()) {
                    ArrayList<String> names = new ArrayList<>(audioTracks.size());
                    Iterator<AudioTrackOption> nameIterator = audioTracks.iterator();
                    while (nameIterator.hasNext()) {
                        names.add(nameIterator.next().name);
                    }
                    String[] strArr = names.toArray(new String[0]);
                    MediaPlayer mediaPlayer2 = playerActivity.mediaPlayer;
                    // Integer.MIN_VALUE marks an unknown current track. If getAudioTrack is
                    // missing, throws or returns a non-Integer, the value stays, no option matches
                    // and the dialog preselects the first entry.
                    int currentTrackId = Integer.MIN_VALUE;
                    if (mediaPlayer2 != null) {
                        try {
                            Method[] methods2 = mediaPlayer2.getClass().getMethods();
                            Method getter = null;
                            int length2 = methods2.length;
                            int index2 = 0;
                            while (index2 < length2) {
                                Method candidate = methods2[index2];
                                if ("getAudioTrack".equals(candidate.getName())) {
                                    Class<?>[] parameterTypes2 = candidate.getParameterTypes();
                                    if (parameterTypes2.length == 0) {
                                        getter = candidate;
                                        break;
                                    }
                                }
                                index2++;
                            }
                            Object result2 = getter != null ? getter.invoke(mediaPlayer2, new Object[0]) : null;
                            Integer num = result2 instanceof Integer ? (Integer) result2 : null;
                            if (num != null) {
                                currentTrackId = num.intValue();
                            }
                        } catch (Exception unused) {
                        }
                    }
                    // Finds the list position of the option whose id equals the current track: ids
                    // [5, 7] with current 7 give position 1, and no match gives -1, which becomes
                    // 0 below.
                    Iterator<AudioTrackOption> optionIterator = audioTracks.iterator();
                    int position = 0;
                    int selected;
                    while (true) {
                        if (!optionIterator.hasNext()) {
                            selected = -1;
                            break;
                        }
                        if (optionIterator.next().id == currentTrackId) {
                            selected = position;
                            break;
                        }
                        position++;
                    }
                    int checkedItem = selected >= 0 ? selected : 0;
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(playerActivity);
                    dialogBuilder.setTitle("Pista de audio");
                    // The dialog items are built from the same audioTracks list in the same order,
                    // so item positions line up with the options list handed to the listener.
                    PlayerDialogClickListener onClickListener = new PlayerDialogClickListener(audioTracks, 2, playerActivity);
                    dialogBuilder.setSingleChoiceItems(strArr, checkedItem, onClickListener);
                    dialogBuilder.setNegativeButton("Cancelar", null);
                    dialogBuilder.show();
                    return;
                }
                // Reached when no usable audio tracks were found; a status line is shown instead
                // of a dialog.
                playerActivity.binding.tvPlayerStatus.setVisibility(0);
                playerActivity.binding.tvPlayerStatus.setText("No hay pistas de audio disponibles");
                playerActivity.showOverlay();
                return;
            }
            case 2: {
                playerActivity.showOverlay();
                MediaPlayer mediaPlayer3 = playerActivity.mediaPlayer;
                if (mediaPlayer3 != null) {
                    int currentTrack = -1;
                    // A failure in getSpuTracks is swallowed and handled as if there were no
                    // subtitle tracks.
                    MediaPlayer.TrackDescription[] spuTracks = null;
                    try {
                        spuTracks = mediaPlayer3.getSpuTracks();
                    } catch (Exception unused) {
                    }
                    // Position 0 is always an Off entry with id -1, which keeps names and trackIds
                    // parallel. Unnamed tracks are labelled by their 1-based order, so an unnamed
                    // second track gives "Subtitulo 2".
                    ArrayList<String> names = new ArrayList<>(Arrays.asList("Subtitulos: Off"));
                    ArrayList<Integer> trackIds = new ArrayList<>(Arrays.asList(-1));
                    if (spuTracks != null) {
                        int number = 0;
                        for (MediaPlayer.TrackDescription trackDescription : spuTracks) {
                            number++;
                            String name = trackDescription.name;
                            if (name == null || StringsKt.isBlank(name)) {
                                name = "Subtitulo " + number;
                            }
                            names.add(name);
                            trackIds.add(Integer.valueOf(trackDescription.id));
                        }
                    }
                    // A list holding only the Off entry means there are no real subtitle tracks,
                    // so a status message replaces the dialog.
                    if (names.size() <= 1) {
                        playerActivity.binding.tvPlayerStatus.setVisibility(0);
                        playerActivity.binding.tvPlayerStatus.setText("No hay subtitulos disponibles");
                        playerActivity.showOverlay();
                        return;
                    }
                    // currentTrack stays -1 if getSpuTrack fails, which selects the Off entry; an
                    // id missing from the list also falls back to position 0, which is Off.
                    try {
                        currentTrack = mediaPlayer3.getSpuTrack();
                    } catch (Exception unused2) {
                    }
                    int index = trackIds.indexOf(Integer.valueOf(currentTrack));
                    int checkedItem = index >= 0 ? index : 0;
                    AlertDialog.Builder dialogBuilder2 = new AlertDialog.Builder(playerActivity);
                    dialogBuilder2.setTitle("Subtitulos");
                    CharSequence[] items = names.toArray(new String[0]);
                    SubtitleClickListener subtitleClickListener = new SubtitleClickListener(mediaPlayer3, trackIds, playerActivity, names, 1);
                    dialogBuilder2.setSingleChoiceItems(items, checkedItem, subtitleClickListener);
                    dialogBuilder2.setNegativeButton("Cancelar", null);
                    dialogBuilder2.show();
                    return;
                }
                return;
            }
            case 3:
                // Code 8 runs the same error-clear, counter-reset and restart sequence after first
                // showing a reconnect status.
                playerActivity.hideErrorPanel();
                playerActivity.channelSwitchCount = 0;
                playerActivity.restartPlayback();
                return;
            case 4:
                playerActivity.saveLastChannel();
                playerActivity.releasePlayer();
                playerActivity.finish();
                return;
            case 5:
                playerActivity.showPanel();
                return;
            case 6:
                playerActivity.showOverlay();
                playerActivity.previousChannel();
                return;
            case 7:
                playerActivity.showOverlay();
                playerActivity.nextChannel();
                return;
            case 8:
                playerActivity.showOverlay();
                playerActivity.binding.tvPlayerStatus.setVisibility(0);
                playerActivity.binding.tvPlayerStatus.setText("Reconectando manualmente...");
                playerActivity.hideErrorPanel();
                playerActivity.channelSwitchCount = 0;
                playerActivity.restartPlayback();
                return;
            case 9:
                // The aspect flag is flipped, the video is laid out again, and then the new mode
                // is reported: true shows "Pantalla completa", false "Proporcion original".
                playerActivity.useAspectRatio = !playerActivity.useAspectRatio;
                playerActivity.applyVideoLayout();
                playerActivity.showOverlay();
                playerActivity.binding.tvPlayerStatus.setVisibility(0);
                playerActivity.binding.tvPlayerStatus.setText(playerActivity.useAspectRatio ? "Pantalla completa" : "Proporcion original");
                return;
            default: {
                ArrayList channelList = playerActivity.channelList;
                // getOrNull returns null for an index outside the list, including on an empty
                // list; then no favourite is toggled, but the overlay is still shown.
                ChannelItem channelItem = (ChannelItem) CollectionsKt.getOrNull(channelList, playerActivity.channelIndex);
                if (channelItem != null) {
                    // The favourite button and side panel are refreshed after the toggle so they
                    // show the new state.
                    playerActivity.favoritesManager.toggleFavorite(channelItem.getChannel());
                    playerActivity.updateFavoriteButton(channelItem.getChannel());
                    SidePanelView sidePanelView = playerActivity.channelPanel;
                    if (sidePanelView != null) {
                        sidePanelView.applyFilters();
                        sidePanelView.scrollToSelectedChannel();
                    }
                }
                playerActivity.showOverlay();
                return;
            }
        }
    }
}
