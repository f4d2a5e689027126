/*
 * Handles clicks on the player screen's controls, choosing the behavior from the action code given
 * at construction and acting on the held PlayerActivity. The branches read and write shared
 * activity state: defaultMode, retryCount, autoScale, the channel list and index, mediaPlayer and
 * the view binding. Some branches open single-choice dialogs, either for subtitles or for audio
 * tracks. Each dialog hands two parallel lists, the labels shown and the track ids or options
 * behind them, to a separate listener that applies the chosen row. Other branches change state
 * directly and then call activity methods to restart, reconnect, exit, move between channels or
 * refresh buttons.
 */
package app.callbacks;

import android.view.View;
import android.widget.Toast;

import com.example.iptvapp.databinding.ActivityPlayerHBinding;
import com.example.iptvapp.horizontal.PlayerActivity;
import com.example.iptvapp.horizontal.data.ChannelItem;
import com.example.iptvapp.horizontal.utils.ChannelPreferences;

import app.player.sidepanel.ChannelSidePanel;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.videolan.libvlc.MediaPlayer;
import androidx.appcompat.app.AlertDialog;

/**
 * Action codes 0 to 10 each have a case, and every other value opens the audio-track dialog in the
 * default branch.
 */
public final class PlayerClickListener implements View.OnClickListener {
    public final int action;
    public final PlayerActivity activity;

    public PlayerClickListener(PlayerActivity playerActivity, int i) {
        this.action = i;
        this.activity = playerActivity;
    }

