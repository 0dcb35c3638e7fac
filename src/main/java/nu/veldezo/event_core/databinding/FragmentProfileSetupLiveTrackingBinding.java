/*
 * Wraps the live-tracking setup step: bind passes the root to the private constructor, which looks
 * up the scroll view, footer and next button once.
 */
package nu.veldezo.event_core.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import androidx.viewbinding.ViewBinding;
import com.mylaps.eventapp.londonlandmarkshalf.R;

/** Binding of res/layout/fragment_profile_setup_live_tracking.xml. */
public final class FragmentProfileSetupLiveTrackingBinding implements ViewBinding {
  private final View rootView;
  public final ScrollView scrollView;
  public final View footer;
  public final Button nextButton;

  private FragmentProfileSetupLiveTrackingBinding(View rootView) {
    this.rootView = rootView;
    // scrollView is found by id under the root rather than taken from the root by a cast, and a
    // missing id leaves it null.
    scrollView = rootView.findViewById(R.id.scrollView);
    footer = rootView.findViewById(R.id.footer);
    nextButton = rootView.findViewById(R.id.nextButton);
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static FragmentProfileSetupLiveTrackingBinding bind(View rootView) {
    return new FragmentProfileSetupLiveTrackingBinding(rootView);
  }
}
