package app.ui.event

import android.content.Context
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import kotlin.jvm.internal.Ref
import model.OverallCategory
import model.ResultFormatter
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.ParticipantState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import participants.find.ParticipantItem

@RunWith(RobolectricTestRunner::class)
class RestartLambdasTest {
    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    private fun compose(content: Any): List<SemanticsNode> {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        @Suppress("UNCHECKED_CAST")
        val body = content as (Composer, Int) -> Any?
        activity.setContent { body(currentComposer, 0) }
        ShadowLooper.idleMainLooper()
        val root = (activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0) as RootForTest
        return nodes(root.semanticsOwner.unmergedRootSemanticsNode)
    }

    private fun texts(content: Any) = compose(content).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList() }

    private val slot = composableLambdaInstance(1, true, @Composable { Text("slot") } as Any)

    @Test
    fun participantRowShowsTheParticipantAndHandsItOnWhenTapped() {
        val participant = Participant(7, firstName = "Ada", lastName = "Lind", startNumber = "101", state = ParticipantState.FINISHED, result = "1:02:03", lastCheckpoint = "10 km")
        val formatter = object : ResultFormatter {
            override fun elapsedTime() = "elapsed"
            override fun gunTime(context: Context, reference: Any?) = "gun"
            override fun netTime(context: Context) = "net"
        }
        val clicked = mutableListOf<Participant>()
        val item = ParticipantItem(participant, Ref.ObjectRef<ResultFormatter>().apply { element = formatter }, org.robolectric.RuntimeEnvironment.getApplication(), OverallCategory, { clicked += it }, 0L, mutableStateOf(true))
        val nodes = compose(item)
        assertEquals(listOf("101", "Ada Lind", "1:02:03", "10 km", "Overall", "gun", "net", "elapsed"), nodes.flatMap { n -> n.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList() })
        nodes.first { it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(listOf(participant), clicked)
    }

    @OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
    @Test
    fun restartLambdasRerunTheirComposables() {
        val participant = Participant(7, firstName = "Ada", lastName = "Lind", position = 3, result = "1:02:03")
        val noop = functions.Action { null }
        val pick = functions.ValueCallback { null }
        assertEquals(listOf("Read ", "more"), texts(TextLambda(Modifier, "Read ", "more", noop, 0, 0, 0)))
        assertEquals(listOf("Pace", "5:00"), texts(TextLambda(Modifier, "Pace", state.TextState("5:00"), noop, 0, 0, 1)))
        assertEquals(listOf("slot"), texts(ParticipantLambda(noop, Modifier, true, PaddingValues(), slot, 0, 0)))
        assertEquals(listOf("Ada Lind", "5 km"), texts(ParticipantLambda(Modifier, participant, "5 km", true, pick, 0, 0)))
        assertEquals(listOf("slot", "All", "Mine"), texts(FilterLambda(Modifier, FilterOptions(listOf("All", "Mine")), pick, 1, slot, 0, 0)))
        assertEquals(listOf("A", "slot"), texts(FilterLambda(options.OptionItem("A"), Modifier, options.OptionGroup {}, options.OptionItem("B"), slot, 0, 0)))
        assertEquals(listOf("Title", "Sub", "slot"), texts(MultiLambda(functions.CheckedChangeCallback { c, f -> slot.invoke(c as Composer, f as Int) }, 0, "Title", "Sub", 0, 0)))
        assertEquals(listOf("slot"), texts(MultiLambda("key", androidx.compose.foundation.lazy.layout.LazyLayoutPinnedItemList(), slot, 0, 0, 1)))
        assertEquals(listOf("Half", "5.0 km", "25:00"), texts(MultiLambda(nu.veldezo.event_core.data.model.UnitDistance.KILOMETERS, nu.veldezo.event_core.data.model.SplitX("Half", 5.0, "25:00"), participant, 0, 0, 2)))
        assertEquals(listOf("Top", "Bottom"), texts(ButtonLambda(state.HeaderState("Top", "Bottom"), 1f, 1)))
        compose(ButtonLambda(noop, 4f, 0))
        assertEquals(listOf("Cheers", "Messages", "slot"), texts(TabLambda(nu.veldezo.event_core.feature.mibenix.MibenixTab.CHEERS, false, pick, functions.CheckedChangeCallback { c, f -> slot.invoke(c as Composer, f as Int) }, functions.CheckedChangeCallback { _, _ -> null }, 0)))
        assertEquals(listOf("A", "B"), texts(TabLambda::class.java.constructors.first { it.parameterTypes[0] == state.TabState::class.java }.newInstance(state.TabState(listOf("A", "B")), null, false, noop, Modifier, 0)))
        val event = nu.veldezo.event_core.data.model.Event(1, name = "City Run")
        val story = app.participant.story.StoryData("My race", "10 km", "55:00", "5:30/km")
        assertEquals(listOf("My race", "Ada Lind", "#3 1:02:03", "NA", "City Run, NA", "10 km", "55:00", "5:30/km"), texts(TabLambda(capture.CaptureController(), participant, true, story, event)))
    }
}
