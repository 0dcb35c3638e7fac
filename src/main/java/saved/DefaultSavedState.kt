/*
 * A single shared instance, since the private constructor prevents others from being made.
 */
package saved

/** The saved state used when none is provided. */
class DefaultSavedState private constructor() {
    companion object {
        @JvmField val instance = DefaultSavedState()
    }
}
