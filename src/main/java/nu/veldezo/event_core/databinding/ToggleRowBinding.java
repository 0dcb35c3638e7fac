/*
 * Wraps one toggle_row instance, so each row on a screen gets its own binding with its own icon,
 * label, switch and divider. The notifications setup binding builds two of these.
 */
package nu.veldezo.event_core.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import com.mylaps.eventapp.londonlandmarkshalf.R;

/** Binding of res/layout/toggle_row.xml. */
public final class ToggleRowBinding implements ViewBinding {
  private final View rootView;
  public final RelativeLayout row;
  public final ImageView icon;
  public final TextView label;
  public final SwitchCompat toggle;
  public final View divider;

  private ToggleRowBinding(View rootView) {
    this.rootView = rootView;
    // findViewById also matches the view it is called on, so row may be the root itself when the
    // root carries that id.
    row = rootView.findViewById(R.id.row);
    icon = rootView.findViewById(R.id.icon);
    label = rootView.findViewById(R.id.label);
    toggle = rootView.findViewById(R.id.toggle);
    divider = rootView.findViewById(R.id.divider);
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ToggleRowBinding bind(View rootView) {
    return new ToggleRowBinding(rootView);
  }
}
