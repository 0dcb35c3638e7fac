package empty

import androidx.lifecycle.ViewModel

/** View model built by app.di.SwitchingFactory (id 10). */
class EmptyViewModel : ViewModel()
