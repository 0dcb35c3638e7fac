/*
 * A fun interface, so a Kotlin lambda returning any value can be one.
 */
package lambdas

/** Produces a value on demand. */
fun interface Producer {
    fun create(): Any?
}
