/*
 * Binds the switch-item layout: the root is kept, and toggle is looked up by id once, when bind
 * builds the binding.
 */
package itembindings;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.mylaps.eventapp.londonlandmarkshalf.R;

import nu.veldezo.event_core.components.ToggleSwitch;

/** Binding of res/layout/switch_item.xml. */
public final class SwitchItemBinding implements ViewBinding {
    public final View root;
    public final ToggleSwitch toggle;

    private SwitchItemBinding(View root) {
        this.root = root;
        // findViewById gives null for an id not in the layout, so toggle would then be null and
        // fail only where it is used.
        toggle = root.findViewById(R.id.toggle);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static SwitchItemBinding bind(View rootView) {
        return new SwitchItemBinding(rootView);
    }
}
