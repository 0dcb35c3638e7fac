/*
 * Keeps follower rows and a click callback; p returns the row at a position.
 */
package app.followers

import nu.veldezo.event_core.data.model.Follower

class FollowerAdapter(val onFollowerClick: (Follower) -> Unit) {
    var items: List<Any?> = emptyList()
    fun p(position: Int): Any? = items[position]
}
