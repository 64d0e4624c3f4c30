package ads.admob.nativead;

import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.Map;

/**
 * Holds all configurable options for a native ad of one specific {@code oid} slot.
 *
 * Each implementation provides native ad options like different views, media
 * views, and ratings.
 *
 * Usage:
 *   Register these options through AdMobOptions when the AdMob provider is created.
 *
 * Rendering control:
 * {@link NativeAdWrapper} inflates the {@link NativeAdBinding} returned by the options and
 * then maps the native ad fields to its views (see {@link NativeAdRenderer}).
 */
public interface NativeAdOptions {

    /**
     * Shared registry reached through the interface, holding one options map for the whole
     * process.
     */
    OptionsRegistry Companion = OptionsRegistry.INSTANCE;

    /**
     * The view type of this native ad.
     */
    int getViewType();

    /** Whether a media view is used or not */
    boolean isMediaEnabled();

    /**
     * Scale type applied to the media view, unless its height is wrap_content.
     */
    ImageView.ScaleType getImageScaleType();

    /** Whether a star rating is enabled or not */
    boolean isRatingEnabled();

    /** Whether mute is enabled or not */
    boolean isMuteEnabled();

    /**
     * Placement of the AdChoices badge.
     */
    int getAdChoicesPlacement();

    /**
     * Inflate the {@link NativeAdBinding} the ad is rendered into.
     *
     * The returned {@link NativeAdBinding} exposes a typed field for
     * each native ad field, like headline, call to action ...
     */
    NativeAdBinding inflateView(ViewGroup parent);

    /**
     * Default values of the native ad options.
     */
    final class NativeAdOptionsDefaults {

        /** Default view type is 1 */
        public static int getViewType(NativeAdOptions options) {
            // Used when an implementation does not supply its own view type.
            return 1;
        }

        /** Default AdChoices placement is 0 */
        public static int getAdChoicesPlacement(NativeAdOptions options) {
            return 0;
        }

        public static boolean isMediaEnabled(NativeAdOptions options) {
            return false;
        }

        public static boolean isRatingEnabled(NativeAdOptions options) {
            return false;
        }

        public static boolean isMuteEnabled(NativeAdOptions options) {
            return false;
        }

        public static ImageView.ScaleType getImageScaleType(NativeAdOptions options) {
            // Only applied when the media view height is not wrap_content.
            return ImageView.ScaleType.CENTER_CROP;
        }
    }

    final class OptionsRegistry {

        static final OptionsRegistry INSTANCE = new OptionsRegistry();

        /**
         * Static, so every provider instance shares it; null until setOptions is called.
         */
        private static Map<String, ? extends NativeAdOptions> options;

        private OptionsRegistry() {}

        public final NativeAdOptions getOptions(String oid) {
            // Returns null both when nothing is registered and when the oid has no entry.
            return options == null ? null : options.get(oid);
        }

        public final void setOptions(Map<String, ? extends NativeAdOptions> options) {
            OptionsRegistry.options = options;
        }
    }
}
