/*
 * A view model that only keeps the ranking repository it is given.
 */
package app.ranking

import androidx.lifecycle.ViewModel
import app.sync.RankingRepository

class RankingViewModel(val rankingRepository: RankingRepository) : ViewModel()
