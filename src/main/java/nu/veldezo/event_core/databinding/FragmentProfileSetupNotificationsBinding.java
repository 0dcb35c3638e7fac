/*
 * Wraps the notifications setup step, whose root is itself the ScrollView. The constructor casts
 * it, looks up the title, next button and container, and wraps the general and live-tracking rows
 * each in a ToggleRowBinding. Each row binding has its own icon, label, switch and divider.
 */
package nu.veldezo.event_core.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.mylaps.eventapp.londonlandmarkshalf.R;

/** Binding of res/layout/fragment_profile_setup_notifications.xml. */
public final class FragmentProfileSetupNotificationsBinding implements ViewBinding {
  private final View rootView;
  public final ScrollView scrollView;
  public final TextView title;
  public final ToggleRowBinding generalRow;
  public final ToggleRowBinding liveTrackingRow;
  public final Button nextButton;
  /** The setting rows and their container; here they sit in this layout itself. */
  public final FragmentProfileSetupNotificationsBinding notifications;
  public final LinearLayout container;

  private FragmentProfileSetupNotificationsBinding(View rootView) {
    this.rootView = rootView;
    // The cast throws ClassCastException if the root is not a ScrollView.
    scrollView = (ScrollView) rootView;
    title = rootView.findViewById(R.id.title);
    generalRow = ToggleRowBinding.bind(rootView.findViewById(R.id.generalRow));
    liveTrackingRow = ToggleRowBinding.bind(rootView.findViewById(R.id.liveTrackingRow));
    nextButton = rootView.findViewById(R.id.nextButton);
    // binding.notifications.generalRow is therefore the very same object as binding.generalRow.
    notifications = this;
    container = rootView.findViewById(R.id.container);
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static FragmentProfileSetupNotificationsBinding bind(View rootView) {
    return new FragmentProfileSetupNotificationsBinding(rootView);
  }
}
