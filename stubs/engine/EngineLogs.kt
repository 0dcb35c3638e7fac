// Stand-in for the HTTP client engine's logger.
package engine

import org.slf4j.Logger
import org.slf4j.LoggerFactory

object EngineLogs {
    val LOGGER: Logger = LoggerFactory.getLogger("client.engine")
}
