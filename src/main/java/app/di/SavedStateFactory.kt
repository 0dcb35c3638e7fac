package app.di

import androidx.lifecycle.SavedStateHandle

/** The view model's saved-state factory (ActivityComponent.savedStateFactory()). */
class SavedStateFactory(val handle: SavedStateHandle)
