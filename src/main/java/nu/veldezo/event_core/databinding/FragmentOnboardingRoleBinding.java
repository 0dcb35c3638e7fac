/*
 * Binds the onboarding role screen: bind casts the root to LinearLayout, then the constructor
 * wraps the roleToggles child in its own OnboardingRoleTogglesBinding and looks up the continue
 * button.
 */
package nu.veldezo.event_core.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.mylaps.eventapp.londonlandmarkshalf.R;

/** Binding of res/layout/fragment_onboarding_role.xml: the role toggles and the continue button. */
public final class FragmentOnboardingRoleBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final OnboardingRoleTogglesBinding roleToggles;
  public final Button continueButton;

  private FragmentOnboardingRoleBinding(LinearLayout rootView) {
    this.rootView = rootView;
    // The nested binding calls findViewById on the view it gets, so if roleToggles is missing, the
    // null passed in makes that call throw NullPointerException.
    roleToggles = OnboardingRoleTogglesBinding.bind(rootView.findViewById(R.id.roleToggles));
    continueButton = rootView.findViewById(R.id.continueButton);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentOnboardingRoleBinding bind(View rootView) {
    return new FragmentOnboardingRoleBinding((LinearLayout) rootView);
  }
}
