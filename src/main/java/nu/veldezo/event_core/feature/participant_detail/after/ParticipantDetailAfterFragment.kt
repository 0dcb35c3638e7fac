package nu.veldezo.event_core.feature.participant_detail.after

import androidx.fragment.app.Fragment

// The participant screen after the race, as far as DbStatementDispatcher 27 names it.
class ParticipantDetailAfterFragment : Fragment()
