/*
 * Handles clicks in two kinds of dialog, with the integer type choosing the behavior and fixing
 * what the first and second payloads must hold. Types 0 and 2 take a list of audio track options
 * and a player activity (horizontal or vertical). They apply the clicked track to the activity's
 * libVLC MediaPlayer through a reflective setAudioTrack lookup, then report success or failure in
 * the status text, show the overlay and dismiss the dialog. Type 1 and every other type take a
 * splash activity and a BlockedUpdate, and try to open its apkUrl with a VIEW intent.
 */
package app.callbacks;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import app.update.BlockedUpdate;

import com.example.iptvapp.databinding.ActivityPlayerHBinding;
import com.example.iptvapp.databinding.ActivityPlayerVBinding;
import com.example.iptvapp.horizontal.PlayerActivity;
import com.example.iptvapp.horizontal.SplashLoadingActivity;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.lang.reflect.Method;
import java.util.List;

import org.videolan.libvlc.MediaPlayer;

public final class PlayerDialogClickListener implements DialogInterface.OnClickListener {

    /**
     * Branch selector: 0 is horizontal audio, 1 is the horizontal update link, 2 is vertical
     * audio, and any other value is the vertical update link.
     */
    public final int type;
    /**
     * Payloads are cast in onClick according to type, so pairing a type with the wrong objects
     * fails there with a ClassCastException.
     */
    public final Object first;
    public final Object second;

