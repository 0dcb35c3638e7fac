/*
 * Wraps the newsletter bottom sheet's inflated view: bind passes the root to the private
 * constructor, which keeps it, casts it as layoutRoot and looks up the title, error text, close
 * and submit buttons once.
 */
package nu.veldezo.event_core.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.mylaps.eventapp.londonlandmarkshalf.R;

/** Binding of res/layout/fragment_newsletter_bottom_sheet.xml. */
public final class FragmentNewsletterBottomSheetBinding implements ViewBinding {
  private final View rootView;
  public final LinearLayout layoutRoot;
  public final TextView textTitle;
  public final TextView textError;
  public final ImageButton buttonClose;
  public final MaterialButton buttonSubmit;

  private FragmentNewsletterBottomSheetBinding(View rootView) {
    this.rootView = rootView;
    // layoutRoot is the root itself, not a child; the cast throws ClassCastException if the root
    // is not a LinearLayout, so bind fails before any lookup.
    layoutRoot = (LinearLayout) rootView;
    textTitle = rootView.findViewById(R.id.textTitle);
    textError = rootView.findViewById(R.id.textError);
    buttonClose = rootView.findViewById(R.id.buttonClose);
    buttonSubmit = rootView.findViewById(R.id.buttonSubmit);
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static FragmentNewsletterBottomSheetBinding bind(View rootView) {
    return new FragmentNewsletterBottomSheetBinding(rootView);
  }
}
