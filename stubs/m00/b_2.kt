// Stand-in name for a data-class hash step: (hash + flag's hash) * factor.
package m00

object b_2 {
    @JvmStatic
    fun d(hash: Int, factor: Int, flag: Boolean): Int = (hash + flag.hashCode()) * factor
}
