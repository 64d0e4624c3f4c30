/*
 * Inflates the theme dialog layout and binds eight required views under its FrameLayout root: a
 * close image, content and header layouts, a continue label, a cta frame, a Space, a progress bar
 * and a RecyclerView. bind finds them in alphabetical ID order and throws on the first gap, naming
 * its resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ikeyboard.theme.masked.battle.ninja.R;

/**
 * Binding for the dialog of themes shown after a theme is applied.
 */
public final class ThemeDialogBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ImageView closeButton;

  public final LinearLayout contentLayout;

  public final TextView continueButton;

  public final FrameLayout ctaLayout;

  /**
   * A Space draws nothing, but it is required like the rest, so removing it from the layout breaks
   * bind.
   */
  public final Space ctaSpace;

  public final LinearLayout headerLayout;

  public final ProgressBar loadingView;

  /**
   * Filled from themeRV, the same ID SimilarAppsBinding uses. findViewById searches only within
   * the given root, so the two layouts do not clash.
   */
  public final RecyclerView recyclerView;

  private ThemeDialogBinding(FrameLayout rootView, ImageView closeButton, LinearLayout contentLayout, TextView continueButton, FrameLayout ctaLayout, Space ctaSpace, LinearLayout headerLayout, ProgressBar loadingView, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.contentLayout = contentLayout;
    this.continueButton = continueButton;
    this.ctaLayout = ctaLayout;
    this.ctaSpace = ctaSpace;
    this.headerLayout = headerLayout;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ThemeDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // This binding has no one-argument inflate, so it always takes a parent argument; false keeps
    // the dialog's own FrameLayout as the returned root.
    View root = inflater.inflate(R.layout.theme_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ThemeDialogBinding bind(View rootView) {
    int id;
    // All eight checks share one exit. For a layout without ctaSpace, the first four lookups pass,
    // id becomes ctaSpace, the break skips the return, and the exception names ctaSpace.
    missingId: {
      id = R.id.closeIV;
      ImageView closeButton = (ImageView) rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = (LinearLayout) rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.continueTV;
      TextView continueButton = (TextView) rootView.findViewById(id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.ctaLayout;
      FrameLayout ctaLayout = (FrameLayout) rootView.findViewById(id);
      if (ctaLayout == null) {
        break missingId;
      }

      id = R.id.ctaSpace;
      Space ctaSpace = (Space) rootView.findViewById(id);
      if (ctaSpace == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      LinearLayout headerLayout = (LinearLayout) rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      // Here the field and the ID share a name. closeButton, continueButton and recyclerView are
      // the fields whose IDs differ.
      id = R.id.loadingView;
      ProgressBar loadingView = (ProgressBar) rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.themeRV;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only with all eight views non-null; the arguments follow the constructor's order,
      // which matches the lookup order above.
      return new ThemeDialogBinding((FrameLayout) rootView, closeButton, contentLayout, continueButton, ctaLayout, ctaSpace, headerLayout, loadingView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
