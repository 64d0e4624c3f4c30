/*
 * Declares an ad with an id and a unit that can be shown from an Activity.
 */
package app.ads.show;

import android.app.Activity;

import ads.model.AdUnit;

public interface ShowableAd {

    String getOid();

    void show(Activity activity);

    AdUnit getAdUnit();
}
