/*
 * Keeps the binding a subclass creates in onCreateView and uses its root as the fragment's view,
 * so getBinding returns null before that call. Visibility reports need both conditions: resume and
 * pause report only while the fragment is not hidden, and hide changes report only while it is
 * resumed.
 */
package app.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

/**
 * A fragment whose view is a binding: initViews, then initData, run once the view exists.
 * onVisibilityChanged follows what the user sees: resumed and not hidden.
 */
public abstract class BindingFragment<B extends ViewBinding> extends Fragment {
    private B binding;

    protected abstract B createBinding(LayoutInflater inflater, ViewGroup container);

    protected final B getBinding() {
        return binding;
    }

    protected void initViews() {
    }

    protected void initData() {
    }

    protected void onVisibilityChanged(boolean isVisible) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = createBinding(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) onVisibilityChanged(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (!isHidden()) onVisibilityChanged(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Example: hiding a resumed fragment calls onVisibilityChanged(false). Hiding a paused
        // fragment calls nothing, and its later onResume sees isHidden true, so it stays silent
        // too.
        if (isResumed()) onVisibilityChanged(!hidden);
    }
}
