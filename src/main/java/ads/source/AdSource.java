/*
 * Contract that each ad source implements: a name that units are matched against, plus loading an
 * ad and creating a renderer for a given unit.
 */
package ads.source;

import app.ads.events.AdUnitListener;
import ads.model.AdUnit;
import ads.render.AdRenderer;
import app.ads.show.ShowableAd;

public interface AdSource {
   AdRenderer createRenderer(String oid, AdUnit adUnit, AdUnitListener adUnitListener);

   String getName();

   ShowableAd loadAd(String oid, AdUnit adUnit, AdUnitListener adUnitListener);
}
