// Stand-in for the player's decoder counters.
package decoder
class DecoderStats(val droppedCount: Int, val renderedCount: Int)
