/*
 * A concrete ThemeListAdapter that builds every row as a ThemeViewHolder, whatever the view type.
 * It passes on the adapter's click handler, so each row reports its ThemeHolder to it.
 */
package com.bralerix.ui.home.theme;

import android.view.ViewGroup;

import com.bralerix.data.model.ThemeHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FeaturedThemeAdapter extends ThemeListAdapter {
    
    @Override
    public ThemeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ThemeViewHolder.factory.create(parent, getItemClick());
    }
    
    public FeaturedThemeAdapter(Function1<? super ThemeHolder, Unit> itemClick) {
        super(itemClick);
    }
}
