package nu.veldezo.event_core.data.model

/** A part of the event's onboarding, by its key. */
data class OnboardingPart(val key: String)
