/*
 * Creates a RecyclerView row from the ad placeholder layout and offers no binding step, so each
 * row displays the layout exactly as inflated.
 */
package app.ui.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.AdPlaceholderItemBinding;

/**
 * Simple RecyclerView.ViewHolder taking AdPlaceholderItemBinding.
 */
public final class SimpleBindingHolder extends RecyclerView.ViewHolder {

    private final AdPlaceholderItemBinding binding;

    public SimpleBindingHolder(@NonNull AdPlaceholderItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public static final class Factory {
        private Factory() {}

        /**
         * The view is inflated against the parent so it gets matching layout parameters, but it is
         * not attached, since RecyclerView adds rows itself.
         */
        public final SimpleBindingHolder create(@NonNull ViewGroup parent) {
            AdPlaceholderItemBinding binding = AdPlaceholderItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new SimpleBindingHolder(binding);
        }
    }

    public static final Factory FACTORY = new Factory();

}