    @Override
    public final void onClick(View view) {
        // These locals are shared across cases: decodeMode for case 0, l for the default audio
        // branch, i for its selected index and i2 for the current subtitle id.
        DecodeMode decodeMode;
        List l;
        int i;
        int i2;
        switch (this.action) {
            case 0:
                int i3 = PlayerActivity.INITIAL_FLAG;
                PlayerActivity playerActivity = this.activity;
                Intrinsics.checkNotNullParameter(playerActivity, "this$0");
                PlayerActivity playerActivity2 = this.activity;
                // The new mode is derived from the activity's current defaultMode, so repeated
                // clicks walk through the three modes in turn.
                DecodeMode current = playerActivity2.defaultMode;
                // Cycle AUTO -> HARDWARE -> SOFTWARE -> AUTO
                switch (current) {
                    case AUTO:
                        decodeMode = DecodeMode.HARDWARE;
                        break;
                    case HARDWARE:
                        decodeMode = DecodeMode.SOFTWARE;
                        break;
                    case SOFTWARE:
                        decodeMode = DecodeMode.AUTO;
                        break;
                    // A mode outside the three listed values throws NoWhenBranchMatchedException
                    // instead of leaving decodeMode unset.
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                playerActivity2.defaultMode = decodeMode;
                // The mode is stored by its enum name under "mode" in the private "playback_pref"
                // preferences, so a stored value such as "SOFTWARE" maps back with
                // DecodeMode.valueOf. apply writes it asynchronously.
                playerActivity2.getSharedPreferences("playback_pref", 0).edit().putString("mode", playerActivity2.defaultMode.name()).apply();
                // 0 is Toast.LENGTH_SHORT. The toast reads the field just written, so clicking
                // while in AUTO shows "Decodificador: HARDWARE".
                Toast.makeText(this.activity, "Decodificador: " + this.activity.defaultMode.name(), 0).show();
                PlayerActivity playerActivity3 = this.activity;
                // Playback restarts with the new mode right away, after the preference is stored.
                playerActivity3.playSeriesEpisode(playerActivity3.defaultMode);
                return;
            case 1:
                int i4 = PlayerActivity.INITIAL_FLAG;
                PlayerActivity this$0 = this.activity;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.showOverlay();
                MediaPlayer mediaPlayer = this$0.mediaPlayer;
                if (mediaPlayer != null) {
                    // trackDescriptionArr stays null if getSpuTracks throws, which leaves only the
                    // "Off" entry and leads to the "no subtitles" message.
                    MediaPlayer.TrackDescription[] trackDescriptionArr = null;
                    try {
                        trackDescriptionArr = mediaPlayer.getSpuTracks();
                    } catch (Exception unused) {
                    }
                    // trackNames and trackIds are parallel lists. Row 0 is always "Subtitulos:
                    // Off" with id -1, and each returned track adds one name and one id at the
                    // same index.
                    ArrayList<String> trackNames = CollectionsKt.arrayListOf(new String[]{"Subtitulos: Off"});
                    ArrayList<Integer> trackIds = CollectionsKt.arrayListOf(new Integer[]{-1});
                    if (trackDescriptionArr != null) {
                        int i5 = 0;
                        for (MediaPlayer.TrackDescription trackDescription : trackDescriptionArr) {
                            // i5 is the 1-based position among the returned tracks. For a null or
                            // blank name the label is "Subtitulo " followed by it.
                            i5++;
                            String str = trackDescription.name;
                            trackNames.add(str == null || StringsKt.isBlank(str) ? "Subtitulo " + i5 : str);
                            trackIds.add(Integer.valueOf(trackDescription.id));
                        }
                    }
                    // A size of 1 or less means no track was added beyond the built-in "Off" row,
                    // so no dialog is shown and a status message is displayed instead.
                    if (trackNames.size() <= 1) {
                        ActivityPlayerHBinding activityPlayerHBinding = this$0.binding;
                        if (activityPlayerHBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        activityPlayerHBinding.tvPlayerStatus.setVisibility(0);
                        ActivityPlayerHBinding activityPlayerHBinding2 = this$0.binding;
                        if (activityPlayerHBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        activityPlayerHBinding2.tvPlayerStatus.setText("No hay subtitulos disponibles");
                        this$0.showOverlay();
                        return;
                    }
                    // If reading the current subtitle id throws, -1 is used, which matches the
                    // "Off" row.
                    try {
                        i2 = mediaPlayer.getSpuTrack();
                    } catch (Exception unused2) {
                        i2 = -1;
                    }
                    // The current id is mapped to its dialog row. For example, with returned ids 3
                    // and 5, trackIds is [-1, 3, 5]. A current id of 5 checks row 2, while an
                    // unknown id of 7 gives indexOf -1, which is replaced by row 0 ("Off").
                    Integer valueOf = Integer.valueOf(trackIds.indexOf(i2));
                    if (valueOf.intValue() < 0) {
                        valueOf = null;
                    }
                    int checkedItem = valueOf != null ? valueOf.intValue() : 0;
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this$0);
                    dialogBuilder.setTitle("Subtitulos");
                    CharSequence[] array = (CharSequence[]) trackNames.toArray(new String[0]);
                    // The listener gets the player, both parallel lists and the activity, so a
                    // chosen row index can be turned back into its track id.
                    SubtitleClickListener subtitleClickListener = new SubtitleClickListener(mediaPlayer, trackIds, this$0, trackNames, 0);
                    dialogBuilder.setSingleChoiceItems(array, checkedItem, subtitleClickListener);
                    // The negative button has no listener, so "Cancelar" only dismisses the dialog
                    // and keeps the current track.
                    dialogBuilder.setNegativeButton("Cancelar", null);
                    dialogBuilder.show();
                    return;
                }
                return;
            case 2:
                int i6 = PlayerActivity.INITIAL_FLAG;
                PlayerActivity playerActivity4 = this.activity;
                Intrinsics.checkNotNullParameter(playerActivity4, "this$0");
                // Retry sequence: the error panel is hidden and retryCount is reset to 0 before
                // pausePlayback is called, so the retry counting starts over.
                playerActivity4.hideErrorPanel();
                playerActivity4.retryCount = 0;
                playerActivity4.pausePlayback();
                return;
            case 3:
                int i7 = PlayerActivity.INITIAL_FLAG;
                PlayerActivity playerActivity5 = this.activity;
                Intrinsics.checkNotNullParameter(playerActivity5, "this$0");
                // The order matters here. The last channel is saved while the activity state is
                // intact, then the player is released, and only then is the activity finished.
                playerActivity5.saveLastChannel();
                playerActivity5.releasePlayer();
                playerActivity5.finish();
                return;
            case 4:
                int i8 = PlayerActivity.INITIAL_FLAG;
                PlayerActivity playerActivity6 = this.activity;
                Intrinsics.checkNotNullParameter(playerActivity6, "this$0");
                // This is the same exit sequence as action 3, for a second control.
                playerActivity6.saveLastChannel();
                playerActivity6.releasePlayer();
                playerActivity6.finish();
                return;
            case 5:
                int i9 = PlayerActivity.INITIAL_FLAG;
                PlayerActivity playerActivity7 = this.activity;
                Intrinsics.checkNotNullParameter(playerActivity7, "this$0");
                playerActivity7.showPanel();
                return;
            case 6:
                int i10 = PlayerActivity.INITIAL_FLAG;
                PlayerActivity playerActivity8 = this.activity;
                Intrinsics.checkNotNullParameter(playerActivity8, "this$0");
                playerActivity8.showOverlay();
                // showOverlay runs before the channel change, so the controls are visible while
                // switching.
                playerActivity8.previousChannel();
                return;
            case 7:
                int i11 = PlayerActivity.INITIAL_FLAG;
                PlayerActivity playerActivity9 = this.activity;
                Intrinsics.checkNotNullParameter(playerActivity9, "this$0");
                playerActivity9.showOverlay();
                playerActivity9.nextChannel();
                return;
            case 8:
                int i12 = PlayerActivity.INITIAL_FLAG;
                PlayerActivity playerActivity10 = this.activity;
                Intrinsics.checkNotNullParameter(playerActivity10, "this$0");
                playerActivity10.showOverlay();
                ActivityPlayerHBinding activityPlayerHBinding3 = playerActivity10.binding;
                if (activityPlayerHBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Manual reconnect: the "Reconectando manualmente..." status is shown first, then
                // the same hide-panel, reset-count and pausePlayback sequence as action 2 runs.
                activityPlayerHBinding3.tvPlayerStatus.setVisibility(0);
                ActivityPlayerHBinding activityPlayerHBinding4 = playerActivity10.binding;
                if (activityPlayerHBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activityPlayerHBinding4.tvPlayerStatus.setText("Reconectando manualmente...");
                playerActivity10.hideErrorPanel();
                playerActivity10.retryCount = 0;
                playerActivity10.pausePlayback();
                return;
            case 9:
                int i13 = PlayerActivity.INITIAL_FLAG;
                PlayerActivity playerActivity11 = this.activity;
                Intrinsics.checkNotNullParameter(playerActivity11, "this$0");
                // autoScale is flipped first, so updateVideoScale and the status text both use the
                // new value. True shows "Pantalla completa", and false shows "Proporción
                // original".
                playerActivity11.autoScale = !playerActivity11.autoScale;
                playerActivity11.updateVideoScale();
                playerActivity11.showOverlay();
                ActivityPlayerHBinding activityPlayerHBinding5 = playerActivity11.binding;
                if (activityPlayerHBinding5 != null) {
                    activityPlayerHBinding5.tvPlayerStatus.setVisibility(0);
                    ActivityPlayerHBinding activityPlayerHBinding6 = playerActivity11.binding;
                    if (activityPlayerHBinding6 != null) {
                        activityPlayerHBinding6.tvPlayerStatus.setText(playerActivity11.autoScale ? "Pantalla completa" : "Proporci\u00f3n original");
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 10:
                int i14 = PlayerActivity.INITIAL_FLAG;
                PlayerActivity playerActivity12 = this.activity;
                Intrinsics.checkNotNullParameter(playerActivity12, "this$0");
                // getOrNull gives null when channelIndex is outside channelList, so an empty list
                // or a stale index skips the favorite toggle without throwing.
                ChannelItem channelItem = (ChannelItem) CollectionsKt.getOrNull(playerActivity12.channelList, playerActivity12.channelIndex);
                if (channelItem != null) {
                    ChannelPreferences channelPreferences = playerActivity12.favoritesManager;
                    if (channelPreferences == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("favoritesManager");
                        throw null;
                    }
                    // The favorite is toggled by the item's channel, and then the button is
                    // redrawn from that same channel so the two stay consistent.
                    channelPreferences.toggleFavorite(channelItem.getChannel());
                    playerActivity12.updateFavoriteButton(channelItem.getChannel());
                    // applyFilters runs before scrollToSelectedChannel. Both are skipped while
                    // channelPanelView is null.
                    ChannelSidePanel channelSidePanel = playerActivity12.channelPanelView;
                    if (channelSidePanel != null) {
                        channelSidePanel.applyFilters();
                        channelSidePanel.scrollToSelectedChannel();
                    }
                }
                // The overlay is shown even when no channel matched the index.
                playerActivity12.showOverlay();
                return;
            default:
                int i15 = PlayerActivity.INITIAL_FLAG;
                PlayerActivity playerActivity13 = this.activity;
                Intrinsics.checkNotNullParameter(playerActivity13, "this$0");
                playerActivity13.showOverlay();
                MediaPlayer mediaPlayer2 = playerActivity13.mediaPlayer;
                // l starts as the empty list, so any reflection failure below leaves it empty and
                // ends at the "no audio tracks" message.
                l = EmptyList.INSTANCE;
                if (mediaPlayer2 != null) {
                    // Audio tracks are read through reflection so any libVLC version can be used
                    try {
                        // The public methods are scanned for the first "getAudioTracks" that takes
                        // no parameters. An overload that takes arguments is skipped.
                        Method[] methods = mediaPlayer2.getClass().getMethods();
                        Intrinsics.checkNotNullExpressionValue(methods, "getMethods(...)");
                        Method method = null;
                        int length = methods.length;
                        int i16 = 0;
                        while (true) {
                            if (i16 >= length) {
                                break;
                            }
                            Method candidate = methods[i16];
                            if (Intrinsics.areEqual(candidate.getName(), "getAudioTracks")) {
                                Class<?>[] parameterTypes = candidate.getParameterTypes();
                                Intrinsics.checkNotNullExpressionValue(parameterTypes, "getParameterTypes(...)");
                                if (parameterTypes.length == 0) {
                                    method = candidate;
                                    break;
                                }
                            }
                            i16++;
                        }
                        if (method != null) {
                            Object invoke = method.invoke(mediaPlayer2, new Object[0]);
                            // A result that is not an object array, including null, leaves l
                            // empty.
                            Object[] objArr = invoke instanceof Object[] ? (Object[]) invoke : null;
                            if (objArr != null) {
                                ArrayList arrayList = new ArrayList();
                                for (Object obj : objArr) {
                                    // Entries whose id cannot be extracted produce no option, so
                                    // the dialog lists only tracks with a usable id.
                                    Integer extractId = PlayerActivity.extractId(obj);
                                    AudioTrackOption option;
                                    if (extractId != null) {
                                        int intValue = extractId.intValue();
                                        String extractName = PlayerActivity.extractName(obj);
                                        // A null or blank name falls back to "Audio " plus the id.
                                        // For example, id 2 with no name becomes "Audio 2".
                                        if (extractName == null || StringsKt.isBlank(extractName)) {
                                            extractName = "Audio " + intValue;
                                        }
                                        option = new AudioTrackOption(intValue, extractName);
                                    } else {
                                        option = null;
                                    }
                                    if (option != null) {
                                        arrayList.add(option);
                                    }
                                }
                                // l is replaced only after the whole loop finishes, so an
                                // exception during extraction leaves l empty rather than partly
                                // filled.
                                l = arrayList;
                            }
                        }
                    } catch (Exception unused3) {
                    }
                }
                if (!l.isEmpty()) {
                    // collectionSizeOrDefault only sets the starting capacity, which is l's size
                    // here. The names keep the same order as the options, so row n is option n.
                    ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(l, 10));
                    Iterator it = l.iterator();
                    while (it.hasNext()) {
                        arrayList2.add(((AudioTrackOption) it.next()).trackName);
                    }
                    String[] strArr = (String[]) arrayList2.toArray(new String[0]);
                    MediaPlayer mediaPlayer3 = playerActivity13.mediaPlayer;
                    // Integer.MIN_VALUE marks an unknown current track when "getAudioTrack" is
                    // missing, throws or returns a non-Integer.
                    int intValue2 = Integer.MIN_VALUE;
                    if (mediaPlayer3 != null) {
                        try {
                            Method[] methods2 = mediaPlayer3.getClass().getMethods();
                            Intrinsics.checkNotNullExpressionValue(methods2, "getMethods(...)");
                            Method method2 = null;
                            int length2 = methods2.length;
                            int i17 = 0;
                            while (true) {
                                if (i17 >= length2) {
                                    break;
                                }
                                Method method3 = methods2[i17];
                                if (Intrinsics.areEqual(method3.getName(), "getAudioTrack")) {
                                    Class<?>[] parameterTypes2 = method3.getParameterTypes();
                                    Intrinsics.checkNotNullExpressionValue(parameterTypes2, "getParameterTypes(...)");
                                    if (parameterTypes2.length == 0) {
                                        method2 = method3;
                                        break;
                                    }
                                }
                                i17++;
                            }
                            Object invoke2 = method2 != null ? method2.invoke(mediaPlayer3, new Object[0]) : null;
                            // Only an Integer result is used as the current track id.
                            if (invoke2 instanceof Integer) {
                                Integer num2 = (Integer) invoke2;
                                intValue2 = num2.intValue();
                            }
                        } catch (Exception unused4) {
                        }
                    }
                    // This finds the first option whose trackId equals the current track. For
                    // example, with options of ids 1 and 2 and a current track of 2, i is 1. With
                    // the sentinel value, nothing matches and i is -1.
                    Iterator it2 = l.iterator();
                    int i18 = 0;
                    while (true) {
                        if (it2.hasNext()) {
                            if (((AudioTrackOption) it2.next()).trackId == intValue2) {
                                i = i18;
                                break;
                            }
                            i18++;
                        } else {
                            i = -1;
                            break;
                        }
                    }
                    Integer valueOf2 = Integer.valueOf(i);
                    if (valueOf2.intValue() < 0) {
                        valueOf2 = null;
                    }
                    // A missing match (-1) becomes row 0, so the first track is shown as checked.
                    int checkedItem2 = valueOf2 != null ? valueOf2.intValue() : 0;
                    AlertDialog.Builder dialogBuilder2 = new AlertDialog.Builder(playerActivity13);
                    dialogBuilder2.setTitle("Pista de audio");
                    CharSequence[] items = (CharSequence[]) strArr;
                    // The listener receives the same list l that the labels came from, so the
                    // clicked row index points to the matching AudioTrackOption.
                    PlayerDialogClickListener dialogClickListener = new PlayerDialogClickListener(l, 0, playerActivity13);
                    dialogBuilder2.setSingleChoiceItems(items, checkedItem2, dialogClickListener);
                    dialogBuilder2.setNegativeButton("Cancelar", null);
                    dialogBuilder2.show();
                    return;
                }
                // Reached when l is empty: no player, no usable method, a failed call or no
                // extractable tracks.
                ActivityPlayerHBinding activityPlayerHBinding7 = playerActivity13.binding;
                if (activityPlayerHBinding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activityPlayerHBinding7.tvPlayerStatus.setVisibility(0);
                ActivityPlayerHBinding activityPlayerHBinding8 = playerActivity13.binding;
                if (activityPlayerHBinding8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activityPlayerHBinding8.tvPlayerStatus.setText("No hay pistas de audio disponibles");
                playerActivity13.showOverlay();
                return;
        }
    }
}
