/*
 * Holds every argument of one EventComposables.contentColumn call and repeats that call with the
 * Composer passed to invoke, so the column is drawn again from the same inputs.
 */
package app.ui.event;

import androidx.compose.foundation.layout.PaddingValues;

public final class ColumnLambda implements functions.CheckedChangeCallback {
    public final functions.Action $content;
    public final androidx.compose.ui.Modifier $modifier;
    public final boolean $enabled;
    public final PaddingValues $contentPadding;
    public final long $tint;
    public final androidx.compose.foundation.ScrollState $scrollPosition;
    public final functions.ContentCallback $footer;
    /**
     * Changed flags from the first call. Invoke ORs in 1 before passing them through
     * runtime.ChangedFlags.update, so 0b10 becomes 0b11, and the low two bits handed on are always
     * 1 or 3, never 2.
     */
    public final int $changed;
    /**
     * Default-argument mask, handed to contentColumn without change.
     */
    public final int $default;

    public ColumnLambda(functions.Action content, androidx.compose.ui.Modifier modifier, boolean enabled, PaddingValues contentPadding, long tint, androidx.compose.foundation.ScrollState scrollPosition, functions.ContentCallback footer, int changed, int defaultFlags) {
        this.$content = content;
        this.$modifier = modifier;
        this.$enabled = enabled;
        this.$contentPadding = contentPadding;
        this.$tint = tint;
        this.$scrollPosition = scrollPosition;
        this.$footer = footer;
        this.$changed = changed;
        this.$default = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) changed).intValue();
        int updatedFlags = runtime.ChangedFlags.update(this.$changed | 1);
        EventComposables.contentColumn(this.$content, this.$modifier, this.$enabled, this.$contentPadding, this.$tint, this.$scrollPosition, this.$footer, composer, updatedFlags, this.$default);
        return kotlin.Unit.INSTANCE;
    }
}
