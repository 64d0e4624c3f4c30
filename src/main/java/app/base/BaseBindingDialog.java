package app.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewbinding.ViewBinding;

/**
 * A dialog whose view is a binding: initViews, then bindListeners, run once the view exists. Its
 * window takes the width and height that the root of its layout gives.
 */
public abstract class BaseBindingDialog<B extends ViewBinding> extends DialogFragment {
    private B binding;
    private ViewGroup.LayoutParams windowSize;

    protected abstract B createBinding(LayoutInflater inflater, ViewGroup container);

    protected final B getBinding() {
        return binding;
    }

    protected void initViews() {
    }

    protected void bindListeners() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A new FrameLayout is passed as the parent so the root gets layout params from its layout
        // file. onStart sizes the window from those params.
        binding = createBinding(inflater, new FrameLayout(inflater.getContext()));
        windowSize = binding.getRoot().getLayoutParams();
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window size is set in onStart because the dialog window is only ready by then. It
        // relies on onCreateView having stored windowSize.
        requireDialog().getWindow().setLayout(windowSize.width, windowSize.height);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews runs before bindListeners, so listeners can rely on the views already being
        // set up.
        initViews();
        bindListeners();
    }

    /** Shows the dialog even after the host saved its state. */
    public void display(FragmentManager fragmentManager, String tag) {
        fragmentManager.beginTransaction().add(this, tag).commitAllowingStateLoss();
    }
}
