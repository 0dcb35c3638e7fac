/*
 * Binds the section layout: bind casts the root to LinearLayout, and the constructor then finds
 * the container and the RecyclerView inside it by id.
 */
package bindings;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mylaps.eventapp.londonlandmarkshalf.R;

/** Binding of res/layout/section.xml. */
public final class SectionBinding implements ViewBinding {
    public final LinearLayout root;
    public final LinearLayout container;
    public final RecyclerView recyclerView;

    private SectionBinding(LinearLayout root) {
        this.root = root;
        container = root.findViewById(R.id.container);
        // Both lookups search the whole tree under root, and a missing id leaves its field null.
        recyclerView = root.findViewById(R.id.recyclerView);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static SectionBinding bind(View rootView) {
        return new SectionBinding((LinearLayout) rootView);
    }
}
