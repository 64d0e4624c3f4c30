package com.bralerix.data.model.wallpaper

import androidx.annotation.Keep

@Keep
data class Wallpaper(val thumbUrl: String?, val imageUrl: String)

/**
 * One group of a page's wallpapers; items is not null.
 */
@Keep
data class WallpaperSection(val items: List<Wallpaper>)

/** One page of the wallpaper feed; offset is the next page's, -1 after the last. */
@Keep
data class WallpaperData(val offset: Int, val title: String?, val sections: List<WallpaperSection>?)
