/*
 * Holds direct references to the views of the Veldezo login layout, one field per view, with
 * getRoot giving the coordinator root.
 */
package nu.veldezo.sportid.databinding;

import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import nu.veldezo.shared.components.VeldezoInput;

/** Binding of res/layout/fragment_veldezo_login.xml (bound by app.login.binding.VeldezoLoginBindingAdapter). */
public final class FragmentVeldezoLoginBinding implements ViewBinding {
  private final CoordinatorLayout rootView;
  public final ImageButton back;
  /**
   * A VeldezoInput holds its own edit field, so unlike the Material binding there are no separate
   * emailInput or passwordInput fields; the text is reached through the input.
   */
  public final VeldezoInput email;
  public final MaterialButton forgotPasswordButton;
  public final MaterialButton loginButton;
  public final ProgressBar loginButtonProgress;
  public final VeldezoInput password;
  public final TextView title;

  /**
   * Assigns the given views unchecked; they must all come from the same inflated layout.
   */
  public FragmentVeldezoLoginBinding(CoordinatorLayout rootView, ImageButton back, VeldezoInput email,
      MaterialButton forgotPasswordButton, MaterialButton loginButton, ProgressBar loginButtonProgress,
      VeldezoInput password, TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.email = email;
    this.forgotPasswordButton = forgotPasswordButton;
    this.loginButton = loginButton;
    this.loginButtonProgress = loginButtonProgress;
    this.password = password;
    this.title = title;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }
}
