/*
 * Wraps the role toggle group: bind keeps the given view and looks up the participant, supporter
 * and volunteer toggles inside it once.
 */
package nu.veldezo.event_core.databinding;

import android.view.View;
import androidx.viewbinding.ViewBinding;
import com.mylaps.eventapp.londonlandmarkshalf.R;

/** Binding of the onboarding role screen's toggle group: one toggle per role. */
public final class OnboardingRoleTogglesBinding implements ViewBinding {
  private final View rootView;
  public final View participantToggle;
  public final View supporterToggle;
  public final View volunteerToggle;

  /**
   * The root is null when FragmentOnboardingRoleBinding's lookup of roleToggles failed, and then
   * the first findViewById call throws NullPointerException.
   */
  private OnboardingRoleTogglesBinding(View rootView) {
    this.rootView = rootView;
    participantToggle = rootView.findViewById(R.id.participantToggle);
    supporterToggle = rootView.findViewById(R.id.supporterToggle);
    volunteerToggle = rootView.findViewById(R.id.volunteerToggle);
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static OnboardingRoleTogglesBinding bind(View rootView) {
    return new OnboardingRoleTogglesBinding(rootView);
  }
}
