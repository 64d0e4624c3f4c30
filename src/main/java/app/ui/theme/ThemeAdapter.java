/*
 * Feeds a RecyclerView a mixed list of theme previews and banner ads. Each row's view type is a
 * layout resource ID chosen from the item's class. onCreateViewHolder turns that ID into a
 * ThemeItemHolder or an AdHolder, and onBindViewHolder fills a holder only when the holder and
 * item kinds agree. Clicks on a theme row go to the optional callback along with the bound
 * ThemeHolder.
 */
package app.ui.theme;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ExitAppAppsItemBinding;
import app.clicks.ViewClickExtensionsKt;
import app.ui.viewholder.AdHolder;

import com.bumptech.glide.Glide;
import com.ikeyboard.theme.masked.battle.ninja.R;
import com.bralerix.data.model.AdListItem;
import com.bralerix.data.model.ListItem;
import com.bralerix.data.model.Theme;
import com.bralerix.data.model.ThemeHolder;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ThemeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<ListItem> items;
    private final Function1<? super ThemeHolder, Unit> onItemClick;

    public ThemeAdapter(@NonNull List<? extends ListItem> items, @Nullable Function1<? super ThemeHolder, Unit> onItemClick) {
        // The list is kept as passed in, not copied; the cast only widens the element type, and
        // the adapter never writes to the list.
        this.items = (List<ListItem>)items;
        this.onItemClick = onItemClick;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Any item that is not a ThemeHolder, whether it is an ad or anything else, falls through
        // to the ad layout type.
        if (items.get(position) instanceof ThemeHolder) {
            return R.layout.exit_app_apps_item;
        }
        return R.layout.native_ad_item;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ListItem item = items.get(position);
        // A mismatched pair, such as a non-ad item placed in an AdHolder, is left unbound and
        // keeps whatever it showed before.
        if (holder instanceof ThemeItemHolder && item instanceof ThemeHolder) {
            ((ThemeItemHolder)holder).bindTheme((ThemeHolder)item);
        } else if (holder instanceof AdHolder && item instanceof AdListItem) {
            ((AdHolder)holder).bindAd(((AdListItem)item).getAd());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Layout IDs double as view types, so this check must stay in step with getItemViewType.
        if (viewType == R.layout.exit_app_apps_item) {
            return ThemeItemHolder.FACTORY.create(parent, onItemClick);
        } else {
            return AdHolder.FACTORY.create(parent);
        }
    }

    public static final class ThemeItemHolder extends RecyclerView.ViewHolder {
        
        private final ExitAppAppsItemBinding binding;
        private final Function1<? super ThemeHolder, Unit> listener;
        /**
         * Set by bindTheme and read at click time, so a recycled holder reports the item it
         * currently shows; it is null until the first bind.
         */
        private ThemeHolder themeItem;

        public ThemeItemHolder(@NonNull ExitAppAppsItemBinding binding, @Nullable Function1<? super ThemeHolder, Unit> listener) {
            super(binding.getRoot());
            this.binding = binding;
            this.listener = listener;

            // Without a callback no click handler is installed, which is why ClickListener can
            // call listener without a null check.
            if (listener != null) {
                ViewClickExtensionsKt.setOnDebouncedClickHandler(itemView, new ClickListener());
            }
        }

        public void bindTheme(@NonNull ThemeHolder themeItem) {
            this.themeItem = themeItem;
            Theme theme = themeItem.getTheme();
            // The corner radius in pixels comes from a dimension resource; the second argument to
            // RoundedCornersTransformation is a margin of zero.
            int radius = itemView.getResources().getDimensionPixelSize(R.dimen.more_apps_item_corner);
            Glide.with(itemView.getContext()).load(theme.getThumbUrl())
                    .placeholder(R.drawable.promotion_theme_placeholder)
                    .transform(new RoundedCornersTransformation(radius, 0))
                    .into(binding.previewImage);
        }

        private final class ClickListener implements Function1<View, Unit> {
            public void onClick(@NonNull View it) {
                ThemeHolder theme = themeItem;
                if (theme != null) {
                    listener.invoke(theme);
                }
            }

            @Override
            public Unit invoke(View it) {
                onClick(it);
                return Unit.INSTANCE;
            }
        }

        public static final class Factory {
            private Factory() {}

            public final ThemeItemHolder create(@NonNull ViewGroup parent, @Nullable Function1<? super ThemeHolder, Unit> listener) {
                // attachToRoot is false because the RecyclerView attaches the item view itself.
                ExitAppAppsItemBinding binding = ExitAppAppsItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new ThemeItemHolder(binding, listener);
            }
        }

        public static final Factory FACTORY = new Factory();
    }

}
