/*
 * Keeps the arguments of one EventComposables.surface call and repeats the call for the Composer
 * passed to invoke. The arguments are a Modifier, a Shape, two longs, a float and a
 * ComposableLambda.
 */
package app.ui.event;

import androidx.compose.ui.graphics.Shape;

public final class TimerLambda implements functions.CheckedChangeCallback {
    public final androidx.compose.ui.Modifier $modifier;
    public final Shape $style;
    /**
     * $foreground and $trailingContent are both longs and reach surface in this order, as its
     * third and fourth arguments.
     */
    public final long $foreground;
    public final long $trailingContent;
    public final float $tint;
    public final androidx.compose.runtime.internal.ComposableLambda $extra;
    public final int $changed;
    public final int $default;

    public TimerLambda(androidx.compose.ui.Modifier modifier, Shape style, long foreground, long trailingContent, float tint, androidx.compose.runtime.internal.ComposableLambda extra, int changed, int defaultFlags) {
        this.$modifier = modifier;
        this.$style = style;
        this.$foreground = foreground;
        this.$trailingContent = trailingContent;
        this.$tint = tint;
        this.$extra = extra;
        this.$changed = changed;
        this.$default = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) changed).intValue();
        // Sets bit 0 of $changed before update, so 0 becomes 1, and passes $default unchanged.
        EventComposables.surface(this.$modifier, this.$style, this.$foreground, this.$trailingContent, this.$tint, this.$extra, composer, runtime.ChangedFlags.update(this.$changed | 1), this.$default);
        return kotlin.Unit.INSTANCE;
    }
}
