package com.bralerix.data.model

import androidx.annotation.Keep

/**
 * A theme app as the server lists it: its package, name, icon, promotion image and thumbnail.
 */
@Keep
data class Theme(
    val packageName: String,
    val name: String,
    val icon: String?,
    val preview: String?,
    val thumbUrl: String?,
)

@Keep
data class ThemeListData(val themes: List<Theme>?)

/**
 * Equality follows the theme's fields, so two holders of equal themes compare equal.
 */
data class ThemeHolder(val theme: Theme) : ListItem {
    companion object {
        /** The one placeholder shown until a list loads; a click on it does nothing. */
        val empty = ThemeHolder(Theme("", "", null, null, null))

        /**
         * Always the same instance, so a caller can spot the placeholder by reference.
         */
        fun createPlaceholder(): ThemeHolder = empty
    }
}

object ThemeMapper {
    @JvmStatic
    fun map(themes: List<Theme>): List<ThemeHolder> = themes.map { ThemeHolder(it) }
}
