// Stand-in for Compose's snapshot state observer: records which values each scope reads.
package snapshots

import collections.CountMap

class StateReadObserver {
    val lock = Any()
    var currentScope: ObservedScope? = null
}

/** The scope being observed: reads of the current key are recorded with the current token. */
class ObservedScope {
    var currentKey: Any? = null
    var currentToken = 0
    var currentReads: CountMap? = null
    val readsByKey = HashMap<Any, CountMap>()

    fun recordRead(value: Any?, token: Int, key: Any, reads: CountMap) {
        reads.put(value, token)
    }
}
