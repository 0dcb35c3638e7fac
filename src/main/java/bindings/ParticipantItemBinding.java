/*
 * Binds a participant row. inflate creates the layout, and the constructor casts the root to
 * FrameLayout and looks up the container, the donut progress, the image and the name views by id.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.github.lzyzsd.circleprogress.DonutProgress;
import com.mylaps.eventapp.londonlandmarkshalf.R;

/** Binding of res/layout/participant_item.xml. */
public final class ParticipantItemBinding implements ViewBinding {
  public final FrameLayout root;
  public final FrameLayout container;
  public final DonutProgress progress;
  public final ImageView image;
  public final TextView name;

  private ParticipantItemBinding(View rootView) {
    root = (FrameLayout) rootView;
    container = rootView.findViewById(R.id.container);
    progress = rootView.findViewById(R.id.progress);
    image = rootView.findViewById(R.id.image);
    name = rootView.findViewById(R.id.name);
  }

  @Override
  public FrameLayout getRoot() {
    return root;
  }

  public static ParticipantItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, inflate returns the parent instead of the row, so the FrameLayout
    // cast and the id lookups then act on the parent.
    return new ParticipantItemBinding(inflater.inflate(R.layout.participant_item, parent, attachToParent));
  }
}
