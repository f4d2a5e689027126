/*
 * Tests the parental PIN through the real screens of both variants under Robolectric. Dialogs are
 * filled with ScreenRows.answer and list rows are clicked with ScreenRows.click. The checks then
 * look at toasts, row labels, started activities and what ChannelPreferences holds. The vertical
 * screens are checked against a ChannelPreferences built with index 3 and the horizontal player
 * against one built with index 1, because those are the stores each screen's PIN is found in.
 */
package com.example.iptvapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import com.example.iptvapp.horizontal.utils.ChannelPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The parental PIN (salted hash, legacy plain PIN, blocked items) in both variants. */
@RunWith(RobolectricTestRunner.class)
public class ParentalPinTest {
    private Context context;

    @Before
    public void setUp() throws Exception {
        // Only the stub environment is started here; unlike the panel tests, no reset of static
        // state runs.
        StubEnv.start();
        context = RuntimeEnvironment.getApplication();
    }

    /** Profile PIN card: at least 4 digits, confirmed, stored as a salted hash; a change needs the current PIN. */
    @Test
    public void verticalProfileCreatesAndChangesPin() throws Exception {
        StubEnv.saveSession(context, 1, "demo", "demo123");
        com.example.iptvapp.vertical.ProfileActivity profile =
                Robolectric.buildActivity(com.example.iptvapp.vertical.ProfileActivity.class).setup().get();
        assertEquals("sin PIN", profile.binding.tvPinValue.getText().toString());

        // ScreenRows.answer fills the open dialog's fields in order and returns that dialog. A
        // rejected entry leaves the dialog showing, so the next answer goes to the same dialog.
        profile.binding.cardParentalPin.performClick();
        // Both entries match, so only the minimum length of 4 digits rejects them.
        Dialog create = ScreenRows.answer("123", "123");
        assertEquals("El PIN debe tener al menos 4 digitos", ShadowToast.getTextOfLatestToast());
        assertTrue(create.isShowing());
        // Four digits that differ fail the match check, and the dialog stays open.
        ScreenRows.answer("1234", "1243");
        assertEquals("Los PIN no coinciden", ShadowToast.getTextOfLatestToast());
        ScreenRows.answer("1234", "1234");
        assertFalse(create.isShowing());
        assertEquals("guardado", profile.binding.tvPinValue.getText().toString());
        // Reads the raw stored value: a v1: prefix with no plain 1234 inside shows the PIN was not
        // stored as typed.
        String stored = new ChannelPreferences(context, 3).prefs.getString("parental_pin", "");
        assertTrue(stored.startsWith("v1:"));
        assertFalse(stored.contains("1234"));

        profile.binding.cardParentalPin.performClick();
        // Once a PIN exists the dialog takes three values: the current PIN, the new PIN and its
        // confirmation. A wrong current PIN keeps the dialog open.
        Dialog change = ScreenRows.answer("9999", "5678", "5678");
        assertEquals("PIN actual incorrecto", ShadowToast.getTextOfLatestToast());
        assertTrue(change.isShowing());
        ScreenRows.answer("1234", "5678", "5678");
        assertFalse(change.isShowing());
        // A new ChannelPreferences reads storage again, so verifyPin checks what was saved: 5678
        // passes and the old 1234 fails.
        ChannelPreferences pins = new ChannelPreferences(context, 3);
        assertTrue(pins.verifyPin("5678"));
        assertFalse(pins.verifyPin("1234"));
    }

    private com.example.iptvapp.vertical.MoviesActivity openMovies() throws Exception {
        StubEnv.saveSession(context, 1, "demo", "demo123");
        com.example.iptvapp.vertical.MoviesActivity movies =
                Robolectric.buildActivity(com.example.iptvapp.vertical.MoviesActivity.class).setup().get();
        // Waits up to 15 s for the movie adapter to hold items, so the rows the tests click are
        // present.
        assertTrue(StubEnv.waitUntil(() -> movies.channelAdapter.getItemCount() > 0, 15000));
        return movies;
    }

