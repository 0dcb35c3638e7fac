/*
 * Runs one navigation step for the anonymous-name onboarding fragment, chosen by kind. Kind 0
 * opens the profile destination, and any other kind either goes back or opens the timeline.
 */
package onboarding.nav;

import com.mylaps.eventapp.londonlandmarkshalf.R;

import functions.Producer;

import kotlin.Lazy;
import kotlin.Unit;

import navigation.Navigator;

import navsupport.SafeNavigation;

import navutil.NavigationHelper;

import nu.veldezo.event_core.feature.onboarding.name.OnboardingAnonymousNameFragment;

import reflection.PropertyRef;

public final class OnboardingNavigationAction implements Producer {
	public final int kind;
	public final OnboardingAnonymousNameFragment fragment;

	public OnboardingNavigationAction(OnboardingAnonymousNameFragment fragment, int kind) {
		this.kind = kind;
		this.fragment = fragment;
	}

	@Override
	public final Object produce() {
		int kind = this.kind;
		Unit unit = Unit.INSTANCE;
		OnboardingAnonymousNameFragment fragment = this.fragment;
		switch (kind) {
			case 0:
				PropertyRef[] properties = OnboardingAnonymousNameFragment.delegatedProperties;
				// The navigator is read from the fragment's Lazy only when produce() runs, not at
				// construction.
				NavigationHelper.navigateTo(R.id.action_onboardingAnonymousNameFragment_to_profile, fragment.navigator.getValue());
				break;
			default:
				Lazy navController = fragment.navigator;
				// When returnToPrevious is set in the fragment's arguments, the user returns to
				// the prior screen instead of landing on the timeline.
				if (fragment.args.getValue().returnToPrevious) {
					((Navigator) navController.getValue()).goBack();
				} else {
					SafeNavigation.navigate((Navigator) navController.getValue(), new ToTimelineAction());
				}
		}
		return unit;
	}
}
