/*
 * Makes one image URL Parcelable by hand. writeToParcel writes only the string, and CREATOR reads
 * it back in the same order, so both must change together.
 */
package com.bralerix.data.model.wallpaper

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class WallpaperContent(val imageUrl: String) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(imageUrl)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<WallpaperContent> {
            override fun newArray(size: Int): Array<WallpaperContent?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(parcel: Parcel): WallpaperContent {
                // The non-null assertion throws if the parcel holds a null string.
                return WallpaperContent(parcel.readString()!!)
            }
        }
    }

}
