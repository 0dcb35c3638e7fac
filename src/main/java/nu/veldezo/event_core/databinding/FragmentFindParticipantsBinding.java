/*
 * Holds direct references to the views of the find-participants screen, all created and passed in
 * by the caller, and returns the coordinator layout as the root view. Every field is final and set
 * once in the constructor, so the binding never changes which views it points to.
 */
package nu.veldezo.event_core.databinding;

import android.widget.ImageView;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.AppBarLayout;
import nu.veldezo.event_core.components.EventActionButton;
import nu.veldezo.event_core.components.EventSwipeRefreshLayout;

/** Binding of res/layout/fragment_find_participants.xml (bound by participants.find.FindParticipantsBinder). */
public final class FragmentFindParticipantsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, unlike the view fields, which callers read
   * directly.
   */
  private final CoordinatorLayout rootView;
  public final AppBarLayout appBarLayout;
  public final ImageView arrow;
  public final EventActionButton back;
  /**
   * A separate field from rootView even though it has the same type; the constructor takes both,
   * and nothing here checks whether they are the same view.
   */
  public final CoordinatorLayout coordinatorLayout;
  public final RecyclerView raceRecycler;
  public final RecyclerView recycler;
  public final CardView scrollToTopButton;
  public final EventActionButton search;
  public final EventSwipeRefreshLayout swipeRefresh;

  /**
   * Parameters of the same type can be swapped without a compile error: the two
   * CoordinatorLayouts, the two RecyclerViews and the two EventActionButtons. The argument order
   * therefore has to match the fields exactly, or raceRecycler and recycler, or back and search,
   * would end up bound to each other's views.
   */
  public FragmentFindParticipantsBinding(CoordinatorLayout rootView, AppBarLayout appBarLayout,
      ImageView arrow, EventActionButton back, CoordinatorLayout coordinatorLayout,
      RecyclerView raceRecycler, RecyclerView recycler, CardView scrollToTopButton,
      EventActionButton search, EventSwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.arrow = arrow;
    this.back = back;
    this.coordinatorLayout = coordinatorLayout;
    this.raceRecycler = raceRecycler;
    this.recycler = recycler;
    this.scrollToTopButton = scrollToTopButton;
    this.search = search;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }
}
