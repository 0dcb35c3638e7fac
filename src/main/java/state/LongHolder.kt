package state

/** A mutable Long. */
class LongHolder(var value: Long)
