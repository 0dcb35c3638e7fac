package callbacks;

/** A two-argument callback. */
public interface CheckedChangeCallback extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
