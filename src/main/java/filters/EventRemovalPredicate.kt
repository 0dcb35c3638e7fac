/*
 * Adapts a Kotlin lambda to java.util.function.Predicate; any result other than a Boolean throws.
 */
package filters

import java.util.function.Predicate

/** A Predicate over a function answering a Boolean. */
class EventRemovalPredicate<T>(val kind: Int, val test: (Any?) -> Any?) : Predicate<T> {
    override fun test(value: T): Boolean = test.invoke(value) as Boolean
}
