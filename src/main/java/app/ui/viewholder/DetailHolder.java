/*
 * Inflates the detail item layout into a RecyclerView row; it has no bind method, so the row shows
 * only what the layout itself defines.
 */
package app.ui.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.DetailItemBinding;

/**
 * Detail view holder.
 */
public final class DetailHolder extends RecyclerView.ViewHolder {

    /**
     * Held only as the holder's binding; nothing in this class reads it after construction.
     */
    private final DetailItemBinding binding;

    public DetailHolder(@NonNull DetailItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public static final class Factory {
        private Factory() {}

        public final DetailHolder create(@NonNull ViewGroup parent) {
            DetailItemBinding binding = DetailItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new DetailHolder(binding);
        }
    }

    public static final Factory FACTORY = new Factory();

}
