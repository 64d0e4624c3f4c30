/*
 * Binds wallpaper_detail_activity to four required views under a RelativeLayout root: an ad
 * container, an apply TextView, a back image and a preview image. bind checks them in that order
 * and throws naming the first one absent. The one-argument inflate passes no parent, and the
 * three-argument form attaches only on request.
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

public final class WallpaperDetailBinding implements ViewBinding

 {
  private final RelativeLayout rootView;

  public final FrameLayout adContainer;

  public final TextView applyText;

  public final ImageView backImage;

  public final ImageView previewImage;

  private WallpaperDetailBinding(RelativeLayout rootView, FrameLayout adContainer,
      TextView applyText, ImageView backImage, ImageView previewImage) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.applyText = applyText;
    this.backImage = backImage;
    this.previewImage = previewImage;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent and no attaching, the caller must place the returned root itself.
   */
  public static WallpaperDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static WallpaperDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects, not the
    // parent.
    View root = inflater.inflate(R.layout.wallpaper_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WallpaperDetailBinding bind(View rootView) {
    // Looks up each required view and reports the first missing id.
    int id;
    // A failed lookup leaves its id in id and jumps past the return to the throw below.
    missingId: {
      id = R.id.adContainer;
      FrameLayout adContainer = (FrameLayout) rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.applyTV;
      TextView applyText = (TextView) rootView.findViewById(id);
      if (applyText == null) {
        break missingId;
      }

      id = R.id.backIV;
      ImageView backImage = (ImageView) rootView.findViewById(id);
      if (backImage == null) {
        break missingId;
      }

      // previewIV is checked last, so the error names it only when the three earlier views are
      // present.
      id = R.id.previewIV;
      ImageView previewImage = (ImageView) rootView.findViewById(id);
      if (previewImage == null) {
        break missingId;
      }

      // A root of any type other than RelativeLayout throws ClassCastException here.
      return new WallpaperDetailBinding((RelativeLayout) rootView, adContainer, applyText, backImage,
          previewImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
