/*
 * Inflates the promotion dialog layout and binds seven views inside its FrameLayout root: an ad
 * frame, a close image, description and name text, an icon, an install label and a promotion
 * image. bind stops at the first ID it cannot find and reports its resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.ikeyboard.theme.masked.battle.ninja.R;

/**
 * Binding for the dialog that promotes the keyboard app.
 */
public final class InstallPromotionBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final FrameLayout adLayout;

  public final ImageView closeButton;

  public final TextView descText;

  public final ImageView iconImage;

  /**
   * A TextView found under installTV; field names here differ from the layout IDs, so search the
   * layout by ID, not by field name.
   */
  public final TextView installButton;

  public final TextView nameText;

  public final ImageView promotionImage;

  private InstallPromotionBinding(FrameLayout rootView, FrameLayout adLayout, ImageView closeButton, TextView descText, ImageView iconImage, TextView installButton, TextView nameText, ImageView promotionImage) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.closeButton = closeButton;
    this.descText = descText;
    this.iconImage = iconImage;
    this.installButton = installButton;
    this.nameText = nameText;
    this.promotionImage = promotionImage;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static InstallPromotionBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating unattached and adding afterwards means the binding always wraps this layout's
    // root, whatever attachToParent says.
    View root = inflater.inflate(R.layout.install_promotion_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static InstallPromotionBinding bind(View rootView) {
    int id;
    // Checks run in alphabetical ID order from adLayout to promotionIV. id is reassigned before
    // each lookup, so the throw below reports exactly the view that failed.
    missingId: {
      id = R.id.adLayout;
      FrameLayout adLayout = (FrameLayout) rootView.findViewById(id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.closeIV;
      ImageView closeButton = (ImageView) rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.descTV;
      TextView descText = (TextView) rootView.findViewById(id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.iconIV;
      ImageView iconImage = (ImageView) rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.installTV;
      TextView installButton = (TextView) rootView.findViewById(id);
      if (installButton == null) {
        break missingId;
      }

      id = R.id.nameTV;
      TextView nameText = (TextView) rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.promotionIV;
      ImageView promotionImage = (ImageView) rootView.findViewById(id);
      if (promotionImage == null) {
        break missingId;
      }

      // Every view was found, so the constructor receives no nulls; the root cast still throws if
      // the layout root is not a FrameLayout.
      return new InstallPromotionBinding((FrameLayout) rootView, adLayout, closeButton, descText, iconImage, installButton, nameText, promotionImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
