// Stand-in for the keyboard maker's theme library (not served by any registry here): it hands the theme to the keyboard app by intent.
package base.theme.apply.flow.installer.standard;

import base.theme.apply.flow.installer.ThemeInstaller;

public final class SimpleThemeInstaller extends ThemeInstaller {
}
