package password

import androidx.lifecycle.ViewModel

/** The change-password screen's view model. */
class ChangePasswordViewModel : ViewModel()
