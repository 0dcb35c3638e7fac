package share

import androidx.lifecycle.ViewModel

/** View model built by app.di.SwitchingFactory (id 62). */
class ShareViewModel : ViewModel()
