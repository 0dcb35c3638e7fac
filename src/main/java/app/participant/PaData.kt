package app.participant

import entity.Cheer
import nu.veldezo.event_core.data.model.LivePassing

/** The cheers summary of a participant: what the fan hub's cheers tab shows. */
data class PaData(
    val title: String,
    val participantName: String?,
    val cheers: List<Cheer>,
    val cheerers: List<String>,
    val lastCheer: Cheer?,
    val passing: LivePassing?,
    val startNumber: String?,
    val imageUrl: String?,
    val labels: List<String>,
    val summary: String,
    val progress: Float,
)
