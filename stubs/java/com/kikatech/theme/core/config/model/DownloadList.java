// Stand-in for the keyboard maker's theme library (not served by any registry here): it hands the theme to the keyboard app by intent.
package com.kikatech.theme.core.config.model;

import java.util.List;

/** The keyboards a theme can be applied with, as the theme server lists them. */
public final class DownloadList {
    public List<KeyboardInfo> downloadList;
}
