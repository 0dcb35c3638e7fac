/*
 * View holder over a switch item binding that keeps the binding and callback. At construction it
 * tints the toggle with colorPrimary, resolved from the root view's theme.
 */
package app.ui.list;

import com.davemorrissey.labs.subscaleview.R;

import items.ItemCallback;

import itembindings.SwitchItemBinding;

import viewholder.BaseViewHolder;

import theme.ThemeColorResolver;

/**
 * SwitchItemViewHolder holds reference to view and binding
 */
public final class SwitchItemViewHolder extends BaseViewHolder {
    public final ItemCallback callback;
    public final SwitchItemBinding binding;

    public SwitchItemViewHolder(SwitchItemBinding switchItemBinding, ItemCallback itemCallback) {
        super(switchItemBinding.root);
        binding = switchItemBinding;
        callback = itemCallback;

        // The color is resolved once per holder, here, so later theme changes do not reach an
        // existing holder.
        switchItemBinding.toggle.setSwitchColor(ThemeColorResolver.resolveColor(R.attr.colorPrimary, switchItemBinding.root));
    }
}
