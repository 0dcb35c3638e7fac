package streams

/** A resource closed when the job using it completes. */
typealias CloseableResource = java.io.Closeable
