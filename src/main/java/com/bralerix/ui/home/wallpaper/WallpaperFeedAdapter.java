/*
 * Adapter over a ListItem list owned by its caller. getItemViewType maps each item's class to a
 * layout resource ID, and onCreateViewHolder switches on that same ID to build a holder.
 * onBindViewHolder fills only title, wallpaper and ad rows. Taps on wallpaper cells look up the
 * item at tap time and go to onWallpaperClick, which a subclass overrides. The caller edits the
 * list and sends the notify calls itself.
 */
package com.bralerix.ui.home.wallpaper;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.viewholder.AdHolder;
import app.ui.viewholder.DetailHolder;
import app.ui.viewholder.SimpleBindingHolder;
import app.ui.viewholder.TitleHolder;
import app.ui.viewholder.WallpaperHolder;

import com.ikeyboard.theme.masked.battle.ninja.R;
import com.bralerix.data.model.AdListItem;
import com.bralerix.data.model.InternalWallpaperListItem;
import com.bralerix.data.model.ListItem;
import com.bralerix.data.model.LoadingListItem;
import com.bralerix.data.model.TitleListItem;
import com.bralerix.data.model.WallpaperListItem;
import com.bralerix.data.model.wallpaper.Wallpaper;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public class WallpaperFeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<ListItem> items;

    public WallpaperFeedAdapter(List<? extends ListItem> items) {
        Intrinsics.checkNotNullParameter(items, "items");
        // The caller's list is stored as is, not copied, so rows the caller adds or replaces
        // appear here once the caller notifies.
        this.items = (List<ListItem>) items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        ListItem item = items.get(position);
        if (item instanceof TitleListItem) {
            return R.layout.title_item;
        } else if (item instanceof InternalWallpaperListItem) {
            return R.layout.internal_wallpaper_item;
        } else if (item instanceof WallpaperListItem) {
            return R.layout.more_wallpaper_item;
        } else if (item instanceof AdListItem) {
            return R.layout.native_ad_item;
        } else if (item instanceof LoadingListItem) {
            return R.layout.loading_item;
        } else {
            // Every other item type falls back to the ad placeholder layout.
            return R.layout.ad_placeholder_item;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        ListItem item = items.get(position);
        if (item instanceof TitleListItem && holder instanceof TitleHolder) {
            ((TitleHolder) holder).bindTitle(((TitleListItem) item));
        }
        // Rows of any other kind, such as loading or internal wallpaper rows, get no data from
        // this method.
        if (item instanceof WallpaperListItem && holder instanceof WallpaperViewHolder) {
            ((WallpaperViewHolder) holder).bindWallpaper(((WallpaperListItem) item).getWallpaper());
        } else if (holder instanceof AdHolder && item instanceof AdListItem) {
            ((AdHolder) holder).bindAd(((AdListItem) item).getAd());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        RecyclerView.ViewHolder viewHolder;
        // The cases are the same layout IDs that getItemViewType returns; the default builds the
        // holder for the ad placeholder layout.
        switch (viewType) {
            case R.layout.loading_item:
                viewHolder = DetailHolder.FACTORY.create(parent);
                break;
            case R.layout.internal_wallpaper_item:
                viewHolder = WallpaperHolder.FACTORY.create(parent);
                break;
            case R.layout.more_wallpaper_item:
                WallpaperViewHolder holder = WallpaperViewHolder.Companion.create(parent);
                viewHolder = holder;
                // Only these cells get a click listener. The lambda keeps the holder, not a
                // position, so the item is looked up when the tap happens and stays correct after
                // rows are inserted above it.
                viewHolder.itemView.setOnClickListener(view -> onHolderClick(this, holder, view));
                break;
            case R.layout.native_ad_item:
                viewHolder = AdHolder.FACTORY.create(parent);
                break;
            case R.layout.title_item:
                viewHolder = TitleHolder.FACTORY.create(parent);
                break;
            default:
                viewHolder = SimpleBindingHolder.FACTORY.create(parent);
        }
        return viewHolder;
    }

    private static void onHolderClick(WallpaperFeedAdapter adapter, WallpaperViewHolder holder, View view) {
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Uses the holder's current adapter position. This position is -1 while a layout change is
        // still pending, and then the tap does nothing.
        ListItem item = CollectionsKt.getOrNull(adapter.items, holder.getAdapterPosition());
        // The type check also skips a tap if the row at that position is no longer a wallpaper.
        if (item instanceof WallpaperListItem) {
            adapter.onWallpaperClick(((WallpaperListItem) item).getWallpaper());
        }
    }

    /**
     * throw null raises a NullPointerException, so this base version has to be replaced before any
     * wallpaper cell is tapped; the fragment's anonymous subclass replaces it.
     */
    public void onWallpaperClick(Wallpaper item) {
        // Override to handle item click
        throw null;
    }
}
