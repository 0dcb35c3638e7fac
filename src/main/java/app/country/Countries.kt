/*
 * Wraps a code in a Country directly, with no lookup or validation.
 */
package app.country

import model.Country

object Countries {
    /** The country of an ISO code ("xx" stands for none known). */
    fun fromCode(code: String): Country = Country(code)
}
