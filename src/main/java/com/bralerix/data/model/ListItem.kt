package com.bralerix.data.model

/**
 * One row of a list: a theme, a wallpaper, an ad, a title or a placeholder.
 */
interface ListItem

/**
 * Holds one loaded banner, so an ad can sit in a list between other rows.
 */
data class AdListItem(val ad: ads.format.BannerAd) : ListItem

/** A row kept for a native ad until the pool has one. */
object AdPlaceholderListItem : ListItem

/** The wallpaper this app ships with. */
object InternalWallpaperListItem : ListItem

object LoadingListItem : ListItem

data class TitleListItem(val title: String) : ListItem

/**
 * The row keeps the whole wallpaper, thumbnail and image URL both.
 */
data class WallpaperListItem(val wallpaper: com.bralerix.data.model.wallpaper.Wallpaper) : ListItem
