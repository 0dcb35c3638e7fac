/*
 * Wraps the create-profile onboarding root, looking up its scroll view and close button once in
 * the private constructor that bind calls; getRoot returns the view passed in.
 */
package nu.veldezo.event_core.databinding;

import android.view.View;
import android.widget.ImageButton;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import com.mylaps.eventapp.londonlandmarkshalf.R;

/** Binding of res/layout/fragment_onboarding_create_profile.xml. */
public final class FragmentOnboardingCreateProfileBinding implements ViewBinding {
  private final View rootView;
  public final NestedScrollView scrollView;
  public final ImageButton buttonClose;

  private FragmentOnboardingCreateProfileBinding(View rootView) {
    this.rootView = rootView;
    // A missing id leaves the field null instead of failing.
    scrollView = rootView.findViewById(R.id.scrollView);
    buttonClose = rootView.findViewById(R.id.buttonClose);
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static FragmentOnboardingCreateProfileBinding bind(View rootView) {
    return new FragmentOnboardingCreateProfileBinding(rootView);
  }
}
