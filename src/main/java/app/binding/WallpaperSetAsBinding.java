/*
 * Binds wallpaper_set_as_fragment to ten required views under a RelativeLayout root, among them
 * the text choices, their dividers, spacers, an ad card, a progress container and a touch view.
 * bind looks them up in a fixed order and throws with the resource name of the first one absent,
 * so any instance has every field non-null. Only the three-argument inflate exists here.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.ikeyboard.theme.masked.battle.ninja.R;

public final class WallpaperSetAsBinding implements ViewBinding

 {
  private final RelativeLayout rootView;

  public final CardView adFrame;

  public final Space bottomSpace;

  public final FrameLayout progressBar;

  public final View setAsBothDivider;

  public final TextView setAsBothText;

  public final View setAsLockscreenDivider;

  public final TextView setAsLockscreenText;

  public final TextView setAsWallpaperText;

  public final Space topSpace;

  public final View touchView;

  private WallpaperSetAsBinding(RelativeLayout rootView,
      CardView adFrame, Space bottomSpace,
      FrameLayout progressBar, View setAsBothDivider, TextView setAsBothText,
      View setAsLockscreenDivider, TextView setAsLockscreenText,
      TextView setAsWallpaperText, Space topSpace, View touchView) {
    this.rootView = rootView;
    this.adFrame = adFrame;
    this.bottomSpace = bottomSpace;
    this.progressBar = progressBar;
    this.setAsBothDivider = setAsBothDivider;
    this.setAsBothText = setAsBothText;
    this.setAsLockscreenDivider = setAsLockscreenDivider;
    this.setAsLockscreenText = setAsLockscreenText;
    this.setAsWallpaperText = setAsWallpaperText;
    this.topSpace = topSpace;
    this.touchView = touchView;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static WallpaperSetAsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root. The parent is added to
    // only when attachToParent is true, and then it must not be null.
    View root = inflater.inflate(R.layout.wallpaper_set_as_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WallpaperSetAsBinding bind(View rootView) {
    // Looks up each required view and reports the first missing id.
    int id;
    // A null lookup breaks out with id still holding that view's id, which the code after the
    // block turns into the error message.
    missingId: {
      id = R.id.adFrame;
      CardView adFrame = (CardView) rootView.findViewById(id);
      if (adFrame == null) {
        break missingId;
      }

      id = R.id.bottomSpace;
      Space bottomSpace = (Space) rootView.findViewById(id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // The progressBar id is bound as a FrameLayout, not a ProgressBar, so the layout must
      // declare a FrameLayout there or the cast fails.
      FrameLayout progressBar = (FrameLayout) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.setAsBothDivider;
      // The dividers and touchView are kept as plain View with no cast, so any view type under
      // these ids is accepted.
      View setAsBothDivider = rootView.findViewById(id);
      if (setAsBothDivider == null) {
        break missingId;
      }

      id = R.id.setAsBothTV;
      TextView setAsBothText = (TextView) rootView.findViewById(id);
      if (setAsBothText == null) {
        break missingId;
      }

      id = R.id.setAsLockscreenDivider;
      View setAsLockscreenDivider = rootView.findViewById(id);
      if (setAsLockscreenDivider == null) {
        break missingId;
      }

      id = R.id.setAsLockscreenTV;
      TextView setAsLockscreenText = (TextView) rootView.findViewById(id);
      if (setAsLockscreenText == null) {
        break missingId;
      }

      id = R.id.setAsWallpaperTV;
      TextView setAsWallpaperText = (TextView) rootView.findViewById(id);
      if (setAsWallpaperText == null) {
        break missingId;
      }

      id = R.id.topSpace;
      Space topSpace = (Space) rootView.findViewById(id);
      if (topSpace == null) {
        break missingId;
      }

      id = R.id.touchView;
      View touchView = rootView.findViewById(id);
      if (touchView == null) {
        break missingId;
      }

      // Reached only when all ten lookups are non-null. A root other than RelativeLayout throws
      // ClassCastException here.
      return new WallpaperSetAsBinding((RelativeLayout) rootView, adFrame, bottomSpace, progressBar,
          setAsBothDivider, setAsBothText, setAsLockscreenDivider, setAsLockscreenText,
          setAsWallpaperText, topSpace, touchView);
    }
    // Because lookups run in a fixed order, with several views absent the message names the
    // earliest one, for example adFrame before topSpace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
