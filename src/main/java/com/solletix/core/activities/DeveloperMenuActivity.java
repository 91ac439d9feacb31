/*
 * Builds the developer menu in code, with no layout file. It makes one switch per entry of
 * TOGGLES, labelled by the string at the same index of TITLES. Each switch shows a boolean
 * preference and writes it back as soon as it is flipped.
 */
package com.solletix.core.activities;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import com.solletix.core.R;
import com.solletix.core.library.preferences.AndroidPreferences;
import com.solletix.core.library.preferences.Preferences;

/**
 * The developer menu: a switch per developer toggle, stored in the app's preferences under the
 * key its string resource names (where AndroidDeveloperPreferences reads it).
 */
public class DeveloperMenuActivity extends AppCompatActivity {
    /**
     * TOGGLES and TITLES are parallel arrays read by the same index, so a new toggle needs an
     * entry in both at the same position.
     */
    private static final int[] TOGGLES = {R.string.key_developer_disable_cache_network};
    private static final int[] TITLES = {R.string.developer_menu_disable_cache_network};

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Preferences preferences = new AndroidPreferences(getApplicationContext(), getPackageName());
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < TOGGLES.length; i++) {
            String key = getString(TOGGLES[i]);
            SwitchCompat toggle = new SwitchCompat(this);
            toggle.setText(TITLES[i]);
            // A key that has never been stored shows as off.
            toggle.setChecked(preferences.getBoolean(key, false));
            // The value is written on every flip, with no save step. Each lambda captures the key
            // of its own loop pass.
            toggle.setOnCheckedChangeListener((view, checked) -> preferences.putBoolean(key, checked));
            list.addView(toggle);
        }
        setContentView(list);
    }
}
