package com.google.common.reflect;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import model.StatusTypes;
import nu.veldezo.event_core.data.model.Participant;
import nu.veldezo.event_core.data.model.RaceState;

/**
 * The participant row composable under the app's compiled name: e is participantRow. Its 18
 * arguments take two change masks; the second (arguments 11 to 18) is passed as unknown.
 */
public final class d_2 {
    private d_2() {
    }

    public static void e(Function0<Unit> onClick, String bib, String name, String lastCheckpoint, String imageUrl, String resultText, boolean expanded, String elapsedTime, long tint, StatusTypes status, String gunTime, String netTime, int categoryTitleRes, long textColor, long raceStartTime, Participant participant, RaceState raceState, boolean showIcon, Composer composer, int changed) {
        participants.find.ParticipantRowKt.participantRow(onClick, bib, name, lastCheckpoint, imageUrl, resultText, expanded, elapsedTime, tint, status, gunTime, netTime, categoryTitleRes, textColor, raceStartTime, participant, raceState, showIcon, composer, changed, 0);
    }
}
