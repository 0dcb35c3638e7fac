/*
 * Clears a boolean state and then reports an index. Invoke sets the shared MutableState to false,
 * then passes $i, boxed as an Integer, to $onReset, and both $classId values do the same two
 * steps.
 */
package app.ui.event;

import androidx.compose.runtime.MutableState;

public final class ResetActionLambda implements functions.Action {
    public final int $classId;
    public final functions.ValueCallback $onReset;
    public final int $i;
    public final MutableState $showReset$delegate;

    public ResetActionLambda(functions.ValueCallback onReset, int i, MutableState showResetDelegate, int classId) {
        this.$classId = classId;
        this.$onReset = onReset;
        this.$i = i;
        this.$showReset$delegate = showResetDelegate;
    }

    @Override
    public final Object invoke() {
        switch (this.$classId) {
            case 0:
                // The state is cleared before the callback runs, so code reached from $onReset
                // already sees false.
                this.$showReset$delegate.setValue(Boolean.FALSE);
                this.$onReset.invoke(Integer.valueOf(this.$i));
                return kotlin.Unit.INSTANCE;
            default:
                this.$showReset$delegate.setValue(Boolean.FALSE);
                this.$onReset.invoke(Integer.valueOf(this.$i));
                return kotlin.Unit.INSTANCE;
        }
    }
}
