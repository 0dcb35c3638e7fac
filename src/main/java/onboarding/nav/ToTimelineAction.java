/*
 * Fixed navigation from the anonymous-name onboarding screen to the timeline that always carries
 * event_id -1 and holds no state of its own.
 */
package onboarding.nav;

import android.os.Bundle;

import com.mylaps.eventapp.londonlandmarkshalf.R;

import navigation.NavAction;

public final class ToTimelineAction implements NavAction {
	@Override
	public final Bundle arguments() {
		Bundle result = new Bundle();
		result.putLong("event_id", -1L);
		return result;
	}

	@Override
	public final int actionId() {
		return R.id.action_onboardingAnonymousNameFragment_to_timeline;
	}

	@Override
	public final boolean equals(Object other) {
		// With no fields, every instance equals every other, and hashCode returns one constant to
		// match.
		if (this == other) {
			return true;
		} else if (!(other instanceof ToTimelineAction)) {
			return false;
		} else {
			return true;
		}
	}

	@Override
	public final int hashCode() {
		return Long.hashCode(-1L);
	}

	@Override
	public final String toString() {
		return "ActionOnboardingAnonymousNameFragmentToTimeline(eventId=-1)";
	}
}
