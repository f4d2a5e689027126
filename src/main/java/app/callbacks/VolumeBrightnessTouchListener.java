/*
 * Turns vertical drags on the player surface into volume and brightness steps, for one of four
 * player activities chosen by i. The only state it keeps between events is the FloatRef passed in.
 * A finger-down stores its Y there, and each later move is measured against it; the stored Y is
 * reset after every step, so a long drag yields a series of steps. The four branches of onTouch
 * apply the same logic to different activity classes, each reading that class's binding,
 * audioManager and window. The activity must already have both binding and audioManager set, or a
 * move event throws.
 */
package app.callbacks;

import android.media.AudioManager;
import android.provider.Settings;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.example.iptvapp.databinding.ActivityPlayerMovieDetailHBinding;
import com.example.iptvapp.databinding.ActivityPlayerMovieDetailVBinding;
import com.example.iptvapp.databinding.ActivityPlayerSeriesDetailHBinding;
import com.example.iptvapp.databinding.ActivityPlayerSeriesDetailVBinding;
import com.example.iptvapp.horizontal.PlayerMovieDetailActivity;
import com.example.iptvapp.horizontal.PlayerSeriesDetailActivity;

import kotlin.ranges.RangesKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.FloatRef;

/**
 * Touch listener encargado del control gestual de volumen y brillo del reproductor de vídeo.
 *
 * <p>Todos los eventos se pasan primero al detector gestual. Un desplazamiento vertical de más de
 * 20 píxeles sobre la mitad izquierda del contenedor de vídeo sube o baja el volumen; sobre la
 * mitad derecha ajusta el brillo de la ventana. Tras cada ajuste se muestran los controles.</p>
 */
public final class VolumeBrightnessTouchListener implements View.OnTouchListener {
    /**
     * Reproductor al que se aplica: 0 película y 1 serie (horizontal), 2 película y
     * cualquier otro valor serie (vertical).
     */
    public final int i;

    /**
     * Detector gestual que recibe todos los eventos táctiles.
     */
    public final GestureDetector gestureDetector;

    /**
     * Referencia al valor mutable de la coordenada vertical del toque inicial (compartida).
     */
    public final FloatRef touchStart;

    /**
     * Actividad base (contexto principal del reproductor).
     */
    public final AppCompatActivity activity;

    /**
     * The activity must be of the class that i selects, or onTouch throws ClassCastException on
     * the first event; the detector and FloatRef are kept as the same references that were passed
     * in.
     */
    public VolumeBrightnessTouchListener(GestureDetector detector, FloatRef touchStart, AppCompatActivity activity, int i) {
        this.i = i;
        this.gestureDetector = detector;
        this.touchStart = touchStart;
        this.activity = activity;
    }

