package settings

import androidx.annotation.StringRes

/** A unit setting: the preference [key] its choice is stored under, its [title] and its options. */
data class UnitSetting(val key: String, @StringRes val title: Int, val options: List<UnitOption>)

/** One option of a unit setting: the unit it stands for and its [label]. */
data class UnitOption(val value: Enum<*>, @StringRes val label: Int)
