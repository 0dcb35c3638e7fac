package functions;

import kotlin.jvm.functions.Function2;

/** A two-argument function, e.g. a composable body (composer, changed flags). */
public interface CheckedChangeCallback extends Function2<Object, Object, Object> {
}
