/*
 * Inflates the check-out layout and resolves its apply text and two images by ID into final
 * fields. If any view is absent it fails at bind time rather than at first use.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.ikeyboard.theme.masked.battle.ninja.R;

/**
 * Binding for the check-out step of a theme.
 */
public final class CheckOutBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final TextView applyText;

  public final ImageView backImage;

  public final ImageView previewImage;

  private CheckOutBinding(RelativeLayout rootView, TextView applyText, ImageView backImage, ImageView previewImage) {
    this.rootView = rootView;
    this.applyText = applyText;
    this.backImage = backImage;
    this.previewImage = previewImage;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * For callers with no parent: the layout is inflated against null and left unattached.
   */
  public static CheckOutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CheckOutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.check_out_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CheckOutBinding bind(View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so a break out of this block leaves id
    // naming the first missing view. The lookup order decides which view is reported when several
    // are absent.
    missingId: {
      id = R.id.applyTV;
      TextView applyText = (TextView) rootView.findViewById(id);
      if (applyText == null) {
        break missingId;
      }

      id = R.id.backIV;
      ImageView backImage = (ImageView) rootView.findViewById(id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.previewIV;
      ImageView previewImage = (ImageView) rootView.findViewById(id);
      if (previewImage == null) {
        break missingId;
      }

      return new CheckOutBinding((RelativeLayout) rootView, applyText, backImage, previewImage);
    }
    // getResourceName turns the numeric ID into its resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
