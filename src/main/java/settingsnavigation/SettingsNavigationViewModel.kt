package settingsnavigation

import androidx.lifecycle.ViewModel

/** View model built by app.di.SwitchingFactory (id 17). */
class SettingsNavigationViewModel : ViewModel()
