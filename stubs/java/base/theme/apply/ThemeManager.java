// Stand-in for the keyboard maker's theme library (not served by any registry here): it hands the theme to the keyboard app by intent.
package base.theme.apply;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import base.theme.apply.flow.KeyboardSource;

import com.kikatech.theme.core.config.model.KeyboardInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The theme's config, read from the host app's theme_type integer and keyboard_source string, and
 * the keyboard download list.
 */
public final class ThemeManager {
    private static final ThemeManager instance = new ThemeManager();

    private ThemeConfig themeConfig;
    private List<KeyboardInfo> downloadList = new ArrayList<>();

    private ThemeManager() {
    }

    public static ThemeManager getInstance() {
        return instance;
    }

    public void init(Context context) {
        themeConfig = null;
    }

    public void onAppForeground() {
        Log.i("ThemeManager", "app in foreground");
    }

    public synchronized ThemeConfig getThemeConfig(Context context) {
        if (themeConfig == null) {
            Resources res = context.getResources();
            String pkg = context.getPackageName();
            int type = res.getInteger(res.getIdentifier("theme_type", "integer", pkg));
            String source = res.getString(res.getIdentifier("keyboard_source", "string", pkg));
            themeConfig = new ThemeConfig(type, KeyboardSource.valueOf(source), pkg);
        }
        return themeConfig;
    }

    /** In place of the host's resources, as a test or another host sets it. */
    public synchronized void setThemeConfig(ThemeConfig config) {
        themeConfig = config;
    }

    public synchronized void updateDownloadList(Context context, List<KeyboardInfo> list) {
        downloadList = new ArrayList<>(list);
    }

    public synchronized List<KeyboardInfo> getDownloadList() {
        return downloadList;
    }
}
