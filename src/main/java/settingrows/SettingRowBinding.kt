package settingrows

/** A setting row: the toggle row, under the name the settings version of the screens uses. */
typealias SettingRowBinding = nu.veldezo.event_core.databinding.ToggleRowBinding
