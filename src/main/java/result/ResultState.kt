/*
 * The state a Mapper fills from one Input, and its outcomes.
 */
package result

// What DbStatementDispatcher 26 hands a Mapper to fill from one input, and its two outcomes.
class ResultState {
    var firstValue: Any? = null
    var secondValue: Any? = null
    var entries: MutableMap<Any?, Any?> = LinkedHashMap()
    /**
     * Starts at 1.0, so leaving it untouched leaves values unscaled.
     */
    var scale: Double = 1.0
}

interface Input

class Success(val state: ResultState)

object Empty
