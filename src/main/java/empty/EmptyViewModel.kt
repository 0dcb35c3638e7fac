package empty

import androidx.lifecycle.ViewModel

/** View model built by app.di2.SwitchingFactory (id 10). */
class EmptyViewModel : ViewModel()
