/*
 * Draws two kinds of list row. A participant row shows the participant's name and a text, and
 * passes the participant to the callback when tapped. A split row shows the split's name, its
 * distance in the chosen unit and its time.
 */
package splits

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.SplitX
import nu.veldezo.event_core.data.model.UnitDistance

object SplitComposables {
    /** The participant's name and [text]; tapping the row hands the participant to [onClick] when [enabled]. */
    @Composable
    @JvmStatic
    fun participantRow(modifier: Modifier = Modifier, participant: Participant, text: String, enabled: Boolean = true, onClick: (Any?) -> Any?) {
        // When enabled is false the row still shows, but taps are ignored.
        Row(modifier.fillMaxWidth().clickable(enabled) { onClick(participant) }.padding(vertical = 8.dp)) {
            Text(participant.displayName(), Modifier.weight(1f))
            Text(text)
        }
    }

    /** A split: its name, its distance in [unit] (the split's is in kilometres) and its time. */
    @Composable
    @JvmStatic
    fun splitRow(unit: UnitDistance, split: SplitX, participant: Participant, position: Int) {
        // Kilometres are divided by 1.609344 for miles and shown to one decimal, so a 21.1 km
        // split shows "13.1 mi". The format follows the default locale, so the decimal mark can be
        // a comma.
        val distance = if (unit == UnitDistance.MILES) "%.1f mi".format(split.distance / 1.609344) else "%.1f km".format(split.distance)
        Row(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
            Text(split.name, Modifier.weight(1f))
            // The horizontal padding keeps the distance apart from the name and the time.
            Text(distance, Modifier.padding(horizontal = 8.dp))
            // A split without a time shows empty text.
            Text(split.time.orEmpty())
        }
    }
}
