package reflection

/** A type argument with its variance (null for a star). */
typealias TypeProjection = kotlin.reflect.KTypeProjection