    /** Movies list: locking needs a PIN; a locked movie asks for it, refuses a wrong one; unlocking opens it directly. */
    @Test
    public void verticalLockedMovieAsksForPin() throws Exception {
        com.example.iptvapp.vertical.MoviesActivity movies = openMovies();
        String title = "Vecinos en Apuros";
        // With no PIN stored, btnLock only shows the toast and locks nothing, so the click with 0
        // in place of a view id still starts an activity.
        ScreenRows.click(movies.binding.recyclerChannels, title, R.id.btnLock);
        assertEquals("Configura un PIN en perfil para bloquear películas", ShadowToast.getTextOfLatestToast());
        ScreenRows.click(movies.binding.recyclerChannels, title, 0);
        assertNotNull(shadowOf(movies).getNextStartedActivity());

        // The PIN is set straight in the store the movies screen reads, without going through the
        // profile dialog.
        new ChannelPreferences(context, 3).setParentalPin("2468");
        ScreenRows.click(movies.binding.recyclerChannels, title, R.id.btnLock);
        ScreenRows.click(movies.binding.recyclerChannels, title, 0);
        // Null means the locked movie asked for the PIN instead of starting anything.
        assertNull(shadowOf(movies).getNextStartedActivity());
        ScreenRows.answer("1111");
        assertEquals("PIN incorrecto", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(movies).getNextStartedActivity());

        // The right PIN opens MovieDetailActivity with the movie's name in the channel_name extra.
        ScreenRows.click(movies.binding.recyclerChannels, title, 0);
        ScreenRows.answer("2468");
        Intent detail = shadowOf(movies).getNextStartedActivity();
        assertEquals(com.example.iptvapp.vertical.MovieDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(title, detail.getStringExtra("channel_name"));

        // btnLock on a locked movie unlocks it. The latest dialog must be unchanged by the later
        // row click, and an activity must start, so opening no longer asks for the PIN.
        ScreenRows.click(movies.binding.recyclerChannels, title, R.id.btnLock);
        Dialog before = ShadowDialog.getLatestDialog();
        ScreenRows.click(movies.binding.recyclerChannels, title, 0);
        assertEquals(before, ShadowDialog.getLatestDialog());
        assertNotNull(shadowOf(movies).getNextStartedActivity());
    }

    /** A PIN stored in the older plain form still unlocks a locked item. */
    @Test
    public void legacyPlainPinAccepted() throws Exception {
        ChannelPreferences pins = new ChannelPreferences(context, 3);
        // Stores 4321 as is under parental_pin, without the v1: form, and commits it before the
        // movies screen is built.
        pins.prefs.edit().putString("parental_pin", "4321").commit();
        com.example.iptvapp.vertical.MoviesActivity movies = openMovies();
        String title = "El Último Rescate";
        ScreenRows.click(movies.binding.recyclerChannels, title, R.id.btnLock);
        ScreenRows.click(movies.binding.recyclerChannels, title, 0);
        // 4322 differs in one digit and must not open the movie; 4321 then matches the stored
        // plain value and does.
        ScreenRows.answer("4322");
        assertNull(shadowOf(movies).getNextStartedActivity());
        ScreenRows.click(movies.binding.recyclerChannels, title, 0);
        ScreenRows.answer("4321");
        assertNotNull(shadowOf(movies).getNextStartedActivity());
    }

    private static String lockLabel(androidx.recyclerview.widget.RecyclerView panel, String row) {
        // ScreenRows.row must find the named row, otherwise findViewById is called on null and
        // throws.
        return ((android.widget.TextView) ScreenRows.row(panel, row).findViewById(R.id.btnLock)).getText().toString();
    }

    /** TV player side panel: the lock button creates a PIN (at least 4 digits) and locks; a locked channel asks for it. */
    @Test
    public void horizontalPlayerLocksChannelWithNewPin() throws Exception {
        StubEnv.saveSession(context, 0, "demo", "demo123");
        com.example.iptvapp.horizontal.TvChannelsActivity list =
                Robolectric.buildActivity(com.example.iptvapp.horizontal.TvChannelsActivity.class).setup().get();
        // Waits for the Canal Informativo row, clicks it, and builds the PlayerActivity that the
        // click started through StubEnv.startNext.
        assertTrue(StubEnv.waitUntil(() -> ScreenRows.row(list.binding.recyclerChannels, "Canal Informativo") != null, 15000));
        ScreenRows.click(list.binding.recyclerChannels, "Canal Informativo", 0);
        com.example.iptvapp.horizontal.PlayerActivity player =
                (com.example.iptvapp.horizontal.PlayerActivity) StubEnv.startNext(list);
        // The side panel is opened only after the player's channelList holds channels, so the
        // panel rows exist.
        assertTrue(StubEnv.waitUntil(() -> !player.channelList.isEmpty(), 15000));
        player.binding.btnOpenPanel.performClick();
        androidx.recyclerview.widget.RecyclerView panel = player.channelPanelView.binding.recyclerChannels;
        String other = "Noticias 24 HD";

        // With no PIN stored, btnLock asks for a new one. 135 is too short, so the horizontal
        // store still has no PIN afterwards.
        ScreenRows.click(panel, other, R.id.btnLock);
        ScreenRows.answer("135");
        assertEquals("El PIN debe tener al menos 4 dígitos", ShadowToast.getTextOfLatestToast());
        assertFalse(new ChannelPreferences(context, 1).hasParentalPin());
        ScreenRows.click(panel, other, R.id.btnLock);
        // A valid new PIN is saved and the channel is locked in the same step; the row's lock
        // label switches to its locked text.
        ScreenRows.answer("1357");
        assertEquals("PIN creado y canal bloqueado", player.binding.tvPlayerStatus.getText().toString());
        assertEquals("\ud83d\udd12", lockLabel(panel, other));

        // A wrong PIN keeps playback on Canal Informativo; the right one switches channelName to
        // the chosen channel.
        ScreenRows.click(panel, other, 0);
        ScreenRows.answer("0000");
        assertEquals("PIN incorrecto", ShadowToast.getTextOfLatestToast());
        assertEquals("Canal Informativo", player.channelName);
        ScreenRows.click(panel, other, 0);
        ScreenRows.answer("1357");
        assertEquals(other, player.channelName);

        // Unlocking asks for the PIN too. The channel now playing, whose channelCode is checked,
        // must no longer be blocked, and its label returns to the unlocked text.
        ScreenRows.click(panel, other, R.id.btnLock);
        ScreenRows.answer("1357");
        assertFalse(new ChannelPreferences(context, 1).isChannelBlocked(player.channelCode));
        assertEquals("\ud83d\udd13", lockLabel(panel, other));
    }
}
