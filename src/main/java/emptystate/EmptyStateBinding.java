/*
 * Binds an included empty-state view by finding its text view by id. getRoot returns the exact
 * view given to bind.
 */
package emptystate;

import android.view.View;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.mylaps.eventapp.londonlandmarkshalf.R;

/** Binding of res/layout/empty_state.xml (included by the screens that show an empty list). */
public final class EmptyStateBinding implements ViewBinding {
  private final View rootView;
  public final TextView emptyStateText;

  private EmptyStateBinding(View rootView, TextView emptyStateText) {
    this.rootView = rootView;
    this.emptyStateText = emptyStateText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static EmptyStateBinding bind(View rootView) {
    // findViewById returns null when no emptyStateText view exists under the root, and the binding
    // keeps that null.
    return new EmptyStateBinding(rootView, rootView.findViewById(R.id.emptyStateText));
  }
}
