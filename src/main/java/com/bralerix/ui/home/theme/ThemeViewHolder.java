/*
 * Row holder for theme lists. It inflates the item layout, hands the root view and click handler
 * to ThemeItemHolder, and exposes the layout's preview image through getPreviewImage. Adapters get
 * instances through the single static factory.
 */
package com.bralerix.ui.home.theme;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.binding.ThemeItemBinding;

import com.bralerix.data.model.ThemeHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ThemeViewHolder extends ThemeItemHolder {
    private final ImageView previewImage;
    public static final ThemeViewHolder.Factory factory = new ThemeViewHolder.Factory();
    
    @Override
    protected ImageView getPreviewImage() {
        return previewImage;
    }
    
    public ThemeViewHolder(ThemeItemBinding binding, Function1<? super ThemeHolder, Unit> itemClick) {
        super(binding.getRoot(), itemClick);
        previewImage = binding.previewIV;
    }
    
    public static final class Factory {
        
        public final ThemeViewHolder create(ViewGroup parent, Function1<? super ThemeHolder, Unit> itemClick) {
            // Inflated against the parent so its layout params apply, but not attached, because
            // RecyclerView adds the row itself.
            ThemeItemBinding binding = ThemeItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new ThemeViewHolder(binding, itemClick);
        }
        
        private Factory() {
            super();
        }
    }
}
