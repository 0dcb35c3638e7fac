/*
 * Declares the mapper contract and the mutable holder its results are written into.
 */
package mapping

import result.Input
import result.ResultState

// Fills a ResultState (through its sink) from an input, and says the input's scale.
interface Mapper {
    val scaleProvider: (Input) -> Any
    val sink: Sink
    fun process(input: Input, sink: Sink)
}

class Sink {
    var target: ResultState? = null
}
