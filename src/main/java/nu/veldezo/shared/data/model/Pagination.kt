/*
 * Paged list models: every field defaults to null, or to an empty list for items, so a response
 * without paging data still builds.
 */
package nu.veldezo.shared.data.model

// Paging state of a list response: links for URL paging, cursors for token paging.
data class Pagination(val links: PageLinks? = null, val cursors: PageCursors? = null, val total: Int? = null)

data class PageLinks(val next: String? = null, val previous: String? = null)

data class PageCursors(val next: String? = null, val previous: String? = null)

data class PagedCollection<T>(val items: List<T> = emptyList(), val pagination: Pagination? = null)
