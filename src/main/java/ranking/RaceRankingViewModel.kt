package ranking

import androidx.lifecycle.ViewModel
import app.sync.RaceRepository
import app.sync.RankingRepository

/** View model built by app.di2.SwitchingFactory (id 59). */
class RaceRankingViewModel(
    val rankingRepository: RankingRepository,
    val raceRepository: RaceRepository,
) : ViewModel()
