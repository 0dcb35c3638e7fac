package functions;

import kotlin.jvm.functions.Function3;

/** A three-argument function, e.g. composable content with a receiver scope. */
public interface ContentCallback extends Function3<Object, Object, Object, Object> {
}
