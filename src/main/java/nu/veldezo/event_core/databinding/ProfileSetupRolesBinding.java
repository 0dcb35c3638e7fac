/*
 * Wraps the role group used by the role setup step: bind casts the root to ViewGroup, and the
 * constructor finds the views first, second and third inside it.
 */
package nu.veldezo.event_core.databinding;

import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import com.mylaps.eventapp.londonlandmarkshalf.R;

/** Binding of res/layout/profile_setup_roles.xml: the three role toggles and their parent. */
public final class ProfileSetupRolesBinding implements ViewBinding {
  private final ViewGroup rootView;
  public final View first;
  public final View second;
  public final View third;
  public final ViewGroup fourth;

  private ProfileSetupRolesBinding(ViewGroup rootView) {
    this.rootView = rootView;
    first = rootView.findViewById(R.id.first);
    second = rootView.findViewById(R.id.second);
    third = rootView.findViewById(R.id.third);
    // fourth is the root itself, the same object getRoot returns, not a child found by id.
    fourth = rootView;
  }

  @Override
  public ViewGroup getRoot() {
    return rootView;
  }

  public static ProfileSetupRolesBinding bind(View rootView) {
    return new ProfileSetupRolesBinding((ViewGroup) rootView);
  }
}
