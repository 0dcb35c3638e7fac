/*
 * Gathers the views of the ranking info sheet as final fields under a scrolling root. The two
 * markers are nested bindings. MarkerViewBinding can only be built through its factories, so their
 * labels are already set when they arrive here.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import nu.veldezo.event_core.components.EventButton;

/** Binding of res/layout/ranking_info_bottom_sheet.xml. */
public final class RankingInfoBottomSheetBinding implements ViewBinding {
  /**
   * A NestedScrollView root lets the sheet's content scroll when it is taller than the space it
   * gets.
   */
  private final NestedScrollView rootView;
  public final ImageView backgroundCircle;
  public final EventButton confirmationButton;
  public final ConstraintLayout container;
  public final View horizontalLine;
  public final ImageView innerCircle;
  /**
   * A nested binding, not a view. Reach its TextView through getRoot.
   */
  public final MarkerViewBinding markerStart;
  public final MarkerViewBinding markerStop;
  public final ImageView outerCircle;
  public final ImageView trackingIcon;

  /**
   * Takes every view ready-made. It neither inflates nor looks anything up, so the caller must
   * pass views from the same inflated layout.
   */
  public RankingInfoBottomSheetBinding(NestedScrollView rootView, ImageView backgroundCircle,
      EventButton confirmationButton, ConstraintLayout container, View horizontalLine,
      ImageView innerCircle, MarkerViewBinding markerStart, MarkerViewBinding markerStop,
      ImageView outerCircle, ImageView trackingIcon) {
    this.rootView = rootView;
    this.backgroundCircle = backgroundCircle;
    this.confirmationButton = confirmationButton;
    this.container = container;
    this.horizontalLine = horizontalLine;
    this.innerCircle = innerCircle;
    this.markerStart = markerStart;
    this.markerStop = markerStop;
    this.outerCircle = outerCircle;
    this.trackingIcon = trackingIcon;
  }

  /**
   * Narrows the ViewBinding return type to NestedScrollView, so callers need no cast.
   */
  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }
}
