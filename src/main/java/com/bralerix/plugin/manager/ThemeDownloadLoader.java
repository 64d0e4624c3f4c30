/*
 * Singleton entry point that requests the theme download list, giving each request a new
 * ThemeDownloadCallback that passes the result to ThemeManager.
 */
package com.bralerix.plugin.manager;

import app.api.ThemeApi;

public final class ThemeDownloadLoader {

    public static final ThemeDownloadLoader INSTANCE = new ThemeDownloadLoader();

    private ThemeDownloadLoader() {
    }

    public void loadThemeList() {
        ThemeApi.requestDownloadList(new ThemeDownloadCallback());
    }
}
