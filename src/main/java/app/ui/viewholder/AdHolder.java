/*
 * Wraps an ad container layout in a RecyclerView row and hands that container to a banner ad to
 * render into; instances come from the shared FACTORY.
 */
package app.ui.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ads.format.BannerAd;
import app.binding.AdContainerBinding;

public final class AdHolder extends RecyclerView.ViewHolder {

    private final AdContainerBinding binding;

    public AdHolder(@NonNull AdContainerBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void bindAd(@NonNull BannerAd ad) {
        FrameLayout adContainer = binding.adContainer;
        // The ad draws itself into the container, and this holder keeps no reference to the ad, so
        // rebinding simply passes the same container to the next ad.
        ad.show(adContainer);
    }

    public static final class Factory {
        private Factory() {}

        public final AdHolder create(@NonNull ViewGroup parent) {
            AdContainerBinding binding = AdContainerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new AdHolder(binding);
        }
    }

    public static final Factory FACTORY = new Factory();

}
