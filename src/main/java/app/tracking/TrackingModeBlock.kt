/*
 * Pairs a live-data block, which emits the tracking view model's mode label once per run, with a
 * lookup table that gives each RaceState ordinal a case number.
 */
package app.tracking

import androidx.lifecycle.LiveDataScope
import nu.veldezo.event_core.data.model.RaceState

/** The when-mapping table over RaceState (1-based). */
object RaceStateWhenMappings {
    /**
     * Slot i holds i + 1, so the first constant maps to 1 and no slot stays 0.
     */
    @JvmField
    val `$SwitchMap$nu$veldezo$event_core$data$model$RaceState` = IntArray(RaceState.values().size) { it + 1 }
}

/** The tracking view model's live block: emits its tracking mode. */
class TrackingModeBlock(val viewModel: TrackingViewModel, val c: Any?, val mode: Int) : suspend (LiveDataScope<Any?>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<Any?>) {
        scope.emit(viewModel.trackingMode(mode))
    }
}
