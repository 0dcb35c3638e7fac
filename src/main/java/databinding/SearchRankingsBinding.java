/*
 * Holds the rankings search screen's views as final fields, all given at once by the constructor.
 * getRoot returns the ConstraintLayout root.
 */
package databinding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import nu.veldezo.event_core.components.EventActionButton;
import nu.veldezo.event_core.components.EventSwipeRefreshLayout;

/** Binding of res/layout/search_rankings.xml. */
public final class SearchRankingsBinding implements ViewBinding {
  private final ConstraintLayout rootView;
  public final ImageView arrow;
  public final EventActionButton back;
  /**
   * Shows no rows until a layout manager and an adapter are set on it.
   */
  public final RecyclerView recycler;
  /**
   * Typed as a CardView, so a click listener for scrolling to the top goes on the card itself.
   */
  public final CardView scrollToTopButton;
  /**
   * Read the query through getText. Its content can be empty.
   */
  public final EditText searchBar;
  public final EventSwipeRefreshLayout swipeRefresh;
  public final LinearLayout toolbar;

  /**
   * Only stores references. It neither inflates nor looks anything up, so all views must come from
   * one inflated layout.
   */
  public SearchRankingsBinding(ConstraintLayout rootView, ImageView arrow, EventActionButton back,
      RecyclerView recycler, CardView scrollToTopButton, EditText searchBar,
      EventSwipeRefreshLayout swipeRefresh, LinearLayout toolbar) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.back = back;
    this.recycler = recycler;
    this.scrollToTopButton = scrollToTopButton;
    this.searchBar = searchBar;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers need no cast.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
