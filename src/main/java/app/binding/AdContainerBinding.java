/*
 * Inflates the ad row and wraps its root frame so callers can add ad views to it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.ikeyboard.theme.masked.battle.ninja.R;

/**
 * Binding for a list row that holds an ad; the root is the container.
 */
public final class AdContainerBinding implements ViewBinding {
  private final FrameLayout rootView;

  /**
   * bind passes the root for both fields, so views added here become direct children of the row's
   * root.
   */
  public final FrameLayout adContainer;

  private AdContainerBinding(FrameLayout rootView, FrameLayout adContainer) {
    this.rootView = rootView;
    this.adContainer = adContainer;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static AdContainerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false keeps the returned view the row itself rather than the parent;
    // attaching happens by hand below.
    View root = inflater.inflate(R.layout.native_ad_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AdContainerBinding bind(View rootView) {
    // A cast of null stays null, so without this check bind would return a binding with no root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AdContainerBinding((FrameLayout) rootView, (FrameLayout) rootView);
  }
}
