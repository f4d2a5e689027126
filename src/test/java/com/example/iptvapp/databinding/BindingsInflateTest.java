/*
 * Inflates every binding class in the databinding package through its static inflate method, with
 * an inflater themed like the app, and gathers each failure. A single run therefore reports every
 * layout that fails to inflate or yields no root.
 */
package com.example.iptvapp.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.view.ContextThemeWrapper;
import org.robolectric.RuntimeEnvironment;

import com.example.iptvapp.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Every layout inflates through its binding class: each bound view is there, of the type bound. */
@RunWith(RobolectricTestRunner.class)
public class BindingsInflateTest {
    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        // Wraps the application in the app theme so layouts that use theme attributes inflate as
        // they would in an activity.
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_IptvApp));
        List<String> failures = new ArrayList<>();
        // Relative to the working directory, so the test must run from the module directory;
        // elsewhere list returns null and the loop throws.
        String[] sources = new File("src/main/java/com/example/iptvapp/databinding").list();
        for (String source : sources) {
            String name = "com.example.iptvapp.databinding." + source.replace(".java", "");
            try {
                // Reflection wraps errors thrown inside inflate in InvocationTargetException; the
                // catch reports that cause rather than the wrapper.
                Object binding = Class.forName(name).getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
                View root = (View) binding.getClass().getMethod("getRoot").invoke(binding);
                if (root == null) {
                    failures.add(name + ": no root");
                }
            } catch (Exception e) {
                failures.add(name + ": " + (e.getCause() != null ? e.getCause() : e));
            }
        }
        // Guards against an empty directory passing silently, since no sources would also mean no
        // failures.
        assertTrue(sources.length > 50);
        // Comparing with an empty string puts every failure, one per line, into the assertion
        // message.
        assertEquals("", String.join("\n", failures));
    }
}
