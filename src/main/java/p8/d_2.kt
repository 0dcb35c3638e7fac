package p8

import androidx.lifecycle.SavedStateHandle

/** The view model's saved-state factory (app.di.ActivityComponent.savedStateFactory()). */
class d_2(val handle: SavedStateHandle)
