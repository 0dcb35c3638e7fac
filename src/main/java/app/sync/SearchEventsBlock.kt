/*
 * Defers the event search: invoking the block sends the stored filter JSON, which may be null, to
 * the repository's event API and returns the page it answers.
 */
package app.sync

import nu.veldezo.event_core.data.model.Event
import nu.veldezo.shared.data.model.PagedCollection

/** The search call of [EventRepository.searchEvents], with the filter already encoded as JSON. */
class SearchEventsBlock(
    private val repository: EventRepository,
    private val filterJson: String?,
    private val kind: Int,
) : suspend () -> PagedCollection<Event> {
    override suspend fun invoke(): PagedCollection<Event> = repository.eventApi.searchEvents(filterJson)
}
