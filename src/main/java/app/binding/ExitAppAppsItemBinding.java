/*
 * Binds exit_app_apps_item, whose root is a RatioFrameLayout holding a name TextView and a preview
 * ImageView. bind requires both ids and checks nameTV before previewIV. inflate routes through
 * bind, so a missing child fails at inflation time.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.common.widgets.RatioFrameLayout;
import com.ikeyboard.theme.masked.battle.ninja.R;

public final class ExitAppAppsItemBinding implements ViewBinding

 {
  private final RatioFrameLayout rootView;

  public final TextView nameText;

  public final ImageView previewImage;

  private ExitAppAppsItemBinding(RatioFrameLayout rootView, TextView nameText,
      ImageView previewImage) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.previewImage = previewImage;
  }

  @Override
  public RatioFrameLayout getRoot() {
    return rootView;
  }

  public static ExitAppAppsItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false returns the item's own root, which bind then casts to
    // RatioFrameLayout. Adding to the parent happens only when asked.
    View root = inflater.inflate(R.layout.exit_app_apps_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ExitAppAppsItemBinding bind(View rootView) {
    // Looks up each required view and reports the first missing id.
    int id;
    missingId: {
      id = R.id.nameTV;
      TextView nameText = (TextView) rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.previewIV;
      ImageView previewImage = (ImageView) rootView.findViewById(id);
      if (previewImage == null) {
        break missingId;
      }

      return new ExitAppAppsItemBinding((RatioFrameLayout) rootView, nameText, previewImage);
    }
    // The id left over from the failed lookup is turned into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
