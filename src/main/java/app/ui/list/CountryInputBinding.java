/*
 * Binds the country input layout: bind wraps a root view, and the constructor finds its EditText
 * by id.
 */
package app.ui.list;

import android.view.View;
import android.widget.EditText;

import androidx.viewbinding.ViewBinding;

import com.mylaps.eventapp.londonlandmarkshalf.R;

/** Binding of res/layout/country_input.xml. */
public final class CountryInputBinding implements ViewBinding {
    public final View root;
    public final EditText input;

    private CountryInputBinding(View root) {
        this.root = root;
        // findViewById returns null when the root has no R.id.input view, so input can then be
        // null.
        input = root.findViewById(R.id.input);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static CountryInputBinding bind(View rootView) {
        return new CountryInputBinding(rootView);
    }
}
