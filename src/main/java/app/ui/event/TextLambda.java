/*
 * Replays EventComposables.linkText for id 0, or InfoComposables.infoRow for any other id, with a
 * Modifier, a string, one Object argument and an Action. The caller supplies $classId, and
 * $onClick must hold a String for id 0 or a TextState otherwise, or the cast in invoke throws
 * ClassCastException.
 */
package app.ui.event;

public final class TextLambda implements functions.CheckedChangeCallback {
    public final int $classId;
    public final androidx.compose.ui.Modifier $modifier;
    public final String $paddedText;
    public final Object $onClick;
    public final functions.Action $block;
    public final int $changed;
    public final int $default;

    /**
     * Any classId other than 0 takes the infoRow path, so only 0 reaches linkText.
     */
    public TextLambda(androidx.compose.ui.Modifier modifier, String paddedText, Object onClick, functions.Action block, int changed, int defaultFlags, int classId) {
        this.$classId = classId;
        this.$modifier = modifier;
        this.$paddedText = paddedText;
        this.$onClick = onClick;
        this.$block = block;
        this.$changed = changed;
        this.$default = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        switch (this.$classId) {
            case 0:
                String text = (String) this.$onClick;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Number) changed).intValue();
                // Both branches set bit 0 of $changed before runtime.ChangedFlags.update and
                // forward $default unchanged.
                EventComposables.linkText(this.$modifier, this.$paddedText, text, this.$block, composer, runtime.ChangedFlags.update(this.$changed | 1), this.$default);
                return kotlin.Unit.INSTANCE;
            default:
                state.TextState textState = (state.TextState) this.$onClick;
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                ((Number) changed).intValue();
                splits.InfoComposables.infoRow(this.$modifier, this.$paddedText, textState, this.$block, composer2, runtime.ChangedFlags.update(this.$changed | 1), this.$default);
                return kotlin.Unit.INSTANCE;
        }
    }
}
