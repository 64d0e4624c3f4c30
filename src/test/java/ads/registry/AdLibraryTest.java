/*
 * Runs the ad registry and manager against a source defined in this test, which never calls a
 * network: each load the manager starts becomes a Request, and the test later completes it with
 * load or fail. setUp registers that source, and tearDown reloads the registry with no settings,
 * so each test works only with the placements it configures. Placement events reach the recorder
 * as strings such as "loaded p", and the assertions search them. The cases cover unit priority and
 * group fallback, count, load modes, showing with an empty cache, chains, aliases and config
 * parsing.
 */
package ads.registry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import ads.config.AdConfigParser;
import ads.format.AdContext;
import ads.format.BannerAd;
import ads.model.AdSettings;
import ads.model.AdUnit;
import ads.model.PlacementSettings;
import ads.model.SourceSettings;
import ads.render.AdRenderer;
import ads.source.AdSource;
import ads.source.AdSourceRegistry;
import app.ads.events.AdUnitListener;
import app.ads.events.FullScreenAdCallback;
import app.ads.show.ShowableAd;
import app.lib.ads.AdManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import support.AdEvents;

/** The ad library on a source written here, whose loads the test answers one by one. */
@RunWith(RobolectricTestRunner.class)
public class AdLibraryTest {
    /**
     * Format codes passed to unit(). Request.load answers NATIVE with a banner and any other
     * format with a full-screen ad.
     */
    private static final int FULLSCREEN = 0;
    private static final int NATIVE = 4;

