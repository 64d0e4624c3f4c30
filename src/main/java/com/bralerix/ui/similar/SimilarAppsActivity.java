/*
 * Shows the themes handed over through setItems before the activity starts, and opens the install
 * dialog for a tapped one. The list lives in a static field, so the last setItems call applies to
 * every later instance, for as long as the process lives.
 */
package com.bralerix.ui.similar;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.binding.SimilarAppsBinding;
import app.ui.install.InstallThemeDialog;
import app.ui.theme.ThemeAdapter;

import com.ikeyboard.theme.masked.battle.ninja.R;
import com.bralerix.data.model.ListItem;
import com.bralerix.data.model.Theme;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;

/**
 * The similar themes of a recommendation in a grid; a tap shows the theme in InstallThemeDialog.
 */
public final class SimilarAppsActivity extends AppCompatActivity {
    public static final Companion companion = new Companion();

    /**
     * Starts empty, so opening the screen before any setItems shows an empty grid.
     */
    private static List<? extends ListItem> items = Collections.emptyList();

    public static final class Companion {
        private Companion() {
        }

        public final void setItems(List<? extends ListItem> list) {
            // A null list is stored as empty, so the adapter never gets null.
            items = list == null ? Collections.emptyList() : list;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SimilarAppsBinding binding = SimilarAppsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backImage.setOnClickListener(v -> finish());
        // items is read once here, so later setItems calls do not change this adapter.
        binding.themeList.setAdapter(new ThemeAdapter(items, holder -> {
            Theme theme = holder.getTheme();
            InstallThemeDialog.companion.showDialog(getSupportFragmentManager(), theme.getPackageName(), theme.getName(),
                    getString(R.string.install_theme_desc), theme.getPreview(), theme.getIcon(), "similar", null);
            // The click callback is a Kotlin function returning Unit, so the Java lambda must
            // return Unit.INSTANCE.
            return Unit.INSTANCE;
        }));
    }
}
