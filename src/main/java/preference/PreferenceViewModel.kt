package preference

import androidx.lifecycle.ViewModel
import repository.PreferenceStore

/** View model built by app.di.SwitchingFactory (id 8). */
class PreferenceViewModel(
    val store: PreferenceStore,
) : ViewModel()
