/*
 * Wraps the root view of an inflated list row. bind only stores the view and looks up no children,
 * so it cannot fail on a missing id.
 */
package app.ui.list;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/** Binding of a list row whose views are read through its root. */
public final class ListItemBinding implements ViewBinding {
    public final View root;

    private ListItemBinding(View root) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ListItemBinding bind(View rootView) {
        return new ListItemBinding(rootView);
    }
}
