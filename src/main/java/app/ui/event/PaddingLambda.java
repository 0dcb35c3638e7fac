package app.ui.event;

import androidx.compose.material.n2_2;

import layout.PaddingModifiers;

/**
 * Draws the icon painter with ICON_TINT, inset by $padding on a fresh modifier chain.
 */
public final class PaddingLambda implements functions.CheckedChangeCallback {
    public final float $padding;

    public PaddingLambda(float padding) {
        this.$padding = padding;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        runtime.ComposeContext composer = (runtime.ComposeContext) obj;
        int intValue = ((Number) changed).intValue();
        boolean hasChanges = (intValue & 3) != 2;
        int forceFlag = intValue & 1;
        runtime.ComposeContextImpl composerImpl = (runtime.ComposeContextImpl) composer;
        // This is skipped when the low two bits are 0b10 and bit 0 is clear. The mask rule is the
        // same as in ButtonLambda.
        if (composerImpl.shouldExecute(forceFlag, hasChanges)) {
            ui.UiModifier modifier = PaddingModifiers.padding(ui.ModifierCompanion.INSTANCE, this.$padding);
            n2_2.b(icons.IconPainters.painter(), null, modifier, graphics.Colors.ICON_TINT, composerImpl, 3120, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
