package app.ui.event;

/**
 * An $action of 0 logs before invoking onDispose, so the line is written even if onDispose throws.
 * Other values only invoke.
 */
public final class LoopingVideoEffect implements runtime.DisposeHandle {
    public final int $action;
    public final functions.Action $onDispose;

    public LoopingVideoEffect(int action, functions.Action onDispose) {
        this.$action = action;
        this.$onDispose = onDispose;
    }

    @Override
    public final void onDispose() {
        switch (this.$action) {
            case 0:
                logging.Logger.tree.debug("LoopingVideo: DisposableEffect onDispose triggered");
                this.$onDispose.invoke();
                return;
            default:
                this.$onDispose.invoke();
                return;
        }
    }
}
