/*
 * Keeps the arguments of one EventComposables.label call and repeats the call for the given
 * Composer. It passes the stored changed flags with bit 0 set through runtime.ChangedFlags.update,
 * and passes $default unchanged.
 */
package app.ui.event;

public final class LabelLambda implements functions.CheckedChangeCallback {
    public final androidx.compose.ui.Modifier $modifier;
    public final String $text;
    /**
     * Passed on as the label's float argument, with no range check here.
     */
    public final float $textAlignment;
    public final boolean $enabled;
    /**
     * Packed long value, forwarded without conversion.
     */
    public final long $foreground;
    public final int $changed;
    public final int $default;

    public LabelLambda(androidx.compose.ui.Modifier modifier, String text, float textAlignment, boolean enabled, long foreground, int changed, int defaultFlags) {
        this.$modifier = modifier;
        this.$text = text;
        this.$textAlignment = textAlignment;
        this.$enabled = enabled;
        this.$foreground = foreground;
        this.$changed = changed;
        this.$default = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) changed).intValue();
        EventComposables.label(this.$modifier, this.$text, this.$textAlignment, this.$enabled, this.$foreground, composer, runtime.ChangedFlags.update(this.$changed | 1), this.$default);
        return kotlin.Unit.INSTANCE;
    }
}
