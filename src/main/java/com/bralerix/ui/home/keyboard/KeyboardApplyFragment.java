/*
 * Shows a keyboard apply page whose apply button and keyboard preview both lead to the detail
 * screen. Either click runs checkAndApply, which opens DetailActivity at once when UserManager
 * reports a logged-in user. Otherwise it shows InstallPromotionDialog with this fragment as its
 * dismiss listener, so onDismiss opens the detail screen afterwards. The preview animation starts
 * when the page becomes visible and stops when it is hidden.
 */
package com.bralerix.ui.home.keyboard;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.clicks.ViewClickExtensionsKt;
import app.binding.KeyboardApplyBinding;
import app.stats.StatsBuilderFactory;
import core.app.ui.base.BaseBindingFragment;
import app.ui.install.InstallPromotionDialog;
import app.analytics.Analytics;
import core.user.account.UserManager;

import com.bralerix.ui.detail.DetailActivity;

import kotlin.Unit;

public final class KeyboardApplyFragment extends BaseBindingFragment<KeyboardApplyBinding> implements InstallPromotionDialog.DismissListener {
    private final void checkAndApply() {
        if (UserManager.getInstance().isLoggedIn(requireContext())) {
            openDetailActivity();
        } else {
            // The detail page is opened once the dialog is dismissed
            InstallPromotionDialog.Companion companion = InstallPromotionDialog.companion;
            // The listener is set on the shared companion before showDialog, so dismissing this
            // dialog reaches this fragment's onDismiss.
            companion.setDismissListener(this);
            companion.showDialog(requireContext(), getParentFragmentManager(), "keyboard");
        }
    }
    
    private final void openDetailActivity() {
        // The mask 2 makes open use its declared default for the second parameter, so the 0 passed
        // here is not used.
        DetailActivity.Companion.open$default(DetailActivity.Companion, this, 0, 2, null);
    }
    
    @Override
    public void onDismiss() {
        openDetailActivity();
    }
    
    @Override
    protected void onVisibilityChanged(boolean isVisibleToUser) {
        super.onVisibilityChanged(isVisibleToUser);
        // Tying start and stop to visibility keeps the animation from running while the page is
        // hidden.
        if (isVisibleToUser) {
            getBinding().KeyboardContainer.startAnimation();
        } else {
            getBinding().KeyboardContainer.stopAnimation();
        }
    }
    
    @Override
    protected void setupClickListeners() {
        super.setupClickListeners();
        ViewClickExtensionsKt.setOnDebouncedClickHandler(getBinding().applyV, it -> {
            checkAndApply();
            // Logged after checkAndApply with action apply_click; the preview handler differs only
            // in logging preview_click.
            Analytics.logEvent(getContext(), "keyboard_page", "apply_click", StatsBuilderFactory.create(requireContext()));
            return Unit.INSTANCE;
        });
        ViewClickExtensionsKt.setOnDebouncedClickHandler(getBinding().KeyboardContainer, it -> {
            checkAndApply();
            Analytics.logEvent(getContext(), "keyboard_page", "preview_click", StatsBuilderFactory.create(requireContext()));
            return Unit.INSTANCE;
        });
    }
    
    @Override
    protected ViewGroup getAdContainer() {
        return getBinding().adContainer;
    }
    
    @Override
    protected KeyboardApplyBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return KeyboardApplyBinding.inflate(inflater, container, false);
    }
    
    public KeyboardApplyFragment() {
        super();
    }
}
