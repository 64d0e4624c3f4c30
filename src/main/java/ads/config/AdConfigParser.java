/*
 * Turns parsed ad settings into the list of caches that the registry looks ads up by.
 * parseSettings builds one AdPlacement for each valid placement through toCache, which turns each
 * source entry into a unit with toAdUnit. It then appends alias and chain caches that point at
 * caches already built, matched by oid. Invalid units, groups and placements are dropped instead
 * of failing the whole parse, and an error is logged only while AdLog debugging is on. Order
 * matters: aliases and chains can only resolve to caches that are already in the list when they
 * are processed.
 */
package ads.config;

import android.util.Log;

import ads.model.AdSettings;
import ads.model.AdUnit;
import ads.model.AdUnitChecker;
import ads.model.PlacementSettings;
import ads.model.SourceSettings;
import ads.registry.AdAlias;
import ads.registry.AdCache;
import ads.registry.AdPlacement;
import ads.registry.OidChainAdCache;
import app.ads.policy.HighestPriorityPolicy;
import app.ads.policy.ImmediateLoadPolicy;
import app.ads.policy.LoadPolicy;
import app.ads.policy.TimeoutLoadPolicy;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class AdConfigParser {
   /**
    * Returns null, with a logged error, unless the placement has a non-blank oid and at least one
    * group still holding a valid unit. Group order is kept; only the units inside each group are
    * reordered.
    */
   private static final AdCache toCache(PlacementSettings placement) {
      Integer defaultPriority = placement.getPriority();
      Iterable groups = placement.getUnits();
      ArrayList unitGroups;
      if (groups == null) {
         unitGroups = null;
      } else {
         unitGroups = new ArrayList<>();
         Iterator iterator = groups.iterator();
         while(iterator.hasNext()) {
            Iterable group = (List)iterator.next();
            Collection units;
            // A null group, a null source entry and any entry that toAdUnit rejects are all
            // skipped, so a group can end up empty here.
            if (group == null) {
               units = null;
            } else {
               units = new ArrayList<>();
               for (SourceSettings source : (Iterable<SourceSettings>)group) {
                  AdUnit unit;
                  if (source == null) {
                     unit = null;
                  } else {
                     unit = toAdUnit(source, defaultPriority);
                  }
                  if (unit == null) {
                     continue;
                  }
                  units.add(unit);
               }
            }
            if (units == null) {
               continue;
            }
            unitGroups.add(units);
         }
      }

      // drop empty groups
      ArrayList nonEmptyGroups;
      // For example, groups [[bad], [a, b]] whose first unit is rejected become [[], [a, b]] above
      // and then [[a, b]] here.
      if (unitGroups == null) {
         nonEmptyGroups = null;
      } else {
         nonEmptyGroups = new ArrayList<>();
         Iterator iterator = unitGroups.iterator();
         while(iterator.hasNext()) {
            Collection group = (List)iterator.next();
            if (group.isEmpty()) {
               group = null;
            }
            if (group == null) {
               continue;
            }
            nonEmptyGroups.add(group);
         }
      }

      String oid = placement.getOid();
      if (oid != null && !StringsKt.isBlank(oid) && nonEmptyGroups != null && !nonEmptyGroups.isEmpty()) {
         boolean hasEmptyGroup = false;
         Iterator groupIterator = nonEmptyGroups.iterator();
         while(groupIterator.hasNext()) {
            if (((List)groupIterator.next()).isEmpty()) {
               hasEmptyGroup = true;
               break;
            }
         }

         if (!hasEmptyGroup) {
            ArrayList sortedGroups = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(nonEmptyGroups, 10));
            Iterator iterator = nonEmptyGroups.iterator();
            while(iterator.hasNext()) {
               // highest priority first
               sortedGroups.add(CollectionsKt.sortedWith((List)iterator.next(), new Comparator() {
                  @Override
                  public final int compare(Object first, Object second) {
                     // The arguments are swapped so that larger priorities sort first: priorities
                     // 1, 5, 3 become 5, 3, 1. sortedWith returns a new list and keeps equal
                     // priorities in their input order.
                     return ComparisonsKt.compareValues(((AdUnit)second).getPriority(), ((AdUnit)first).getPriority());
                  }
               }));
            }

            Integer loadMode = placement.getLoadMode();
            LoadPolicy policy;
            // A timeout policy needs load mode 2 and a positive timeout. Mode 2 without a timeout
            // falls through to the immediate policy, mode 1 picks the highest-priority policy, and
            // any other or missing mode loads immediately.
            if (loadMode == null || loadMode.intValue() != 2 || placement.getTimeout() == null || placement.getTimeout() <= 0L) {
               Integer mode = placement.getLoadMode();
               policy = mode == null || mode.intValue() != 1 ? ImmediateLoadPolicy.INSTANCE : HighestPriorityPolicy.INSTANCE;
            } else {
               policy = new TimeoutLoadPolicy(placement.getTimeout());
            }

            Integer count = placement.getCount();
            // At least one ad is kept: a null, zero or negative count becomes 1, while a count of
            // 3 stays 3.
            int max = Math.max(count == null ? 1 : count.intValue(), 1);
            // The fullscreen flag comes only from the highest-priority unit of the first group;
            // the formats of the other units are not checked.
            boolean fullscreen = AdUnitChecker.isFullscreen(((AdUnit)CollectionsKt.first((List)CollectionsKt.first(sortedGroups))).getFormat());
            Integer autoLoad = placement.getAutoLoad();
            Integer preload = placement.getPreload();
            // Auto-load and preload are on only for the exact value 1; null or any other number
            // means off.
            return new AdPlacement(placement.getOid(), sortedGroups, autoLoad != null && autoLoad.intValue() == 1, max, policy,
                  fullscreen, preload != null && preload.intValue() == 1);
         }
      }

      AdLog log = AdLog.INSTANCE;
      if (log.getDebugEnabled()) {
         Log.e(log.getTag(), placement + " config error, skipped");
      }
      return null;
   }

   /**
    * Returns caches in the order placements, aliases, chains. With no placements it returns an
    * empty list at once, so aliases and chains are not looked at either.
    */
   public static final List<AdCache> parseSettings(AdSettings settings) {
      Intrinsics.checkNotNullParameter(settings, "<this>");
      Collection placements = settings.getPlacements();
      if (placements == null || placements.isEmpty()) {
         return CollectionsKt.emptyList();
      }

      ArrayList<AdCache> caches = new ArrayList<>();
      Iterator<PlacementSettings> iterator = settings.getPlacements().iterator();
      while(iterator.hasNext()) {
         PlacementSettings placement = iterator.next();
         AdCache cache = null;
         // Null placements and placements that toCache rejects are left out without stopping the
         // others.
         if (placement != null) {
            cache = toCache(placement);
         }
         if (cache == null) {
            continue;
         }
         caches.add(cache);
      }

      // aliases point one more oid at an existing cache
      if (settings.getAliases() != null) {
         for (Map.Entry<String, String> entry : settings.getAliases().entrySet()) {
            String key = entry.getKey();
            String target = entry.getValue();
            AdCache found = null;
            // The first cache whose oid equals the target wins. An alias whose target is missing
            // is dropped without any log entry.
            for (AdCache cache : caches) {
               if (Intrinsics.areEqual(cache.getOid(), target)) {
                  found = cache;
                  break;
               }
            }
            if (found != null) {
               caches.add(new AdAlias(key, found, found.isFullscreen()));
            }
         }
      }

      // chains combine several existing oids of the same format
      if (settings.getChains() != null) {
         for (Map.Entry<String, List<String>> entry : settings.getChains().entrySet()) {
            String key = entry.getKey();
            List<String> oids = entry.getValue();
            ArrayList<AdCache> members = new ArrayList<>();
            // Oids that are not found among the caches are skipped, so a chain can end up with
            // fewer members than it lists. Only when none is found is the chain rejected with the
            // "not available" log.
            for (String oid : oids) {
               AdCache found = null;
               for (AdCache cache : caches) {
                  if (Intrinsics.areEqual(cache.getOid(), oid)) {
                     found = cache;
                     break;
                  }
               }
               if (found != null) {
                  members.add(found);
               }
            }

            if (!members.isEmpty()) {
               boolean fullscreen = CollectionsKt.first(members).isFullscreen();
               boolean sameFormat = true;
               // Every member must share the first member's fullscreen flag; a mix of fullscreen
               // and non-fullscreen members rejects the whole chain.
               for (AdCache member : members) {
                  if (member.isFullscreen() != fullscreen) {
                     sameFormat = false;
                     break;
                  }
               }

               if (sameFormat) {
                  ArrayList<String> memberOids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(members, 10));
                  for (AdCache member : members) {
                     // The chain stores the oids of the found caches, in list order, not the cache
                     // objects themselves.
                     memberOids.add(member.getOid());
                  }
                  caches.add(new OidChainAdCache(key, memberOids, fullscreen));
                  continue;
               }

               AdLog log = AdLog.INSTANCE;
               if (log.getDebugEnabled()) {
                  Log.e(log.getTag(),
                        key + " config error: " + oids
                        + " should ALL be fullscreen\uff08or opposite\uff09format, skipped");
               }
               continue;
            }

            AdLog log = AdLog.INSTANCE;
            if (log.getDebugEnabled()) {
               Log.e(log.getTag(), key + " config error: " + oids + " not available, skipped");
            }
         }
      }

      return caches;
   }

   // a unit's own priority overrides the placement's default
   private static final AdUnit toAdUnit(SourceSettings source, Integer priority) {
      // For example, a placement default of 3 stays 3 when the source sets no priority, and
      // becomes 7 when the source sets 7.
      Integer ownPriority = source.getPriority();
      if (ownPriority != null) {
         priority = ownPriority;
      }

      String sourceName = source.getSource();
      // A unit is built only with a non-blank source name, a non-null priority from either level,
      // a non-null format and a non-blank unit id. Otherwise the null result tells the caller to
      // skip it.
      if (sourceName != null && !StringsKt.isBlank(sourceName) && priority != null && source.getFormat() != null) {
         String unitId = source.getUnitId();
         if (unitId != null && !StringsKt.isBlank(unitId)) {
            Integer flag = source.getFlag();
            // The flag is true only for the value 1.
            return new AdUnit(source.getSource(), priority, source.getFormat(), source.getUnitId(), flag != null && flag.intValue() == 1);
         }
      }

      return null;
   }
}
