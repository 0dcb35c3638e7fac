/*
 * Defines the fan hub's screen state, its two navigation requests and a holder of cheers flows.
 * UiState is one full snapshot. The three MutableStateFlows in CheersRouter hold values of the
 * same types as the cheers, cheersPages and labels fields of UiState, and can be collected in its
 * scope.
 */
package app.mibenix

import androidx.paging.PagingData
import app.participant.PaData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.feature.mibenix.MibenixTab

/** What the fan hub of a participant shows; [navigationEvent] is a pending [ShowLogin] or [ShowStartNumber]. */
data class UiState(
    val loading: Boolean,
    val participantProfile: Profile?,
    val participant: Participant?,
    val authenticated: Boolean,
    val busy: Boolean,
    val sheetRequested: Boolean,
    val tab: MibenixTab,
    val participations: List<Participant>,
    val race: Race?,
    val cheers: PaData,
    val messages: Flow<PagingData<*>>,
    val cheersPages: Boolean,
    val labels: Boolean,
    val error: String?,
    val navigationEvent: Any? = null,
)

/** The fan hub asks the user to log in. */
object ShowLogin

/** The fan hub opens the start-number sheet with [startNumber]. */
data class ShowStartNumber(val startNumber: String?) {
    /**
     * A getter, so a new action object is built from startNumber on each read.
     */
    val direction get() = ActionMibenixToProfileStartNumberBottomSheetFragment(startNumber)
}

/** The cheers part of the fan hub: its summary, whether cheer pages exist, whether labels show; [job] runs in [scope]. */
class CheersRouter(val scope: CoroutineScope) {
    /**
     * Starts as an empty summary: blank title and summary, empty lists, nulls and progress 0,
     * which is what collectors see before the first update.
     */
    val cheers = MutableStateFlow(PaData("", null, emptyList(), emptyList(), null, null, null, null, emptyList(), "", 0f))
    val cheersPages = MutableStateFlow(false)
    val labels = MutableStateFlow(false)
    var job: Job? = null
}
