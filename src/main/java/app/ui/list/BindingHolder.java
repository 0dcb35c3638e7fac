/*
 * Keeps one ListItemBinding as a single final reference.
 */
package app.ui.list;

public final class BindingHolder {

    public final ListItemBinding binding;

    public BindingHolder(ListItemBinding binding) {
        this.binding = binding;
    }
}
