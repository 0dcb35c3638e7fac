/*
 * Holds direct references to the views of the Material login layout, one field per view, so
 * callers reach them without lookups; getRoot hands the coordinator root to whoever attaches the
 * screen.
 */
package nu.veldezo.sportid.databinding;

import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/** Binding of res/layout/fragment_material_login.xml (bound by app.login.binding.MaterialLoginBindingAdapter). */
public final class FragmentMaterialLoginBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot.
   */
  private final CoordinatorLayout rootView;
  public final ImageButton back;
  /**
   * Email and password each come as a layout plus its edit field: the layout carries the hint and
   * error, the edit field the text.
   */
  public final TextInputLayout email;
  public final TextInputEditText emailInput;
  public final MaterialButton forgotPasswordButton;
  public final MaterialButton loginButton;
  public final ProgressBar loginButtonProgress;
  public final TextInputLayout password;
  public final TextInputEditText passwordInput;
  public final TextView title;

  /**
   * Stores what it is given with no lookup or null check; the caller must pass views from one
   * inflated layout.
   */
  public FragmentMaterialLoginBinding(CoordinatorLayout rootView, ImageButton back, TextInputLayout email,
      TextInputEditText emailInput, MaterialButton forgotPasswordButton, MaterialButton loginButton,
      ProgressBar loginButtonProgress, TextInputLayout password, TextInputEditText passwordInput, TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.email = email;
    this.emailInput = emailInput;
    this.forgotPasswordButton = forgotPasswordButton;
    this.loginButton = loginButton;
    this.loginButtonProgress = loginButtonProgress;
    this.password = password;
    this.passwordInput = passwordInput;
    this.title = title;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }
}
