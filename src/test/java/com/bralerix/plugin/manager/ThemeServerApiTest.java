/*
 * Runs the theme request client, the wallpaper repository and the download-list loader against the
 * server set up for these tests. Every request is asynchronous. Each test starts one, lets
 * TestApp.runUntil pump until a callback has stored the result, and only then reads it. collect
 * also asserts that its callback runs on the main looper, so each theme answer checked here
 * arrived there.
 */
package com.bralerix.plugin.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import app.api.ThemeApi;
import app.data.WallpaperRepository;
import app.request.ThemeRequests;
import base.theme.apply.ThemeManager;

import com.bralerix.data.model.ThemeHolder;
import com.bralerix.data.model.ThemeListData;
import com.bralerix.data.model.ThemeMapper;
import com.bralerix.data.model.wallpaper.WallpaperData;
import com.bralerix.plugin.request.model.ResultData;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Response;
import support.TestApp;

/** The theme API client, the wallpaper pages and the keyboard download list, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ThemeServerApiTest {
    /**
     * Holds either a ResultData or a "no body <code>" string, in the order the callbacks fired.
     */
    private final List<Object> answers = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        TestApp.setUpScreens();
    }

    private ThemeRequests.ResponseCallback<ResultData<ThemeListData>> collect() {
        return new ThemeRequests.ResponseCallback<ResultData<ThemeListData>>() {
            @Override
            public void onSuccess(Response<ResultData<ThemeListData>> response, ResultData<ThemeListData> data) {
                assertEquals(Looper.getMainLooper(), Looper.myLooper());
                // A response without a body is stored with its HTTP status, such as "no body 404".
                answers.add(data == null ? "no body " + response.code() : data);
            }
        };
    }

    @Test
    public void aListKeyGivesThemesAndAnUnknownKeyNoBody() {
        ThemeApi.requestThemes("Tm9WWw3I5B", collect());
        TestApp.runUntil(() -> answers.size() == 1);
        // The first answer comes from the list key, so it is the ResultData case.
        @SuppressWarnings("unchecked")
        List<ThemeHolder> holders = ThemeMapper.map(((ResultData<ThemeListData>) answers.get(0)).getData().getThemes());
        // The list key yields six themes, mapped in server order with "Neon" first.
        assertEquals(6, holders.size());
        assertEquals("Neon", holders.get(0).getTheme().getName());
        assertTrue(holders.get(0).getTheme().getThumbUrl().startsWith("http://localhost:8089/images/"));

        ThemeApi.requestThemes("unknown", collect());
        TestApp.runUntil(() -> answers.size() == 2);
        // An unknown key gives a 404 with no body, not an error callback.
        assertEquals("no body 404", answers.get(1));
    }

    @Test
    public void wallpaperPagesFollowTheOffsetToTheEnd() {
        List<WallpaperData> pages = new ArrayList<>();
        int offset = 0;
        // Each page's offset is the next request's; an offset of -1 ends the walk.
        while (offset != -1) {
            WallpaperRepository.INSTANCE.fetchWallpapers(offset, page -> {
                pages.add(page);
                return Unit.INSTANCE;
            });
            // count is taken before waiting so the lambda captures a fixed target instead of the
            // growing size.
            int count = pages.size() + 1;
            TestApp.runUntil(() -> pages.size() == count);
            offset = pages.get(pages.size() - 1).getOffset();
        }
        // Three pages: the offsets run 9, 18, then -1, and only the first page has a title.
        assertEquals(List.of(9, 18, -1), List.of(pages.get(0).getOffset(), pages.get(1).getOffset(), pages.get(2).getOffset()));
        assertEquals("Wallpapers", pages.get(0).getTitle());
        assertNull(pages.get(1).getTitle());
        assertEquals(7, pages.get(2).getSections().get(0).getItems().size());

        // A negative offset still calls back, but with a null page.
        WallpaperRepository.INSTANCE.fetchWallpapers(-5, page -> {
            pages.add(page);
            return Unit.INSTANCE;
        });
        TestApp.runUntil(() -> pages.size() == 4);
        assertNull(pages.get(3));
    }

    @Test
    public void theDownloadListReachesThemeManagerAndANullListKeepsIt() {
        // Empties the list first so the wait below can only end on the loader's result.
        ThemeManager.getInstance().updateDownloadList(App.getAppContext(), new ArrayList<>());
        ThemeDownloadLoader.INSTANCE.loadThemeList();
        TestApp.runUntil(() -> !ThemeManager.getInstance().getDownloadList().isEmpty());
        assertEquals("com.example.keyboard", ThemeManager.getInstance().getDownloadList().get(0).packageName);

        // A null body and a ResultData with null data both leave the loaded list at its one entry.
        new ThemeDownloadCallback().onSuccess(null, null);
        new ThemeDownloadCallback().onSuccess(null, new ResultData<>(null));
        assertEquals(1, ThemeManager.getInstance().getDownloadList().size());
    }
}
