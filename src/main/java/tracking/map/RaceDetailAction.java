/*
 * Navigation from the tracking map to a race detail screen, carrying one race id as the raceId
 * argument.
 */
package tracking.map;

import android.os.Bundle;

import com.mylaps.eventapp.londonlandmarkshalf.R;

import navigation.NavAction;

import stringformat.LongFormatter;

public final class RaceDetailAction implements NavAction {
	public final long raceId;

	public RaceDetailAction(long raceId) {
		this.raceId = raceId;
	}

	@Override
	public final Bundle arguments() {
		Bundle result = new Bundle();
		result.putLong("raceId", this.raceId);
		return result;
	}

	@Override
	public final int actionId() {
		return R.id.action_tracking_map_to_race_detail;
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof RaceDetailAction)) {
			return false;
		} else {
			RaceDetailAction that = (RaceDetailAction) other;
			// Equality and hashCode both depend only on raceId, so actions for the same race are
			// interchangeable as keys.
			return this.raceId == that.raceId;
		}
	}

	@Override
	public final int hashCode() {
		return Long.hashCode(this.raceId);
	}

	@Override
	public final String toString() {
		// LongFormatter.wrap places the id between the prefix and the closing parenthesis.
		return LongFormatter.wrap(this.raceId, "ActionTrackingMapToRaceDetail(raceId=", ")");
	}
}
