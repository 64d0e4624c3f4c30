/*
 * Holds the views of the full native layout for NativeAdBinding, including a media view, so the
 * AdMob layer can place headline, body, call-to-action, icon and media. Its nested factory
 * inflates the layout under a parent without attaching it and wraps the binding. Store, price,
 * advertiser and rating views are never assigned, so those getters return null.
 */
package app.ads;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import ads.admob.nativead.NativeAdBinding;
import app.binding.NativeAdFullBinding;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class NativeAdHolderFull implements NativeAdBinding {
    /**
     * Shared factory instance that NativeAdStyleFull uses to build holders.
     */
    public static final NativeAdHolderFullFactory Companion = new NativeAdHolderFullFactory(null);
    private TextView advertiserView;
    private final NativeAdView adView;
    private final TextView bodyView;
    private final TextView ctaView;
    private final TextView headlineView;
    private final ImageView iconView;
    private final MediaView mediaView;
    /**
     * These non-final fields, like advertiserView and storeView, are never set here and stay null.
     */
    private TextView priceView;
    private RatingBar ratingBar;
    private final View rootView;
    private TextView storeView;

    public static final class NativeAdHolderFullFactory {
        private NativeAdHolderFullFactory() {
        }

        public final NativeAdHolderFull createHolder(ViewGroup parent) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            // attachToRoot is false: the root is not added to parent, and parent only supplies the
            // context and layout parameters.
            NativeAdFullBinding inflate = NativeAdFullBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater, parent, false)");
            return new NativeAdHolderFull(inflate);
        }

        public NativeAdHolderFullFactory(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * The binding's names map to interface roles: container is the NativeAdView, adTitle the
     * headline, adDesc the body, adButton the call-to-action and adIcon the icon.
     */
    public NativeAdHolderFull(NativeAdFullBinding binding) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.rootView = binding.getRoot();
        this.adView = binding.container;
        this.mediaView = binding.mediaView;
        this.headlineView = binding.adTitle;
        this.bodyView = binding.adDesc;
        this.ctaView = binding.adButton;
        this.iconView = binding.adIcon;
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
     * Unlike the compact holder, this returns the media view taken from the binding.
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
