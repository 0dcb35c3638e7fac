/*
 * View binding of a layout whose root is a single TextView: bind casts the root, so any other root
 * type throws ClassCastException.
 */
package itembindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.mylaps.eventapp.londonlandmarkshalf.R;

/** Binding of res/layout/item.xml. */
public final class ItemBinding implements ViewBinding {
    public final TextView root;

    private ItemBinding(TextView root) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ItemBinding bind(View rootView) {
        return new ItemBinding((TextView) rootView);
    }

    public static ItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Pass attachToParent false: when it is true, inflate returns the parent ViewGroup, which
        // the cast in bind rejects.
        return bind(inflater.inflate(R.layout.item, parent, attachToParent));
    }
}
