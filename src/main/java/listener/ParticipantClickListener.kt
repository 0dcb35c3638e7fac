/*
 * Holds the detail fragment, one participant and a kind as public fields; as long as a view keeps
 * this listener, the fragment stays referenced.
 */
package listener

import android.view.View
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.feature.participant_detail.after.ParticipantDetailAfterFragment

// The click listener DbStatementDispatcher 27 sets on a participant row; the code holds nothing
// a click on that row does.
class ParticipantClickListener(val fragment: ParticipantDetailAfterFragment, val participant: Participant, val kind: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {}
}
