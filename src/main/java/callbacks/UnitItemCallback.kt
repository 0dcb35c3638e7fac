/*
 * Saves a units-screen choice to the default preferences.
 */
package callbacks

import androidx.core.content.edit
import preferences.AppPreferences
import settings.UnitOption
import settings.UnitSetting

/** Kind 8: the units screen's choice, stored under the setting's key as the unit's name. */
class UnitItemCallback(val kind: Int) : (Any?, Any?) -> Unit {
    override fun invoke(item: Any?, choice: Any?) {
        val setting = item as UnitSetting
        val option = choice as UnitOption
        // The stored string is option.value.name; the KTX edit applies the change without waiting
        // for it to reach disk.
        AppPreferences.defaultPreferences.edit { putString(setting.key, option.value.name) }
    }
}
