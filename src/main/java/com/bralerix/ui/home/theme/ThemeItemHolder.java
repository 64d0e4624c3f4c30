/*
 * Base theme row: bind stores the ThemeHolder and has Glide load its thumbnail into the ImageView
 * a subclass supplies. A debounced click on the whole row passes the stored item to the click
 * callback.
 */
package com.bralerix.ui.home.theme;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.clicks.ViewClickExtensionsKt;

import com.bumptech.glide.Glide;
import com.ikeyboard.theme.masked.battle.ninja.R;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;
import com.bralerix.data.model.Theme;
import com.bralerix.data.model.ThemeHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class ThemeItemHolder extends RecyclerView.ViewHolder {

    private final Function1<ThemeHolder, Unit> itemClick;
    /**
     * Null until the first bind and replaced on each rebind, so a tap reports the item the row
     * shows now.
     */
    private ThemeHolder selectedItem;

    public ThemeItemHolder(View itemView, Function1<? super ThemeHolder, Unit> itemClick) {
        super(itemView);
        this.itemClick = (Function1<ThemeHolder, Unit>) itemClick;

        ViewClickExtensionsKt.setOnDebouncedClickHandler(itemView, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View it) {
                ThemeHolder themeItem = selectedItem;
                // Taps before any bind, or on a row bound to the shared empty holder (compared by
                // identity), are ignored.
                if (themeItem != null && themeItem != ThemeHolder.Companion.getEmpty()) {
                    itemClick.invoke(themeItem);
                }
                return Unit.INSTANCE;
            }
        });
    }

    public void bind(ThemeHolder themeItem) {
        selectedItem = themeItem;
        Theme theme = themeItem.getTheme();
        // Radius in pixels; the transformation gets margin 0, so corners are rounded right at the
        // image edge.
        int cornerRadius = itemView.getResources().getDimensionPixelSize(R.dimen.more_apps_item_corner);
        Glide.with(itemView.getContext())
                .load(theme.getThumbUrl())
                .placeholder(R.drawable.promotion_theme_placeholder)
                .transform(new RoundedCornersTransformation(cornerRadius, 0))
                .into(getPreviewImage());
    }

    /**
     * Called from bind, so a subclass must have this view ready before the first bind.
     */
    protected abstract ImageView getPreviewImage();
}
