/*
 * Requests one page of the wallpaper feed through the shared ThemeRequests service and passes the
 * page, or null, to a Kotlin callback. Because that service posts callbacks through the main
 * looper, the callback runs on the main thread. An empty body and a failed request both arrive as
 * null, so callers cannot tell them apart.
 */
package app.data;

import app.request.ThemeRequests;

import com.bralerix.data.model.wallpaper.WallpaperData;
import com.bralerix.plugin.manager.App;
import com.bralerix.plugin.request.model.ResultData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Pages of the wallpaper feed; the callback gets null when a page can't be had.
 */
public final class WallpaperRepository {
    public static final WallpaperRepository INSTANCE = new WallpaperRepository();

    private WallpaperRepository() {
    }

    public final void fetchWallpapers(int offset, Function1<? super WallpaperData, Unit> callback) {
        ThemeRequests.service(App.getAppContext()).wallpapers(offset).enqueue(new Callback<ResultData<WallpaperData>>() {
            @Override
            public void onResponse(Call<ResultData<WallpaperData>> call, Response<ResultData<WallpaperData>> response) {
                // Retrofit leaves body() null for non-2xx responses, keeping those in errorBody,
                // so a server error also reaches the callback as null.
                ResultData<WallpaperData> body = response.body();
                callback.invoke(body == null ? null : body.getData());
            }

            @Override
            public void onFailure(Call<ResultData<WallpaperData>> call, Throwable t) {
                callback.invoke(null);
            }
        });
    }
}
