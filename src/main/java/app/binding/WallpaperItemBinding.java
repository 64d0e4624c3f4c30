/*
 * Gives typed access to the more_wallpaper_item layout: a RatioFrameLayout root holding one
 * preview image. inflate creates the layout unattached and adds it to parent only on request. bind
 * finds previewIV and throws with its resource name when it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.common.widgets.RatioFrameLayout;
import com.ikeyboard.theme.masked.battle.ninja.R;

/**
 * Binding for a wallpaper tile of the feed.
 */
public final class WallpaperItemBinding implements ViewBinding {
  private final RatioFrameLayout rootView;

  public final ImageView preview;

  private WallpaperItemBinding(RatioFrameLayout rootView, ImageView preview) {
    this.rootView = rootView;
    this.preview = preview;
  }

  @Override
  public RatioFrameLayout getRoot() {
    return rootView;
  }

  public static WallpaperItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.more_wallpaper_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WallpaperItemBinding bind(View rootView) {
    int id;
    missingId: {
      // The theme tile binding uses the same ID name. The two layouts don't clash, because
      // findViewById searches only this root and its descendants.
      id = R.id.previewIV;
      ImageView preview = (ImageView) rootView.findViewById(id);
      if (preview == null) {
        break missingId;
      }

      return new WallpaperItemBinding((RatioFrameLayout) rootView, preview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
