/*
 * A single-method interface, so a Kotlin lambda can act as a handler.
 */
package control

/** Something that carries out one action when asked. */
fun interface ActionHandler {
    fun perform()
}
