package functions

/** A one-argument function object (the app's switch classes implement it). */
interface UnaryFunction : (Any?) -> Any?
