package app.participant.story

import entity.ParticipantSplit
import nu.veldezo.event_core.data.model.LivePassing
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.ParticipantDetail
import nu.veldezo.event_core.data.model.Race

/** A one-shot event of the story screen. */
sealed interface StoryEvent

/** What the story of a participant shows. */
data class CombinedStoryState(
    val details: ParticipantDetail? = null,
    val splits: List<ParticipantSplit> = emptyList(),
    val highlightTimelineEntry: LivePassing? = null,
    val participant: Participant? = null,
    val race: Race? = null,
)
