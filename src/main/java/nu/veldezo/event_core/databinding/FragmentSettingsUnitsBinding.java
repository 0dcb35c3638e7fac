/*
 * Holds the units settings screen's root, back button, content layout and recycler, all set by the
 * public constructor. bind does no lookup here and returns whatever ViewBinder.INSTANCE builds
 * from the root.
 */
package nu.veldezo.event_core.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import app.wrappers.ViewBinder;
import nu.veldezo.event_core.components.EventActionButton;

/** Binding of res/layout/fragment_settings_units.xml; {@link ViewBinder} looks its views up. */
public final class FragmentSettingsUnitsBinding implements ViewBinding {
  public final LinearLayout rootView;
  public final EventActionButton back;
  public final LinearLayout content;
  public final RecyclerView recycler;

  /**
   * Stores each argument unchanged; getRoot returns the rootView passed here.
   */
  public FragmentSettingsUnitsBinding(LinearLayout rootView, EventActionButton back, LinearLayout content, RecyclerView recycler) {
    this.rootView = rootView;
    this.back = back;
    this.content = content;
    this.recycler = recycler;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentSettingsUnitsBinding bind(View rootView) {
    return ViewBinder.INSTANCE.invoke(rootView);
  }
}
