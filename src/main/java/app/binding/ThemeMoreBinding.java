/*
 * Gives typed access to the theme_more layout: a RelativeLayout root holding an ad FrameLayout and
 * two RecyclerViews. inflate creates the layout unattached, adds it to parent only on request,
 * then hands the root to bind. bind resolves the three children in a fixed order and returns a
 * binding only when every one is present.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ikeyboard.theme.masked.battle.ninja.R;

/**
 * Binding for the theme tab.
 */
public final class ThemeMoreBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final FrameLayout adContainer;

  public final RecyclerView customizeRV;

  public final RecyclerView featuredRV;

  private ThemeMoreBinding(RelativeLayout rootView, FrameLayout adContainer, RecyclerView customizeRV, RecyclerView featuredRV) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.customizeRV = customizeRV;
    this.featuredRV = featuredRV;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ThemeMoreBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.theme_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ThemeMoreBinding bind(View rootView) {
    int id;
    // Each step stores its ID in id before searching, so breaking out of this block leaves id
    // holding the first missing view. For example, a layout lacking both customizeRV and
    // featuredRV fails naming customizeRV.
    missingId: {
      id = R.id.adContainer;
      FrameLayout adContainer = (FrameLayout) rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.customizeRV;
      RecyclerView customizeRV = (RecyclerView) rootView.findViewById(id);
      if (customizeRV == null) {
        break missingId;
      }

      id = R.id.featuredRV;
      RecyclerView featuredRV = (RecyclerView) rootView.findViewById(id);
      if (featuredRV == null) {
        break missingId;
      }

      return new ThemeMoreBinding((RelativeLayout) rootView, adContainer, customizeRV, featuredRV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
