/*
 * Reads the default locale's language code, e.g. en, on each call.
 */
package app.prefs

import java.util.Locale

object Prefs {
    /** The language the event API answers in: the device's. */
    fun getEventApiLanguage(): String = Locale.getDefault().language
}
