package app.ui.list;

import java.util.List;

import bindings.SectionBinding;
import callbacks.SelectionHandler;
import items.ItemCallback;
import items.ItemListAdapter;
import viewholder.BaseViewHolder;

/**
 * SectionViewHolder holds reference to view and binding
 */
public final class SectionViewHolder extends BaseViewHolder {
    public static final int defaultPosition = 0;
    public final ItemListAdapter adapter;
    public final List items;
    public final SelectionHandler selectionHandler;
    public final SectionBinding binding;

    /**
     * Each holder creates its own ItemListAdapter from itemCallback. It is given the items, parent-hierarchy
     * animation is turned off, and the adapter is attached to the recycler view once, here. The container must
     * have a LayoutTransition.
     */
    public SectionViewHolder(SectionBinding binding, List items, ItemCallback selectionCallback, ItemCallback itemCallback) {
        super(binding.root);
        this.binding = binding;
        this.items = items;
        this.selectionHandler = selectionCallback;
        this.adapter = new ItemListAdapter(itemCallback);
        adapter.setItems(items);
        binding.container.getLayoutTransition().setAnimateParentHierarchy(false);
        binding.recyclerView.setAdapter(adapter);
    }
}
