/*
 * Draws a circular avatar with the profile's initials on a light grey fill. The size is given in
 * dp. The onClick default does nothing, so an avatar can be used without a tap action.
 */
@file:JvmName("ProfileComposables")

package profile

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import nu.veldezo.event_core.data.model.Profile

/** The profile's round avatar, [avatarSize] across, with its initials; tapping it runs [onClick]. */
@Composable
fun avatar(avatarSize: Float, profile: Profile, onClick: () -> Any? = {}) {
    // Takes the first letter of each non-null, non-empty name. For example, "ada" and null give
    // "a", which is shown as "A".
    val initials = listOfNotNull(profile.firstName, profile.lastName).mapNotNull { it.firstOrNull() }.joinToString("")
    // The clip comes before the background and the clickable, so both the fill and the click
    // indication are round.
    Box(
        Modifier.size(avatarSize.dp).clip(CircleShape).background(Color.LightGray).clickable { onClick() },
        contentAlignment = Alignment.Center,
    ) {
        Text(initials.uppercase())
    }
}
