/*
 * Holds a country code; every code gets the same flag drawable.
 */
package model

import com.mylaps.eventapp.londonlandmarkshalf.R

// A country by its ISO code.
data class Country(val code: String) {
    val flagRes: Int get() = R.drawable.ic_flag
}
