/*
 * Holds the privacy setup step's views in fields that the public constructor fills. bind returns
 * what PrivacyBinderFunction.BINDER builds from the root and looks nothing up here. getRoot
 * returns the root ScrollView, while scrollView is a separate field holding whatever the binder
 * passes.
 */
package nu.veldezo.event_core.databinding;

import android.view.View;
import android.widget.ScrollView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import nu.veldezo.event_core.components.EventButton;
import profilesetup.PrivacyBinderFunction;

/**
 * Binding of res/layout/fragment_profile_setup_privacy.xml, bound by {@link PrivacyBinderFunction}:
 * "keep public" skips the step, "make private" is the next button, the content takes the footer's
 * inset.
 */
public final class FragmentProfileSetupPrivacyBinding implements ViewBinding {
  private final ScrollView rootView;
  public final ConstraintLayout footer;
  public final EventButton nextButton;
  public final EventButton skipButton;
  public final ScrollView scrollView;

  public FragmentProfileSetupPrivacyBinding(ScrollView rootView, ConstraintLayout content,
      EventButton privateButton, EventButton publicButton, ScrollView scrollView) {
    this.rootView = rootView;
    // The parameter named content is stored in footer, privateButton in nextButton and
    // publicButton in skipButton.
    this.footer = content;
    this.nextButton = privateButton;
    this.skipButton = publicButton;
    this.scrollView = scrollView;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  public static FragmentProfileSetupPrivacyBinding bind(View rootView) {
    return PrivacyBinderFunction.BINDER.invoke(rootView);
  }
}
