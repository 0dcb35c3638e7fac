/*
 * Builds a SearchRankingsBinding from an inflated search screen by looking up each child view by
 * ID and passing them to the binding's constructor in order. The root itself must be a
 * ConstraintLayout, or the cast throws ClassCastException.
 */
package app.ranking.viewmodel

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.mylaps.eventapp.londonlandmarkshalf.R
import databinding.SearchRankingsBinding
import nu.veldezo.event_core.components.EventActionButton
import nu.veldezo.event_core.components.EventSwipeRefreshLayout

/**
 * As a (View) -> SearchRankingsBinding function, an instance can be passed wherever a
 * view-to-binding factory is expected.
 */
class SearchRankingsBindingFunction : (View) -> SearchRankingsBinding {
    /**
     * Lookups run in argument order, so the first missing view stops binding with a
     * NullPointerException whose message carries that view's resource name. The order must match
     * the constructor's parameters: root, arrow, back, recycler, scrollToTopButton, searchBar,
     * swipeRefresh, toolbar.
     */
    override fun invoke(p1: View): SearchRankingsBinding = SearchRankingsBinding(
        p1 as ConstraintLayout,
        p1.findViewById<ImageView?>(R.id.arrow)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    p1.resources.getResourceName(
                        R.id.arrow
                    )
                )
            ),
        p1.findViewById<EventActionButton?>(R.id.back)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    p1.resources.getResourceName(
                        R.id.back
                    )
                )
            ),
        p1.findViewById<RecyclerView?>(R.id.recycler)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    p1.resources.getResourceName(
                        R.id.recycler
                    )
                )
            ),
        p1.findViewById<CardView?>(R.id.scrollToTopButton)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    p1.resources.getResourceName(
                        R.id.scrollToTopButton
                    )
                )
            ),
        p1.findViewById<EditText?>(R.id.searchBar)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    p1.resources.getResourceName(
                        R.id.searchBar
                    )
                )
            ),
        p1.findViewById<EventSwipeRefreshLayout?>(R.id.swipeRefresh)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    p1.resources.getResourceName(
                        R.id.swipeRefresh
                    )
                )
            ),
        p1.findViewById<LinearLayout?>(R.id.toolbar)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    p1.resources.getResourceName(
                        R.id.toolbar
                    )
                )
            )
    )

    /**
     * invoke keeps no state, so this one shared instance is enough for every view.
     */
    companion object {
        val BINDER: SearchRankingsBindingFunction = SearchRankingsBindingFunction()
    }
}
