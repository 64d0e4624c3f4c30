/*
 * Finds the drawable id for the keyboard wallpaper. It looks up a drawable named wallpaper in a
 * fixed package and falls back to the bundled keyboard background, caching the result in a static
 * field so the lookup runs once.
 */
package com.bralerix.plugin.manager;

import android.content.res.Resources;

import com.ikeyboard.theme.masked.battle.ninja.R;

public final class WallpaperHelper {

    /**
     * 0 means not yet looked up; the result stored is either a found id or the fallback resource,
     * so later calls return the cache.
     */
    private static int cachedWallpaperId;

    public static final int getWallpaperId(Resources resources) {
        final int wallpaperId;
        if (cachedWallpaperId != 0) {
            wallpaperId = cachedWallpaperId;
        } else {
            wallpaperId = findWallpaperId(resources);
            cachedWallpaperId = wallpaperId;
        }
        return wallpaperId;
    }

    private static int findWallpaperId(Resources resources) {
        final String wallpaperName = "wallpaper";
        final String packageName = "com.ikeyboard.theme.masked.battle.ninja";
        try {
            // getIdentifier returns 0 when nothing matches; that case and any exception both fall
            // through to keyboard_background.
            int id = resources.getIdentifier(wallpaperName, "drawable", packageName);
            if (id != 0) {
                return id;
            }
        } catch (Exception ignored) {
        }

        return R.drawable.keyboard_background;
    }
}
