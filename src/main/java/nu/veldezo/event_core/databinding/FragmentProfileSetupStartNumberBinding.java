/*
 * Holds the start-number setup step's views in fields that the public constructor fills. bind
 * returns whatever StartNumberBinderFunction.BINDER builds from the root. The number input is a
 * nested StartNumberLayoutBinding, so its own views are reached through startNumberInputLayout.
 */
package nu.veldezo.event_core.databinding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import layoutbinding.StartNumberLayoutBinding;
import nu.veldezo.event_core.components.EventButton;
import profilesetup.StartNumberBinderFunction;

/**
 * Binding of res/layout/fragment_profile_setup_start_number.xml, bound by
 * {@link StartNumberBinderFunction}: "connect" is the next button, "skip" goes back.
 */
public final class FragmentProfileSetupStartNumberBinding implements ViewBinding {
  private final ScrollView rootView;
  public final EventButton nextButton;
  public final ConstraintLayout content;
  public final ScrollView scrollView;
  public final EventButton backButton;
  public final StartNumberLayoutBinding startNumberInputLayout;
  public final TextView titleImage;

  /**
   * Parameters are renamed on storage: connectButton goes to nextButton, skipButton to backButton,
   * startNumberLayout to startNumberInputLayout, and the TextView title to titleImage.
   */
  public FragmentProfileSetupStartNumberBinding(ScrollView rootView, EventButton connectButton,
      ConstraintLayout content, ScrollView scrollView, EventButton skipButton,
      StartNumberLayoutBinding startNumberLayout, TextView title) {
    this.rootView = rootView;
    this.nextButton = connectButton;
    this.content = content;
    this.scrollView = scrollView;
    this.backButton = skipButton;
    this.startNumberInputLayout = startNumberLayout;
    this.titleImage = title;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  public static FragmentProfileSetupStartNumberBinding bind(View rootView) {
    return StartNumberBinderFunction.BINDER.invoke(rootView);
  }
}
