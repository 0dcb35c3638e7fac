/*
 * Builds a ScrollableElement's node directly, then places the element in a full-size Box in a
 * Robolectric activity. It feeds the view a synthetic vertical drag and checks that the
 * ScrollState moved forward.
 */
package app.scroll

import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ScrollableElementTest {
    @Test
    fun elementBuildsDragNodeThatScrollsItsState() {
        val state = ScrollState(0)
        // create() is the element's node factory, and the node must hold the same ScrollState.
        val node = ScrollableElement(state, false).create()
        assertEquals(state, node.state)

        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { Box(Modifier.fillMaxSize().then(ScrollableElement(state, false))) }
        // Idling the main looper lets composition and layout finish before views are looked up.
        ShadowLooper.idleMainLooper()
        // The content frame's first child is the ComposeView added by setContent, and its first
        // child is the view that receives the touches.
        val view = (activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0)
        val t = SystemClock.uptimeMillis()
        // Down at y 300, then ten moves of 20 px each up to 100, a 200 px upward drag.
        var y = 300f
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100f, y, 0))
        for (i in 1..10) {
            y -= 20f
            // Moves are 16 ms apart, about one frame each, and the looper is idled after each so
            // the gesture is handled step by step.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, 100f, y, 0))
            ShadowLooper.idleMainLooper()
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 100f, y, 0))
        ShadowLooper.idleMainLooper()
        // Dragging the finger up scrolls content forward, so the value must grow from 0.
        assertTrue("dragging up scrolls forward, was ${state.value}", state.value > 0)
    }
}
