/*
 * Inflates the ad_placeholder_item layout and wraps its root view. No child views are looked up,
 * so binding needs only a non-null root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.ikeyboard.theme.masked.battle.ninja.R;

public final class AdPlaceholderItemBinding implements ViewBinding

 {
  private final View rootView;

  private AdPlaceholderItemBinding(View rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static AdPlaceholderItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be built from it, and attaching is done by
    // hand below. Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.ad_placeholder_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AdPlaceholderItemBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AdPlaceholderItemBinding(rootView);
  }
}
