/*
 * Shows a group heading row in a RecyclerView: the factory inflates the title layout, and
 * bindTitle copies a TitleListItem's title text into it.
 */
package app.ui.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.TitleItemBinding;

import com.bralerix.data.model.TitleListItem;

/**
 * View holder for a list group title.
 */
public final class TitleHolder extends RecyclerView.ViewHolder {
    private final TitleItemBinding binding;

    public TitleHolder(@NonNull TitleItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void bindTitle(@NonNull TitleListItem titleItem) {
        // The text is replaced on each bind, so a recycled holder never keeps an earlier title.
        binding.title.setText(titleItem.getTitle());
    }

    public static final class Factory {
        private Factory() {}

        public final TitleHolder create(@NonNull ViewGroup parent) {
            TitleItemBinding binding = TitleItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new TitleHolder(binding);
        }
    }

    /**
     * One stateless factory is shared by all callers, and its private constructor keeps it the
     * only instance.
     */
    public static final Factory FACTORY = new Factory();

}
