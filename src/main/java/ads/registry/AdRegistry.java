/*
 * Keeps the process-wide list of ad caches built from AdSettings and routes every public call to
 * the cache whose oid matches. Each lookup scans the list with findConfig. When no cache matches,
 * a warning is logged while debugging is on, and the call does nothing or returns false or null.
 * reload must run before any lookup can succeed, since the list starts empty. Methods that take a
 * listener attach it to the cache before showing or creating.
 */
package ads.registry;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

import ads.config.AdConfigParser;
import ads.config.AdLog;
import app.ads.events.AdEventListener;
import app.ads.events.SceneAdEventListener;
import ads.format.Ad;
import ads.format.BannerAd;
import ads.model.AdSettings;
import ads.model.AdUnit;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class AdRegistry {
   public static final AdRegistry INSTANCE = new AdRegistry();
   private static final ArrayList<AdCache> configs = new ArrayList<>();

   private AdRegistry() {
   }

   /**
    * A linear scan that returns the first equal oid. If two caches share an oid, the one the
    * parser added earlier wins: placements before aliases, aliases before chains.
    */
   private final AdCache findConfig(String oid) {
      Iterator<AdCache> iterator = configs.iterator();

      AdCache cache;
      while(true) {
         if (iterator.hasNext()) {
            cache = iterator.next();
            if (!Intrinsics.areEqual(cache.getOid(), oid)) {
               continue;
            }
            break;
         }

         cache = null;
         break;
      }

      if (cache == null) {
         AdLog log = AdLog.INSTANCE;
         if (log.getDebugEnabled()) {
            Log.w(log.getTag(), Intrinsics.stringPlus("no config for ", oid));
         }
      }

      return cache;
   }

   public final void addListener(String oid, AdEventListener listener) {
      Intrinsics.checkNotNullParameter(oid, "oid");
      Intrinsics.checkNotNullParameter(listener, "listener");
      AdCache cache = findConfig(oid);
      if (cache == null) {
         return;
      }
      cache.addListener(listener);
   }

   public final BannerAd getBannerAd(String oid) {
      Intrinsics.checkNotNullParameter(oid, "oid");
      // A cached ad of a non-banner type is not returned here; the log points callers to show(),
      // and the result is null.
      Ad ad = getAd(oid);
      BannerAd banner;
      if (ad == null) {
         banner = null;
      } else if (ad instanceof BannerAd) {
         banner = (BannerAd)ad;
      } else {
         AdLog log = AdLog.INSTANCE;
         if (log.getDebugEnabled()) {
            Log.w(log.getTag(), "ads from " + oid + " should be shown with show()");
         }
         banner = null;
      }

      return banner;
   }

   public final boolean isReady(String oid, String scene) {
      boolean result;
      Intrinsics.checkNotNullParameter(oid, "oid");
      AdCache cache = findConfig(oid);
      if (cache == null) {
         result = false;
      } else {
         // Unlike oid, scene is not null-checked and is handed to the cache as given.
         result = cache.hasCache(scene);
      }

      return result;
   }

   public final boolean isLoading(String oid, String scene) {
      boolean result;
      Intrinsics.checkNotNullParameter(oid, "oid");
      AdCache cache = findConfig(oid);
      if (cache == null) {
         result = false;
      } else {
         result = cache.isLoading(scene);
      }

      return result;
   }

   public final boolean show(Activity activity, String oid, AdEventListener listener) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      Intrinsics.checkNotNullParameter(oid, "oid");
      AdCache cache = findConfig(oid);
      if (cache == null) {
         return false;
      } else {
         if (listener != null) {
            // The listener is attached before show runs, so it is registered for anything the
            // cache raises while showing. A null listener leaves the existing listeners as they
            // are.
            SceneAdEventListener.Companion.attach(cache, listener);
         }

         return cache.show(activity);
      }
   }

   public final Ad getAd(String oid) {
      Intrinsics.checkNotNullParameter(oid, "oid");
      AdCache cache = findConfig(oid);
      return cache == null ? null : cache.getCachedAd();
   }

   public final void removeListener(String oid, AdEventListener listener) {
      Intrinsics.checkNotNullParameter(oid, "oid");
      Intrinsics.checkNotNullParameter(listener, "listener");
      AdCache cache = findConfig(oid);
      if (cache == null) {
         return;
      }
      cache.removeListener(listener);
   }

   public final void reload(AdSettings settings) {
      // Old caches get clear() before they are dropped from the list. Passing null leaves the
      // registry empty, so every later lookup misses.
      Iterator<AdCache> iterator = configs.iterator();

      while(iterator.hasNext()) {
         iterator.next().clear();
      }

      configs.clear();
      if (settings != null) {
         configs.addAll(AdConfigParser.parseSettings(settings));
      }

   }

   public final BannerAd createBanner(ViewGroup viewGroup, String oid, AdEventListener listener) {
      Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
      Intrinsics.checkNotNullParameter(oid, "oid");
      AdCache cache = findConfig(oid);
      if (cache == null) {
         return null;
      } else {
         if (listener != null) {
            SceneAdEventListener.Companion.attach(cache, listener);
         }

         return cache.showInViewGroup(viewGroup);
      }
   }

   public final AdUnit createAdUnit(Activity activity, String oid, AdEventListener listener) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      Intrinsics.checkNotNullParameter(oid, "oid");
      AdCache cache = findConfig(oid);
      if (cache == null) {
         return null;
      } else {
         if (listener != null) {
            SceneAdEventListener.Companion.attach(cache, listener);
         }

         return cache.findAdUnit(activity);
      }
   }
}
