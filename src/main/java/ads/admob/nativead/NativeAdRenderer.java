/*
 * Singleton that puts a NativeAdBinding's root view into a container and fills the binding's views
 * from a NativeAd. render clears the container, detaches the root from any previous parent, adds
 * it and makes the container visible. It then calls populateNativeAdView, which registers each
 * asset view with the NativeAdView, sets text and visibility per field, and attaches the ad last.
 * The headline, body and call-to-action views are used without null checks; media, icon, price,
 * store, rating and advertiser views may be null.
 */
package ads.admob.nativead;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Maps native ad fields
 * to the matching view of the given {@link NativeAdBinding}.
 *
 * Rules applied here:
 * - body / CTA / icon / price / store / rating / advertiser visibility follows presence of data.
 * - For wrap_content media views, the height is computed from the width once layout is ready.
 */
public final class NativeAdRenderer {

    public static final NativeAdRenderer INSTANCE = new NativeAdRenderer();

    private NativeAdRenderer() {
    }

    /**
     * Bind the provided NativeAd to the given view
     */
    public final void render(ViewGroup viewGroup, NativeAd nativeAd, NativeAdBinding binding, ImageView.ScaleType imageScaleType) {

        // Clearing the container first leaves only this ad's root inside it when a container is
        // rendered into again.
        viewGroup.removeAllViews();

        View rootView = binding.getRoot();

        ViewParent existingParent = rootView.getParent();

        // ViewGroup.addView throws IllegalStateException if the child already has a parent, so a
        // root view still attached elsewhere is detached first.
        if (existingParent instanceof ViewGroup) {
            ((ViewGroup) existingParent).removeView(rootView);
        }

        viewGroup.addView(rootView);
        viewGroup.setVisibility(View.VISIBLE);


        NativeAdView nativeAdView = binding.getNativeAdView();
        MediaView mediaView = binding.getMediaView();
        TextView headlineView = binding.getHeadlineView();
        TextView bodyView = binding.getBodyView();
        TextView callToActionView = binding.getCallToActionView();
        ImageView iconView = binding.getIconView();
        TextView priceView = binding.getPriceView();
        RatingBar ratingBarView = binding.getRatingBarView();
        TextView storeView = binding.getStoreView();
        TextView advertiserView = binding.getAdvertiserView();


        populateNativeAdView(
                nativeAd,
                nativeAdView,
                mediaView,
                headlineView,
                bodyView,
                callToActionView,
                iconView,
                priceView,
                ratingBarView,
                storeView,
                advertiserView,
                imageScaleType
        );
    }

