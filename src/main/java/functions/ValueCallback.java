package functions;

import kotlin.jvm.functions.Function1;

/** A function told one value. */
public interface ValueCallback extends Function1<Object, Object> {
}
