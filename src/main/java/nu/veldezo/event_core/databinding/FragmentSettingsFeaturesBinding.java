/*
 * Wraps the features settings screen: bind passes the root to the constructor, which casts it to
 * LinearLayout and looks up the back button and the recycler.
 */
package nu.veldezo.event_core.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.mylaps.eventapp.londonlandmarkshalf.R;
import nu.veldezo.event_core.components.EventActionButton;

/** Binding of res/layout/fragment_settings_features.xml. */
public final class FragmentSettingsFeaturesBinding implements ViewBinding {
  /**
   * rootView is public and is the same object getRoot returns; the cast in the constructor throws
   * ClassCastException for any other root type.
   */
  public final LinearLayout rootView;
  public final EventActionButton backButton;
  public final RecyclerView recyclerView;

  private FragmentSettingsFeaturesBinding(View rootView) {
    this.rootView = (LinearLayout) rootView;
    backButton = rootView.findViewById(R.id.backButton);
    recyclerView = rootView.findViewById(R.id.recyclerView);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentSettingsFeaturesBinding bind(View rootView) {
    return new FragmentSettingsFeaturesBinding(rootView);
  }
}
