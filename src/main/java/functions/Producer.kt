/*
 * A single-method interface, so a Kotlin lambda can implement produce.
 */
package functions

/** A callback that produces a value when run. */
fun interface Producer {
    fun produce(): Any?
}