    private void populateNativeAdView(
            NativeAd nativeAd,
            NativeAdView nativeAdView,
            MediaView mediaView,
            TextView headlineView,
            TextView bodyView,
            TextView callToActionView,
            ImageView iconView,
            TextView priceView,
            RatingBar ratingBarView,
            TextView storeView,
            TextView advertiserView,
            ImageView.ScaleType imageScaleType) {

        // Registering the asset views tells the NativeAdView which views hold which assets. The
        // views are registered before setNativeAd at the end.
        nativeAdView.setMediaView(mediaView);
        nativeAdView.setHeadlineView(headlineView);
        nativeAdView.setBodyView(bodyView);
        nativeAdView.setCallToActionView(callToActionView);
        nativeAdView.setIconView(iconView);
        nativeAdView.setPriceView(priceView);
        nativeAdView.setStarRatingView(ratingBarView);
        nativeAdView.setStoreView(storeView);
        nativeAdView.setAdvertiserView(advertiserView);

        // The headline is set unconditionally, so the binding must supply a non-null headline
        // view.
        headlineView.setText(nativeAd.getHeadline());

        if (mediaView != null) {

            MediaContent mediaContent = nativeAd.getMediaContent();
            if (mediaContent != null) {
                mediaView.setMediaContent(mediaContent);
            }

            ViewGroup.LayoutParams layoutParams = mediaView.getLayoutParams();

            // A wrap_content height cannot be derived from the width until layout has run.
            if (layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
                // Posting defers the work until after the layout pass, when getWidth is known. The
                // height becomes width / 1.91 rounded to nearest: a width of 382 gives 200, and
                // 1080 gives 565.44 + 0.5 truncated to 565. In this branch the scale type is not
                // applied.
                mediaView.post(() -> {
                    layoutParams.height = (int) (((float) mediaView.getWidth() / 1.91f) + 0.5f);
                    mediaView.setLayoutParams(layoutParams);
                });
            } else {
                // With a fixed or match_parent height, the configured scale type, CENTER_CROP by
                // default, decides how the media fills the view.
                mediaView.setImageScaleType(imageScaleType);
            }
        }

        // Body text: made invisible when the ad has none
        String adBody = nativeAd.getBody();
        // INVISIBLE keeps the body's space in the layout, so surrounding views do not shift. The
        // icon instead uses GONE, which collapses its space.
        if (adBody == null) {
            bodyView.setVisibility(View.INVISIBLE);
        } else {
            bodyView.setVisibility(View.VISIBLE);
            bodyView.setText(adBody);
        }

        String adCallToAction = nativeAd.getCallToAction();
        // The call-to-action view is handled like the body view: it is hidden but keeps its space,
        // and it must not be null.
        if (adCallToAction == null) {
            callToActionView.setVisibility(View.INVISIBLE);
        } else {
            callToActionView.setVisibility(View.VISIBLE);
            callToActionView.setText(adCallToAction);
        }

        // Icon
        NativeAd.Image adIcon = nativeAd.getIcon();
        // A missing icon is hidden with GONE. An icon view of null is skipped in both branches.
        if (adIcon == null) {
            if (iconView != null) {
                iconView.setVisibility(View.GONE);
            }
        } else {
            if (iconView != null) {
                iconView.setImageDrawable(adIcon.getDrawable());
            }
            if (iconView != null) {
                iconView.setVisibility(View.VISIBLE);
            }
        }

        // Price / Store / Rating / Advertiser
        String adPrice = nativeAd.getPrice();
        // Price, store, rating and advertiser all follow one rule: hide with INVISIBLE when the ad
        // lacks the value, show and fill it otherwise, and skip the view when it is null.
        if (adPrice == null) {
            if (priceView != null) {
                priceView.setVisibility(View.INVISIBLE);
            }
        } else {
            if (priceView != null) {
                priceView.setVisibility(View.VISIBLE);
            }
            if (priceView != null) {
                priceView.setText(adPrice);
            }
        }

        String adStore = nativeAd.getStore();
        if (adStore == null) {
            if (storeView != null) {
                storeView.setVisibility(View.INVISIBLE);
            }
        } else {
            if (storeView != null) {
                storeView.setVisibility(View.VISIBLE);
            }
            if (storeView != null) {
                storeView.setText(adStore);
            }
        }

        Double starRating = nativeAd.getStarRating();
        if (starRating == null) {
            if (ratingBarView != null) {
                ratingBarView.setVisibility(View.INVISIBLE);
            }
        } else {
            if (ratingBarView != null) {
                // RatingBar takes a float, so the Double rating is narrowed; for example, 4.5
                // becomes 4.5f.
                ratingBarView.setRating(starRating.floatValue());
            }
            if (ratingBarView != null) {
                ratingBarView.setVisibility(View.VISIBLE);
            }
        }

        String adAdvertiser = nativeAd.getAdvertiser();
        if (adAdvertiser == null) {
            if (advertiserView != null) {
                advertiserView.setVisibility(View.INVISIBLE);
            }
        } else {
            if (advertiserView != null) {
                advertiserView.setText(adAdvertiser);
            }
            if (advertiserView != null) {
                advertiserView.setVisibility(View.VISIBLE);
            }
        }

        // The ad is attached last, after all views are populated
        nativeAdView.setNativeAd(nativeAd);
    }

}
