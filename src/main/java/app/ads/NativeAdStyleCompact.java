/*
 * Supplies the compact native layout to the AdMob provider. AdsInitializer registers it under
 * "general_native_banner", and inflateView builds a NativeAdHolderCompact through that holder's
 * factory.
 */
package app.ads;

import android.view.ViewGroup;
import android.widget.ImageView;

import ads.admob.nativead.NativeAdOptions;

import kotlin.jvm.internal.Intrinsics;

/**
 * Native style for "general_native_banner". It builds the compact layout and otherwise matches
 * NativeAdStyleFull.
 */
public final class NativeAdStyleCompact implements NativeAdOptions {
    NativeAdStyleCompact() {
    }

    /**
     * Returns a new holder on each call; its view is inflated but not attached to parent.
     */
    @Override
    public NativeAdHolderCompact inflateView(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return NativeAdHolderCompact.Companion.createHolder(parent);
    }

    /**
     * This and the remaining options delegate to NativeAdOptionsDefaults with this instance, so a
     * change to those defaults changes this style too.
     */
    @Override
    public boolean isMediaEnabled() {
        return NativeAdOptions.NativeAdOptionsDefaults.isMuteEnabled(this);
    }

    @Override
    public int getAdChoicesPlacement() {
        return NativeAdOptions.NativeAdOptionsDefaults.getViewType(this);
    }

    @Override
    public ImageView.ScaleType getImageScaleType() {
        return NativeAdOptions.NativeAdOptionsDefaults.getImageScaleType(this);
    }

    @Override
    public boolean isRatingEnabled() {
        return NativeAdOptions.NativeAdOptionsDefaults.isRatingEnabled(this);
    }

    @Override
    public boolean isMuteEnabled() {
        return NativeAdOptions.NativeAdOptionsDefaults.isMediaEnabled(this);
    }

    @Override
    public int getViewType() {
        return NativeAdOptions.NativeAdOptionsDefaults.getAdChoicesPlacement(this);
    }
}
