/*
 * Gives Java code a static way to render one participant row by forwarding every row argument, the
 * caller's Composer and the caller's change mask to the participantRow function in
 * ParticipantRowKt. The class keeps no state, and no instance of it can be made.
 */
package participants.find;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import model.StatusTypes;
import nu.veldezo.event_core.data.model.Participant;
import nu.veldezo.event_core.data.model.RaceState;

/**
 * Calls the participant row composable (participantRow) with a composer and the change mask of its
 * first arguments; its 18 arguments take two masks, and the second (arguments 11 to 18) is passed
 * as unknown.
 */
public final class ParticipantRowBridge {
    private ParticipantRowBridge() {
    }

    /**
     * Callers must already be inside a composition, because the composer and changed parameters
     * belong to the composable call and are passed on unchanged.
     */
    public static void participantRow(Function0<Unit> onClick, String bib, String name, String lastCheckpoint, String imageUrl, String resultText, boolean expanded, String elapsedTime, long tint, StatusTypes status, String gunTime, String netTime, int categoryTitleRes, long textColor, long raceStartTime, Participant participant, RaceState raceState, boolean showIcon, Composer composer, int changed) {
        // The arguments keep their positions, so the order of the participantRow parameters and
        // the bits of the two masks stay aligned.
        ParticipantRowKt.participantRow(onClick, bib, name, lastCheckpoint, imageUrl, resultText, expanded, elapsedTime, tint, status, gunTime, netTime, categoryTitleRes, textColor, raceStartTime, participant, raceState, showIcon, composer, changed, 0);
    }
}
