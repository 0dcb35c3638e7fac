/*
 * Holds the views of the following screen in final fields that the public constructor fills, with
 * no lookup in this class, so the caller decides which view goes into which field. getRoot hands
 * back the outermost CoordinatorLayout, while content is a second CoordinatorLayout field.
 * emptyState is a nested binding, so its own views are reached through it.
 */
package nu.veldezo.event_core.databinding;

import android.widget.FrameLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import emptystate.EmptyStateBinding;
import nu.veldezo.event_core.components.EventActionButton;
import nu.veldezo.event_core.components.EventSwipeRefreshLayout;

/** Binding of res/layout/fragment_following.xml (bound by app.following.FollowingBinder). */
public final class FragmentFollowingBinding implements ViewBinding {
  private final CoordinatorLayout rootView;
  public final EventActionButton addButton;
  public final EventActionButton close;
  public final CoordinatorLayout content;
  public final EmptyStateBinding emptyState;
  public final RecyclerView recycler;
  public final EventActionButton scanQrActionButton;
  public final FrameLayout scrollContainer;
  public final EventSwipeRefreshLayout swipeRefresh;

  /**
   * Every argument is stored as given, with no null check or lookup, so a null passed here stays
   * null in its field.
   */
  public FragmentFollowingBinding(CoordinatorLayout rootView, EventActionButton addButton, EventActionButton close,
      CoordinatorLayout content, EmptyStateBinding emptyState, RecyclerView recycler,
      EventActionButton scanQrActionButton, FrameLayout scrollContainer, EventSwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.close = close;
    this.content = content;
    this.emptyState = emptyState;
    this.recycler = recycler;
    this.scanQrActionButton = scanQrActionButton;
    this.scrollContainer = scrollContainer;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }
}
