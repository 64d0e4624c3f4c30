// Stand-in for the keyboard maker's theme library (not served by any registry here): it hands the theme to the keyboard app by intent.
package base.theme.apply;

import base.theme.apply.flow.KeyboardSource;

/** How this theme is applied: its type (1 default, 2 simple, 3 keyboard, 4 check-out), keyboard source and theme id. */
public final class ThemeConfig {
    private final int type;
    private final KeyboardSource keyboardSource;
    private final String theme;

    public ThemeConfig(int type, KeyboardSource keyboardSource, String theme) {
        this.type = type;
        this.keyboardSource = keyboardSource;
        this.theme = theme;
    }

    public int getType() {
        return type;
    }

    public KeyboardSource getKeyboardSource() {
        return keyboardSource;
    }

    public String getTheme() {
        return theme;
    }
}
