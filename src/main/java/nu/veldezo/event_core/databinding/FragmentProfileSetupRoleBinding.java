/*
 * Wraps the role setup step: the constructor looks up the scroll view and next button, and wraps
 * the roles child in a ProfileSetupRolesBinding that is reached through roles.
 */
package nu.veldezo.event_core.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import androidx.viewbinding.ViewBinding;
import com.mylaps.eventapp.londonlandmarkshalf.R;

/** Binding of res/layout/fragment_profile_setup_role.xml. */
public final class FragmentProfileSetupRoleBinding implements ViewBinding {
  private final View rootView;
  public final ScrollView scrollView;
  public final ProfileSetupRolesBinding roles;
  public final Button nextButton;

  private FragmentProfileSetupRoleBinding(View rootView) {
    this.rootView = rootView;
    scrollView = rootView.findViewById(R.id.scrollView);
    // Casting a null to ViewGroup succeeds in Java, but the nested constructor then calls
    // findViewById on it, so a missing roles id throws NullPointerException.
    roles = ProfileSetupRolesBinding.bind(rootView.findViewById(R.id.roles));
    nextButton = rootView.findViewById(R.id.nextButton);
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static FragmentProfileSetupRoleBinding bind(View rootView) {
    return new FragmentProfileSetupRoleBinding(rootView);
  }
}
