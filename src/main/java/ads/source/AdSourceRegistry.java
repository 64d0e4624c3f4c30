/*
 * Holds the process-wide list of ad sources and hands loading and rendering of a unit to the
 * source named in that unit. Results from a matched source pass through TimingWrappersKt wrappers
 * before they are returned. setSources replaces the whole list, so it must be called before any
 * load can find a source.
 */
package ads.source;

import app.ads.events.AdUnitListener;
import ads.model.AdUnit;
import ads.render.AdRenderer;
import app.ads.show.ShowableAd;
import app.ads.show.UnsupportedFormatAd;
import app.ads.timing.TimingWrappersKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class AdSourceRegistry {
   public static final AdSourceRegistry INSTANCE = new AdSourceRegistry();
   private static final ArrayList<AdSource> sources = new ArrayList<>();

   private AdSourceRegistry() {
   }

   // source names are matched ignoring case
   private final AdSource findSource(String name) {
      // Returns the first source whose name matches, or null when none does.
      Iterator<AdSource> iterator = sources.iterator();

      AdSource found;
      while(true) {
         if (iterator.hasNext()) {
            found = iterator.next();
            if (!StringsKt.equals(found.getName(), name, true)) {
               continue;
            }
         } else {
            found = null;
         }

         return found;
      }
   }

   public final ShowableAd loadAd(String oid, AdUnit adUnit, AdUnitListener adUnitListener) {
      Intrinsics.checkNotNullParameter(oid, "oid");
      Intrinsics.checkNotNullParameter(adUnit, "adUnit");
      Intrinsics.checkNotNullParameter(adUnitListener, "adUnitListener");
      AdSource source = findSource(adUnit.getSource());
      if (source == null) {
         // An unknown source still yields an ad object, an UnsupportedFormatAd labelled "No
         // Source", so this case never returns null.
         return new UnsupportedFormatAd("No Source", oid, adUnit, adUnitListener);
      }

      return TimingWrappersKt.wrapAd(source.loadAd(oid, adUnit, adUnitListener));
   }

   public final AdRenderer createRenderer(String oid, AdUnit adUnit, AdUnitListener adUnitListener) {
      Intrinsics.checkNotNullParameter(oid, "oid");
      Intrinsics.checkNotNullParameter(adUnit, "adUnit");
      Intrinsics.checkNotNullParameter(adUnitListener, "adUnitListener");
      Iterator<AdSource> iterator = sources.iterator();

      AdRenderer renderer;
      // Unlike in loadAd, names here are compared exactly, case included. A matching source that
      // returns no renderer is skipped and the scan goes on; null comes back when no source
      // produces one.
      do {
         boolean hasNext = iterator.hasNext();
         renderer = null;
         if (!hasNext) {
            return renderer;
         }

         AdSource source = iterator.next();
         if (Intrinsics.areEqual(source.getName(), adUnit.getSource())) {
            AdRenderer created = source.createRenderer(oid, adUnit, adUnitListener);
            if (created != null) {
               renderer = TimingWrappersKt.wrapRenderer(created);
            }
         }
      } while(renderer == null);

      return renderer;
   }

   public final void setSources(List<? extends AdSource> newSources) {
      Intrinsics.checkNotNullParameter(newSources, "sources");
      // The old list is emptied first, so sources missing from the new list stop being found. An
      // empty list leaves loadAd returning UnsupportedFormatAd for every unit.
      sources.clear();
      for (AdSource source : newSources) {
         sources.add(source);
      }
   }
}
