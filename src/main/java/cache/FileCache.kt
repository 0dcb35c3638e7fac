/*
 * Records in one mutable flag whether writing the journal failed.
 */
package cache

/** A file cache's journal state: set once writing the journal failed. */
class FileCache {
    var hasIoErrors = false
}
