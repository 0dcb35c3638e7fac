package ly

/** Shrunk text helpers: s1 splits at any of the delimiters (limit and default mask as Kotlin's split). */
object p_2 {
    @Suppress("UNUSED_PARAMETER")
    fun s1(text: CharSequence, delimiters: Array<String>, limit: Int, mask: Int): List<String> =
        text.split(*delimiters, limit = limit)
}
