/*
 * Wraps the PIN keypad: the constructor looks up the digit grid, the biometric button and the
 * delete button once, and the PIN screen binding reaches them through its keypad field.
 */
package nu.veldezo.event_core.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;
import androidx.viewbinding.ViewBinding;
import com.mylaps.eventapp.londonlandmarkshalf.R;

/** Binding of res/layout/pin_keypad.xml: the digit keys are tagged "digit0" to "digit9". */
public final class PinKeypadBinding implements ViewBinding {
  private final View rootView;
  public final GridLayout digitGrid;
  public final Button biometricButton;
  public final Button deleteButton;

  private PinKeypadBinding(View rootView) {
    this.rootView = rootView;
    // Only the grid is bound, not the individual digit keys, so those have to be found inside
    // digitGrid.
    digitGrid = rootView.findViewById(R.id.digitGrid);
    biometricButton = rootView.findViewById(R.id.biometricButton);
    deleteButton = rootView.findViewById(R.id.deleteButton);
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static PinKeypadBinding bind(View rootView) {
    return new PinKeypadBinding(rootView);
  }
}
