package app.data.paging

import java.util.UUID

// Paging keys of one loaded message: where the pages before and after it start.
data class MessageRemoteKeys(val messageId: UUID, val prevKey: String?, val nextKey: String?)
