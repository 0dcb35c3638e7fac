/*
 * A ViewBinding over plain final fields: getRoot returns the root as given, content is the other
 * view callers read, and kind is only stored.
 */
package genericbinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/** Binding of a layout whose code reads one view besides its root; kind names the layout. */
public final class PairBinding implements ViewBinding {
    public final int kind;
    public final View root;
    public final View content;

    public PairBinding(int kind, View root, View content) {
        this.kind = kind;
        this.root = root;
        this.content = content;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
