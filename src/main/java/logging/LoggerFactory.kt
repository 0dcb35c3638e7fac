/*
 * Creates a Ktor simple logger for any given name.
 */
package logging

import io.ktor.util.logging.KtorSimpleLogger
import io.ktor.util.logging.Logger

/** Makes the HTTP client's named loggers. */
object LoggerFactory {
    fun create(name: String): Logger = KtorSimpleLogger(name)
}
