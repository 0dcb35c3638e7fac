package jv

/** Shrunk collection helpers: t0 gives the last element. */
object q_2 {
    fun <T> t0(list: List<T>): T = list.last()
}
