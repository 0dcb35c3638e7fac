/*
 * dataOrNull gives data only for SUCCESS; an ERROR resource yields null even when data was set,
 * and a SUCCESS may carry null.
 */
package nu.veldezo.shared.data.network

enum class Status { SUCCESS, ERROR }

/** An HTTP error answer ([code]) or a failure before any answer (code null). */
class ApiError(val code: Int?, val message: String?)

/** The outcome of an API call: SUCCESS with its [data], or ERROR with its [error]. */
class Resource<out T>(val status: Status, val data: T?, val error: ApiError?) {
    fun dataOrNull(): T? = if (status == Status.SUCCESS) data else null
}
