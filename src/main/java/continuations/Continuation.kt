package continuations

/** The continuation a coroutine body is created with. */
interface Continuation : kotlin.coroutines.Continuation<Any?>
