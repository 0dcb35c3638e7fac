package app.ui.event;

import graphics.OutlineShape;

/**
 * Reruns surface with the captured values. $foreground and $trailingContent are both long, so
 * swapping them still compiles but changes the call.
 */
public final class TimerLambda implements functions.CheckedChangeCallback {
    public final ui.UiModifier $modifier;
    public final OutlineShape $style;
    public final long $foreground;
    public final long $trailingContent;
    public final float $tint;
    public final composables.ComposableContent $extra;
    public final int $changed;
    public final int $default;

    public TimerLambda(ui.UiModifier modifier, OutlineShape style, long foreground, long trailingContent, float tint, composables.ComposableContent extra, int changed, int defaultFlags) {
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
        runtime.ComposeContext composer = (runtime.ComposeContext) obj;
        ((Number) changed).intValue();
        // Bit 0 of $changed is forced on, and $default is passed as is.
        EventComposables.surface(this.$modifier, this.$style, this.$foreground, this.$trailingContent, this.$tint, this.$extra, composer, runtime.ChangedFlags.update(this.$changed | 1), this.$default);
        return kotlin.Unit.INSTANCE;
    }
}
