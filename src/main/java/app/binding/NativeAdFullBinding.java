/*
 * Binds the full native ad layout under a CardView root: the ad's button, description, icon,
 * title, media view and the NativeAdView under the container ID. Unlike the compact binding, the
 * ad view is not the root, so bind must find it like any other view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.ikeyboard.theme.masked.battle.ninja.R;

/**
 * Binding for the full native ad card; the ad view sits inside the card.
 */
public final class NativeAdFullBinding implements ViewBinding {
  private final CardView rootView;

  public final AppCompatButton adButton;

  public final AppCompatTextView adDesc;

  public final AppCompatImageView adIcon;

  public final AppCompatTextView adTitle;

  public final NativeAdView container;

  /**
   * A MediaView from the same ad library; it is required, so the layout must always contain it.
   */
  public final MediaView mediaView;

  private NativeAdFullBinding(CardView rootView, AppCompatButton adButton, AppCompatTextView adDesc, AppCompatImageView adIcon, AppCompatTextView adTitle, NativeAdView container, MediaView mediaView) {
    this.rootView = rootView;
    this.adButton = adButton;
    this.adDesc = adDesc;
    this.adIcon = adIcon;
    this.adTitle = adTitle;
    this.container = container;
    this.mediaView = mediaView;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static NativeAdFullBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating unattached keeps the CardView as the returned root for bind.
    View root = inflater.inflate(R.layout.native_ad_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static NativeAdFullBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.adButton;
      AppCompatButton adButton = (AppCompatButton) rootView.findViewById(id);
      if (adButton == null) {
        break missingId;
      }

      id = R.id.adDesc;
      AppCompatTextView adDesc = (AppCompatTextView) rootView.findViewById(id);
      if (adDesc == null) {
        break missingId;
      }

      id = R.id.adIcon;
      AppCompatImageView adIcon = (AppCompatImageView) rootView.findViewById(id);
      if (adIcon == null) {
        break missingId;
      }

      id = R.id.adTitle;
      AppCompatTextView adTitle = (AppCompatTextView) rootView.findViewById(id);
      if (adTitle == null) {
        break missingId;
      }

      // The ad view is looked up after the four text and image views. If it is missing, the chain
      // stops here and mediaView is never checked.
      id = R.id.container;
      NativeAdView container = (NativeAdView) rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.mediaView;
      MediaView mediaView = (MediaView) rootView.findViewById(id);
      if (mediaView == null) {
        break missingId;
      }

      // The argument order here matches the alphabetical ID order; the root cast requires a
      // CardView.
      return new NativeAdFullBinding((CardView) rootView, adButton, adDesc, adIcon, adTitle, container, mediaView);
    }
    // Resolved from the ID left by the failed step.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
