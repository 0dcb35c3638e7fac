package p8

import androidx.lifecycle.SavedStateHandle

/** The view model's saved-state factory (app.di2.ActivityComponent.savedStateFactory()). */
class d_2(val handle: SavedStateHandle)
