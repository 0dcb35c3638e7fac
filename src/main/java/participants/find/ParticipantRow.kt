/*
 * Draws one participant's row as a Compose column: a top line of bib, name, and either the result
 * text or a flag icon, then the last checkpoint when there is one, then four detail lines when
 * expanded.
 */
package participants.find

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.mylaps.eventapp.londonlandmarkshalf.R
import model.StatusTypes
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.RaceState

/**
 * One participant's row: the bib in [tint], the name, the result in [textColor] (a flag for
 * [showIcon]) and the last checkpoint; when [expanded], the category and the gun, net and elapsed
 * times. A tap runs [onClick]. Colours are packed colour values.
 */
@Composable
fun participantRow(
    onClick: () -> Unit,
    bib: String,
    name: String,
    lastCheckpoint: String,
    imageUrl: String?,
    resultText: String,
    expanded: Boolean,
    elapsedTime: String,
    tint: Long,
    status: StatusTypes,
    gunTime: String,
    netTime: String,
    categoryTitleRes: Int,
    textColor: Long,
    raceStartTime: Long,
    participant: Participant,
    raceState: RaceState,
    showIcon: Boolean,
) {
    // clickable comes before padding, so taps in the padded margin also count.
    Column(Modifier.fillMaxWidth().clickable { onClick() }.padding(16.dp, 8.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // toULong keeps the Long's bits, so a Color.value stored as a Long round-trips; an
            // ARGB int such as 0xFFFF0000 would not give red.
            Text(bib, Modifier.padding(end = 8.dp), Color(tint.toULong()))
            // weight(1f) gives the name the leftover width, pushing the result to the right end.
            Text(name, Modifier.weight(1f))
            if (showIcon) Icon(painterResource(R.drawable.ic_flag), null, tint = Color(textColor.toULong()))
            else Text(resultText, color = Color(textColor.toULong()))
        }
        if (lastCheckpoint.isNotEmpty()) Text(lastCheckpoint)
        if (expanded) {
            // categoryTitleRes must name a string resource; stringResource throws otherwise.
            Text(stringResource(categoryTitleRes), color = Color(textColor.toULong()))
            Text(gunTime)
            Text(netTime)
            Text(elapsedTime)
        }
    }
}
