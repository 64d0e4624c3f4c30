/*
 * Binds wallpaper_guide_item, a FrameLayout root holding one required ImageView under guideIV.
 * bind throws naming that id when it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.ikeyboard.theme.masked.battle.ninja.R;

public final class WallpaperGuideItemBinding implements ViewBinding

 {
  private final FrameLayout rootView;

  public final ImageView guideImage;

  private WallpaperGuideItemBinding(FrameLayout rootView, ImageView guideImage) {
    this.rootView = rootView;
    this.guideImage = guideImage;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static WallpaperGuideItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wallpaper_guide_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WallpaperGuideItemBinding bind(View rootView) {
    // Looks up each required view and reports the first missing id.
    int id;
    // With a single lookup, the error path can only ever report guideIV.
    missingId: {
      id = R.id.guideIV;
      ImageView guideImage = (ImageView) rootView.findViewById(id);
      if (guideImage == null) {
        break missingId;
      }

      // The root cast is unchecked at compile time, so a different root type fails with
      // ClassCastException rather than the missing-view message.
      return new WallpaperGuideItemBinding((FrameLayout) rootView, guideImage);
    }
    // getResourceName converts the stored id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
