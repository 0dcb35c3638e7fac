package app.ranking.viewmodel

class RankingPageLoader(val viewModel: RankingResultsViewModel, val query: String,
                        val mode: Int) {

    suspend operator fun invoke() {

        // Execute request
        val result = viewModel.rankingRepository.refreshFilter(query)

        // Set the paging data and merge with the paging response
        val response = result.dataOrNull()
        // A failed request leaves the page urls and the list unchanged.
        if (response != null) {

            val paging = response.pagination
            when(mode) {
                // Next page, appended
                0 -> {
                    // Only the url in the loaded direction changes, so the other end keeps its
                    // url.
                    viewModel.nextPageToken = paging?.links?.next
                    // The second argument marks the page as prepended.
                    viewModel.updateRankingItems(response, false, false)
                }
                // Previous page, prepended
                else -> {
                    viewModel.previousPageToken = paging?.links?.previous
                    viewModel.updateRankingItems(response, true, false)
                }
            }
        }

    }

}
