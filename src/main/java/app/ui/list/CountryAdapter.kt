/*
 * Turns an input field into a country picker. A click on the input builds a popup menu with one
 * item per country and hands the items and this adapter to the menu's click listener.
 */
package app.ui.list

import android.view.MenuItem
import android.widget.PopupMenu
import country.CountryDetails

/** A tap on the input opens a menu of the countries; the pick fills the input and is reported. */
class CountryAdapter(
    @JvmField val binding: CountryInputBinding,
    @JvmField val countries: List<CountryDetails>,
    @JvmField val onSelected: (CountryDetails) -> Unit,
) {
    init {
        binding.input.setOnClickListener { show() }
    }

    fun show() {
        val popup = PopupMenu(binding.input.context, binding.input)
        // The items are kept in the order of countries, so index i of items belongs to
        // countries[i].
        val items = ArrayList<MenuItem>()
        for (country in countries) {
            items.add(popup.menu.add(country.displayName()))
        }
        popup.setOnMenuItemClickListener(PopupMenuItemClickListener(items, this))
        popup.show()
    }
}
