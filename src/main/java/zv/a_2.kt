/*
 * t returns its argument, throwing IllegalStateException if it is null.
 */
package zv

import android.app.Application

/** Shrunk helper: t gives the application, checked non-null. */
object a_2 {
    fun t(application: Application): Application = checkNotNull(application)
}
