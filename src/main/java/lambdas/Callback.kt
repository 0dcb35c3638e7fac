package lambdas

/** A listener told one value. */
typealias Callback = (Any?) -> Any?
