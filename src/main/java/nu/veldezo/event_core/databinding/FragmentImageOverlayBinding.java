/*
 * Looks up the image overlay's animated image, loading indicator and close button once, when bind
 * wraps an inflated view, and keeps them beside the root.
 */
package nu.veldezo.event_core.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.viewbinding.ViewBinding;
import com.mylaps.eventapp.londonlandmarkshalf.R;

/** Binding of res/layout/fragment_image_overlay.xml. */
public final class FragmentImageOverlayBinding implements ViewBinding {
  private final View rootView;
  public final ImageView imageGif;
  public final ProgressBar loading;
  public final ImageButton buttonClose;

  private FragmentImageOverlayBinding(View rootView) {
    this.rootView = rootView;
    // findViewById returns null instead of throwing when no view under the root has the id, so any
    // of these fields may be null.
    imageGif = rootView.findViewById(R.id.imageGif);
    loading = rootView.findViewById(R.id.loading);
    buttonClose = rootView.findViewById(R.id.buttonClose);
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static FragmentImageOverlayBinding bind(View rootView) {
    return new FragmentImageOverlayBinding(rootView);
  }
}
