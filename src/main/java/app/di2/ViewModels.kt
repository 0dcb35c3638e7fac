package app.di2

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import app.ranking.viewmodel.RankingViewModel2
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import createprofile.OnboardingCreateProfileViewModel
import main.App
import profilesetup.NotificationsViewModel
import profilesetup.RoleViewModel
import profilesetup.ShareProfileViewModel
import ranking.IdProvider
import ranking.viewmodel.SearchRankingViewModel

/** Builds every view model the screens ask for. */
fun viewModelFactory(app: App): ViewModelProvider.Factory = viewModelFactory {
    initializer { OnboardingCreateProfileViewModel() }
    initializer { RoleViewModel() }
    initializer { NotificationsViewModel() }
    initializer { ShareProfileViewModel() }
    app.singletonComponent.let { graph ->
        initializer { RankingViewModel2(createSavedStateHandle(), graph.raceRepository.get(), graph.rankingRepository.get(), IdProvider(graph.scopeHolder.get(), 0)) }
        initializer { SearchRankingViewModel(createSavedStateHandle(), graph.participantRepository.get(), graph.rankingRepository.get()) }
    }
}
