/*
 * Builds the following screen's view binding from an inflated root view and checks that every
 * required child exists. BINDER is one shared instance that acts as a function reference to
 * FragmentFollowingBinding.bind, so it can be passed wherever a (View) -> binding function is
 * expected. invoke looks the children up one at a time. It either returns the complete binding or
 * throws an exception naming the first view it could not find.
 */
package app.following

import android.view.View
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.mylaps.eventapp.londonlandmarkshalf.R
import emptystate.EmptyStateBinding
import kotlin.jvm.internal.FunctionReferenceImpl
import nu.veldezo.event_core.components.EventActionButton
import nu.veldezo.event_core.components.EventSwipeRefreshLayout
import nu.veldezo.event_core.databinding.FragmentFollowingBinding
import androidx.viewbinding.ViewBindings

class FollowingBinder(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), (View) -> Any? {
    companion object {
        /**
         * The arity, owner, name and JVM signature describe FragmentFollowingBinding.bind as the
         * target this reference reports.
         */
        @JvmField
        val BINDER = FollowingBinder(1, FragmentFollowingBinding::class.java, "bind", "bind(Landroid/view/View;)Lnu/veldezo/event_core/databinding/FragmentFollowingBinding;", 0)
    }

    override fun invoke(p0: View): FragmentFollowingBinding {
        // id always holds the view currently being looked up, so the failure message below names
        // the first missing one; for example, if recycler is absent, the chain stops with id =
        // R.id.recycler.
        var id = R.id.addButton
        val addButton = ViewBindings.findChildViewById<View>(p0, R.id.addButton) as EventActionButton?
        if (addButton != null) {
            id = R.id.appBarLayout
            // The app bar is only checked for presence; it is not passed into the binding.
            if ((ViewBindings.findChildViewById<View>(p0, R.id.appBarLayout) as AppBarLayout?) != null) {
                id = R.id.close
                val close = ViewBindings.findChildViewById<View>(p0, R.id.close) as EventActionButton?
                if (close != null) {
                    // The root itself must be a CoordinatorLayout, or this cast throws
                    // ClassCastException; it fills two constructor slots below.
                    val root = p0 as CoordinatorLayout
                    id = R.id.emptyStateView
                    val emptyStateView: View? = ViewBindings.findChildViewById<View>(p0, R.id.emptyStateView)
                    if (emptyStateView != null) {
                        // The empty-state child gets its own EmptyStateBinding instead of being
                        // stored as a plain view.
                        val emptyState = EmptyStateBinding.bind(emptyStateView)
                        id = R.id.recycler
                        val recycler = ViewBindings.findChildViewById<View>(p0, R.id.recycler) as RecyclerView?
                        if (recycler != null) {
                            id = R.id.scanQrActionButton
                            val scanQrActionButton = ViewBindings.findChildViewById<View>(p0, R.id.scanQrActionButton) as EventActionButton?
                            if (scanQrActionButton != null) {
                                id = R.id.scrollContainer
                                val scrollContainer = ViewBindings.findChildViewById<View>(p0, R.id.scrollContainer) as FrameLayout?
                                if (scrollContainer != null) {
                                    id = R.id.swipeRefresh
                                    val swipeRefresh = ViewBindings.findChildViewById<View>(p0, R.id.swipeRefresh) as EventSwipeRefreshLayout?
                                    if (swipeRefresh != null) {
                                        // Reached only when all eight lookups succeed.
                                        return FragmentFollowingBinding(root, addButton, close, root, emptyState, recycler,
                                            scanQrActionButton, scrollContainer, swipeRefresh)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed lookup falls through to here with its id still set.
        val resourceName = p0.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
