/*
 * Binds title_item, whose root view is itself the title TextView, so no child lookup happens.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.ikeyboard.theme.masked.battle.ninja.R;

public final class TitleItemBinding implements ViewBinding

 {
  private final TextView rootView;

  public final TextView title;

  private TitleItemBinding(TextView rootView, TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  public TextView getRoot() {
    return rootView;
  }

  public static TitleItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.title_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TitleItemBinding bind(View rootView) {
    // An explicit null check is needed here because, with no findViewById call, nothing
    // dereferences rootView before the casts.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView title = (TextView) rootView;

    // rootView and title are the same object. A root that is not a TextView throws
    // ClassCastException at the earlier cast.
    return new TitleItemBinding((TextView) rootView, title);
  }
}
