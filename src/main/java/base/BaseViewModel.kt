package base

import androidx.lifecycle.ViewModel

/** Base class of the app's plain view models. */
abstract class BaseViewModel : ViewModel()
