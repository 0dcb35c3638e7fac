/*
 * Pairs one view model's creation extras with the app graph and builds a SavedStateHandle only
 * when it is first needed.
 */
package app.di

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * The scope of one view model: its SavedStateHandle (made from [extras] when first read) and the
 * app's singleton graph.
 */
class ActivityComponent(val singletonComponent: SingletonComponent, private val extras: CreationExtras) {
    val handle: SavedStateHandle by lazy { extras.createSavedStateHandle() }

    /**
     * Each call returns a new factory, but every factory wraps the same handle.
     */
    fun savedStateFactory() = SavedStateFactory(handle)
}
