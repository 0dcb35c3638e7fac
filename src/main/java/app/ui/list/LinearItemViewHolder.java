/*
 * View holder over a ComponentBinding's root that keeps its binding and item callback, and stops
 * the container's layout transition from animating parent views.
 */
package app.ui.list;

import bindings.ComponentBinding;
import items.ItemCallback;
import viewholder.BaseViewHolder;

public final class LinearItemViewHolder extends BaseViewHolder {

    public final ComponentBinding binding;
    public final ItemCallback callback;

    public LinearItemViewHolder(ComponentBinding binding, ItemCallback callback) {
        super(binding.root);
        this.binding = binding;
        this.callback = callback;
        // The container must have a LayoutTransition, or this throws NullPointerException.
        binding.container.getLayoutTransition().setAnimateParentHierarchy(false);
    }
}
