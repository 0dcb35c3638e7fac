package profilesetup

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

/** View model built by app.di.SwitchingFactory (id 37). */
class ProfileSetupAvatarViewModel(savedState: SavedStateHandle? = null) : ViewModel() {
    /** Like the flow view model's: a missing extra counts as not the last page. */
    val isLastPage: Boolean = savedState?.get<Boolean>("extra_is_last_page") ?: false
}
