// Stand-in for Compose's rememberSaveable holder: the registry that decides what can be saved.
package saveable

/** Holds the registry a remembered value is saved to; none while not attached. */
class SaveableHolder(var registry: SaveableRegistry?)

/** Tells whether a value can be written to the saved state. */
fun interface SaveableRegistry {
    fun canBeSaved(value: Any?): Boolean
}
