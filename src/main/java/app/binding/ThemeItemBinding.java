/*
 * Gives typed access to the theme_item layout: a LinearLayout root with a preview image and a
 * title text. inflate builds the layout and passes its root to bind. bind looks up each required
 * child by ID and builds the binding only when both are found; otherwise it throws with the
 * missing ID's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.ikeyboard.theme.masked.battle.ninja.R;

/**
 * Binding for a theme tile with its title.
 */
public final class ThemeItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView previewIV;

  public final TextView title;

  private ThemeItemBinding(LinearLayout rootView, ImageView previewIV, TextView title) {
    this.rootView = rootView;
    this.previewIV = previewIV;
    this.title = title;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ThemeItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated with attach set to false so the inflater returns the layout's own
    // root rather than parent, which is what bind needs. The root is added by hand only when
    // attachToParent is true, and parent must be non-null in that case.
    View root = inflater.inflate(R.layout.theme_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ThemeItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.previewIV;
      ImageView previewIV = (ImageView) rootView.findViewById(id);
      if (previewIV == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ThemeItemBinding((LinearLayout) rootView, previewIV, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
