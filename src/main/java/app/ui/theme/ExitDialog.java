/*
 * Shows an exit confirmation dialog whose views come from the generated binding. Confirming or
 * pressing back finishes the host activity, while declining only closes the dialog. Creation and
 * each button choice send an "exit_pop" analytics event built from the current context, so the
 * labels show, yes_click and no_click follow the user's path.
 */
package app.ui.theme;

import android.app.Dialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.analytics.Analytics;
import app.binding.ExitAppDialogBinding;
import app.stats.StatsBuilderFactory;
import app.base.BaseBindingDialog;

public final class ExitDialog extends BaseBindingDialog<ExitAppDialogBinding> {
    
    @Override
    protected void bindListeners() {
        getBinding().okText.setOnClickListener(this::onYesClick);
        getBinding().noText.setOnClickListener(this::onNoClick);
    }

    @NonNull
    @Override
    protected ExitAppDialogBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return ExitAppDialogBinding.inflate(inflater, container, false);
    }
    
    private final void onYesClick(View view) {
        requireActivity().finish();
        Analytics.logEvent(getContext(), "exit_pop", "yes_click", StatsBuilderFactory.create(requireContext()));
    }

    private final void onNoClick(View view) {
        // dismissAllowingStateLoss lets the dialog close even after the host has saved its state,
        // where a plain dismiss would throw.
        dismissAllowingStateLoss();
        Analytics.logEvent(getContext(), "exit_pop", "no_click", StatsBuilderFactory.create(requireContext()));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Analytics.logEvent(getContext(), "exit_pop", "show", StatsBuilderFactory.create(requireContext()));
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog d = super.onCreateDialog(savedInstanceState);
        d.setOnKeyListener((dialog, keyCode, event) -> {
            boolean captured = false;
    
            // Only the key release acts, so one back press finishes the activity once; the key
            // press itself returns false and is passed on.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                requireActivity().finish();
                captured = true;
            }
    
            return captured;
        });
        return d;
    }
}
