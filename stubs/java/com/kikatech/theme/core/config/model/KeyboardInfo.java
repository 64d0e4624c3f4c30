// Stand-in for the keyboard maker's theme library (not served by any registry here): it hands the theme to the keyboard app by intent.
package com.kikatech.theme.core.config.model;

/** One keyboard app of the download list. */
public final class KeyboardInfo {
    public String packageName;
    public String name;
}
