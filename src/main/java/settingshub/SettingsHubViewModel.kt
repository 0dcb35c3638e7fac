package settingshub

import androidx.lifecycle.ViewModel

/** View model built by app.di.SwitchingFactory (id 33). */
class SettingsHubViewModel : ViewModel()
