/*
 * Drives HomeActivity under Robolectric through its opening screen, its theme, wallpaper and more
 * tabs, and its back press, and checks the views, dialogs and started intents that each action
 * produces. Before each test, setUp gives a freshly resumed activity with new ad placements. The
 * tests then move the main looper on by hand through TestApp, because frames and server answers
 * arrive only as that clock advances. Dialogs are looked up by fragment tag, started activities
 * are read from the shadow's queue, and list rows are found by child index or adapter position.
 */
package com.bralerix.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.install.InstallPromotionDialog;
import app.ui.install.InstallThemeDialog;
import app.ui.install.ThemeRecommendSheet;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.ikeyboard.theme.masked.battle.ninja.R;
import com.bralerix.data.model.wallpaper.WallpaperContent;
import com.bralerix.ui.detail.DetailActivity;
import com.bralerix.ui.detail.WallpaperDetailActivity;
import com.bralerix.ui.similar.SimilarAppsActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import support.TestApp;

/** The home screen's four tabs, as the app opens it. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        // Order matters: the server and process lifecycle must be ready and the ads initialised
        // before the activity is built, because building it runs onCreate through onResume.
        TestApp.setUpScreens();
        TestApp.freshAds();
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // One idle lets the posted work and first frame run before any test touches the views.
        TestApp.idle();
    }

    private <T> T dialog(String tag) {
        // Idling first lets a pending fragment transaction commit, so a dialog shown by the last
        // click is found; with no fragment under the tag this returns null.
        TestApp.idle();
        // The cast is unchecked, so a fragment of the wrong type fails with ClassCastException
        // where the caller assigns the result.
        @SuppressWarnings("unchecked")
        T dialog = (T) home.getSupportFragmentManager().findFragmentByTag(tag);
        return dialog;
    }

    private static String title(RecyclerView list, int position) {
        // getChildAt counts laid-out children, not adapter positions, so this is only the
        // on-screen row at that index.
        View item = list.getChildAt(position);
        // A missing row gives the same empty string a placeholder shows, so runUntil can keep
        // polling before the list is laid out.
        return item == null ? "" : ((TextView) item.findViewById(R.id.titleTV)).getText().toString();
    }

    @Test
    public void keyboardApplySignedOutPromotesTheKeyboardAndItsCloseOpensTheDetail() {
        home.findViewById(R.id.applyV).performClick();
        InstallPromotionDialog promotion = dialog("install");
        assertEquals("Emoji Keyboard", ((TextView) promotion.requireView().findViewById(R.id.nameTV)).getText().toString());
        // The dialog window is sized only after a frame, so the width check waits for this idle.
        TestApp.idle();
        assertEquals(home.getWindow().getDecorView().getWidth(), promotion.requireDialog().getWindow().getDecorView().getWidth());

        promotion.requireView().findViewById(R.id.closeIV).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), next.getComponent().getClassName());
        // The default of -1 makes a missing extra fail instead of passing as 0.
        assertEquals(0, next.getIntExtra("target", -1));
    }

    /** A finger's upward drag from y to the top of the view, 10 ms a step. */
    private static void drag(View view, int y) {
        // Every event shares the down time, so the gesture reads as one stroke.
        long down = SystemClock.uptimeMillis();
        int x = view.getWidth() / 2;
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10; step++) {
            // Each move covers a tenth of y; for y = 500 the moves land at 450, 400 and so on,
            // down to 0 at 100 ms.
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 10, MotionEvent.ACTION_MOVE, x, y - y * step / 10f, 0));
        }
        // The finger lifts at 110 ms, 10 ms after the last move, at the top edge.
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 110, MotionEvent.ACTION_UP, x, 0, 0));
    }

    /** The sheet fills the screen of a phone, where its list peeks out below the promotion. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void themeTabShowsPlaceholdersThenTheServedThemesAndATapOpensTheSheet() {
        home.findViewById(R.id.themeTabTV).performClick();
        RecyclerView customize = home.findViewById(R.id.customizeRV);
        // Six rows with empty titles show before the server answers, and the poll then waits for
        // the served first title.
        assertEquals(6, customize.getAdapter().getItemCount());
        assertEquals("", title(customize, 0));
        TestApp.runUntil(() -> title(customize, 0).equals("Neon"));

        customize.getChildAt(0).performClick();
        ThemeRecommendSheet sheet = dialog("install");
        assertEquals("com.example.theme.custom1", sheet.requireArguments().getString("packageName"));

        RecyclerView similar = sheet.requireView().findViewById(R.id.themeRV);
        View bottom = sheet.requireView().findViewById(R.id.bottomLayout);
        BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(bottom);
        // Both the similar-themes list and the peek height come from asynchronous work, so both
        // are awaited before measuring.
        TestApp.runUntil(() -> similar.getAdapter() != null && similar.getAdapter().getItemCount() == 6 && behavior.getPeekHeight() > 0);
        TestApp.idle();
        View root = sheet.requireView();
        int peek = behavior.getPeekHeight();
        // While collapsed, the bottom layout shows only its peek strip at the foot of the sheet.
        assertEquals(root.getHeight() - peek, bottom.getTop());
        // The drag starts in the middle of the peek strip, so it grabs the sheet and not the
        // content above it.
        drag(root, bottom.getTop() + peek / 2);
        // The sheet settles over several looper turns before the next activity starts, so the test
        // polls instead of reading once.
        TestApp.runUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(SimilarAppsActivity.class.getName(), next.getComponent().getClassName());

        // The captured intent is replayed to build SimilarAppsActivity, because Robolectric does
        // not start it by itself.
        SimilarAppsActivity similarApps = Robolectric.buildActivity(SimilarAppsActivity.class, next).setup().get();
        RecyclerView grid = similarApps.findViewById(R.id.themeRV);
        TestApp.runUntil(() -> grid.getChildCount() > 0);
        // Index 1 is the second laid-out cell, which the asserted package name ties to the second
        // similar theme.
        grid.getChildAt(1).performClick();
        TestApp.idle();
        InstallThemeDialog install = (InstallThemeDialog) similarApps.getSupportFragmentManager().findFragmentByTag("install");
        assertEquals("com.example.theme.similar2", install.requireArguments().getString("packageName"));
    }

    @Test
    public void wallpaperTabPagesToTheEndWithAdsInPlaceAndATapOpensTheWallpaper() {
        home.findViewById(R.id.wallpaperTabTV).performClick();
        RecyclerView feed = home.findViewById(R.id.moreRV);
        TestApp.runUntil(() -> {
            // Each turn scrolls to the last row, which pages in the next batch, until 30 rows are
            // in.
            feed.scrollToPosition(feed.getAdapter().getItemCount() - 1);
            return feed.getAdapter().getItemCount() == 30;
        });

        List<Integer> ads = new ArrayList<>();
        for (int i = 0; i < 30; i++) {
            int type = feed.getAdapter().getItemViewType(i);
            // An ad slot counts whether its ad has loaded or still shows its placeholder, so the
            // test does not depend on ad timing.
            if (type == R.layout.native_ad_item || type == R.layout.ad_placeholder_item) ads.add(i);
        }
        // Positions 5, 15 and 25 put an ad after every ten rows, starting at row 5.
        assertEquals(List.of(5, 15, 25), ads);
        assertEquals(R.layout.internal_wallpaper_item, feed.getAdapter().getItemViewType(0));
        assertEquals(R.layout.title_item, feed.getAdapter().getItemViewType(1));

        feed.scrollToPosition(2);
        // Row 2 may not be bound right after the scroll, so the test waits for its view holder.
        TestApp.runUntil(() -> feed.findViewHolderForAdapterPosition(2) != null);
        feed.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(WallpaperDetailActivity.class.getName(), next.getComponent().getClassName());
        WallpaperContent content = next.getParcelableExtra("wallpaper");
        assertTrue(content.getImageUrl().endsWith("?n=1"));
    }

    @Test
    public void aWallpaperPageAnsweredWhileTheTabIsDetachedLoadsAgainOnceItIsBack() {
        FragmentManager fm = home.getSupportFragmentManager();
        Fragment tab = fm.findFragmentByTag("tab2");
        // The adapter is taken before the tab is opened, so the observer below is in place before
        // the first insertion.
        RecyclerView.Adapter<?> adapter = ((RecyclerView) home.findViewById(R.id.moreRV)).getAdapter();
        // detached as soon as the loading row is in, before the page can answer
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                // The observer unregisters itself first, so it acts only on the first insertion.
                adapter.unregisterAdapterDataObserver(this);
                // commit() runs later, which is why the wait below checks both that the tab is
                // detached and that only the loading row exists.
                fm.beginTransaction().detach(tab).commit();
            }
        });
        home.findViewById(R.id.wallpaperTabTV).performClick();
        TestApp.runUntil(() -> !tab.isAdded() && adapter.getItemCount() == 1);

        // commitNow reattaches at once; the page must then load again on its own, shown by a title
        // row at position 1.
        fm.beginTransaction().attach(tab).commitNow();
        TestApp.runUntil(() -> adapter.getItemCount() > 2);
        assertEquals(R.layout.title_item, adapter.getItemViewType(1));
    }

    @Test
    public void aRewardedAdUnlocksAMessengerAndItsRowTurnsToApply() {
        home.findViewById(R.id.moreTabTV).performClick();
        View unlock = home.findViewById(R.id.unlockWALayout);
        View apply = home.findViewById(R.id.applyWATV);
        assertEquals(View.VISIBLE, unlock.getVisibility());
        assertEquals(View.GONE, apply.getVisibility());

        unlock.performClick();
        // The first tap plays the rewarded ad, and the unlocked icon shows once the reward lands;
        // the second tap acts on the unlocked row.
        TestApp.runUntil(() -> home.findViewById(R.id.waUnlockedIV).getVisibility() == View.VISIBLE);
        unlock.performClick();
        TestApp.idle();

        assertEquals(View.GONE, unlock.getVisibility());
        assertEquals(View.VISIBLE, apply.getVisibility());
        // Only the first row turns to apply; the second row's unlock stays visible.
        assertEquals(View.VISIBLE, home.findViewById(R.id.unlockTGLayout).getVisibility());
    }

    @Test
    public void backAsksAndOnlyYesLeaves() {
        home.onBackPressed();
        DialogFragment exit = dialog("exit");
        exit.requireView().findViewById(R.id.noTV).performClick();
        TestApp.idle();
        assertFalse(home.isFinishing());
        // No dismisses the dialog and removes its fragment instead of merely hiding it.
        assertEquals(null, home.getSupportFragmentManager().findFragmentByTag("exit"));

        home.onBackPressed();
        // A second back press shows a new exit dialog, so the check does not depend on the first
        // one being reused.
        DialogFragment again = dialog("exit");
        again.requireView().findViewById(R.id.okTV).performClick();
        assertTrue(home.isFinishing());
    }
}
