/*
 * Collects capabilities for one request.
 */
package requests

/** A request being built: its per-request capabilities by key. */
class RequestBuilder {
    val capabilities = LinkedHashMap<Any, Any>()

    fun put(key: Any, value: Any) {
        // A repeated key replaces the earlier value.
        capabilities[key] = value
    }
}
