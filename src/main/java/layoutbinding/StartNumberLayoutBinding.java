/*
 * Binding of the start-number layout: the root is kept, and the container and edit text are found
 * by id once, when bind runs.
 */
package layoutbinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.mylaps.eventapp.londonlandmarkshalf.R;

/** Binding of res/layout/start_number_layout.xml: the start-number field and its container. */
public final class StartNumberLayoutBinding implements ViewBinding {
  private final View rootView;
  public final LinearLayout inputContainer;
  public final EditText inputEditText;

  private StartNumberLayoutBinding(View rootView) {
    this.rootView = rootView;
    // findViewById gives null for an id not in the layout, so either field can be null and fail
    // only when first used.
    inputContainer = rootView.findViewById(R.id.inputContainer);
    inputEditText = rootView.findViewById(R.id.inputEditText);
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static StartNumberLayoutBinding bind(View rootView) {
    return new StartNumberLayoutBinding(rootView);
  }
}
