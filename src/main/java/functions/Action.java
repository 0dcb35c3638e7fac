package functions;

import kotlin.jvm.functions.Function0;

/** A function of no arguments, e.g. a click handler. */
public interface Action extends Function0<Object> {
}
