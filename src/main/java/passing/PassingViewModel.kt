package passing

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.di.SavedStateFactory
import ranking.IdProvider
import repository.PassingSource

/** View model built by app.di.SwitchingFactory (id 0). */
class PassingViewModel(
    val handle: SavedStateHandle,
    val source: PassingSource,
    val idProvider: IdProvider,
    val factory: SavedStateFactory,
) : ViewModel()
