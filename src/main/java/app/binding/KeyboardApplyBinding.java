/*
 * Inflates the keyboard tab layout and binds its preview view, an ad frame and a ripple text view.
 * bind checks each of these required views before it builds the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.bralerix.plugin.view.KeyboardPreviewView;
import com.bralerix.plugin.view.RippleTextView;
import com.ikeyboard.theme.masked.battle.ninja.R;

/**
 * Binding for the keyboard tab.
 */
public final class KeyboardApplyBinding implements ViewBinding {
  private final RelativeLayout rootView;

  /**
   * The capitalised field name is kept as is; it is filled from the lowercase keyboardContainer
   * ID.
   */
  public final KeyboardPreviewView KeyboardContainer;

  public final FrameLayout adContainer;

  public final RippleTextView applyV;

  private KeyboardApplyBinding(RelativeLayout rootView, KeyboardPreviewView KeyboardContainer, FrameLayout adContainer, RippleTextView applyV) {
    this.rootView = rootView;
    this.KeyboardContainer = KeyboardContainer;
    this.adContainer = adContainer;
    this.applyV = applyV;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static KeyboardApplyBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.keyboard_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static KeyboardApplyBinding bind(View rootView) {
    int id;
    // Lookups go in the order keyboardContainer, adContainer, applyV; the first null leaves its ID
    // in id and jumps to the throw.
    missingId: {
      id = R.id.keyboardContainer;
      // The cast checks that the found view is a KeyboardPreviewView; another view type under this
      // ID throws ClassCastException here rather than returning null.
      KeyboardPreviewView KeyboardContainer = (KeyboardPreviewView) rootView.findViewById(id);
      if (KeyboardContainer == null) {
        break missingId;
      }

      id = R.id.adContainer;
      FrameLayout adContainer = (FrameLayout) rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.applyV;
      RippleTextView applyV = (RippleTextView) rootView.findViewById(id);
      if (applyV == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, matching getRoot's return type.
      return new KeyboardApplyBinding((RelativeLayout) rootView, KeyboardContainer, adContainer, applyV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
