/*
 * Turns push data into an install prompt. The JSON string extra is parsed into a Theme, and if
 * there is no theme or package name the home screen opens at once. Otherwise the install dialog is
 * shown, and a fragment lifecycle callback opens home once a fragment view is torn down, which
 * serves as the dialog closing.
 */
package com.bralerix.ui.push;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.ui.install.InstallThemeDialog;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.ikeyboard.theme.masked.battle.ninja.R;
import com.bralerix.data.model.Theme;
import com.bralerix.ui.home.HomeActivity;

/**
 * Shows a pushed theme, whose JSON is the push's data, in InstallThemeDialog; the home screen
 * follows when the dialog closes.
 */
public final class PushActivity extends AppCompatActivity {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public final void start(Activity activity, String data) {
            Intent intent = new Intent(activity, PushActivity.class);
            intent.putExtra("data", data);
            activity.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Theme theme;
        try {
            // A missing extra gives a null string, which Gson parses to null; malformed JSON
            // throws and is also mapped to null.
            theme = new Gson().fromJson(getIntent().getStringExtra("data"), Theme.class);
        } catch (JsonParseException e) {
            theme = null;
        }
        if (theme == null || theme.getPackageName() == null) {
            openHome();
            return;
        }
        // Registered before the dialog is shown and not recursive, so a view torn down by any
        // fragment directly in this manager triggers it.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewDestroyed(@NonNull FragmentManager fm, @NonNull Fragment f) {
                // Views torn down because this activity is finishing or changing configuration are
                // not a close; without this check, a rotation would jump to home.
                if (!isFinishing() && !isChangingConfigurations()) openHome();
            }
        }, false);
        // After recreation the fragment manager restores the dialog, so it is shown only on first
        // creation.
        if (savedInstanceState == null) {
            InstallThemeDialog.companion.showDialog(getSupportFragmentManager(), theme.getPackageName(), theme.getName(),
                    getString(R.string.install_theme_desc), theme.getPreview(), theme.getIcon(), "push", null);
        }
    }

    private void openHome() {
        // Finishing keeps this activity out of the back stack behind home.
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }
}
