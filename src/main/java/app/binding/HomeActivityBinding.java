/*
 * Inflates the home layout and exposes its content frame and four tab labels. The labels are found
 * by IDs whose names end in TV, while the fields drop that suffix.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.ikeyboard.theme.masked.battle.ninja.R;

/**
 * Binding for the home screen: the tab content above its four tabs.
 */
public final class HomeActivityBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final FrameLayout homeContainer;

  public final TextView keyboardTab;

  public final TextView moreTab;

  public final TextView themeTab;

  public final TextView wallpaperTab;

  private HomeActivityBinding(RelativeLayout rootView, FrameLayout homeContainer, TextView keyboardTab, TextView moreTab, TextView themeTab, TextView wallpaperTab) {
    this.rootView = rootView;
    this.homeContainer = homeContainer;
    this.keyboardTab = keyboardTab;
    this.moreTab = moreTab;
    this.themeTab = themeTab;
    this.wallpaperTab = wallpaperTab;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater makes no layout params for the root, so the container it is
   * later added to supplies them.
   */
  public static HomeActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HomeActivityBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps inflate returning the inflated root; with true it would return the
    // parent, and bind would look up IDs from the wrong root.
    View root = inflater.inflate(R.layout.home_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HomeActivityBinding bind(View rootView) {
    int id;
    // The labelled block lets any failed lookup skip the constructor call and fall through to the
    // throw with the offending ID.
    missingId: {
      id = R.id.homeContainer;
      FrameLayout homeContainer = (FrameLayout) rootView.findViewById(id);
      if (homeContainer == null) {
        break missingId;
      }

      id = R.id.keyboardTabTV;
      TextView keyboardTab = (TextView) rootView.findViewById(id);
      if (keyboardTab == null) {
        break missingId;
      }

      id = R.id.moreTabTV;
      TextView moreTab = (TextView) rootView.findViewById(id);
      if (moreTab == null) {
        break missingId;
      }

      id = R.id.themeTabTV;
      TextView themeTab = (TextView) rootView.findViewById(id);
      if (themeTab == null) {
        break missingId;
      }

      id = R.id.wallpaperTabTV;
      TextView wallpaperTab = (TextView) rootView.findViewById(id);
      if (wallpaperTab == null) {
        break missingId;
      }

      // Only reached when all five lookups succeeded, so no field of the binding is null.
      return new HomeActivityBinding((RelativeLayout) rootView, homeContainer, keyboardTab, moreTab, themeTab, wallpaperTab);
    }
    // For example, if the layout lacked moreTabTV, id holds that ID here and the message names its
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
