/*
 * Base RecyclerView adapter for theme rows. It keeps its own list of ThemeHolder items, binds each
 * row from that list by position, and hands the click handler to subclasses through getItemClick,
 * leaving onCreateViewHolder to them.
 */
package com.bralerix.ui.home.theme;

import android.annotation.SuppressLint;

import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.data.model.ThemeHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;

public abstract class ThemeListAdapter extends RecyclerView.Adapter<ThemeItemHolder> {
    private final Function1<ThemeHolder, Unit> itemClick;
    private final ArrayList<ThemeHolder> themes;
    
    protected final Function1<ThemeHolder, Unit> getItemClick() {
        return itemClick;
    }
    
    @Override
    public void onBindViewHolder(ThemeItemHolder holder, int position) {
        holder.bind(themes.get(position));
    }
    
    @SuppressLint(value = {"NotifyDataSetChanged"})
    public final void submitThemes(List<ThemeHolder> items) {
        themes.clear();
        themes.addAll(items);
        notifyDataSetChanged();
    }
    
    @Override
    public int getItemCount() {
        return themes.size();
    }
    
    @SuppressWarnings("unchecked")
    public ThemeListAdapter(Function1<? super ThemeHolder, Unit> itemClick) {
        super();
        // A handler that accepts any supertype of ThemeHolder can accept a ThemeHolder, so
        // narrowing its declared type here does not change what it accepts.
        this.itemClick = (Function1<ThemeHolder, Unit>) itemClick;
        themes = new ArrayList<>();
    }
}
