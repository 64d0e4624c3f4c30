/*
 * Inflates a layout with fifteen required views: an ad frame, three apply labels and three preview
 * images. For each of TG and WA it also binds a preview frame, an unlock frame, and locked and
 * unlocked icons. bind resolves them one by one in alphabetical ID order, and the constructor
 * takes them in that same order. Adding a view therefore means changing the field, the constructor
 * parameters and the lookup chain together.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.ikeyboard.theme.masked.battle.ninja.R;

/**
 * Binding for the tab of keyboards per messenger.
 */
public final class MoreKeyboardBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final FrameLayout adContainer;

  public final TextView applyAllTV;

  public final TextView applyTGTV;

  public final TextView applyWATV;

  public final ImageView previewAllIV;

  public final ImageView previewTGIV;

  public final ImageView previewWAIV;

  /**
   * Bound from tgLockedIV; the icon fields have names ending in Icon while their IDs end in IV.
   */
  public final ImageView tgLockedIcon;

  public final FrameLayout tgPreviewLayout;

  public final ImageView tgUnlockedIcon;

  /**
   * A frame separate from tgPreviewLayout. Both must exist in the layout whatever their
   * visibility, since findViewById finds hidden views too.
   */
  public final FrameLayout unlockTGLayout;

  public final FrameLayout unlockWALayout;

  public final ImageView waLockedIcon;

  public final FrameLayout waPreviewLayout;

  public final ImageView waUnlockedIcon;

  private MoreKeyboardBinding(RelativeLayout rootView, FrameLayout adContainer, TextView applyAllTV, TextView applyTGTV, TextView applyWATV, ImageView previewAllIV, ImageView previewTGIV, ImageView previewWAIV, ImageView tgLockedIcon, FrameLayout tgPreviewLayout, ImageView tgUnlockedIcon, FrameLayout unlockTGLayout, FrameLayout unlockWALayout, ImageView waLockedIcon, FrameLayout waPreviewLayout, ImageView waUnlockedIcon) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.applyAllTV = applyAllTV;
    this.applyTGTV = applyTGTV;
    this.applyWATV = applyWATV;
    this.previewAllIV = previewAllIV;
    this.previewTGIV = previewTGIV;
    this.previewWAIV = previewWAIV;
    this.tgLockedIcon = tgLockedIcon;
    this.tgPreviewLayout = tgPreviewLayout;
    this.tgUnlockedIcon = tgUnlockedIcon;
    this.unlockTGLayout = unlockTGLayout;
    this.unlockWALayout = unlockWALayout;
    this.waLockedIcon = waLockedIcon;
    this.waPreviewLayout = waPreviewLayout;
    this.waUnlockedIcon = waUnlockedIcon;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static MoreKeyboardBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent, if given, only supplies layout params during inflation; addView below does the
    // attaching, so bind wraps this layout's own root.
    View root = inflater.inflate(R.layout.more_keyboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MoreKeyboardBinding bind(View rootView) {
    int id;
    // With fifteen lookups, id is what tells which one failed: each ID is assigned just before its
    // search, so on break it holds the failing ID. If unlockWALayout were missing, the first
    // eleven lookups succeed, id is set to unlockWALayout, and the throw names that resource.
    missingId: {
      id = R.id.adContainer;
      FrameLayout adContainer = (FrameLayout) rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.applyAllTV;
      TextView applyAllTV = (TextView) rootView.findViewById(id);
      if (applyAllTV == null) {
        break missingId;
      }

      id = R.id.applyTGTV;
      TextView applyTGTV = (TextView) rootView.findViewById(id);
      if (applyTGTV == null) {
        break missingId;
      }

      id = R.id.applyWATV;
      TextView applyWATV = (TextView) rootView.findViewById(id);
      if (applyWATV == null) {
        break missingId;
      }

      id = R.id.previewAllIV;
      ImageView previewAllIV = (ImageView) rootView.findViewById(id);
      if (previewAllIV == null) {
        break missingId;
      }

      id = R.id.previewTGIV;
      ImageView previewTGIV = (ImageView) rootView.findViewById(id);
      if (previewTGIV == null) {
        break missingId;
      }

      id = R.id.previewWAIV;
      ImageView previewWAIV = (ImageView) rootView.findViewById(id);
      if (previewWAIV == null) {
        break missingId;
      }

      id = R.id.tgLockedIV;
      // Each cast checks the view's class, so a different view type under this ID fails here with
      // ClassCastException, not as a missing ID.
      ImageView tgLockedIcon = (ImageView) rootView.findViewById(id);
      if (tgLockedIcon == null) {
        break missingId;
      }

      id = R.id.tgPreviewLayout;
      FrameLayout tgPreviewLayout = (FrameLayout) rootView.findViewById(id);
      if (tgPreviewLayout == null) {
        break missingId;
      }

      id = R.id.tgUnlockedIV;
      ImageView tgUnlockedIcon = (ImageView) rootView.findViewById(id);
      if (tgUnlockedIcon == null) {
        break missingId;
      }

      id = R.id.unlockTGLayout;
      FrameLayout unlockTGLayout = (FrameLayout) rootView.findViewById(id);
      if (unlockTGLayout == null) {
        break missingId;
      }

      id = R.id.unlockWALayout;
      FrameLayout unlockWALayout = (FrameLayout) rootView.findViewById(id);
      if (unlockWALayout == null) {
        break missingId;
      }

      id = R.id.waLockedIV;
      ImageView waLockedIcon = (ImageView) rootView.findViewById(id);
      if (waLockedIcon == null) {
        break missingId;
      }

      id = R.id.waPreviewLayout;
      FrameLayout waPreviewLayout = (FrameLayout) rootView.findViewById(id);
      if (waPreviewLayout == null) {
        break missingId;
      }

      id = R.id.waUnlockedIV;
      ImageView waUnlockedIcon = (ImageView) rootView.findViewById(id);
      if (waUnlockedIcon == null) {
        break missingId;
      }

      // All fifteen views are non-null here. The arguments must stay in the constructor's
      // parameter order, because several share a type and a swap would still compile.
      return new MoreKeyboardBinding((RelativeLayout) rootView, adContainer, applyAllTV, applyTGTV, applyWATV, previewAllIV, previewTGIV, previewWAIV, tgLockedIcon, tgPreviewLayout, tgUnlockedIcon, unlockTGLayout, unlockWALayout, waLockedIcon, waPreviewLayout, waUnlockedIcon);
    }
    // The name is resolved only on failure, so the lookup costs nothing when binding succeeds.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
