/*
 * Connects the coroutine library's create hook to an app-level create. The library's two-argument
 * create passes the incoming completion through launching.Launcher.wrap. It then hands the result
 * to the abstract create that subclasses implement.
 */
package coroutines;

import kotlin.coroutines.jvm.internal.SuspendLambda;

/** The base of a suspend lambda whose create takes the app's continuation type. */
public abstract class DeleteRacesContinuation extends SuspendLambda implements continuations.Continuation {
    protected DeleteRacesContinuation(int arity, continuations.Continuation completion) {
        super(arity, completion);
    }

    public abstract continuations.Continuation create(Object value, continuations.Continuation completion);

    @Override
    public kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        // The cast back to the library type works because continuations.Continuation extends it.
        return (kotlin.coroutines.Continuation) create(value, launching.Launcher.wrap(completion));
    }
}
