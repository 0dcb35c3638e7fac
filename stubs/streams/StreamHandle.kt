// Stand-in for a library stream handle: anything that can be closed.
package streams

typealias StreamHandle = java.io.Closeable
