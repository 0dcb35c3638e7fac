/*
 * Handles a click in a country popup. The clicked item's position in items picks the country at
 * the same index in adapter.countries; its display name fills the input field, and onSelected
 * receives it.
 */
package app.ui.list;

import android.view.MenuItem;
import android.widget.PopupMenu;

import java.util.ArrayList;

import country.CountryDetails;

public final class PopupMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {

    public final CountryAdapter adapter;
    public final ArrayList items;

    public PopupMenuItemClickListener(ArrayList list, CountryAdapter adapter) {
        this.items = list;
        this.adapter = adapter;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        // items must be in the same order as adapter.countries; a menu item that is not in the
        // list gives -1, which is not a valid index.
        int index = this.items.indexOf(menuItem);
        CountryAdapter adapter = this.adapter;
        CountryDetails countryObj = adapter.countries.get(index);
        adapter.binding.input.setText(countryObj.displayName());
        adapter.onSelected.invoke(countryObj);
        return true;
    }
}
