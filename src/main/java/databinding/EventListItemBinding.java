/*
 * Holds direct references to one event list row's views, so adapters skip repeated lookups.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Binding of res/layout/horizontal_list_item_event.xml. */
public final class EventListItemBinding implements ViewBinding {
    /**
     * The row's top view. getRoot returns it, and it is the view that gets attached to the list.
     */
    public final ConstraintLayout root;
    /**
     * Typed as a plain View, so only View methods apply to it without a cast.
     */
    public final View bullet;
    public final TextView date;
    public final ImageView favorite;
    public final ImageView flag;
    public final ImageView image;
    public final TextView location;
    public final ImageView logo;
    public final TextView name;
    public final ConstraintLayout sportsContainer;
    /**
     * Flow is a ConstraintLayout helper that lays out the views it references in wrapping rows.
     */
    public final Flow sportsFlow;

    public EventListItemBinding(ConstraintLayout root, View bullet, TextView date, ImageView favorite, ImageView flag,
            ImageView image, TextView location, ImageView logo, TextView name, ConstraintLayout sportsContainer,
            Flow sportsFlow, int kind) {
        this.root = root;
        this.bullet = bullet;
        this.date = date;
        this.favorite = favorite;
        this.flag = flag;
        this.image = image;
        this.location = location;
        this.logo = logo;
        this.name = name;
        this.sportsContainer = sportsContainer;
        this.sportsFlow = sportsFlow;
    }

    /**
     * Returns root widened to View, as the ViewBinding contract declares.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
