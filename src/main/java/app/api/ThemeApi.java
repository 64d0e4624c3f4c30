/*
 * Fetches theme data: each method builds the request service from the application context and
 * starts one call. The result reaches the caller only through the given callback, since neither
 * method returns anything.
 */
package app.api;

import app.request.ThemeRequests;

import com.bralerix.data.model.ThemeListData;
import com.bralerix.plugin.manager.App;
import com.bralerix.plugin.request.model.ResultData;
import com.kikatech.theme.core.config.model.DownloadList;

/**
 * The theme lists, by their keys, and the keyboard download list.
 */
public final class ThemeApi {
    /**
     * Static-only holder; the private constructor blocks instances.
     */
    private ThemeApi() {
    }

    public static void requestThemes(String key, ThemeRequests.ResponseCallback<ResultData<ThemeListData>> callback) {
        ThemeRequests.service(App.getAppContext()).themes(key).enqueue(callback);
    }

    public static void requestDownloadList(ThemeRequests.ResponseCallback<ResultData<DownloadList>> callback) {
        ThemeRequests.service(App.getAppContext()).downloadList().enqueue(callback);
    }
}
