/*
 * Binds wallpaper_preview_fragment, a RelativeLayout root holding a RecyclerView under moreRV. The
 * root is exposed both as rootView and as the public layout field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ikeyboard.theme.masked.battle.ninja.R;

public final class WallpaperPreviewBinding implements ViewBinding

 {
  private final RelativeLayout rootView;

  public final RelativeLayout layout;

  public final RecyclerView moreList;

  private WallpaperPreviewBinding(RelativeLayout rootView, RelativeLayout layout,
      RecyclerView moreList) {
    this.rootView = rootView;
    this.layout = layout;
    this.moreList = moreList;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static WallpaperPreviewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.wallpaper_preview_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WallpaperPreviewBinding bind(View rootView) {
    // Looks up each required view and reports the first missing id.
    int id;
    missingId: {
      // layout is the root itself, cast with no lookup, so it can never be missing, and only
      // moreRV can reach the error path.
      RelativeLayout layout = (RelativeLayout) rootView;

      id = R.id.moreRV;
      RecyclerView moreList = (RecyclerView) rootView.findViewById(id);
      if (moreList == null) {
        break missingId;
      }

      // rootView and layout end up as the same object.
      return new WallpaperPreviewBinding((RelativeLayout) rootView, layout, moreList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
