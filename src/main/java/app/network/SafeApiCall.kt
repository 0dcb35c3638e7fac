/*
 * Turns any suspending call into a Resource carrying a status and either data or an ApiError.
 */
package app.network

import kotlinx.coroutines.CancellationException
import nu.veldezo.shared.data.network.ApiError
import nu.veldezo.shared.data.network.Resource
import nu.veldezo.shared.data.network.Status
import retrofit2.HttpException
import timber.log.Timber

/**
 * Runs an API call and turns its outcome into a [Resource]: the value on success, the HTTP code
 * on an error answer, a code-less error when no answer came. Cancellation is passed on.
 */
suspend fun <T> safeApiCall(call: suspend () -> T): Resource<T> =
    try {
        Resource(Status.SUCCESS, call(), null)
    } catch (e: CancellationException) {
        // CancellationException is an Exception, so without this earlier catch the last branch
        // would swallow cancellation and return an error Resource.
        throw e
    } catch (e: HttpException) {
        Timber.e(e)
        Resource(Status.ERROR, null, ApiError(e.code(), e.message()))
    } catch (e: Exception) {
        Timber.e(e)
        Resource(Status.ERROR, null, ApiError(null, e.message))
    }
