/*
 * Builds every theme row as a TitledThemeViewHolder, whatever view type the base adapter reports,
 * and hands each row the click callback stored by ThemeListAdapter.
 */
package com.bralerix.ui.home.theme;

import android.view.ViewGroup;

import com.bralerix.data.model.ThemeHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapter whose rows are always TitledThemeViewHolder instances, whatever the view type.
 */
public final class ThemeAdapter extends ThemeListAdapter {
    public ThemeAdapter(Function1<? super ThemeHolder, Unit> itemClick) {
        super(itemClick);
        Intrinsics.checkNotNullParameter(itemClick, "itemClick");
    }

    @Override
    public TitledThemeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        // getItemClick returns the callback given to the constructor, so every row reports taps to
        // the same handler.
        return TitledThemeViewHolder.FACTORY.create(parent, getItemClick());
    }
}
