/*
 * Reads the saved mode on creation and either moves on at once or shows two option pairs whose
 * clicks go to ModeClickListener, with a kind for each action. applyMode records the pick and
 * enables Continue. Continue uses the kind-2 listener, the same one the saved-mode path calls
 * directly.
 */
package com.example.iptvapp;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.update.ModeClickListener;

import com.example.iptvapp.databinding.ActivityModeSelectorBinding;

/**
 * Launcher. The first start chooses the variant, horizontal (TV) or vertical (phone); Continue saves
 * it (prefs soporte100_mode, key selected_mode) and opens that variant's splash. A saved choice goes
 * straight on to its splash; the profile's "change mode" removes it and reopens this screen.
 */
public final class ModeSelectorActivity extends AppCompatActivity {
    public static final int DEFAULT_MODE_VALUE = 0;
    public String selectedMode;
    public ActivityModeSelectorBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Mode 0 is Context.MODE_PRIVATE, and a missing key returns null, which means no choice
        // has been made yet.
        String saved = getApplicationContext().getSharedPreferences("soporte100_mode", 0).getString("selected_mode", null);
        if (saved != null) {
            selectedMode = saved;
            // The layout is never inflated on this path, so binding stays null and the kind-2
            // listener is invoked directly with no view.
            new ModeClickListener(this, 2).onClick(null);
            return;
        }
        binding = ActivityModeSelectorBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The card and radio button of an option share one listener kind, so tapping either of
        // them picks the same mode.
        binding.cardVertical.setOnClickListener(new ModeClickListener(this, 0));
        binding.radioVertical.setOnClickListener(new ModeClickListener(this, 0));
        binding.cardHorizontal.setOnClickListener(new ModeClickListener(this, 1));
        binding.radioHorizontal.setOnClickListener(new ModeClickListener(this, 1));
        binding.btnContinue.setOnClickListener(new ModeClickListener(this, 2));
        // Continue stays disabled until a choice is made.
        binding.btnContinue.setEnabled(false);
    }

    /** Marks "vertical" or "horizontal" as the choice that Continue saves. */
    public void applyMode(String mode) {
        selectedMode = mode;
        // Any other string unchecks both radio buttons but still enables Continue.
        binding.radioVertical.setChecked("vertical".equals(mode));
        binding.radioHorizontal.setChecked("horizontal".equals(mode));
        binding.btnContinue.setEnabled(true);
    }
}
