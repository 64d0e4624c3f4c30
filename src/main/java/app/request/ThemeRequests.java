package app.request;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ikeyboard.theme.masked.battle.ninja.R;
import com.bralerix.data.model.ThemeListData;
import com.bralerix.data.model.wallpaper.WallpaperData;
import com.bralerix.plugin.request.model.ResultData;
import com.kikatech.theme.core.config.model.DownloadList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The theme server's requests, on Retrofit and Gson; the base URL is the api_base_url string.
 */
public final class ThemeRequests {
    /**
     * Built on first use, then shared by every caller.
     */
    private static Service service;

    private ThemeRequests() {
    }

    public interface Service {
        @GET("themes/{key}")
        Call<ResultData<ThemeListData>> themes(@Path("key") String key);

        @GET("download_list")
        Call<ResultData<DownloadList>> downloadList();

        @GET("wallpapers")
        Call<ResultData<WallpaperData>> wallpapers(@Query("offset") int offset);
    }

    /**
     * synchronized so concurrent first calls build a single instance. Only the first context is
     * read; later ones are ignored, so the base URL is fixed from then on.
     */
    public static synchronized Service service(Context context) {
        if (service == null) {
            // Retrofit requires the base URL to end in '/'; the relative paths above resolve
            // against it. Callbacks are posted to the main looper, so enqueue callbacks run on the
            // UI thread.
            service = new Retrofit.Builder()
                    .baseUrl(context.getString(R.string.api_base_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build()
                    .create(Service.class);
        }
        return service;
    }

    /**
     * Hands the answer to onSuccess on the main thread; the body is null when the server refused
     * the request. A request that never reached the server calls nothing.
     */
    public abstract static class ResponseCallback<T> implements Callback<T> {

        public abstract void onSuccess(Response<T> response, T data);

        @Override
        public void onResponse(Call<T> call, Response<T> response) {
            // Called for every HTTP status; body() is null on non-2xx, and onSuccess receives that
            // null as data.
            onSuccess(response, response.body());
        }

        @Override
        public void onFailure(Call<T> call, Throwable t) {
        }
    }
}
