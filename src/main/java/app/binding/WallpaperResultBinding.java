/*
 * Binds wallpaper_result_activity to seven required views under a RelativeLayout root: an ad
 * container, a back image, a background image, a continue container, a description, a preview
 * image and a RippleTextView. bind checks them in that order and throws with the resource name of
 * the first one absent. Every constructed instance therefore has all fields non-null, and both
 * inflate overloads go through bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.ikeyboard.theme.masked.battle.ninja.R;
import com.bralerix.plugin.view.RippleTextView;

public final class WallpaperResultBinding implements ViewBinding

 {
  private final RelativeLayout rootView;

  public final FrameLayout adContainer;

  public final ImageView backImage;

  public final ImageView bgImage;

  public final FrameLayout continueLayout;

  public final TextView description;

  public final ImageView previewImage;

  public final RippleTextView rippleText;

  private WallpaperResultBinding(RelativeLayout rootView, FrameLayout adContainer,
      ImageView backImage, ImageView bgImage, FrameLayout continueLayout,
      TextView description, ImageView previewImage, RippleTextView rippleText) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.backImage = backImage;
    this.bgImage = bgImage;
    this.continueLayout = continueLayout;
    this.description = description;
    this.previewImage = previewImage;
    this.rippleText = rippleText;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and does not attach, so the caller places the root.
   */
  public static WallpaperResultBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static WallpaperResultBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root that bind casts. A true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.wallpaper_result_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WallpaperResultBinding bind(View rootView) {
    // Looks up each required view and reports the first missing id.
    int id;
    // Each null result breaks out of this block with id set to the failing lookup, which the code
    // after the block reports.
    missingId: {
      id = R.id.adContainer;
      FrameLayout adContainer = (FrameLayout) rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.backIV;
      ImageView backImage = (ImageView) rootView.findViewById(id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.bgIV;
      ImageView bgImage = (ImageView) rootView.findViewById(id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.continueLayout;
      FrameLayout continueLayout = (FrameLayout) rootView.findViewById(id);
      if (continueLayout == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = (TextView) rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.previewIV;
      ImageView previewImage = (ImageView) rootView.findViewById(id);
      if (previewImage == null) {
        break missingId;
      }

      // rippleTV is cast to RippleTextView, so a plain TextView under that id throws
      // ClassCastException rather than the missing-view error.
      id = R.id.rippleTV;
      RippleTextView rippleText = (RippleTextView) rootView.findViewById(id);
      if (rippleText == null) {
        break missingId;
      }

      // The root cast to RelativeLayout is unchecked at compile time and happens only after all
      // seven lookups succeed.
      return new WallpaperResultBinding((RelativeLayout) rootView, adContainer, backImage, bgImage,
          continueLayout, description, previewImage, rippleText);
    }
    // For example, if only the description lookup fails, the message ends with id/description.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
