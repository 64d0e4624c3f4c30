/*
 * Gives typed access to the theme_recommend_sheet layout, whose CoordinatorLayout root must
 * contain ten views: two FrameLayouts, a LinearLayout, three images, three texts and a
 * RecyclerView. inflate creates the layout unattached and passes its root to bind. bind resolves
 * the children in alphabetical order of their fields and builds the binding only when all of them
 * exist.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ikeyboard.theme.masked.battle.ninja.R;

/**
 * Binding for the theme promotion with its sheet of similar themes.
 */
public final class ThemeRecommendBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final FrameLayout adLayout;

  public final FrameLayout bottomLayout;

  /**
   * Field names differ from the layout IDs they come from: closeButton is closeIV, descText is
   * descTV, iconImage is iconIV, installButton is installTV, nameText is nameTV, promotionImage is
   * promotionIV and themeList is themeRV. Search the layout by these IDs.
   */
  public final ImageView closeButton;

  public final TextView descText;

  public final ImageView iconImage;

  /**
   * Although named as a button, this field is typed TextView, so code using it gets only the
   * TextView API.
   */
  public final TextView installButton;

  public final TextView nameText;

  public final ImageView promotionImage;

  public final RecyclerView themeList;

  public final LinearLayout topLayout;

  private ThemeRecommendBinding(CoordinatorLayout rootView, FrameLayout adLayout, FrameLayout bottomLayout, ImageView closeButton, TextView descText, ImageView iconImage, TextView installButton, TextView nameText, ImageView promotionImage, RecyclerView themeList, LinearLayout topLayout) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.bottomLayout = bottomLayout;
    this.closeButton = closeButton;
    this.descText = descText;
    this.iconImage = iconImage;
    this.installButton = installButton;
    this.nameText = nameText;
    this.promotionImage = promotionImage;
    this.themeList = themeList;
    this.topLayout = topLayout;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static ThemeRecommendBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // bind casts the root to CoordinatorLayout, so the layout's root element must be one; any
    // other root type fails with ClassCastException instead of the missing-ID message.
    View root = inflater.inflate(R.layout.theme_recommend_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ThemeRecommendBinding bind(View rootView) {
    int id;
    // id is overwritten before every lookup, so on a break it names the view that was not found.
    // Checks stop at the first gap, so only one missing ID is ever reported per call.
    missingId: {
      id = R.id.adLayout;
      FrameLayout adLayout = (FrameLayout) rootView.findViewById(id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      FrameLayout bottomLayout = (FrameLayout) rootView.findViewById(id);
      if (bottomLayout == null) {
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

      id = R.id.themeRV;
      RecyclerView themeList = (RecyclerView) rootView.findViewById(id);
      if (themeList == null) {
        break missingId;
      }

      id = R.id.topLayout;
      LinearLayout topLayout = (LinearLayout) rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      // This line is reached only when all ten lookups succeeded. Several arguments share a type,
      // such as descText and nameText, so swapping their order would still compile while binding
      // the wrong views.
      return new ThemeRecommendBinding((CoordinatorLayout) rootView, adLayout, bottomLayout, closeButton, descText, iconImage, installButton, nameText, promotionImage, themeList, topLayout);
    }
    // getResourceName turns the numeric ID back into its package:type/name form for the exception
    // message; it runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
