/*
 * Binds a lone TextView marker and writes its label at bind time. bindStart and bindStop differ
 * only in the string resource they set.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.mylaps.eventapp.londonlandmarkshalf.R;

/** Binding of res/layout/ranking_marker_view.xml, the start or the finish marker of the info sheet. */
public final class MarkerViewBinding implements ViewBinding {
  private final TextView rootView;

  /**
   * Private, so every binding comes from bindStart or bindStop and always carries its label.
   */
  private MarkerViewBinding(TextView rootView, int textRes) {
    this.rootView = rootView;
    rootView.setText(textRes);
  }

  @Override
  public TextView getRoot() {
    return rootView;
  }

  public static MarkerViewBinding bindStart(View rootView) {
    // The cast throws ClassCastException if the root view is not a TextView.
    return new MarkerViewBinding((TextView) rootView, R.string.ranking_info_start);
  }

  public static MarkerViewBinding bindStop(View rootView) {
    return new MarkerViewBinding((TextView) rootView, R.string.ranking_info_finish);
  }
}
