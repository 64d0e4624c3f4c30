/*
 * Displays a built-in wallpaper preview with an apply button that logs an analytics event and
 * opens the wallpaper detail screen. All the work happens in the constructor: the preview image
 * and the click listener are set once, with no bind step, so every row the factory makes looks and
 * acts the same.
 */
package app.ui.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.Analytics;
import app.binding.InternalWallpaperItemBinding;
import app.stats.StatsBuilderFactory;

import com.bumptech.glide.Glide;
import com.bralerix.plugin.manager.WallpaperHelper;
import com.bralerix.ui.detail.WallpaperDetailActivity;

public final class WallpaperHolder extends RecyclerView.ViewHolder {
    /**
     * Static, so the listener captures only the context; the event is logged before the detail
     * screen starts.
     */
    private static final void onApplyClick(Context context, View view) {
        Analytics.logEvent(context, "wallpaper_page", "apply_click", StatsBuilderFactory.create(context));
        // Default-argument call: mask 2 leaves the second parameter at its default.
        WallpaperDetailActivity.Companion.start(WallpaperDetailActivity.Companion, context, null, 2, null);
    }
    
    private final InternalWallpaperItemBinding binding;

    public WallpaperHolder(@NonNull InternalWallpaperItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        Context context = itemView.getContext();
        // The image source comes from WallpaperHelper using the item view's resources, so it
        // depends on resources rather than on any list item.
        Glide.with(context)
                .load(WallpaperHelper.getWallpaperId(itemView.getResources()))
                .into(binding.previewImage);
        binding.applyButton.setOnClickListener(view -> onApplyClick(context, view));
    }

    public static final class Factory {
        private Factory() {}

        public final WallpaperHolder create(@NonNull ViewGroup parent) {
            InternalWallpaperItemBinding binding = InternalWallpaperItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new WallpaperHolder(binding);
        }
    }

    public static final Factory FACTORY = new Factory();
}