    /**
     * Procesa los eventos táctiles de la superficie del reproductor.
     *
     * @param view    Vista sobre la que se detecta el toque.
     * @param event   Objeto de evento táctil.
     * @return siempre true: el evento se consume.
     */
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        FloatRef touchStart = this.touchStart;
        GestureDetector gestureDetector = this.gestureDetector;
        switch (this.i) {
            case 0: {
                int i = PlayerMovieDetailActivity.DEFAULT_FLAG;
                // These checks throw if the constructor received null for the detector, the shared
                // Y holder or the activity.
                Intrinsics.checkNotNullParameter(gestureDetector, "$gestureDetector");
                Intrinsics.checkNotNullParameter(touchStart, "$initialY");
                PlayerMovieDetailActivity activity = (PlayerMovieDetailActivity) this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                gestureDetector.onTouchEvent(event);
                // Action 0 is ACTION_DOWN and 2 is ACTION_MOVE; ACTION_UP, ACTION_CANCEL and
                // pointer events fall through and reach only the detector.
                int actionMasked = event.getActionMasked();
                if (actionMasked != 0) {
                    if (actionMasked == 2) {
                        // Screen Y grows downward, so y is positive when the finger has moved up
                        // since the stored point. For example, a start at 500 and a current Y of
                        // 470 give y = 30, which raises the volume on the left half.
                        float y = touchStart.element - event.getY();
                        float x = event.getX();
                        ActivityPlayerMovieDetailHBinding binding = activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // x is relative to the view that received the touch, while the split uses
                        // videoContainer's width; a 1080-pixel container puts the split at 540.
                        float width = ((float) binding.videoContainer.getWidth()) / 2.0f;
                        // A move of 20 pixels or less leaves the stored Y alone, so small jitters
                        // add up until the total drift since the last step passes 20.
                        if (Math.abs(y) > 20.0f) {
                            if (x < width) {
                                if (y > 0.0f) {
                                    AudioManager audioManager = activity.audioManager;
                                    if (audioManager != null) {
                                        // 1 and -1 are ADJUST_RAISE and ADJUST_LOWER, one step per
                                        // event however far the finger went. Flag 8 is
                                        // FLAG_REMOVE_SOUND_AND_VIBRATE, and FLAG_SHOW_UI is not
                                        // set, so the system volume panel does not appear.
                                        audioManager.adjustVolume(1, 8);
                                    } else {
                                        // A null audioManager throws here, and nothing in onTouch
                                        // catches it.
                                        Intrinsics.throwUninitializedPropertyAccessException("audioManager");
                                        throw null;
                                    }
                                } else {
                                    AudioManager audioManager2 = activity.audioManager;
                                    if (audioManager2 != null) {
                                        audioManager2.adjustVolume(-1, 8);
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("audioManager");
                                        throw null;
                                    }
                                }
                            } else {
                                WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
                                float f = attributes.screenBrightness;
                                // Brillo sin fijar en la ventana: se parte del brillo del sistema
                                if (f < 0.0f) {
                                    f = 0.5f;
                                    try {
                                        // The system setting is an int from 0 to 255, so 128
                                        // becomes about 0.502; if reading it throws, the 0.5 set
                                        // above stays.
                                        f = Settings.System.getInt(activity.getContentResolver(), "screen_brightness") / 255.0f;
                                    } catch (Exception e) {
                                    }
                                }
                                // Each step moves brightness by a fixed 0.03 in the drag
                                // direction, clamped to 0..1: from 0.502 an upward step gives
                                // 0.532, and from 0.99 it stops at 1.0.
                                attributes.screenBrightness = RangesKt.coerceIn(f + (y > 0.0f ? 0.03f : -0.03f), 0.0f, 1.0f);
                                Window window = activity.getWindow();
                                // The window picks up the change only when the modified attributes
                                // are passed back through setAttributes.
                                window.setAttributes(attributes);
                            }
                            // Resetting the stored Y means the next step needs another 20 pixels
                            // from here: a steady 100-pixel upward drag reported as 25-pixel moves
                            // gives four steps.
                            touchStart.element = event.getY();
                            activity.showControls();
                        }
                    }
                } else {
                    // A new finger-down replaces whatever Y an earlier gesture left, so each drag
                    // is measured from its own starting point.
                    touchStart.element = event.getY();
                }
                return true;
            }
            case 1: {
                int i = PlayerSeriesDetailActivity.UNSET;
                Intrinsics.checkNotNullParameter(gestureDetector, "$gestureDetector");
                Intrinsics.checkNotNullParameter(touchStart, "$initialY");
                // This is the horizontal series player; the logic is the same as in the movie
                // branch, applied to PlayerSeriesDetailActivity's binding, audioManager and
                // window.
                PlayerSeriesDetailActivity activity = (PlayerSeriesDetailActivity) this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                gestureDetector.onTouchEvent(event);
                int actionMasked = event.getActionMasked();
                if (actionMasked != 0) {
                    if (actionMasked == 2) {
                        // For a downward drag, a stored 300 and a current 330 give y = -30. On the
                        // left half this lowers the volume by one step; on the right half it
                        // subtracts 0.03 from brightness.
                        float y = touchStart.element - event.getY();
                        float x = event.getX();
                        ActivityPlayerSeriesDetailHBinding binding = activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        float width = ((float) binding.videoContainer.getWidth()) / 2.0f;
                        if (Math.abs(y) > 20.0f) {
                            // An x exactly equal to the half-width counts as the right half, so it
                            // changes brightness.
                            if (x < width) {
                                if (y > 0.0f) {
                                    AudioManager audioManager = activity.audioManager;
                                    if (audioManager != null) {
                                        audioManager.adjustVolume(1, 8);
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("audioManager");
                                        throw null;
                                    }
                                } else {
                                    AudioManager audioManager2 = activity.audioManager;
                                    if (audioManager2 != null) {
                                        audioManager2.adjustVolume(-1, 8);
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("audioManager");
                                        throw null;
                                    }
                                }
                            } else {
                                WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
                                float f = attributes.screenBrightness;
                                // Brillo sin fijar en la ventana: se parte del brillo del sistema
                                if (f < 0.0f) {
                                    f = 0.5f;
                                    try {
                                        f = Settings.System.getInt(activity.getContentResolver(), "screen_brightness") / 255.0f;
                                    } catch (Exception e) {
                                    }
                                }
                                // Starting at 0.02, a downward step gives -0.01, which coerceIn
                                // raises to 0.0.
                                attributes.screenBrightness = RangesKt.coerceIn(f + (y > 0.0f ? 0.03f : -0.03f), 0.0f, 1.0f);
                                Window window = activity.getWindow();
                                window.setAttributes(attributes);
                            }
                            touchStart.element = event.getY();
                            // showControls runs only after a step has been applied, not on every
                            // move.
                            activity.showControls();
                        }
                    }
                } else {
                    touchStart.element = event.getY();
                }
                return true;
            }
            case 2: {
                int i = com.example.iptvapp.vertical.PlayerMovieDetailActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(gestureDetector, "$gestureDetector");
                Intrinsics.checkNotNullParameter(touchStart, "$initialY");
                // This is the vertical movie player; the code matches the other branches apart
                // from the activity class and its binding type.
                com.example.iptvapp.vertical.PlayerMovieDetailActivity activity = (com.example.iptvapp.vertical.PlayerMovieDetailActivity) this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                gestureDetector.onTouchEvent(event);
                int actionMasked = event.getActionMasked();
                if (actionMasked != 0) {
                    // A move with no earlier finger-down seen by this listener is measured against
                    // whatever value the FloatRef already holds.
                    if (actionMasked == 2) {
                        float y = touchStart.element - event.getY();
                        float x = event.getX();
                        ActivityPlayerMovieDetailVBinding binding = activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // If videoContainer has not been laid out, its width is 0, so the split is
                        // 0 and every move with x of 0 or more counts as the right half, which
                        // only changes brightness.
                        float width = ((float) binding.videoContainer.getWidth()) / 2.0f;
                        if (Math.abs(y) > 20.0f) {
                            if (x < width) {
                                if (y > 0.0f) {
                                    AudioManager audioManager = activity.audioManager;
                                    if (audioManager != null) {
                                        audioManager.adjustVolume(1, 8);
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("audioManager");
                                        throw null;
                                    }
                                } else {
                                    AudioManager audioManager2 = activity.audioManager;
                                    if (audioManager2 != null) {
                                        audioManager2.adjustVolume(-1, 8);
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("audioManager");
                                        throw null;
                                    }
                                }
                            } else {
                                // After the first step the window holds a non-negative value, so
                                // later steps build on it rather than reading the system setting
                                // again.
                                WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
                                float f = attributes.screenBrightness;
                                // Brillo sin fijar en la ventana: se parte del brillo del sistema
                                if (f < 0.0f) {
                                    f = 0.5f;
                                    try {
                                        f = Settings.System.getInt(activity.getContentResolver(), "screen_brightness") / 255.0f;
                                    } catch (Exception e) {
                                    }
                                }
                                attributes.screenBrightness = RangesKt.coerceIn(f + (y > 0.0f ? 0.03f : -0.03f), 0.0f, 1.0f);
                                Window window = activity.getWindow();
                                window.setAttributes(attributes);
                            }
                            touchStart.element = event.getY();
                            activity.showControls();
                        }
                    }
                } else {
                    touchStart.element = event.getY();
                }
                return true;
            }
            default: {
                // Any i other than 0, 1 or 2 lands here and treats the activity as the vertical
                // series player.
                int i = com.example.iptvapp.vertical.PlayerSeriesDetailActivity.UNSET;
                Intrinsics.checkNotNullParameter(gestureDetector, "$gestureDetector");
                Intrinsics.checkNotNullParameter(touchStart, "$initialY");
                com.example.iptvapp.vertical.PlayerSeriesDetailActivity activity = (com.example.iptvapp.vertical.PlayerSeriesDetailActivity) this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                gestureDetector.onTouchEvent(event);
                int actionMasked = event.getActionMasked();
                if (actionMasked != 0) {
                    if (actionMasked == 2) {
                        float y = touchStart.element - event.getY();
                        float x = event.getX();
                        ActivityPlayerSeriesDetailVBinding binding = activity.binding;
                        // binding is checked on every move, even one below the threshold, so a
                        // null binding throws as soon as the finger moves.
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        float width = ((float) binding.videoContainer.getWidth()) / 2.0f;
                        if (Math.abs(y) > 20.0f) {
                            if (x < width) {
                                if (y > 0.0f) {
                                    AudioManager audioManager = activity.audioManager;
                                    if (audioManager != null) {
                                        audioManager.adjustVolume(1, 8);
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("audioManager");
                                        throw null;
                                    }
                                } else {
                                    AudioManager audioManager2 = activity.audioManager;
                                    if (audioManager2 != null) {
                                        audioManager2.adjustVolume(-1, 8);
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("audioManager");
                                        throw null;
                                    }
                                }
                            } else {
                                WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
                                float f = attributes.screenBrightness;
                                // Brillo sin fijar en la ventana: se parte del brillo del sistema
                                if (f < 0.0f) {
                                    f = 0.5f;
                                    try {
                                        f = Settings.System.getInt(activity.getContentResolver(), "screen_brightness") / 255.0f;
                                    } catch (Exception e) {
                                    }
                                }
                                attributes.screenBrightness = RangesKt.coerceIn(f + (y > 0.0f ? 0.03f : -0.03f), 0.0f, 1.0f);
                                Window window = activity.getWindow();
                                window.setAttributes(attributes);
                            }
                            touchStart.element = event.getY();
                            activity.showControls();
                        }
                    }
                } else {
                    touchStart.element = event.getY();
                }
                // Because true is returned for every action, including the ones ignored here, the
                // view's own onTouchEvent, such as its click handling, is not called for these
                // touches.
                return true;
            }
        }
    }
}
