package coroutines

/** A continuation handed to a non-suspending entry of a suspend call. */
interface Continuation : kotlin.coroutines.Continuation<Any?>
