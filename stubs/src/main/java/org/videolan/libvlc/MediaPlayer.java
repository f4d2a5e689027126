// Stand-in for LibVLC's MediaPlayer, built with the app in place of the real library. It renders
// nothing: the native player of the real library can't load under Robolectric. It keeps what the app
// sets and sends a player's events, in order, to the listener on the main looper.
package org.videolan.libvlc;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import org.videolan.libvlc.interfaces.IVLCVout;
import org.videolan.libvlc.util.VLCVideoLayout;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class MediaPlayer {
    // Plain values of the stand-in, not taken from the app.
    /** Length of a movie or series episode (an Xtream URL with /movie/ or /series/ in its path). */
    static final long VOD_LENGTH_MS = 30L * 60L * 1000L;
    /** Length of any other stream (live): unknown, it plays until stopped. */
    static final long LIVE_LENGTH_MS = 0L;
    /** Interval of the TimeChanged and PositionChanged ticks while playing. */
    static final long TICK_MS = 250L;
    /** Timeout of the request that checks that the media's URL answers. */
    static final int CHECK_TIMEOUT_MS = 5000;
    static final String[] AUDIO_TRACKS = {"Disable", "Track 1 - Español", "Track 2 - English"};
    static final int[] AUDIO_TRACK_IDS = {-1, 1, 2};
    static final String[] SPU_TRACKS = {"Disable", "Track 1 - Español"};
    static final int[] SPU_TRACK_IDS = {-1, 3};
    /** Tracks chosen when a media opens: the first audio track, no subtitles. */
    static final int DEFAULT_AUDIO_TRACK = 1;
    static final int DEFAULT_SPU_TRACK = -1;

    private enum State { IDLE, OPENING, PLAYING, PAUSED, STOPPED, ENDED, ERROR }

    public static class Event {
        // Values of the real LibVLC's MediaPlayer.Event.
        public static final int Opening = 0x102;
        public static final int Buffering = 0x103;
        public static final int Playing = 0x104;
        public static final int Paused = 0x105;
        public static final int Stopped = 0x106;
        public static final int EndReached = 0x109;
        public static final int EncounteredError = 0x10a;
        public static final int TimeChanged = 0x10b;
        public static final int PositionChanged = 0x10c;

        public final int type;
        private final float buffering;

        Event(int type) {
            this(type, 0f);
        }

        Event(int type, float buffering) {
            this.type = type;
            this.buffering = buffering;
        }

        public float getBuffering() {
            return buffering;
        }
    }

    public interface EventListener {
        void onEvent(Event event);
    }

    public static class TrackDescription {
        public final int id;
        public final String name;

        TrackDescription(int id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    private final LibVLC libVLC;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::onTick;
    private final IVLCVout vout = new IVLCVout() {
        @Override
        public void setWindowSize(int width, int height) {
            // Only recorded; the real output sizes its video from this.
            synchronized (MediaPlayer.this) {
                windowWidth = width;
                windowHeight = height;
            }
        }

        @Override
        public boolean areViewsAttached() {
            synchronized (MediaPlayer.this) {
                return videoLayout != null;
            }
        }
    };

    private EventListener listener;
    private Media media;
    private State state = State.IDLE;
    /** Bumped whenever playback is stopped or replaced, so late results of an old opening are dropped. */
    private int session;
    private long time;
    private long length;
    private int volume = 100;
    private int audioTrack = -1;
    private int spuTrack = -1;
    private float scale;
    private String aspectRatio;
    private VLCVideoLayout videoLayout;
    private int windowWidth;
    private int windowHeight;
    private boolean released;

    public MediaPlayer(LibVLC libVLC) {
        this.libVLC = libVLC;
    }

    public synchronized void setEventListener(EventListener listener) {
        this.listener = listener;
    }

    public synchronized void setMedia(Media media) {
        cancel();
        state = State.IDLE;
        this.media = media;
        time = 0L;
        length = 0L;
        audioTrack = -1;
        spuTrack = -1;
    }

    public synchronized Media getMedia() {
        return media;
    }

    public synchronized void play() {
        if (released || media == null) return;
        switch (state) {
            case OPENING:
            case PLAYING:
                return;
            case PAUSED:
                state = State.PLAYING;
                send(new Event(Event.Playing));
                handler.postDelayed(tick, TICK_MS);
                return;
            default:
                break;
        }
        if (state != State.IDLE) time = 0L;
        state = State.OPENING;
        final int opening = ++session;
        final Uri uri = media.getUri();
        send(new Event(Event.Opening));
        // Opening only requests the URL once with GET on a daemon thread and treats any 2xx answer
        // as playable; the real player reads and decodes the stream itself.
        Thread check = new Thread(() -> {
            boolean answers = answers(uri);
            handler.post(() -> opened(opening, uri, answers));
        }, "LibVLC stand-in URL check");
        check.setDaemon(true);
        check.start();
    }

    public synchronized void pause() {
        if (state != State.PLAYING) return;
        handler.removeCallbacks(tick);
        state = State.PAUSED;
        send(new Event(Event.Paused));
    }

    public synchronized void stop() {
        if (state == State.IDLE || state == State.STOPPED) return;
        cancel();
        state = State.STOPPED;
        time = 0L;
        send(new Event(Event.Stopped));
    }

    public synchronized boolean isPlaying() {
        return state == State.PLAYING;
    }

    public synchronized long getTime() {
        return time;
    }

    public synchronized void setTime(long time) {
        long end = length > 0L ? length : Long.MAX_VALUE;
        // Only moves the clock, clamped at 0 and, once the length is known, at the length; nothing
        // seeks.
        this.time = Math.max(0L, Math.min(time, end));
    }

    /** The media's length once it is open (0 for a live stream), -1 before. */
    public synchronized long getLength() {
        return isOpen() ? length : -1L;
    }

    public synchronized int setVolume(int volume) {
        this.volume = volume;
        // Stored as given and always reported as success; nothing plays sound.
        return 0;
    }

    public synchronized int getVolume() {
        return volume;
    }

    /** The audio tracks of the open media, null before it has opened. */
    public synchronized TrackDescription[] getAudioTracks() {
        // The same fixed list for every media, where the real player lists the stream's own
        // tracks.
        return isOpen() ? tracks(AUDIO_TRACK_IDS, AUDIO_TRACKS) : null;
    }

    public synchronized int getAudioTrack() {
        return audioTrack;
    }

    public synchronized boolean setAudioTrack(int index) {
        if (!isOpen() || !contains(AUDIO_TRACK_IDS, index)) return false;
        audioTrack = index;
        return true;
    }

    /** The subtitle tracks of the open media, null before it has opened. */
    public synchronized TrackDescription[] getSpuTracks() {
        return isOpen() ? tracks(SPU_TRACK_IDS, SPU_TRACKS) : null;
    }

    public synchronized int getSpuTrack() {
        return spuTrack;
    }

    public synchronized boolean setSpuTrack(int index) {
        if (!isOpen() || !contains(SPU_TRACK_IDS, index)) return false;
        spuTrack = index;
        return true;
    }

    public IVLCVout getVLCVout() {
        return vout;
    }

    /** displayManager is a LibVLC DisplayManager in the real library; the app passes null. */
    public synchronized void attachViews(VLCVideoLayout surfaceFrame, Object displayManager, boolean subtitles, boolean textureView) {
        // Keeps the layout and ignores the other arguments; the real call puts its video surfaces
        // into it.
        videoLayout = surfaceFrame;
    }

    public synchronized void detachViews() {
        videoLayout = null;
    }

    /**
     * Empty: there are no surfaces to lay out.
     */
    public void updateVideoSurfaces() {
    }

    public synchronized float getScale() {
        return scale;
    }

    public synchronized void setScale(float scale) {
        // Stored for the getter only; no picture changes.
        this.scale = scale;
    }

    public synchronized String getAspectRatio() {
        return aspectRatio;
    }

    public synchronized void setAspectRatio(String aspect) {
        aspectRatio = aspect;
    }

    public synchronized void release() {
        cancel();
        handler.removeCallbacksAndMessages(null);
        released = true;
        listener = null;
        media = null;
        videoLayout = null;
    }

    // Main thread: the check of the URL has come back.
    private synchronized void opened(int opening, Uri uri, boolean answers) {
        if (released || opening != session || state != State.OPENING) return;
        if (!answers) {
            state = State.ERROR;
            send(new Event(Event.EncounteredError));
            return;
        }
        String path = uri != null && uri.getPath() != null ? uri.getPath() : "";
        // The length comes from the path, not the stream: 30 minutes for /movie/ or /series/, else
        // 0, however long the media really lasts.
        length = path.contains("/movie/") || path.contains("/series/") ? VOD_LENGTH_MS : LIVE_LENGTH_MS;
        if (length > 0L) time = Math.min(time, length);
        audioTrack = DEFAULT_AUDIO_TRACK;
        spuTrack = DEFAULT_SPU_TRACK;
        state = State.PLAYING;
        // Only one Buffering event, at 100, comes before Playing; the real player also reports
        // partial buffering and further event types.
        send(new Event(Event.Buffering, 100f));
        send(new Event(Event.Playing));
        handler.postDelayed(tick, TICK_MS);
    }

    // Main thread: one tick of playback.
    private synchronized void onTick() {
        if (released || state != State.PLAYING) return;
        time += TICK_MS;
        boolean end = length > 0L && time >= length;
        if (end) time = length;
        send(new Event(Event.TimeChanged));
        send(new Event(Event.PositionChanged));
        if (end) {
            state = State.ENDED;
            send(new Event(Event.EndReached));
        } else {
            handler.postDelayed(tick, TICK_MS);
        }
    }

    private boolean isOpen() {
        return state == State.PLAYING || state == State.PAUSED || state == State.ENDED;
    }

    private void cancel() {
        session++;
        handler.removeCallbacks(tick);
    }

    // Delivered on the main looper to the listener set at that time, like the real library does.
    private void send(Event event) {
        handler.post(() -> {
            EventListener current;
            synchronized (MediaPlayer.this) {
                current = released ? null : listener;
            }
            if (current != null) current.onEvent(event);
        });
    }

    // Background thread: a plain request (it honours http.proxyHost/https.proxyHost); 2xx answers.
    private static boolean answers(Uri uri) {
        if (uri == null) return false;
        String scheme = uri.getScheme();
        if (!"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme)) return false;
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
            connection.setConnectTimeout(CHECK_TIMEOUT_MS);
            connection.setReadTimeout(CHECK_TIMEOUT_MS);
            connection.setRequestMethod("GET");
            int code = connection.getResponseCode();
            return code >= 200 && code < 300;
        } catch (IOException | RuntimeException e) {
            return false;
        } finally {
            if (connection != null) connection.disconnect();
        }
    }

    private static TrackDescription[] tracks(int[] ids, String[] names) {
        TrackDescription[] tracks = new TrackDescription[ids.length];
        for (int i = 0; i < ids.length; i++) tracks[i] = new TrackDescription(ids[i], names[i]);
        return tracks;
    }

    private static boolean contains(int[] ids, int id) {
        for (int value : ids) if (value == id) return true;
        return false;
    }
}
