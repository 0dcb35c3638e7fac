/*
 * Single-method interface, so Kotlin lambdas implement the lookup.
 */
package lookup

/** Looks a value up by an optional int key. */
fun interface IntLookup {
    fun valueFor(key: Int?): Any?
}
