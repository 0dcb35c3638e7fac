/*
 * Holds one sport card's views. kind records which of the two layouts was inflated, so an adapter
 * can tell them apart.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of res/layout/horizontal_list_item_sport.xml (kind 0) and its fixed variant (kind 1).
 */
public final class SportItemBinding implements ViewBinding {
    /**
     * root and card are separate fields, both typed CardView. Nothing here says whether they refer
     * to one view.
     */
    public final CardView root;
    public final TextView eventCount;
    public final ImageView image;
    public final CardView card;
    public final TextView title;
    public final int kind;

    public SportItemBinding(CardView root, TextView eventCount, ImageView image, CardView card, TextView title, int kind) {
        this.root = root;
        this.eventCount = eventCount;
        this.image = image;
        this.card = card;
        this.title = title;
        this.kind = kind;
    }

    /**
     * Returns root typed only as View, so callers cast to reach CardView methods.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
