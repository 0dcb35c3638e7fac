package util

/** Builds the app's read-only lists. */
object ListFactory {
    fun <T> listOf(items: Array<T>): List<T> = items.asList()
}
