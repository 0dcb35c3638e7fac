package app.di

import androidx.core.os.bundleOf
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.test.core.app.ApplicationProvider
import backend.BackendStandIn
import main.App
import main.MainActivity
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SwitchingGraphTest {
    @Test
    fun everySwitchingIdYieldsItsObjectFromTheAppGraph(): Unit = BackendStandIn.start().use {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val graph = ApplicationProvider.getApplicationContext<App>().singletonComponent
        fun switching(id: Int): Any {
            // Each id gets its own view-model key, and the default args carry participantId and
            // raceId 1 for view models that read screen arguments.
            val extras = MutableCreationExtras(activity.defaultViewModelCreationExtras).apply {
                set(ViewModelProvider.NewInstanceFactory.VIEW_MODEL_KEY, "vm$id")
                set(DEFAULT_ARGS_KEY, bundleOf("participantId" to 1L, "raceId" to 1L))
            }
            return SwitchingFactory(graph, ActivityComponent(graph, extras), id).get()
        }
        // associateWith keeps each result by its id for the identity checks below.
        val built = (0..78).associateWith { id -> switching(id).also { assertNotNull("id $id", it) } }
        assertSame(graph.profileRepository.get(), (built[4] as overview.OverviewViewModel).profileRepository)
        assertSame(graph.passingRepository.get(), (built[51] as spectator.SpectatorViewModel).passingSource)
        assertSame(graph.analytics.get(), (built[30] as navigation.NavigationViewModel).analytics.tracker)
        // 79 is one past the last id, and the factory rejects it with AssertionError.
        assertThrows(AssertionError::class.java) { switching(79) }
    }
}
