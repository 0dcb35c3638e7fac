// Stand-in for the country-data library's Moshi adapter (the library is not on Maven Central):
// reads and writes a country as its ISO code.
package nl.darkbyte.country_data.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import model.Country

class CountryAdapter {
    @ToJson
    fun toJson(country: Country): String = country.code

    @FromJson
    fun fromJson(code: String): Country = Country(code)
}
