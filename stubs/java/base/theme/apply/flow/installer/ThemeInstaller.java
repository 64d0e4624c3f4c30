// Stand-in for the keyboard maker's theme library (not served by any registry here): it hands the theme to the keyboard app by intent.
package base.theme.apply.flow.installer;

import android.content.Context;
import android.content.Intent;

/**
 * Hands a theme to the keyboard app: startApply opens the keyboard's apply step, applyTheme
 * applies at once. Each sends one broadcast that names the installer, the theme and the
 * messenger-specific flags.
 */
public abstract class ThemeInstaller {
    public static final String ACTION_START_APPLY = "base.theme.apply.action.START_APPLY";
    public static final String ACTION_APPLY_THEME = "base.theme.apply.action.APPLY_THEME";

    public void startApply(Context context, String theme, boolean waSpecificTheme, boolean tgSpecificTheme) {
        send(context, ACTION_START_APPLY, theme, waSpecificTheme, tgSpecificTheme);
    }

    public void applyTheme(Context context, String theme, boolean waSpecificTheme, boolean tgSpecificTheme) {
        send(context, ACTION_APPLY_THEME, theme, waSpecificTheme, tgSpecificTheme);
    }

    private void send(Context context, String action, String theme, boolean wa, boolean tg) {
        Intent intent = new Intent(action);
        intent.putExtra("installer", getClass().getSimpleName());
        intent.putExtra("theme", theme);
        intent.putExtra("wa_specific_theme", wa);
        intent.putExtra("tg_specific_theme", tg);
        context.sendBroadcast(intent);
    }
}
