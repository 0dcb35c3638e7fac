/*
 * Wraps the share-profile setup step, whose root is itself the ScrollView. The constructor casts
 * it, then looks up the description, the views first, second and third, and the next button once.
 */
package nu.veldezo.event_core.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.mylaps.eventapp.londonlandmarkshalf.R;

/** Binding of res/layout/fragment_profile_setup_share_profile.xml. */
public final class FragmentProfileSetupShareProfileBinding implements ViewBinding {
  private final View rootView;
  public final ScrollView scrollView;
  public final TextView description;
  public final View first;
  public final View second;
  public final View third;
  public final Button nextButton;

  private FragmentProfileSetupShareProfileBinding(View rootView) {
    this.rootView = rootView;
    // scrollView and getRoot return the same object; the cast throws ClassCastException when the
    // root is not a ScrollView.
    scrollView = (ScrollView) rootView;
    description = rootView.findViewById(R.id.description);
    first = rootView.findViewById(R.id.first);
    second = rootView.findViewById(R.id.second);
    third = rootView.findViewById(R.id.third);
    nextButton = rootView.findViewById(R.id.nextButton);
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static FragmentProfileSetupShareProfileBinding bind(View rootView) {
    return new FragmentProfileSetupShareProfileBinding(rootView);
  }
}
