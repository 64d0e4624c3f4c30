package ads.admob.nativead;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Contract for a view-binding holder that {@link NativeAdRenderer} populates
 * with native ad data.
 *
 * Implement this interface to provide your own inflate/bind logic for any view layout.
 *
 * @see NativeAdRenderer
 */
public interface NativeAdBinding {

    /** The {@link NativeAdView} that wraps all ad views. */
    NativeAdView getNativeAdView();

    /**
     * The root view that is added to the caller's container.
     */
    View getRoot();

    /**
     * A view for the media of the native ad
     */
    MediaView getMediaView();

    /**
     * A view for the headline of the native ad
     */
    TextView getHeadlineView();

    /**
     * A view for the body text of the native ad
     */
    TextView getBodyView();

    /**
     * A view for the CallToAction button of the native ad
     */
    TextView getCallToActionView();

    /**
     * A view for the Icon of the native ad
     */
    ImageView getIconView();

    /**
     * A view for the Price of the native ad
     */
    TextView getPriceView();

    /**
     * A view for the Rating of the native ad
     */
    RatingBar getRatingBarView();

    /**
     * A view for the Store of the native ad
     */
    TextView getStoreView();

    /**
     * A view for the Advertiser of the native ad
     */
    TextView getAdvertiserView();
}
