package features

import nu.veldezo.event_core.global.Feature

/** A row of the features screen: a feature and whether it is on. */
data class FeatureToggle(val feature: Feature, val enabled: Boolean)
