/*
 * View holder over the binding's root view. The binding is stored before ViewBinder.bind gets this
 * holder and the click handler.
 */
package app.ui.list;

import binder.ViewBinder;
import click.ClickHandler;
import itembindings.ItemBinding;
import viewholder.BaseViewHolder;

/**
 * ItemViewHolder holds reference to view and binding
 */
public final class ItemViewHolder extends BaseViewHolder {

    public final ItemBinding binding;

    public ItemViewHolder(ItemBinding itemBinding, ClickHandler handler) {
        super(itemBinding.root);
        this.binding = itemBinding;
        ViewBinder.bind(this, handler);
    }

}
