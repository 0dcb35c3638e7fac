package state

/** What a header shows: a title and a subtitle. */
data class HeaderState(@JvmField val title: String, @JvmField val subtitle: String)
