package main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import app.event.CurrentEvent

/** The state the main activity's screens share: the id of the event the app shows. */
class MainViewModel : ViewModel() {
    val sharedState = CurrentEvent.liveData.map { it.id }
}
