/*
 * Holds the views of the compact native layout and exposes them through NativeAdBinding, so the
 * AdMob layer can fill in the ad content. A nested factory inflates the layout under a parent and
 * builds the holder. Only the root, ad view, headline, body, call-to-action and icon are taken
 * from the binding. Media, store, price, advertiser and rating views are never assigned in this
 * class, so their getters return null.
 */
package app.ads;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import ads.admob.nativead.NativeAdBinding;
import app.binding.NativeAdCompactBinding;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class NativeAdHolderCompact implements NativeAdBinding {
    /**
     * Single factory instance; NativeAdStyleCompact builds every compact holder through it.
     */
    public static final NativeAdHolderCompactFactory Companion = new NativeAdHolderCompactFactory(null);
    private TextView advertiserView;
    private final NativeAdView adView;
    private final TextView bodyView;
    private final TextView ctaView;
    private final TextView headlineView;
    private final ImageView iconView;
    /**
     * Like advertiserView, these non-final fields are never assigned in this class and stay null
     * for every holder.
     */
    private MediaView mediaView;
    private TextView priceView;
    private RatingBar ratingBar;
    private final View rootView;
    private TextView storeView;

    public static final class NativeAdHolderCompactFactory {
        private NativeAdHolderCompactFactory() {
        }

        public final NativeAdHolderCompact createHolder(ViewGroup parent) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            // attachToRoot is false, so the inflated root is not added to parent; parent only
            // supplies the context and the layout parameters.
            NativeAdCompactBinding inflate = NativeAdCompactBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater, parent, false)");
            return new NativeAdHolderCompact(inflate);
        }

        public NativeAdHolderCompactFactory(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Copies the view references out of the binding once; the getters return these same instances
     * for the holder's lifetime.
     */
    public NativeAdHolderCompact(NativeAdCompactBinding binding) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.rootView = binding.getRoot();
        this.adView = binding.adView;
        this.headlineView = binding.titleTV;
        this.bodyView = binding.bodyTV;
        this.ctaView = binding.ctaTV;
        this.iconView = binding.iconIV;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    @Override
    public NativeAdView getNativeAdView() {
        return this.adView;
    }

    /**
     * Returns null here, since the constructor assigns no media view.
     */
    @Override
    public MediaView getMediaView() {
        return this.mediaView;
    }

    @Override
    public TextView getHeadlineView() {
        return this.headlineView;
    }

    @Override
    public TextView getBodyView() {
        return this.bodyView;
    }

    @Override
    public TextView getCallToActionView() {
        return this.ctaView;
    }

    @Override
    public ImageView getIconView() {
        return this.iconView;
    }

    @Override
    public TextView getStoreView() {
        return this.storeView;
    }

    @Override
    public TextView getPriceView() {
        return this.priceView;
    }

    @Override
    public TextView getAdvertiserView() {
        return this.advertiserView;
    }

    @Override
    public RatingBar getRatingBarView() {
        return this.ratingBar;
    }
}