    public PlayerDialogClickListener(Object first, int type, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Starts true, so a setAudioTrack call that returns something other than a Boolean still
        // counts as success; each failure path below sets it false.
        boolean selected = true;
        switch (this.type) {
            case 0:
                List tracks2 = (List) this.first;
                Intrinsics.checkNotNullParameter(tracks2, "$tracks");
                PlayerActivity activity = (PlayerActivity) this.second;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // getOrNull turns an out-of-range which into null, in which case nothing happens:
                // no status text, no overlay and no dismiss.
                AudioTrackOption trackOption2 = (AudioTrackOption) CollectionsKt.getOrNull(tracks2, which);
                if (trackOption2 != null) {
                    int id2 = trackOption2.trackId;
                    MediaPlayer player3 = activity.mediaPlayer;
                    // With no player yet, the choice is reported as a failure instead of being
                    // skipped silently.
                    if (player3 == null) {
                        selected = false;
                    } else {
                        try {
                            // Find a one-argument setAudioTrack method via reflection
                            Method[] methods2 = player3.getClass().getMethods();
                            Intrinsics.checkNotNullExpressionValue(methods2, "getMethods(...)");
                            // Scans the player's public methods and keeps the first one named
                            // setAudioTrack that takes exactly one parameter. If none matches,
                            // method4 stays null and the switch is treated as failed.
                            Method method4 = null;
                            Method[] methodArr2 = methods2;
                            int length2 = methodArr2.length;
                            int i8 = 0;
                            while (true) {
                                if (i8 >= length2) {
                                    break;
                                }
                                Method method5 = methodArr2[i8];
                                if (Intrinsics.areEqual(method5.getName(), "setAudioTrack") && method5.getParameterTypes().length == 1) {
                                    method4 = method5;
                                    break;
                                }
                                i8++;
                            }
                            Method method6 = method4;
                            if (method6 != null) {
                                // The track id is boxed as an Integer for the reflective call. A
                                // Boolean result decides the outcome; for example, a false return
                                // shows the failure message.
                                Object invoke2 = method6.invoke(player3, Integer.valueOf(id2));
                                Boolean bool2 = invoke2 instanceof Boolean ? (Boolean) invoke2 : null;
                                if (bool2 != null) {
                                    selected = bool2.booleanValue();
                                }
                            } else {
                                selected = false;
                            }
                        } catch (Exception e2) {
                            selected = false;
                        }
                    }
                    ActivityPlayerHBinding binding5 = null;
                    ActivityPlayerHBinding binding6 = activity.binding;
                    // The helper throws, so execution continues past this check only with a bound
                    // layout; the same holds for the later binding reads.
                    if (binding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        binding6 = null;
                    }
                    // Both outcomes make tvPlayerStatus visible (0 is View.VISIBLE). On success it
                    // names the chosen track; on failure it shows the fixed failure message.
                    if (selected) {
                        binding6.tvPlayerStatus.setVisibility(0);
                        ActivityPlayerHBinding binding7 = activity.binding;
                        if (binding7 != null) {
                            binding5 = binding7;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                        }
                        binding5.tvPlayerStatus.setText("Audio: " + trackOption2.trackName);
                    } else {
                        binding6.tvPlayerStatus.setVisibility(0);
                        ActivityPlayerHBinding binding8 = activity.binding;
                        if (binding8 != null) {
                            binding5 = binding8;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                        }
                        binding5.tvPlayerStatus.setText("No se pudo cambiar el audio");
                    }
                    // The overlay is shown and the dialog dismissed only on this path, after the
                    // status text has been set.
                    activity.showOverlay();
                    dialog.dismiss();
                    break;
                }
                break;
            case 1:
                // The horizontal splash activity is the Context used to start the viewer for the
                // update link.
                Context context = (SplashLoadingActivity) this.first;
                Intrinsics.checkNotNullParameter(context, "this$0");
                BlockedUpdate blocked = (BlockedUpdate) this.second;
                Intrinsics.checkNotNullParameter(blocked, "$blocked");
                String apkUrl = blocked.apkUrl;
                // A blank apkUrl skips the launch. This handler never dismisses the dialog for
                // update types, whether or not the launch happens.
                if (!StringsKt.isBlank(apkUrl)) {
                    try {
                        // Builds a VIEW intent for the parsed URL and adds a launch flag. Any
                        // failure to start it, such as no app handling the URI, is swallowed.
                        context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(apkUrl)).addFlags(268435456));
                        break;
                    } catch (Exception ignored) {
                    }
                }
                break;
            case 2:
                List tracks = (List) this.first;
                Intrinsics.checkNotNullParameter(tracks, "$tracks");
                com.example.iptvapp.vertical.PlayerActivity verticalActivity = (com.example.iptvapp.vertical.PlayerActivity) this.second;
                Intrinsics.checkNotNullParameter(verticalActivity, "this$0");
                // Same flow as type 0 for the vertical player, but the list holds
                // app.handlers.AudioTrackOption, whose id and name fields play the roles of
                // trackId and trackName.
                app.handlers.AudioTrackOption trackOption = (app.handlers.AudioTrackOption) CollectionsKt.getOrNull(tracks, which);
                if (trackOption != null) {
                    int id = trackOption.id;
                    MediaPlayer player = verticalActivity.mediaPlayer;
                    if (player == null) {
                        selected = false;
                    } else {
                        try {
                            // Find a one-argument setAudioTrack method via reflection
                            Method[] methods = player.getClass().getMethods();
                            Intrinsics.checkNotNullExpressionValue(methods, "getMethods(...)");
                            // The same reflective search as type 0: the first one-parameter
                            // setAudioTrack wins, and having none means failure.
                            Method method = null;
                            Method[] methodArr = methods;
                            int length = methodArr.length;
                            int i4 = 0;
                            while (true) {
                                if (i4 >= length) {
                                    break;
                                }
                                Method method2 = methodArr[i4];
                                if (Intrinsics.areEqual(method2.getName(), "setAudioTrack") && method2.getParameterTypes().length == 1) {
                                    method = method2;
                                    break;
                                }
                                i4++;
                            }
                            Method method3 = method;
                            if (method3 != null) {
                                // A Boolean result decides the outcome, any other result keeps
                                // selected true, and exceptions are caught below as failure.
                                Object invoke = method3.invoke(player, Integer.valueOf(id));
                                Boolean bool = invoke instanceof Boolean ? (Boolean) invoke : null;
                                if (bool != null) {
                                    selected = bool.booleanValue();
                                }
                            } else {
                                selected = false;
                            }
                        } catch (Exception e) {
                            selected = false;
                        }
                    }
                    ActivityPlayerVBinding binding2 = null;
                    ActivityPlayerVBinding binding = verticalActivity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        binding = null;
                    }
                    // Outcome display mirrors type 0, using the vertical binding's tvPlayerStatus.
                    if (selected) {
                        binding.tvPlayerStatus.setVisibility(0);
                        ActivityPlayerVBinding binding3 = verticalActivity.binding;
                        if (binding3 != null) {
                            binding2 = binding3;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                        }
                        binding2.tvPlayerStatus.setText("Audio: " + trackOption.name);
                    } else {
                        binding.tvPlayerStatus.setVisibility(0);
                        ActivityPlayerVBinding binding4 = verticalActivity.binding;
                        if (binding4 != null) {
                            binding2 = binding4;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                        }
                        binding2.tvPlayerStatus.setText("No se pudo cambiar el audio");
                    }
                    // As with type 0, the overlay and the dismiss happen only when a valid track
                    // index was clicked.
                    verticalActivity.showOverlay();
                    dialog.dismiss();
                    break;
                }
                break;
            default:
                // Every type other than 0, 1 and 2 reaches this branch and repeats the type 1 link
                // opening from the vertical splash activity.
                Context verticalContext = (com.example.iptvapp.vertical.SplashLoadingActivity) this.first;
                Intrinsics.checkNotNullParameter(verticalContext, "this$0");
                BlockedUpdate blocked2 = (BlockedUpdate) this.second;
                Intrinsics.checkNotNullParameter(blocked2, "$blocked");
                String apkUrl2 = blocked2.apkUrl;
                // A blank URL, or a launch that throws, leaves the dialog as it is and reports
                // nothing.
                if (!StringsKt.isBlank(apkUrl2)) {
                    try {
                        verticalContext.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(apkUrl2)).addFlags(268435456));
                        break;
                    } catch (Exception ignored2) {
                    }
                }
                break;
        }
    }
}
