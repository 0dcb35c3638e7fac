/*
 * Only the ERROR status is logged; a missing error prints its message and code as null.
 */
package app.network

import nu.veldezo.shared.data.network.Resource
import nu.veldezo.shared.data.network.Status
import timber.log.Timber

/** Logs a failed [result]; a success needs nothing more. */
fun handleResult(result: Resource<*>) {
    if (result.status == Status.ERROR) Timber.w("Request failed: %s (%s)", result.error?.message, result.error?.code)
}