    private final TestSource source = new TestSource();
    private final AdEvents recorder = new AdEvents();
    /**
     * The recorder's own list, so assertions see events as they arrive.
     */
    private final List<String> events = recorder.events;
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // All loads in every test go through this one source.
        AdManager.instance.registerProviders(List.of(source));
    }

    @After
    public void tearDown() {
        // Reloading with no settings keeps one test's placements from carrying into the next.
        AdRegistry.INSTANCE.reload(null);
    }

    private static SourceSettings unit(String id, Integer priority, int format) {
        return new SourceSettings(format, id, priority, "Test", null);
    }

    private static PlacementSettings placement(String oid, List<List<SourceSettings>> groups, Integer priority,
                                               Integer count, Integer loadMode, Long timeout) {
        // Only oid, groups, priority, count, load mode and timeout vary in these tests; the other
        // slots stay null.
        return new PlacementSettings(oid, groups, priority, count, null, loadMode, timeout, null);
    }

    private void configure(List<PlacementSettings> placements, Map<String, String> aliases, Map<String, List<String>> chains) {
        AdRegistry.INSTANCE.reload(new AdSettings(placements, aliases, chains));
        // Listeners are added per oid after the reload, so each configured placement reports to
        // the recorder.
        for (PlacementSettings p : placements) AdRegistry.INSTANCE.addListener(p.getOid(), recorder);
    }

    private List<String> requested() {
        List<String> ids = new ArrayList<>();
        // Unit ids in the order the manager asked for them.
        for (Request r : source.requests) ids.add(r.unit.getUnitId());
        return ids;
    }

    @Test
    public void unitsLoadByPriorityAndAFailedGroupGivesWayToTheNext() {
        // Group one is asked for as b, c, a, which shows a null priority ranking before 3 and
        // higher numbers before lower. The second group holds a blank id, a unit with no source
        // name and a null entry; it and the empty third group give no request, so d comes next.
        configure(List.of(placement("p", Arrays.asList(
                List.of(unit("a", 1, FULLSCREEN), unit("b", null, FULLSCREEN), unit("c", 3, FULLSCREEN)),
                Arrays.asList(unit(" ", 9, FULLSCREEN), new SourceSettings(FULLSCREEN, "x", 9, null, null), null),
                List.of(),
                List.of(unit("d", 1, FULLSCREEN))), 5, null, null, null)), null, null);

        // Showing with an empty cache starts the load of group one only.
        AdManager.instance.show(activity, "p", null);
        assertEquals(List.of("b", "c", "a"), requested());

        // Iterates over a copy because failing can add requests. Once all three fail, the manager
        // skips to d.
        for (Request r : new ArrayList<>(source.requests)) r.fail();
        assertEquals(List.of("b", "c", "a", "d"), requested());
        // No placement error is reported while a later group can still load.
        assertFalse(events.contains("loadError p"));

        // Only the failure of the last group makes the placement report loadError.
        source.requests.get(3).fail();
        assertTrue(events.contains("loadError p"));
    }

    @Test
    public void aLoadedAdReachesListenersAndCountIsAtLeastOne() {
        // The count is 0, yet after one load the placement is ready and findReady starts no
        // further request.
        configure(List.of(placement("p", List.of(List.of(unit("a", 1, FULLSCREEN))), null, 0, null, null)), null, null);

        AdManager.instance.show(activity, "p", null);
        source.requests.get(0).load();
        assertTrue(events.contains("loaded p"));
        assertTrue(AdManager.instance.isReady("p", null));

        AdManager.instance.findReady(activity, "p", null);
        assertEquals(1, source.requests.size());
    }

    @Test
    public void loadModeChoosesHowLongALowerUnitWaits() {
        // Both placements rank hi (5) above lo (1), so each show asks for hi and then lo.
        List<List<SourceSettings>> units = List.of(List.of(unit("hi", 5, FULLSCREEN), unit("lo", 1, FULLSCREEN)));
        // Load mode 1, no mode, mode 2 with a 3000 ms timeout, and mode 2 with no timeout.
        configure(List.of(
                placement("highest", units, null, null, 1, null),
                placement("immediate", units, null, null, null, null),
                placement("timeout", units, null, null, 2, 3000L),
                placement("noTimeout", units, null, null, 2, null)), null, null);

        for (String oid : List.of("highest", "immediate", "timeout", "noTimeout")) {
            AdManager.instance.show(activity, oid, null);
            // The last request of each show is lo, so only the lower unit loads.
            source.requests.get(source.requests.size() - 1).load();
        }
        // Mode 1 holds the lower ad while the higher unit is still loading, while no mode offers
        // it at once.
        assertFalse(AdManager.instance.isReady("highest", null));
        assertTrue(AdManager.instance.isReady("immediate", null));
        // Mode 2 waits for its timeout; with no timeout it does not wait.
        assertFalse(AdManager.instance.isReady("timeout", null));
        assertTrue(AdManager.instance.isReady("noTimeout", null));

        // Running the main looper 3000 ms ahead ends the wait, releasing the lower ad.
        ShadowLooper.idleMainLooper(3000, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertTrue(AdManager.instance.isReady("timeout", null));

        // Request 0 is hi of the highest placement, and its failure lets the waiting lo ad
        // through.
        source.requests.get(0).fail();
        assertTrue(AdManager.instance.isReady("highest", null));
    }

    @Test
    public void showWithNothingCachedReportsTheFailureAndLoads() {
        configure(List.of(placement("p", List.of(List.of(unit("a", 1, FULLSCREEN))), null, null, null, null)), null, null);

        // With no cache, show returns false, reports failedToShow, and starts exactly one load.
        assertFalse(AdManager.instance.show(activity, "p", null));
        assertTrue(events.contains("failedToShow p no cache"));
        assertEquals(1, source.requests.size());

        source.requests.get(0).load();
        // TestFullScreenAd reports showed and then closed at once.
        assertTrue(AdManager.instance.show(activity, "p", null));
        assertEquals(List.of("showed p", "closed p"), events.subList(events.size() - 2, events.size()));
        // The shown ad is used up, and no new load has completed yet.
        assertFalse(AdManager.instance.isReady("p", null));
    }

    @Test
    public void aChainFallsBackToItsNextOidOnALoadError() {
        // chain lists p1 and then p2 and is not a placement itself.
        configure(List.of(
                placement("p1", List.of(List.of(unit("one", 1, FULLSCREEN))), null, null, null, null),
                placement("p2", List.of(List.of(unit("two", 1, FULLSCREEN))), null, null, null, null)),
                null, Map.of("chain", List.of("p1", "p2")));
        // Empty caches, so each show starts one load; requests 0 and 1 then fill p1 and p2.
        AdManager.instance.show(activity, "p1", null);
        AdManager.instance.show(activity, "p2", null);
        source.requests.get(0).load();
        source.requests.get(1).load();

        // Showing the chain uses its first oid that has an ad, p1, and renders exactly once.
        assertTrue(AdManager.instance.show(activity, "chain", null));
        assertEquals(1, source.shown.size());
        assertEquals("one", source.shown.get(0).getUnitId());

        // p1 is empty again, so this starts request 2. Its failure makes the manager show the
        // chain's next oid, p2, whose unit is two.
        AdManager.instance.show(activity, "p1", null);
        source.requests.get(2).fail();
        assertEquals("two", source.shown.get(1).getUnitId());
    }

    @Test
    public void anAliasRendersBannersWithItsOwnOptions() {
        configure(List.of(placement("native", List.of(List.of(unit("n", 1, NATIVE))), null, null, null, null)),
                Map.of("native_banner", "native", "orphan", "missing"), null);
        // The alias loads through the unit of the native placement.
        AdManager.instance.show(activity, "native_banner", null);
        source.requests.get(0).load();

        FrameLayout container = new FrameLayout(activity);
        assertNotNull(AdManager.instance.obtainNative(container, "native_banner", null));
        // The text shows the banner was bound with the alias's oid, not with native.
        assertEquals("native_banner", ((TextView) container.getChildAt(0)).getText().toString());
        // The alias uses native's cache, so the ad it took leaves native empty.
        assertFalse(AdManager.instance.isReady("native", null));
    }

    @Test
    public void parsingDropsAliasesToNothingAndChainsOfMixedFormats() {
        // Three placements, one alias to an existing oid and one to nothing, and chains of mixed
        // formats, of one missing member, and of only missing members.
        List<AdCache> caches = AdConfigParser.parseSettings(new AdSettings(List.of(
                placement("full", List.of(List.of(unit("f", 1, FULLSCREEN))), null, null, null, null),
                placement("native", List.of(List.of(unit("n", 1, NATIVE))), null, null, null, null),
                placement("", List.of(List.of(unit("e", 1, NATIVE))), null, null, null, null)),
                Map.of("alias", "native", "orphan", "missing"),
                Map.of("mixed", List.of("full", "native"), "ok", List.of("full", "gone"), "none", List.of("gone"))));

        List<String> oids = new ArrayList<>();
        for (AdCache cache : caches) oids.add(cache.getOid());
        // A null comparator sorts in natural order, so the result does not depend on the order of
        // the caches.
        oids.sort(null);
        // Kept: both named placements, the alias to native, and ok, which still has one real
        // member. orphan, mixed, none and the third placement give no cache.
        assertEquals(List.of("alias", "full", "native", "ok"), oids);
    }

    /** One load the source was asked for; the test answers it. */
    private static final class Request {
        final String oid;
        final AdUnit unit;
        final AdUnitListener listener;

        Request(String oid, AdUnit unit, AdUnitListener listener) {
            this.oid = oid;
            this.unit = unit;
            this.listener = listener;
        }

        void load() {
            // The kind of ad follows the unit's format: NATIVE gets a TestBanner, and every other
            // format gets a TestFullScreenAd.
            listener.onAdLoaded(unit.getFormat() == NATIVE ? new TestBanner(oid, unit) : new TestFullScreenAd(oid, unit));
        }

        void fail() {
            // The message carries the unit id; the tests only check that the placement reports
            // loadError.
            listener.onAdLoadError(oid, unit, "no fill " + unit.getUnitId());
        }
    }

    /**
     * An AdSource that records instead of loading. Its renderer shows a test ad and forwards
     * callbacks to the unit listener.
     */
    private static final class TestSource implements AdSource {
        /**
         * Every load the manager started, in order; the tests index into this list.
         */
        final List<Request> requests = new ArrayList<>();
        /**
         * Units whose renderer was asked to show, in order.
         */
        final List<AdUnit> shown = new ArrayList<>();

        @Override
        public String getName() {
            // Matches the source name that unit() puts into each setting.
            return "Test";
        }

        @Override
        public ShowableAd loadAd(String oid, AdUnit adUnit, AdUnitListener listener) {
            // loadAd records nothing by itself. A Request is added only when the manager calls
            // show on the returned object, and the tests count that as the load being asked for.
            return new ShowableAd() {
                @Override
                public String getOid() {
                    return oid;
                }

                @Override
                public void show(Activity activity) {
                    requests.add(new Request(oid, adUnit, listener));
                }

                @Override
                public AdUnit getAdUnit() {
                    return adUnit;
                }
            };
        }

        @Override
        public AdRenderer createRenderer(String oid, AdUnit adUnit, AdUnitListener listener) {
            return new AdRenderer() {
                @Override
                public boolean show(Activity activity, AdContext context) {
                    // Records the unit, then lets the ad context show and forwards its callbacks
                    // to the unit listener; this is how "showed" and "closed" reach the recorder.
                    shown.add(adUnit);
                    context.show(activity, new FullScreenAdCallback() {
                        @Override
                        public void onAdLoaded() {
                        }

                        @Override
                        public void onAdShowed() {
                            listener.onAdShowed(oid, adUnit);
                        }

                        @Override
                        public void onAdClosed() {
                            listener.onAdClosed(oid, adUnit);
                        }

                        @Override
                        public void onAdFailedToShow(String errorMsg) {
                            listener.onAdFailedToShow(oid, adUnit, errorMsg);
                        }
                    });
                    return true;
                }

                @Override
                public BannerAd bindBanner(ViewGroup viewGroup, BannerAd banner) {
                    // The banner renders itself into the container and is returned as the bound
                    // ad.
                    banner.show(viewGroup);
                    return banner;
                }
            };
        }
    }

    /**
     * A full-screen ad with no UI that reports shown and then closed at once.
     */
    private static final class TestFullScreenAd extends AdContext {
        TestFullScreenAd(String oid, AdUnit adUnit) {
            super(null, oid, adUnit);
        }

        @Override
        public void show(Activity activity, FullScreenAdCallback callback) {
            callback.onAdShowed();
            callback.onAdClosed();
        }
    }

    /** Renders the oid whose options it would use. */
    private static final class TestBanner extends BannerAd {
        /**
         * Set when the banner is bound under another oid, such as an alias; null means it uses its
         * own oid.
         */
        private String delegateOid;

        TestBanner(String oid, AdUnit adUnit) {
            super(oid, adUnit);
        }

        @Override
        public void setDelegateOid(String delegateOid) {
            this.delegateOid = delegateOid;
        }

        @Override
        protected void destroyAd() {
        }

        @Override
        public void renderInto(ViewGroup parent) {
            TextView text = new TextView(parent.getContext());
            // For example, a banner loaded for native and bound through native_banner shows
            // "native_banner".
            text.setText(delegateOid == null ? getOid() : delegateOid);
            parent.addView(text);
        }
    }
}
