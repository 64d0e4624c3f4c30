/*
 * Adds two steps to the base view setup: the subclass's click listeners, then a native banner in
 * the container the subclass names. The banner's handle is destroyed with the view.
 */
package core.app.ui.base;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import app.ads.GeneralNativeBannerAds;
import app.lib.ads.handle.NativeAdHandle;
import app.ui.base.BindingFragment;

/**
 * A home tab: its click listeners, and the native banner in its ad container.
 */
public abstract class BaseBindingFragment<B extends ViewBinding> extends BindingFragment<B> {
    private NativeAdHandle adHandle;

    protected abstract ViewGroup getAdContainer();

    /**
     * Does nothing by default. Overrides run before the banner is requested.
     */
    protected void setupClickListeners() {
    }

    @Override
    protected void initViews() {
        super.initViews();
        setupClickListeners();
        adHandle = GeneralNativeBannerAds.INSTANCE.showBanner(getAdContainer(), requireActivity());
    }

    @Override
    public void onDestroyView() {
        // Destroyed before the view goes, together with the view it was placed in.
        if (adHandle != null) adHandle.destroy();
        super.onDestroyView();
    }
}
