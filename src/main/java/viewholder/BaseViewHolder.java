/*
 * Common superclass for the app's RecyclerView holders; it adds no state.
 */
package viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** The list holders' base: a RecyclerView holder of one item view. */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
    /**
     * RecyclerView.ViewHolder rejects a null itemView with IllegalArgumentException.
     */
    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
