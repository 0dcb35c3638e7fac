package kk

import dagger.internal.Preconditions

/** Dagger's provision check under its shrunk name. */
object f_2 {
    fun j(value: Any?) {
        Preconditions.checkNotNullFromProvides(value)
    }
}
