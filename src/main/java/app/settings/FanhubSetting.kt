package app.settings

import androidx.annotation.StringRes
import nu.veldezo.event_core.data.model.SettingsButtonAction

/** A row of the fan-hub settings: its text and the action of its button. */
data class FanhubSetting(@StringRes val title: Int, @StringRes val button: Int, val action: SettingsButtonAction)

/** The fan-hub settings screen's state: its rows. */
data class SettingsState(val items: List<FanhubSetting>)
