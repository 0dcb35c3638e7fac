/*
 * Wraps one chip's views. Both layouts share their ids, so one class serves both, and layout
 * records which one was inflated.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of res/layout/horizontal_ranking_item.xml and horizontal_race_item.xml (same views);
 * layout tells which: 0 the race chip, 1 the ranking chip.
 */
public final class HorizontalRankingItemBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final TextView name;
  /**
   * Space is an empty view that only takes up room in the layout.
   */
  public final Space space;
  /**
   * Set once in the constructor. Adapters can read it to tell race chips from ranking chips.
   */
  public final int layout;

  public HorizontalRankingItemBinding(LinearLayout rootView, TextView name, Space space, int layout) {
    this.rootView = rootView;
    this.name = name;
    this.space = space;
    this.layout = layout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
