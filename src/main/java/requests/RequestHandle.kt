/*
 * The contract for revealing part of a node's content.
 */
package requests

import profilesetup.ProfileScope

/** Responds to a request to bring a rect of its content into view. */
fun interface RequestHandle {
    suspend fun bringChildIntoView(rect: ProfileScope)
}
