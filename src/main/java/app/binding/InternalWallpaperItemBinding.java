/*
 * Inflates one wallpaper row and binds its apply label and preview image under a LinearLayout
 * root, throwing if either ID is absent.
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
 * Binding for the feed row of the wallpaper this app ships with.
 */
public final class InternalWallpaperItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView applyButton;

  public final ImageView previewImage;

  private InternalWallpaperItemBinding(LinearLayout rootView, TextView applyButton, ImageView previewImage) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.previewImage = previewImage;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static InternalWallpaperItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // With attachToParent true the row is added to parent at once, so parent must then be non-null
    // or addView throws.
    View root = inflater.inflate(R.layout.internal_wallpaper_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static InternalWallpaperItemBinding bind(View rootView) {
    int id;
    // A missing applyTV breaks out before previewIV is looked up, so only the first missing ID is
    // ever reported.
    missingId: {
      id = R.id.applyTV;
      TextView applyButton = (TextView) rootView.findViewById(id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.previewIV;
      ImageView previewImage = (ImageView) rootView.findViewById(id);
      if (previewImage == null) {
        break missingId;
      }

      // Reached only when both views exist; the root cast requires a LinearLayout root.
      return new InternalWallpaperItemBinding((LinearLayout) rootView, applyButton, previewImage);
    }
    // Turns the stored ID into a name of the form package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
