/*
 * Binds the component layout: bind casts the root to LinearLayout, and the constructor finds its
 * container child by id.
 */
package bindings;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.mylaps.eventapp.londonlandmarkshalf.R;

/** Binding of res/layout/component.xml. */
public final class ComponentBinding implements ViewBinding {
    public final LinearLayout root;
    public final LinearLayout container;

    private ComponentBinding(LinearLayout root) {
        this.root = root;
        container = root.findViewById(R.id.container);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ComponentBinding bind(View rootView) {
        // A root that is not a LinearLayout throws ClassCastException here.
        return new ComponentBinding((LinearLayout) rootView);
    }
}
