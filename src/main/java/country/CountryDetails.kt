/*
 * The Locale has an empty language and the code as its country. A code that no locale data knows
 * comes back unchanged as its own name.
 */
package country

import java.util.Locale

/** A country by its ISO code, named in the device language. */
data class CountryDetails(val code: String) {
    fun displayName(): String = Locale("", code).displayCountry
}
