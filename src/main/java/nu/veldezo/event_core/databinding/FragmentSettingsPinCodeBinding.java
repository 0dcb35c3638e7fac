/*
 * Wraps the PIN code settings screen. The constructor casts the root to LinearLayout, finds the
 * back button, title, PIN text, error text and progress bar, and wraps the keypad child in a
 * PinKeypadBinding. The keypad's grid and buttons are therefore reached through keypad, not
 * through this binding.
 */
package nu.veldezo.event_core.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.mylaps.eventapp.londonlandmarkshalf.R;
import nu.veldezo.event_core.components.EventActionButton;

/** Binding of res/layout/fragment_settings_pin_code.xml. */
public final class FragmentSettingsPinCodeBinding implements ViewBinding {
  public final LinearLayout rootView;
  public final EventActionButton backButton;
  public final TextView textTitle;
  public final TextView textPin;
  public final TextView textError;
  public final ProgressBar progressBar;
  public final PinKeypadBinding keypad;

  private FragmentSettingsPinCodeBinding(View rootView) {
    this.rootView = (LinearLayout) rootView;
    backButton = rootView.findViewById(R.id.backButton);
    textTitle = rootView.findViewById(R.id.textTitle);
    textPin = rootView.findViewById(R.id.textPin);
    textError = rootView.findViewById(R.id.textError);
    progressBar = rootView.findViewById(R.id.progressBar);
    // PinKeypadBinding's constructor calls findViewById on what it gets, so a missing keypad id
    // makes bind throw NullPointerException.
    keypad = PinKeypadBinding.bind(rootView.findViewById(R.id.keypad));
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentSettingsPinCodeBinding bind(View rootView) {
    return new FragmentSettingsPinCodeBinding(rootView);
  }
}
