/*
 * Concrete theme row backed by ThemeItemBinding: the base class loads the preview into previewIV,
 * and this class adds the theme name as the title. Rows are built through the single Factory
 * instance, which inflates the layout.
 */
package com.bralerix.ui.home.theme;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.binding.ThemeItemBinding;

import com.bralerix.data.model.ThemeHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class TitledThemeViewHolder extends ThemeItemHolder {

    public static final Factory FACTORY = new Factory();

    private final ThemeItemBinding binding;
    /**
     * Cached from the binding, so getPreviewImage returns the same view on every bind.
     */
    private final ImageView previewImage;

    public TitledThemeViewHolder(ThemeItemBinding binding, Function1<? super ThemeHolder, Unit> itemClick) {
        super(binding.getRoot(), itemClick);
        this.binding = binding;
        this.previewImage = binding.previewIV;
    }

    @Override
    public void bind(ThemeHolder themeItem) {
        Intrinsics.checkNotNullParameter(themeItem, "themeItem");
        // The base bind runs first, saving the item for taps and starting the image load, before
        // the title text is set.
        super.bind(themeItem);
        binding.title.setText(themeItem.getTheme().getName());
    }

    @Override
    protected ImageView getPreviewImage() {
        return previewImage;
    }

    public static final class Factory {
        private Factory() {
        }

        public TitledThemeViewHolder create(ViewGroup parent, Function1<? super ThemeHolder, Unit> itemClick) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            Intrinsics.checkNotNullParameter(itemClick, "itemClick");
            // attachToParent is false because the RecyclerView adds the row itself; parent only
            // supplies layout params.
            ThemeItemBinding binding = ThemeItemBinding.inflate(
                    LayoutInflater.from(parent.getContext()),
                    parent,
                    false);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, parent, false)");
            return new TitledThemeViewHolder(binding, itemClick);
        }
    }
}
