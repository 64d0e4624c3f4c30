/*
 * Inflates the splash layout and binds six views under a RelativeLayout root: four images, a
 * linear loading layout and a progress bar. bind checks them in field order and throws on the
 * first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.ikeyboard.theme.masked.battle.ninja.R;

/**
 * Binding for the splash screen.
 */
public final class FragmentSplashBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView keyboardIV;

  public final LinearLayout loadingLayout;

  public final ImageView moreIV;

  public final ProgressBar progressBar;

  public final ImageView snsIV;

  public final ImageView wallpaperIV;

  private FragmentSplashBinding(RelativeLayout rootView, ImageView keyboardIV, LinearLayout loadingLayout, ImageView moreIV, ProgressBar progressBar, ImageView snsIV, ImageView wallpaperIV) {
    this.rootView = rootView;
    this.keyboardIV = keyboardIV;
    this.loadingLayout = loadingLayout;
    this.moreIV = moreIV;
    this.progressBar = progressBar;
    this.snsIV = snsIV;
    this.wallpaperIV = wallpaperIV;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * This binding has only the three-argument inflate, so callers must choose a parent; with
   * attachToParent true, a null parent throws at addView.
   */
  public static FragmentSplashBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only to build layout params; false keeps the return value the splash
    // root.
    View root = inflater.inflate(R.layout.fragment_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentSplashBinding bind(View rootView) {
    int id;
    // If a required view is absent, break jumps past the return with id still set to that view's
    // ID. For example, a layout lacking moreIV stops at the third check, after keyboardIV and
    // loadingLayout were found.
    missingId: {
      id = R.id.keyboardIV;
      ImageView keyboardIV = (ImageView) rootView.findViewById(id);
      if (keyboardIV == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      LinearLayout loadingLayout = (LinearLayout) rootView.findViewById(id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.moreIV;
      ImageView moreIV = (ImageView) rootView.findViewById(id);
      if (moreIV == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.snsIV;
      ImageView snsIV = (ImageView) rootView.findViewById(id);
      if (snsIV == null) {
        break missingId;
      }

      id = R.id.wallpaperIV;
      ImageView wallpaperIV = (ImageView) rootView.findViewById(id);
      if (wallpaperIV == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a RelativeLayout; each
      // child cast above likewise checks the found view's type.
      return new FragmentSplashBinding((RelativeLayout) rootView, keyboardIV, loadingLayout, moreIV, progressBar, snsIV, wallpaperIV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
