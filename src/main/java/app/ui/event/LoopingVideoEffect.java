/*
 * Runs a stored Action when a disposable effect ends. With $action 0 it first writes a Timber
 * debug line, and with any other value it calls the Action alone.
 */
package app.ui.event;

public final class LoopingVideoEffect implements androidx.compose.runtime.DisposableEffectResult {
    /**
     * Decides only whether dispose logs; the Action is invoked in every case.
     */
    public final int $action;
    public final functions.Action $onDispose;

    public LoopingVideoEffect(int action, functions.Action onDispose) {
        this.$action = action;
        this.$onDispose = onDispose;
    }

    @Override
    public final void dispose() {
        switch (this.$action) {
            case 0:
                timber.log.Timber.d("LoopingVideo: DisposableEffect onDispose triggered");
                this.$onDispose.invoke();
                return;
            default:
                this.$onDispose.invoke();
                return;
        }
    }
}
