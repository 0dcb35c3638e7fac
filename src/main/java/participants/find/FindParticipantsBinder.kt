/*
 * Builds the typed binding for the find-participants screen from an inflated root view. It looks
 * up each required child by resource ID and passes them, with the root cast to CoordinatorLayout,
 * to FragmentFindParticipantsBinding. The lookups are nested in a fixed order, so the first
 * missing ID ends the method with a NullPointerException that carries that ID's resource name.
 * Lookups after it are never attempted. Nothing is cached between calls, and each call walks the
 * tree again.
 */
package participants.find

import android.view.View
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import androidx.viewbinding.ViewBindings
import com.mylaps.eventapp.londonlandmarkshalf.R
import nu.veldezo.event_core.components.EventActionButton
import nu.veldezo.event_core.components.EventSwipeRefreshLayout
import nu.veldezo.event_core.databinding.FragmentFindParticipantsBinding

object FindParticipantsBinder {
    /**
     * Each lookup casts with `as T?`, which accepts null but not a wrong type. A child found under
     * the right ID but of another class throws ClassCastException rather than the missing-view
     * NullPointerException.
     */
    fun bind(view: View): FragmentFindParticipantsBinding {
        val i = R.id.appBarLayout
        val appbarLayout = ViewBindings.findChildViewById<View>(view, i) as AppBarLayout?
        if (appbarLayout != null) {
            val i2 = R.id.arrow
            val imageView = ViewBindings.findChildViewById<View>(view, i2) as ImageView?
            if (imageView != null) {
                val i3 = R.id.back
                val eventActionButton = ViewBindings.findChildViewById<View>(view, i3) as EventActionButton?
                if (eventActionButton != null) {
                    // The root is cast rather than looked up, so the method requires that view is
                    // itself a CoordinatorLayout. This cast only runs after the app bar, arrow and
                    // back lookups succeed.
                    val coordinatorLayout = view as CoordinatorLayout
                    // The race_recycler and recycler IDs are used inline instead of through a
                    // local, so the throws for them name the IDs directly. The order of the checks
                    // is unaffected.
                    val recyclerView = ViewBindings.findChildViewById<View>(view, R.id.race_recycler) as RecyclerView?
                    if (recyclerView != null) {
                        val recyclerView2 = ViewBindings.findChildViewById<View>(view, R.id.recycler) as RecyclerView?
                        if (recyclerView2 != null) {
                            val i4 = R.id.scrollToTopButton
                            val cardView = ViewBindings.findChildViewById<View>(view, i4) as CardView?
                            if (cardView != null) {
                                val i5 = R.id.search
                                val eventActionButton2 = ViewBindings.findChildViewById<View>(view, i5) as EventActionButton?
                                if (eventActionButton2 != null) {
                                    val i6 = R.id.swipeRefresh
                                    val eventSwipeRefreshLayout = ViewBindings.findChildViewById<View>(view, i6) as EventSwipeRefreshLayout?
                                    if (eventSwipeRefreshLayout != null) {
                                        // The argument order must match the binding's constructor.
                                        // The root appears twice: first as the binding root and
                                        // again as the coordinator layout field.
                                        return FragmentFindParticipantsBinding(
                                            coordinatorLayout,
                                            appbarLayout,
                                            imageView,
                                            eventActionButton,
                                            coordinatorLayout,
                                            recyclerView,
                                            recyclerView2,
                                            cardView,
                                            eventActionButton2,
                                            eventSwipeRefreshLayout
                                        )
                                    }
                                    // Each throw follows the if for the view it guards, so the
                                    // innermost throw reports the last lookup (swipeRefresh) and
                                    // the outermost reports the first (appBarLayout). Example: if
                                    // search is absent but every earlier view exists, only the
                                    // throw that names i5 is reached.
                                    throw NullPointerException(
                                        "Missing required view with ID: ".plus(
                                            view.resources.getResourceName(i6)
                                        )
                                    )
                                }
                                throw NullPointerException(
                                    "Missing required view with ID: ".plus(
                                        view.resources.getResourceName(i5)
                                    )
                                )
                            }
                            throw NullPointerException(
                                "Missing required view with ID: ".plus(
                                    view.resources.getResourceName(i4)
                                )
                            )
                        }
                        throw NullPointerException(
                            "Missing required view with ID: ".plus(
                                view.resources.getResourceName(R.id.recycler)
                            )
                        )
                    }
                    throw NullPointerException(
                        "Missing required view with ID: ".plus(
                            view.resources.getResourceName(R.id.race_recycler)
                        )
                    )
                }
                throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        view.resources.getResourceName(i3)
                    )
                )
            }
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(i2)
                )
            )
        }
        throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(i)
            )
        )
    }
}
