/*
 * Binds either of two layouts by looking up the button and image views by id under the given root.
 * The views are typed as plain View, so both layouts fit.
 */
package app.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.mylaps.eventapp.londonlandmarkshalf.R;

/**
 * Binding of res/layout/item_event.xml (image is an ImageView) and res/layout/item_map.xml (image
 * is the map preview).
 */
public final class ItemBinding implements ViewBinding {
    public final View root;
    public final View button;
    public final View image;

    private ItemBinding(View root) {
        this.root = root;
        // findViewById returns null when a layout lacks the id, so either field can be null.
        button = root.findViewById(R.id.button);
        image = root.findViewById(R.id.image);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ItemBinding bind(View rootView) {
        return new ItemBinding(rootView);
    }
}
