/*
 * Navigation from the tracking map to the weather info screen for one day, always with isNow true.
 */
package tracking.map;

import android.os.Bundle;

import com.mylaps.eventapp.londonlandmarkshalf.R;

import navigation.NavAction;

import strings.DaoMapHelper;

public final class CurrentWeatherAction implements NavAction {
	/**
	 * Must be non-null, because equals and hashCode call methods on it directly.
	 */
	public final String day;

	public CurrentWeatherAction(String day) {
		this.day = day;
	}

	@Override
	public final Bundle arguments() {
		Bundle result = new Bundle();
		result.putString("day", this.day);
		result.putBoolean("isNow", true);
		return result;
	}

	@Override
	public final int actionId() {
		return R.id.action_tracking_map_to_current_weather_info;
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (other instanceof CurrentWeatherAction) {
			CurrentWeatherAction that = (CurrentWeatherAction) other;
			// Only day is compared, since isNow is the same constant in every instance.
			return this.day.equals(that.day);
		} else {
			return false;
		}
	}

	@Override
	public final int hashCode() {
		// Boolean.hashCode(true) is a constant, so the hash varies only with day.
		return Boolean.hashCode(true) + this.day.hashCode() * 31;
	}

	@Override
	public final String toString() {
		return DaoMapHelper.concat("ActionTrackingMapToCurrentWeatherInfo(day=", this.day, ", isNow=true)");
	}
}
