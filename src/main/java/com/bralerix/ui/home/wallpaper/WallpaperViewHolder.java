/*
 * Wallpaper grid cell that only draws a thumbnail. It stores no item, because the adapter attaches
 * the click listener and looks up the item itself. The Factory instance, exposed under the name
 * Companion, inflates the cell layout.
 */
package com.bralerix.ui.home.wallpaper;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.WallpaperItemBinding;

import com.bumptech.glide.Glide;
import com.ikeyboard.theme.masked.battle.ninja.R;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;
import com.bralerix.data.model.wallpaper.Wallpaper;

import kotlin.jvm.internal.Intrinsics;

public final class WallpaperViewHolder extends RecyclerView.ViewHolder {

    public static final Factory Companion = new Factory();

    private final WallpaperItemBinding binding;

    public WallpaperViewHolder(WallpaperItemBinding binding) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
    }

    public void bindWallpaper(Wallpaper wallpaper) {
        Intrinsics.checkNotNullParameter(wallpaper, "wallpaper");
        int cornerRadius = itemView.getResources().getDimensionPixelSize(R.dimen.more_apps_item_corner);
        // Uses the same corner dimension as the theme rows, in pixels and with margin 0; the
        // placeholder colour shows until Glide finishes loading.
        Glide.with(itemView.getContext())
                .load(wallpaper.getThumbUrl())
                .placeholder(R.color.wallpaper_feed_placeholder)
                .transform(new RoundedCornersTransformation(cornerRadius, 0))
                .into(binding.preview);
    }

    public static final class Factory {
        private Factory() {
        }

        public WallpaperViewHolder create(ViewGroup parent) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            // attachToParent is false because the RecyclerView adds the cell itself; parent only
            // supplies layout params.
            WallpaperItemBinding binding = WallpaperItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater, parent, false)");
            return new WallpaperViewHolder(binding);
        }
    }
}
