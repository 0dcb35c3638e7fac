/*
 * Draws one icon, padded by $padding through PaddingModifiers.padding and tinted with
 * Colors.ICON_TINT. It skips to the group end when the flags show nothing changed and the composer
 * is skipping.
 */
package app.ui.event;

import icons.MaterialIcons;

import layout.PaddingModifiers;

public final class PaddingLambda implements functions.CheckedChangeCallback {
    public final float $padding;

    public PaddingLambda(float padding) {
        this.$padding = padding;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) obj;
        int intValue = ((Number) changed).intValue();
        boolean hasChanges = (intValue & 3) != 2;
        if (hasChanges || !composerImpl.getSkipping()) {
            androidx.compose.ui.Modifier modifier = PaddingModifiers.padding(androidx.compose.ui.Modifier.Companion, this.$padding);
            // The painter is fetched again on each call, and the content description is null.
            MaterialIcons.icon(icons.IconPainters.painter(), null, modifier, graphics.Colors.ICON_TINT, composerImpl, 3120, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
