/*
 * Turns an inflated ranking info bottom sheet view into a RankingInfoBottomSheetBinding. Each
 * expected child view is looked up by ID, and a missing one throws NullPointerException naming its
 * resource. Only some of the found views are kept and passed to the binding, together with two
 * marker sub-bindings built by MarkerViewBinding. The root view must be a NestedScrollView.
 */
package app.ranking.viewmodel

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import com.mylaps.eventapp.londonlandmarkshalf.R
import databinding.MarkerViewBinding
import databinding.RankingInfoBottomSheetBinding
import nu.veldezo.event_core.components.EventButton

class RankingInfoBottomSheetBindingFunction : (View) -> RankingInfoBottomSheetBinding {
    /**
     * Lookups run top to bottom, so when several views are missing, the exception names only the
     * first one reached.
     */
    override fun invoke(p1: View): RankingInfoBottomSheetBinding {
        val backgroundCircle = p1.findViewById<ImageView?>(R.id.backgroundCircle)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    p1.resources.getResourceName(
                        R.id.backgroundCircle
                    )
                )
            )
        // centerImage is only checked for presence; its result is discarded and is not part of the
        // returned binding, yet binding still fails if the layout lacks it.
        p1.findViewById<FrameLayout?>(R.id.centerImage)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    p1.resources.getResourceName(
                        R.id.centerImage
                    )
                )
            )
        val confirmationButton = p1.findViewById<EventButton?>(R.id.confirmationButton)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    p1.resources.getResourceName(
                        R.id.confirmationButton
                    )
                )
            )
        val container = p1.findViewById<ConstraintLayout?>(R.id.container)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    p1.resources.getResourceName(
                        R.id.container
                    )
                )
            )
        // The same presence-only check applies to description and, further down, to flagFinish,
        // flagStart, iconFinish, iconStart and title. Removing any of these from the layout makes
        // invoke throw, even though the binding never holds them.
        p1.findViewById<TextView?>(R.id.description) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                p1.resources.getResourceName(
                    R.id.description
                )
            )
        )
        p1.findViewById<ImageView?>(R.id.flagFinish)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    p1.resources.getResourceName(
                        R.id.flagFinish
                    )
                )
            )
        p1.findViewById<ImageView?>(R.id.flagStart)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    p1.resources.getResourceName(
                        R.id.flagStart
                    )
                )
            )
        val horizontalLine = p1.findViewById<View?>(R.id.horizontalLine)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    p1.resources.getResourceName(
                        R.id.horizontalLine
                    )
                )
            )
        p1.findViewById<FrameLayout?>(R.id.iconFinish)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    p1.resources.getResourceName(
                        R.id.iconFinish
                    )
                )
            )
        p1.findViewById<FrameLayout?>(R.id.iconStart)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    p1.resources.getResourceName(
                        R.id.iconStart
                    )
                )
            )
        val innerCircle = p1.findViewById<ImageView?>(R.id.innerCircle)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    p1.resources.getResourceName(
                        R.id.innerCircle
                    )
                )
            )
        // The markerStart view is null-checked before MarkerViewBinding.bindStart receives it, so
        // that call never gets a missing view; markerStop goes through bindStop in the same way.
        val markerStart = MarkerViewBinding.bindStart(p1.findViewById(R.id.markerStart)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    p1.resources.getResourceName(
                        R.id.markerStart
                    )
                )
            ))
        val markerStop = MarkerViewBinding.bindStop(p1.findViewById(R.id.markerStop)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    p1.resources.getResourceName(
                        R.id.markerStop
                    )
                )
            ))
        val outerCircle = p1.findViewById<ImageView?>(R.id.outerCircle)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    p1.resources.getResourceName(
                        R.id.outerCircle
                    )
                )
            )
        // title is looked up with an ID from the subscaleview library's R class rather than the
        // app's own, so the layout's view must carry that ID.
        p1.findViewById<TextView?>(com.davemorrissey.labs.subscaleview.R.id.title) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                p1.resources.getResourceName(
                    com.davemorrissey.labs.subscaleview.R.id.title
                )
            )
        )
        val trackingIcon = p1.findViewById<ImageView?>(R.id.trackingIcon)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    p1.resources.getResourceName(
                        R.id.trackingIcon
                    )
                )
            )
        // Arguments follow the binding constructor's order: root, backgroundCircle,
        // confirmationButton, container, horizontalLine, innerCircle, the two marker bindings,
        // outerCircle and trackingIcon. The root cast throws ClassCastException if the view is not
        // a NestedScrollView.
        return RankingInfoBottomSheetBinding(
            p1 as NestedScrollView,
            backgroundCircle,
            confirmationButton,
            container,
            horizontalLine,
            innerCircle,
            markerStart,
            markerStop,
            outerCircle,
            trackingIcon
        )
    }

    /**
     * invoke keeps no state between calls, so this one shared instance can bind any number of
     * views.
     */
    companion object {
        val BINDER: RankingInfoBottomSheetBindingFunction =
            RankingInfoBottomSheetBindingFunction()
    }
}
