package app.following

import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.m1_2
import app.scroll.RefreshCoroutine
import nu.veldezo.event_core.feature.following.FollowingFragment
import qb.j_2
import s6.w_2
import s6.y1_2
import ty.a0_2

class FollowingInsetsListener(val majorityFragment: FollowingFragment) : w_2, j_2 {
    override fun G(view: View, windowInsetsCompat: y1_2): y1_2 {

        val insetsInsets = windowInsetsCompat.a.g(519)

        // Only left, top and right are applied; the bottom value is not used here.
        val container = majorityFragment.binding.content
        container.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            leftMargin = insetsInsets.a
            rightMargin = insetsInsets.c
            topMargin = insetsInsets.b
        }
        // Returned unchanged and unconsumed.
        return windowInsetsCompat
    }

    override fun e() {
        val viewModel = majorityFragment.viewModel
        // A new RefreshCoroutine is built on every call.
        a0_2.C(m1_2.k(viewModel), null, null, RefreshCoroutine(viewModel, null, 1), 3)
    }
}
