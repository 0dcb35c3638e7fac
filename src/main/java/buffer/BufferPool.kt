package buffer

/** A pool of [size] byte buffers filled with [fill]. */
class BufferPool(val size: Int, val fill: Byte)
