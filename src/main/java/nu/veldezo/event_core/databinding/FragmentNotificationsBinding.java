/*
 * Wraps the notifications screen's inflated root: bind builds the binding, whose constructor looks
 * up the back button, swipe-refresh container and recycler once and keeps them for the screen to
 * wire.
 */
package nu.veldezo.event_core.databinding;

import android.view.View;
import android.widget.ImageButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import com.mylaps.eventapp.londonlandmarkshalf.R;

/** Binding of res/layout/fragment_notifications.xml. */
public final class FragmentNotificationsBinding implements ViewBinding {
  private final View rootView;
  public final ImageButton buttonBack;
  public final SwipeRefreshLayout swipeRefresh;
  public final RecyclerView recyclerNotifications;

  private FragmentNotificationsBinding(View rootView) {
    this.rootView = rootView;
    // Each lookup returns null rather than throwing when the id is missing from the layout.
    buttonBack = rootView.findViewById(R.id.buttonBack);
    swipeRefresh = rootView.findViewById(R.id.swipeRefresh);
    recyclerNotifications = rootView.findViewById(R.id.recyclerNotifications);
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static FragmentNotificationsBinding bind(View rootView) {
    return new FragmentNotificationsBinding(rootView);
  }
}
