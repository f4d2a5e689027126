/*
 * Checks the launcher's mode screen for each variant. Choosing a card and pressing continue starts
 * that variant's splash, closes the selector and stores the choice under selected_mode in the
 * soporte100_mode prefs. A second launch then skips the choice and forwards at once.
 */
package com.example.iptvapp;

import android.content.Context;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The launcher's mode choice opens that variant's splash and is kept for the next start. */
@RunWith(RobolectricTestRunner.class)
public class ModeSelectorStartTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    /**
     * Takes the next recorded start from the application's shadow and removes it, so each call
     * returns a later intent and null once none remain.
     */
    private Intent next() {
        return shadowOf((android.app.Application) ctx).getNextStartedActivity();
    }

    @Test
    public void eachModeStartsItsSplashAndIsRemembered() {
        // Each row holds the card to click, the value expected in selected_mode and the splash
        // class that must start.
        Object[][] modes = {
            {R.id.cardHorizontal, "horizontal", com.example.iptvapp.horizontal.SplashLoadingActivity.class},
            {R.id.cardVertical, "vertical", com.example.iptvapp.vertical.SplashLoadingActivity.class},
        };
        for (Object[] mode : modes) {
            // The stored mode is cleared first so the selector shows its choice instead of
            // forwarding; continue stays disabled until a card is picked.
            ctx.getSharedPreferences("soporte100_mode", 0).edit().clear().commit();
            ModeSelectorActivity selector = Robolectric.buildActivity(ModeSelectorActivity.class).setup().get();
            assertFalse(selector.findViewById(R.id.btnContinue).isEnabled());
            selector.findViewById((Integer) mode[0]).performClick();
            selector.findViewById(R.id.btnContinue).performClick();
            Intent splash = next();
            assertNotNull(splash);
            assertEquals(((Class<?>) mode[2]).getName(), splash.getComponent().getClassName());
            assertTrue(selector.isFinishing());
            assertEquals(mode[1], ctx.getSharedPreferences("soporte100_mode", 0).getString("selected_mode", null));

            // the next start goes straight to the remembered variant's splash
            ModeSelectorActivity again = Robolectric.buildActivity(ModeSelectorActivity.class).setup().get();
            Intent direct = next();
            assertNotNull(direct);
            assertEquals(((Class<?>) mode[2]).getName(), direct.getComponent().getClassName());
            assertTrue(again.isFinishing());
            // Null here proves the remembered launch started exactly one activity.
            assertNull(next());
        }
    }
}
