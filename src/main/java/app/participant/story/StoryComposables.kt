/*
 * Draws the story card as a white, padded column of texts, with the three stats spread across one
 * row at the bottom; the file-level JvmName makes Java callers see these functions on a class
 * named StoryComposables.
 */
@file:JvmName("StoryComposables")

package app.participant.story

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** A shareable card: the title, the participant and their race, event and place, and three stats. */
@Composable
fun storyCard(
    modifier: Modifier = Modifier,
    raceName: String,
    fullName: String,
    description: String,
    title: String,
    location: String,
    eventName: String,
    primaryStat: String,
    secondaryStat: String,
    tertiaryStat: String,
) {
    // background comes before padding, so the white also fills the padded edge.
    Column(modifier.background(Color.White).padding(24.dp)) {
        Text(title, style = MaterialTheme.typography.h5)
        Text(fullName, style = MaterialTheme.typography.h6)
        Text(description)
        Text(raceName)
        // An empty location still leaves a trailing comma and space.
        Text("$eventName, $location")
        // SpaceBetween puts the first stat at the start, the last at the end and the middle one
        // midway.
        Row(Modifier.fillMaxWidth().padding(top = 16.dp), Arrangement.SpaceBetween) {
            Text(primaryStat)
            Text(secondaryStat)
            Text(tertiaryStat)
        }
    }
}
