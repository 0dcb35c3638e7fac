/*
 * Navigation from the tracking map to the race list, passing the race to preselect as
 * selectedRaceId.
 */
package tracking.map;

import android.os.Bundle;

import com.mylaps.eventapp.londonlandmarkshalf.R;

import navigation.NavAction;

import stringformat.LongFormatter;

public final class RaceListAction implements NavAction {
	public final long selectedRaceId;

	public RaceListAction(long selectedRaceId) {
		this.selectedRaceId = selectedRaceId;
	}

	@Override
	public final Bundle arguments() {
		Bundle result = new Bundle();
		// The value is stored as given, with no range check, under the same key name as the field.
		result.putLong("selectedRaceId", this.selectedRaceId);
		return result;
	}

	@Override
	public final int actionId() {
		return R.id.action_tracking_map_to_race_list;
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof RaceListAction)) {
			return false;
		} else {
			RaceListAction that = (RaceListAction) other;
			// Two actions are equal exactly when their selected ids match, and Long.hashCode keeps
			// hashCode in line with that.
			return this.selectedRaceId == that.selectedRaceId;
		}
	}

	@Override
	public final int hashCode() {
		return Long.hashCode(this.selectedRaceId);
	}

	@Override
	public final String toString() {
		return LongFormatter.wrap(this.selectedRaceId, "ActionTrackingMapToRaceList(selectedRaceId=", ")");
	}
}
