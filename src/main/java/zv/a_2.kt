package zv

import android.app.Application

/** Shrunk helpers: t gives the application, checked non-null. */
object a_2 {
    fun t(application: Application): Application = checkNotNull(application)
    /** coerceIn(min, max). */
    fun d(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)
}
