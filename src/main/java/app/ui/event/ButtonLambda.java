/*
 * Draws one of two composable bodies picked by $classId for a given Composer and a packed
 * changed-flags int. Id 0 casts $content to an Action and passes it to k2_2.a, with a
 * PaddingLambda built from $alpha as slot content. Any other id casts $content to a HeaderState
 * and lays out two HeaderSlot children in a HeaderColumn. Both paths skip to the group end when
 * the flags show no change and the composer is skipping.
 */
package app.ui.event;

import androidx.compose.material.k2_2;

import state.HeaderState;

public final class ButtonLambda implements functions.CheckedChangeCallback {
    /**
     * Picks the branch in invoke: 0 for the Action path and anything else for the HeaderState
     * path. $content must hold the matching type, or the cast throws ClassCastException.
     */
    public final int $classId;
    public final Object $content;
    public final float $alpha;

    public ButtonLambda(Object content, float alpha, int classId) {
        this.$classId = classId;
        this.$content = content;
        this.$alpha = alpha;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        switch (this.$classId) {
            case 0:
                functions.Action action = (functions.Action) this.$content;
                androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) obj;
                int intValue = ((Number) changed).intValue();
                // Only low bits 0b10 mean nothing changed. Masks 2 and 6 give false; 0, 1 and 3
                // give true.
                boolean hasChanges = (intValue & 3) != 2;
                if (hasChanges || !composerImpl.getSkipping()) {
                    k2_2.a(24576, 14, composerImpl, null, action, composables.ComposableContents.remember(1305204231, new PaddingLambda(this.$alpha), composerImpl), false);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            default:
                HeaderState headerState = (HeaderState) this.$content;
                androidx.compose.runtime.Composer composerImpl2 = (androidx.compose.runtime.Composer) obj;
                int intValue2 = ((Number) changed).intValue();
                boolean hasChanges2 = (intValue2 & 3) != 2;
                if (hasChanges2 || !composerImpl2.getSkipping()) {
                    float alpha;
                    // Both slots share the same HeaderState and alpha. They differ only by the
                    // last HeaderSlot argument, 0 or 1, and by their remember keys.
                    header.HeaderColumn.column(composables.ComposableContents.remember(507503548, new header.HeaderSlot(headerState, alpha = this.$alpha, 0), composerImpl2), composables.ComposableContents.remember(-2076185381, new header.HeaderSlot(headerState, alpha, 1), composerImpl2), composerImpl2, 54);
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
