package main

import android.content.Context
import androidx.lifecycle.ViewModelProvider

/** The app's view-model factory: the default factory of its activities, fragments and nav graphs. */
fun appViewModelFactory(context: Context): ViewModelProvider.Factory =
    (context.applicationContext as App).viewModelFactory
