/*
 * Binds the detail_activity layout to typed fields. bind looks up eleven child views by id in a
 * fixed order, stops at the first one that is absent and throws with that id's resource name, and
 * otherwise builds a holder whose root is a RelativeLayout. The constructor is private and reached
 * only after every lookup succeeds, so every instance has all fields non-null, and both inflate
 * overloads go through bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.ikeyboard.theme.masked.battle.ninja.R;

public final class DetailActivityBinding implements ViewBinding

 {
  private final RelativeLayout rootView;

  public final FrameLayout adContainer;

  public final TextView applyText;

  public final ImageView backImage;

  public final ImageView bgImage;

  public final FrameLayout ctaLayout;

  public final ProgressBar loadingProgress;

  public final LinearLayout toolbar;

  public final ImageView unlockImage;

  public final FrameLayout unlockLayout;

  public final TextView unlockText;

  public final ViewPager viewPager;

  private DetailActivityBinding(RelativeLayout rootView, FrameLayout adContainer,
      TextView applyText, ImageView backImage, ImageView bgImage,
      FrameLayout ctaLayout, ProgressBar loadingProgress, LinearLayout toolbar,
      ImageView unlockImage, FrameLayout unlockLayout, TextView unlockText,
      ViewPager viewPager) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.applyText = applyText;
    this.backImage = backImage;
    this.bgImage = bgImage;
    this.ctaLayout = ctaLayout;
    this.loadingProgress = loadingProgress;
    this.toolbar = toolbar;
    this.unlockImage = unlockImage;
    this.unlockLayout = unlockLayout;
    this.unlockText = unlockText;
    this.viewPager = viewPager;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root's layout attributes have no container to turn them into params, and
   * nothing is attached.
   */
  public static DetailActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DetailActivityBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout root rather than the parent,
    // which is what bind needs. Attaching is then done by hand, and attachToParent true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DetailActivityBinding bind(View rootView) {
    // Looks up each required view and reports the first missing id.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that was
    // not found, so the code after the block can name the missing view.
    missingId: {
      id = R.id.adContainer;
      FrameLayout adContainer = (FrameLayout) rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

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

      id = R.id.bgIV;
      ImageView bgImage = (ImageView) rootView.findViewById(id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.ctaLayout;
      FrameLayout ctaLayout = (FrameLayout) rootView.findViewById(id);
      if (ctaLayout == null) {
        break missingId;
      }

      // The loadingIV id is bound as a ProgressBar, and the cast throws ClassCastException if the
      // layout declares another view type under that id.
      id = R.id.loadingIV;
      ProgressBar loadingProgress = (ProgressBar) rootView.findViewById(id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = (LinearLayout) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.unlockIV;
      ImageView unlockImage = (ImageView) rootView.findViewById(id);
      if (unlockImage == null) {
        break missingId;
      }

      id = R.id.unlockLayout;
      FrameLayout unlockLayout = (FrameLayout) rootView.findViewById(id);
      if (unlockLayout == null) {
        break missingId;
      }

      id = R.id.unlockTV;
      TextView unlockText = (TextView) rootView.findViewById(id);
      if (unlockText == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = (ViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast, not checked. A root that is not a RelativeLayout throws
      // ClassCastException here, after all lookups have succeeded.
      return new DetailActivityBinding((RelativeLayout) rootView, adContainer, applyText, backImage,
          bgImage, ctaLayout, loadingProgress, toolbar, unlockImage, unlockLayout, unlockText,
          viewPager);
    }
    // getResourceName turns the numeric id into its full resource name. For example, when only the
    // toolbar lookup fails, the message ends with id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
