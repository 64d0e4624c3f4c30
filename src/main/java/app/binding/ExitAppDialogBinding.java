/*
 * Binds exit_app_dialog_fragment, a FrameLayout root with two TextViews under noTV and okTV. bind
 * checks them in that order and throws naming the first missing one, so any instance holds both.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.ikeyboard.theme.masked.battle.ninja.R;

public final class ExitAppDialogBinding implements ViewBinding

 {
  private final FrameLayout rootView;

  public final TextView noText;

  public final TextView okText;

  private ExitAppDialogBinding(FrameLayout rootView, TextView noText,
      TextView okText) {
    this.rootView = rootView;
    this.noText = noText;
    this.okText = okText;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ExitAppDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here. With attachToParent true a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.exit_app_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ExitAppDialogBinding bind(View rootView) {
    // Looks up each required view and reports the first missing id.
    int id;
    missingId: {
      id = R.id.noTV;
      TextView noText = (TextView) rootView.findViewById(id);
      if (noText == null) {
        break missingId;
      }

      id = R.id.okTV;
      TextView okText = (TextView) rootView.findViewById(id);
      if (okText == null) {
        break missingId;
      }

      return new ExitAppDialogBinding((FrameLayout) rootView, noText, okText);
    }
    // Reached only through a break, so id is the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
