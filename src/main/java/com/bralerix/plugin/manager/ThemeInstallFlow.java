/*
 * Chooses and drives a theme installer for the theme currently configured in ThemeManager. The
 * constructor reads the ThemeConfig once, keeps its type and picks the installer from it.
 * installTheme and startInstall hand the configured theme and the two app-specific flags to the
 * installer's applyTheme and startApply. For type 4 configs, openCheckOut launches the checkout
 * screen for a result and shows an apply interstitial unless the user is ad-free.
 * loadSplashInterstitial only forwards to the splash interstitial loader.
 */
package com.bralerix.plugin.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.ads.ApplyInterstitialAds;
import app.ads.SplashInterstitialAds;
import base.app.main.utils.AdUtils;
import base.theme.apply.ThemeConfig;
import base.theme.apply.ThemeManager;
import base.theme.apply.flow.KeyboardSource;
import base.theme.apply.flow.installer.ThemeInstaller;
import base.theme.apply.flow.installer.checkout.CheckOutThemeInstaller;
import base.theme.apply.flow.installer.keyboard.KeyboardThemeInstaller;
import base.theme.apply.flow.installer.keyboard.PreInstalledKeyboardInstaller;
import base.theme.apply.flow.installer.standard.DefaultThemeInstaller;
import base.theme.apply.flow.installer.standard.SimpleThemeInstaller;

import com.bralerix.plugin.activity.CheckOutActivity;
import com.bralerix.ui.detail.DetailActivity;

public final class ThemeInstallFlow {

    private final Context context;

    private final Activity activity;

    private final ThemeConfig themeConfig;

    private final ThemeInstaller installer;

    /**
     * Captured from the config at construction, so later config changes alter neither the
     * installer nor the openCheckOut check.
     */
    private final int keyboardType;

    private final boolean waSpecificTheme;

    private final boolean tgSpecificTheme;

    public ThemeInstallFlow(Activity activity, boolean waSpecificTheme, boolean tgSpecificTheme) {
        this.activity = activity;
        this.waSpecificTheme = waSpecificTheme;
        this.tgSpecificTheme = tgSpecificTheme;
        // Installers receive the application context, while the activity itself is kept for
        // starting activities and showing ads.
        context = activity.getApplicationContext();
        themeConfig = ThemeManager.getInstance().getThemeConfig(context);
        keyboardType = themeConfig.getType();
        installer = getKeyboardInstaller();
    }

    /**
     * Type 2 gives SimpleThemeInstaller and 4 gives CheckOutThemeInstaller, while 3 depends on the
     * keyboard source; 1 or any other value falls back to DefaultThemeInstaller, so a type of 7
     * installs with the default installer.
     */
    private ThemeInstaller getKeyboardInstaller() {
        switch (keyboardType) {
            case 2:
                return new SimpleThemeInstaller();
            case 3:
                KeyboardSource source = themeConfig.getKeyboardSource();
                // Only a pre-install keyboard source gets the pre-installed installer; any other
                // source, including null, gets KeyboardThemeInstaller.
                if (KeyboardSource.PRE_INSTALL_KEYBOARD == source) {
                    return new PreInstalledKeyboardInstaller();
                } else {
                    return new KeyboardThemeInstaller();
                }
            case 4:
                return new CheckOutThemeInstaller();
            case 1:
            default:
                return new DefaultThemeInstaller();
        }
    }

    public void installTheme() {
        installer.applyTheme(context, themeConfig.getTheme(), waSpecificTheme, tgSpecificTheme);
    }

    public boolean loadSplashInterstitial() {
        return SplashInterstitialAds.INSTANCE.loadSplashInterstitial(activity);
    }

    public void startInstall() {
        installer.startApply(context, themeConfig.getTheme(), waSpecificTheme, tgSpecificTheme);
    }

    public void openCheckOut() {
        // Non-checkout configs return without doing anything, so callers may invoke this for any
        // type.
        if (keyboardType != 4) {
            return;
        }
        Intent intent = new Intent(activity, CheckOutActivity.class);
        // The flags travel as extras so the checkout screen can apply the theme with the same
        // app-specific choices.
        intent.putExtra("wa_specific_theme", waSpecificTheme);
        intent.putExtra("tg_specific_theme", tgSpecificTheme);
        // The detail page checks this request code in onActivityResult.
        activity.startActivityForResult(intent, DetailActivity.REQUEST_CHECK_OUT);
        // The interstitial is shown after the checkout activity is started, and it is skipped for
        // ad-free users.
        if (!AdUtils.isAdFree(context)) {
            ApplyInterstitialAds.INSTANCE.show(activity);
        }
    }
}
