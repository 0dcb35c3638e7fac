/*
 * Replays EventComposables.screenHeader for id 0 or ScreenComposables.screenContent for id 1,
 * using a captured Modifier, a float and two ints. The five-argument constructor gives 0, and the
 * four-argument one gives 1.
 */
package app.ui.event;

public final class ScreenContentLambda implements functions.CheckedChangeCallback {
    public final int $classId;
    public final androidx.compose.ui.Modifier $modifier;
    public final float $heroHeight;
    /**
     * For id 1 this is the changed-flags word, ORed with 1 before update. For id 0 it goes to
     * screenHeader as an ordinary int argument.
     */
    public final int $changed1;
    public final int $changed;

    public ScreenContentLambda(androidx.compose.ui.Modifier modifier, float heroHeight, int changed1, int changed) {
        this.$classId = 1;
        this.$modifier = modifier;
        this.$heroHeight = heroHeight;
        this.$changed1 = changed1;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        switch (this.$classId) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Number) changed).intValue();
                // Here update gets a constant 1 rather than stored flags, while $changed1 and
                // $changed travel as plain arguments on either side of $heroHeight.
                EventComposables.screenHeader(this.$modifier, this.$changed1, this.$heroHeight, this.$changed, composer, runtime.ChangedFlags.update(1));
                return kotlin.Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                ((Number) changed).intValue();
                screens.ScreenComposables.screenContent(this.$modifier, this.$heroHeight, composer2, runtime.ChangedFlags.update(this.$changed1 | 1), this.$changed);
                return kotlin.Unit.INSTANCE;
        }
    }

    public ScreenContentLambda(androidx.compose.ui.Modifier modifier, int changed1, float heroHeight, int changed, int flags) {
        this.$classId = 0;
        this.$modifier = modifier;
        this.$changed1 = changed1;
        this.$heroHeight = heroHeight;
        this.$changed = changed;
    }
}
