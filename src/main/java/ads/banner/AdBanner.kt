/*
 * Wraps an AdMob AdView as a BannerAd. Rendering moves the view into the given container and makes
 * both visible, and destroying releases the AdView.
 */
package ads.banner

import android.view.View
import android.view.ViewGroup
import ads.format.BannerAd
import ads.model.AdUnit
import com.google.android.gms.ads.AdView

class AdBanner(
    private val adView: AdView,
    oid: String,
    adUnit: AdUnit,
) : BannerAd(oid, adUnit) {
    override fun destroyAd() {
        adView.destroy()
    }


    override fun renderInto(parent: ViewGroup) {
        parent.removeAllViews()
        // A view can have only one parent, so it is detached from any earlier container before
        // addView, which would otherwise throw.
        if (adView.parent != null) {
            val parent = adView.parent as ViewGroup
            parent.removeView(adView)
        }
        parent.addView(adView)
        adView.visibility = View.VISIBLE
        parent.visibility = View.VISIBLE
    }
}
