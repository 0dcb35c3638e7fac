/*
 * Binds the profile QR screen, whose root must be a FrameLayout because bind casts it and throws
 * ClassCastException otherwise. The loader, the content view and the QR image view are looked up
 * once and kept as fields.
 */
package nu.veldezo.event_core.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.viewbinding.ViewBinding;
import com.mylaps.eventapp.londonlandmarkshalf.R;

/** Binding of res/layout/fragment_profile_qr.xml: the loader, and the content with the QR image. */
public final class FragmentProfileQrBinding implements ViewBinding {
  private final FrameLayout rootView;
  /**
   * loader and content are plain View fields, so only View methods such as visibility apply to
   * them without a cast.
   */
  public final View loader;
  public final View content;
  public final ImageView qrImageView;

  private FragmentProfileQrBinding(FrameLayout rootView) {
    this.rootView = rootView;
    loader = rootView.findViewById(R.id.loader);
    content = rootView.findViewById(R.id.content);
    qrImageView = rootView.findViewById(R.id.qrImageView);
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentProfileQrBinding bind(View rootView) {
    return new FragmentProfileQrBinding((FrameLayout) rootView);
  }
}
