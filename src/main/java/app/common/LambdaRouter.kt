/*
 * Hands every OkHttp call the same listener. A target of another type throws ClassCastException.
 */
package app.common

import okhttp3.Call
import okhttp3.EventListener

/** Kind 28: the OkHttp event-listener factory giving every call the listener [target]. */
class LambdaRouter(val kind: Int, val target: Any) : EventListener.Factory {
    override fun create(call: Call): EventListener = target as EventListener
}
