/*
 * Contract for putting an ad on screen, either shown from an activity or bound as a banner into a
 * view group.
 */
package ads.render;

import android.app.Activity;
import android.view.ViewGroup;

import ads.format.AdContext;
import ads.format.BannerAd;

public interface AdRenderer {
   boolean show(Activity activity, AdContext context);

   BannerAd bindBanner(ViewGroup viewGroup, BannerAd banner);
}
