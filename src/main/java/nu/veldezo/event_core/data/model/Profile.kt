/*
 * Holds the user's own profile, with the claimed participation and the event settings nested in
 * it. It also holds the small enums for roles, display units, and message and settings UI states.
 * fullName joins the known name parts the same way Participant.fullName does.
 */
package nu.veldezo.event_core.data.model

import model.Country
import nu.veldezo.shared.data.model.Gender

// The user's own profile; participant is the participation the user claimed.
data class Profile(
    val id: Long = 0,
    val firstName: String? = null,
    val lastName: String? = null,
    val email: String? = null,
    val country: Country? = null,
    val gender: Gender? = null,
    val dateOfBirth: String? = null,
    val participant: Participant? = null,
    val eventSettings: EventSettings? = null,
    val avatarUrl: String? = null,
) {
    /**
     * A custom getter with no backing field, so it is recomputed on every read and is not one of
     * the values copy() takes. Both names null give an empty string.
     */
    val fullName: String get() = listOfNotNull(firstName, lastName).joinToString(" ")
}

enum class ProfileRole { PARTICIPANT, SUPPORTER, VOLUNTEER }

enum class UnitSpeed { KILOMETERS_PER_HOUR, MILES_PER_HOUR }

enum class UnitDistance { KILOMETERS, MILES }

enum class UnitTemperature { CELSIUS, FAHRENHEIT }

/**
 * MessageVisibilityAdapter writes these as their lower-case names in JSON.
 */
enum class MessageVisibility { PUBLIC, PRIVATE }

enum class SearchWidgetState { OPENED, CLOSED }

enum class SettingsButtonAction { MIBENIX_ABOUT, CLOSE_MIBENIX, OPEN_MIBENIX }
