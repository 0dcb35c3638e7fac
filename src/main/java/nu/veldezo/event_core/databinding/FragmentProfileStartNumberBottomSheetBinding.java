/*
 * Wraps the start number bottom sheet. The root, a LinearLayout, is kept both as rootView and as
 * contentLayout, and the constructor looks up the content container, progress bar, back button and
 * save button. The number input gets its own StartNumberLayoutBinding, the same binding type the
 * setup step holds.
 */
package nu.veldezo.event_core.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.viewbinding.ViewBinding;
import com.mylaps.eventapp.londonlandmarkshalf.R;
import layoutbinding.StartNumberLayoutBinding;
import nu.veldezo.event_core.components.EventActionButton;
import nu.veldezo.event_core.components.EventButton;

/** Binding of res/layout/fragment_profile_start_number_bottom_sheet.xml. */
public final class FragmentProfileStartNumberBottomSheetBinding implements ViewBinding {
  private final View rootView;
  public final LinearLayout contentLayout;
  public final LinearLayout contentContainer;
  public final StartNumberLayoutBinding startNumberLayout;
  public final ProgressBar loadingProgressBar;
  public final EventActionButton backButton;
  public final EventButton saveButton;

  private FragmentProfileStartNumberBottomSheetBinding(View rootView) {
    this.rootView = rootView;
    contentLayout = (LinearLayout) rootView;
    contentContainer = rootView.findViewById(R.id.contentContainer);
    // The nested binding is built from the view found by id, so if that id is absent it receives
    // null.
    startNumberLayout = StartNumberLayoutBinding.bind(rootView.findViewById(R.id.startNumberLayout));
    loadingProgressBar = rootView.findViewById(R.id.loadingProgressBar);
    backButton = rootView.findViewById(R.id.backButton);
    saveButton = rootView.findViewById(R.id.saveButton);
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static FragmentProfileStartNumberBottomSheetBinding bind(View rootView) {
    return new FragmentProfileStartNumberBottomSheetBinding(rootView);
  }
}
