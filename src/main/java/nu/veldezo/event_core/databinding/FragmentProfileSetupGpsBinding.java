/*
 * Holds the GPS setup step's views in fields that the public constructor fills. bind does no
 * lookups itself and returns whatever GpsBinderFunction.BINDER builds from the root. getRoot
 * returns the ScrollView, and content is a separate ConstraintLayout field.
 */
package nu.veldezo.event_core.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import nu.veldezo.event_core.components.EventButton;
import profilesetup.GpsBinderFunction;

/**
 * Binding of res/layout/fragment_profile_setup_gps.xml, bound by {@link GpsBinderFunction}: the
 * status text is the title, the signal icon and circle are tinted with the state's colour.
 */
public final class FragmentProfileSetupGpsBinding implements ViewBinding {
  private final ScrollView rootView;
  public final ConstraintLayout content;
  public final EventButton actionButton;
  public final TextView descriptionTextView;
  public final TextView titleTextView;
  public final ImageView statusImageView;
  public final ImageView iconImageView;
  public final EventButton skipButton;

  /**
   * Parameter names differ from the fields they fill: enableGpsButton becomes actionButton,
   * gpsDescription becomes descriptionTextView, signalCircle becomes statusImageView and
   * signalIcon becomes iconImageView, so code reading the fields must map them back this way.
   */
  public FragmentProfileSetupGpsBinding(ScrollView rootView, ConstraintLayout content,
      EventButton enableGpsButton, TextView gpsDescription, TextView gpsStatus,
      ImageView signalCircle, ImageView signalIcon, EventButton skipButton) {
    this.rootView = rootView;
    this.content = content;
    this.actionButton = enableGpsButton;
    this.descriptionTextView = gpsDescription;
    this.titleTextView = gpsStatus;
    this.statusImageView = signalCircle;
    this.iconImageView = signalIcon;
    this.skipButton = skipButton;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  public static FragmentProfileSetupGpsBinding bind(View rootView) {
    return GpsBinderFunction.BINDER.invoke(rootView);
  }
}
