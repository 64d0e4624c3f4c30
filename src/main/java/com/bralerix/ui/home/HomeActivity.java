/*
 * Keeps four tab fragments in one container and switches between them by showing one and hiding
 * the rest, so each keeps its state while hidden. The fragments are added once with tags tab0 to
 * tab3, matching the order of the tab views, and are found again by those tags, also after
 * recreation. Each tab view selects its own index, and both the launching intent and any later one
 * pick the tab to show.
 */
package com.bralerix.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.binding.HomeActivityBinding;
import app.ui.theme.ExitDialog;

import com.bralerix.ui.home.keyboard.KeyboardApplyFragment;
import com.bralerix.ui.home.more.MoreKeyboardFragment;
import com.bralerix.ui.home.theme.ThemeMoreFragment;
import com.bralerix.ui.home.wallpaper.WallpaperFeedFragment;

/**
 * The four tabs: keyboard, themes, wallpapers and keyboards per messenger. The extra to_more_apps
 * opens the theme tab; back asks before leaving.
 */
public final class HomeActivity extends AppCompatActivity {
    private static final int TAB_THEME = 1;

    private HomeActivityBinding binding;
    private View[] tabViews;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = HomeActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // This order must match the fragment array and the tag index: 0 keyboard, 1 theme, 2
        // wallpaper, 3 more.
        tabViews = new View[]{binding.keyboardTab, binding.themeTab, binding.wallpaperTab, binding.moreTab};
        // On recreation the fragment manager restores the tagged fragments, so they are added only
        // the first time.
        if (savedInstanceState == null) {
            Fragment[] tabs = {new KeyboardApplyFragment(), new ThemeMoreFragment(), new WallpaperFeedFragment(), new MoreKeyboardFragment()};
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            for (int i = 0; i < tabs.length; i++) {
                transaction.add(binding.homeContainer.getId(), tabs[i], tag(i)).hide(tabs[i]);
            }
            // commitNow makes the fragments findable by tag before select runs below.
            transaction.commitNow();
        }
        for (int i = 0; i < tabViews.length; i++) {
            // A copy for the lambda, which needs an effectively final value.
            int index = i;
            tabViews[i].setOnClickListener(v -> select(index));
        }
        select(startTab(getIntent()));
    }

    /**
     * Reselects the tab from each new intent, so a later to_more_apps request also switches tabs.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        select(startTab(intent));
    }

    private static int startTab(Intent intent) {
        // For example, an intent with to_more_apps true opens index 1; an absent or false extra
        // opens tab 0, even on a new intent.
        return intent.getBooleanExtra("to_more_apps", false) ? TAB_THEME : 0;
    }

    private static String tag(int index) {
        return "tab" + index;
    }

    private void select(int index) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        for (int i = 0; i < tabViews.length; i++) {
            Fragment tab = fm.findFragmentByTag(tag(i));
            // Every tab gets an explicit show or hide, and its tab view gets the matching selected
            // state.
            if (i == index) transaction.show(tab); else transaction.hide(tab);
            tabViews[i].setSelected(i == index);
        }
        transaction.commitNow();
    }

    @Override
    public void onBackPressed() {
        // Back never finishes the activity here; leaving is left to the exit dialog.
        new ExitDialog().show(getSupportFragmentManager(), "exit");
    }
}
