// Stand-in for the player's listener-set event.
package events
fun interface ListenerEvent { fun invoke(listener: Any) }
