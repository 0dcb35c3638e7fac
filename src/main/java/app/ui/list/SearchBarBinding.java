/*
 * Holds the search bar's two icon views, which are passed in directly instead of being looked up
 * from a root view.
 */
package app.ui.list;

import android.view.View;
import android.widget.ImageView;

/** The search bar's icons: the search icon shows while the query is empty, the clear icon otherwise. */
public final class SearchBarBinding {
    public final ImageView iconImageView;
    public final ImageView clearIconImageView;

    public SearchBarBinding(ImageView iconImageView, ImageView clearIconImageView) {
        this.iconImageView = iconImageView;
        this.clearIconImageView = clearIconImageView;
    }
}
