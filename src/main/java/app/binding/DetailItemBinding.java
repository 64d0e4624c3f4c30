/*
 * Binds the detail_item layout. bind finds previewIV and then titleTV inside a LinearLayout root
 * and throws naming the first absent id, while inflate creates the view without attaching it and
 * adds it to the parent only on request.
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

public final class DetailItemBinding implements ViewBinding

 {
  private final LinearLayout rootView;

  public final ImageView previewImage;

  public final TextView titleText;

  private DetailItemBinding(LinearLayout rootView, ImageView previewImage,
      TextView titleText) {
    this.rootView = rootView;
    this.previewImage = previewImage;
    this.titleText = titleText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DetailItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DetailItemBinding bind(View rootView) {
    // Looks up each required view and reports the first missing id.
    int id;
    // If previewIV is missing, the message names it even when titleTV is also absent, because
    // lookups stop at the first failure.
    missingId: {
      id = R.id.previewIV;
      ImageView previewImage = (ImageView) rootView.findViewById(id);
      if (previewImage == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the layout's root is another type.
      return new DetailItemBinding((LinearLayout) rootView, previewImage, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
