package location

import android.content.Context
import androidx.lifecycle.ViewModel

/** View model built by app.di.SwitchingFactory (id 75). */
class LocationViewModel(
    val context: Context,
) : ViewModel()
