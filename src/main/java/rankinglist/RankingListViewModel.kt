package rankinglist

import androidx.lifecycle.ViewModel
import app.sync.RankingRepository
import ranking.IdProvider

/** View model built by app.di.SwitchingFactory (id 52). */
class RankingListViewModel(
    val rankingRepository: RankingRepository,
    val idProvider: IdProvider,
) : ViewModel()
