/*
 * Binds the compact native ad row to its body, cta, icon and title views, whose root is a Google
 * Mobile Ads NativeAdView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.ikeyboard.theme.masked.battle.ninja.R;

/**
 * Binding for the compact native ad row; its root is the ad view.
 */
public final class NativeAdCompactBinding implements ViewBinding {
  private final NativeAdView rootView;

  /**
   * Public alias of the private rootView, so callers can reach the NativeAdView without going
   * through getRoot.
   */
  public final NativeAdView adView;

  public final TextView bodyTV;

  public final TextView ctaTV;

  public final ImageView iconIV;

  public final TextView titleTV;

  private NativeAdCompactBinding(NativeAdView rootView, NativeAdView adView, TextView bodyTV, TextView ctaTV, ImageView iconIV, TextView titleTV) {
    this.rootView = rootView;
    this.adView = adView;
    this.bodyTV = bodyTV;
    this.ctaTV = ctaTV;
    this.iconIV = iconIV;
    this.titleTV = titleTV;
  }

  @Override
  public NativeAdView getRoot() {
    return rootView;
  }

  public static NativeAdCompactBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.native_ad_compact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static NativeAdCompactBinding bind(View rootView) {
    int id;
    // Only the four children are looked up; the ad view needs no lookup because the root itself is
    // used.
    missingId: {
      id = R.id.bodyTV;
      TextView bodyTV = (TextView) rootView.findViewById(id);
      if (bodyTV == null) {
        break missingId;
      }

      id = R.id.ctaTV;
      TextView ctaTV = (TextView) rootView.findViewById(id);
      if (ctaTV == null) {
        break missingId;
      }

      id = R.id.iconIV;
      ImageView iconIV = (ImageView) rootView.findViewById(id);
      if (iconIV == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = (TextView) rootView.findViewById(id);
      if (titleTV == null) {
        break missingId;
      }

      // The root is cast to NativeAdView once for each field. A layout whose root is another type
      // throws ClassCastException here even after every child was found.
      return new NativeAdCompactBinding((NativeAdView) rootView, (NativeAdView) rootView, bodyTV, ctaTV, iconIV, titleTV);
    }
    // The message carries the resource name of the first child not found, in the order bodyTV,
    // ctaTV, iconIV, titleTV.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
