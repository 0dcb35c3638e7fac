/*
 * Acts as several fragment callbacks in one class, with the id given at construction choosing the
 * behaviour. It covers refresh state, participant navigation, race list submission, page
 * appending, reload and race selection. The value arrives as unchecked Any?, and each branch casts
 * it to the type that branch needs.
 */
package participants.find

import extensions.navigateToParticipant
import lists.RaceListUpdate
import model.SelectableRace
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.RaceStartType
import nu.veldezo.event_core.data.model.RaceState
import nu.veldezo.event_core.data.model.RaceStats
import nu.veldezo.event_core.data.model.Sport
import nu.veldezo.event_core.feature.participants.FindParticipantsFragment
import timing.RaceTimingInfo
import java.time.ZonedDateTime

class FindParticipantsCallback(
    val fragment: FindParticipantsFragment,
    val id: Int,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        // Ids 0 to 4 have fixed meanings. Every other id falls to the else branch, which requires
        // a Race and throws ClassCastException for anything else.
        when (id) {
            0 -> fragment.binding.swipeRefresh.isRefreshing = value as Boolean
            // A value that is not a Participant is ignored here instead of failing a cast.
            1 -> if (value is Participant) navigateToParticipant(fragment.navController, value.id)
            2 -> {
                val list = value as List<SelectableRace>
                // The submitted list is always one entry longer than the input. Example: for two
                // races with none selected, the adapter receives three entries and the synthetic
                // first one is marked selected.
                fragment.raceAdapter.submitList(
                    buildList {
                        // Leading entry that stands for all participants; selected when no race is selected
                        add(
                            SelectableRace(
                                Race(
                                    -1L,
                                    "",
                                    ZonedDateTime.now(),
                                    0.0,
                                    RaceState.BEFORE,
                                    Sport.UNKNOWN,
                                    RaceStartType.GUNTIME,
                                    RaceStats(),
                                    RaceTimingInfo(emptyList()),
                                ),
                                list.none { it.selected },
                            )
                        )

                        addAll(list)
                    },
                    RaceListUpdate(25, list, fragment),
                )
            }

            3 -> {
                // The has-more flag is false when pagination, its links or its next link is null.
                val pagination = fragment.viewModel.pagination
                fragment.participantAdapter.appendPage(
                    value as List<Participant>,
                    pagination?.links?.next != null,
                )
            }

            4 -> fragment.viewModel.refresh()
            else -> fragment.viewModel.selectedRaceId.value = (value as Race).id
        }
    }
}
