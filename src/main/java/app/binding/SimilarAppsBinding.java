/*
 * Inflates the similar-apps layout and binds a back image and a RecyclerView found under themeRV,
 * failing fast if either is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ikeyboard.theme.masked.battle.ninja.R;

/**
 * Binding for the full list of similar themes.
 */
public final class SimilarAppsBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView backImage;

  /**
   * Filled from the themeRV ID; ThemeDialogBinding uses the same ID for its list.
   */
  public final RecyclerView themeList;

  private SimilarAppsBinding(RelativeLayout rootView, ImageView backImage, RecyclerView themeList) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.themeList = themeList;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching; the returned root has no parent until the
   * caller places it.
   */
  public static SimilarAppsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SimilarAppsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.similar_apps_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SimilarAppsBinding bind(View rootView) {
    int id;
    // backIV is checked first, so if both views are missing the message names backIV.
    missingId: {
      id = R.id.backIV;
      ImageView backImage = (ImageView) rootView.findViewById(id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.themeRV;
      RecyclerView themeList = (RecyclerView) rootView.findViewById(id);
      if (themeList == null) {
        break missingId;
      }

      // Both views were found; the root must be a RelativeLayout or this cast throws.
      return new SimilarAppsBinding((RelativeLayout) rootView, backImage, themeList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
