/*
 * Renders a composable lambda in a bare ComponentActivity under Robolectric, then collects the
 * texts of its unmerged semantics tree depth-first to check what each composable shows. compose
 * casts its argument to a function of Composer and Int and calls it with the current composer and
 * 0. Any such lambda object can therefore be passed, including the app's row, section and label
 * lambdas built directly with their arguments.
 */
package tracking.map

import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class WeatherAndElevationComposeTest {
    /**
     * A node's own Text entries come first, then its children's in order; a node without Text adds
     * nothing.
     */
    private fun texts(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
            node.children.flatMap { texts(it) }

    private fun compose(content: Any): List<String> {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        @Suppress("UNCHECKED_CAST")
        val body = content as (androidx.compose.runtime.Composer, Int) -> Any?
        activity.setContent { body(currentComposer, 0) }
        // Runs the composition and layout posted to the main looper, so the semantics tree exists
        // before it is read.
        ShadowLooper.idleMainLooper()
        // The content view's first child is the ComposeView that setContent adds, and that view's
        // first child owns the semantics tree.
        val root = (activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0) as RootForTest
        // The unmerged tree lists texts one by one, even inside nodes that merge their
        // descendants.
        return texts(root.semanticsOwner.unmergedRootSemanticsNode)
    }

    @Test
    fun weatherRowComposesItsThreeItems() {
        val row = WeatherInfoRow(com.mylaps.eventapp.londonlandmarkshalf.R.drawable.ic_star, true, "18°", graphics.Colors.activeColor, "12 km/h", 90, "65%")
        // The drawable, flag, colour and Int argument add no text; only the three strings appear,
        // in their argument order.
        assertEquals(listOf("18°", "12 km/h", "65%"), compose(row))
    }

    @Test
    fun elevationSectionComposesTitleGraphAndLabels() {
        val section = ElevationSectionContent(
            composeui.UiModifier(androidx.compose.ui.Modifier), listOf(10, 30, 20), listOf("0 km", "5 km"),
            functions.UnaryCallback { it }, 0,
        )
        // The section supplies the "Elevation" title itself. The Int list adds no text, so only
        // the title and the two labels appear.
        assertEquals(listOf("Elevation", "0 km", "5 km"), compose(section))
    }

    @Test
    fun restartLambdasRerunTheirComposables() {
        val label = app.ui.event.LabelLambda(androidx.compose.ui.Modifier, "Start", 0f, true, graphics.Colors.activeColor, 0, 0)
        assertEquals(listOf("Start"), compose(label))
    }
}
