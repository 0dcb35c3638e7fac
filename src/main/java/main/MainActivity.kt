/*
 * Activity that sends default view-model lookups to the app factory and, on first creation,
 * publishes the built-in event from storage and then from the network.
 */
package main

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.event.EventState
import app.network.safeApiCall
import com.mylaps.eventapp.londonlandmarkshalf.R
import kotlinx.coroutines.launch

/**
 * The launcher activity: hosts the app's navigation graph (res/xml/main_graph.xml; Debian's aapt
 * has no res/navigation). At start it makes the event the app is built for (R.integer.event_id)
 * the current event.
 */
class MainActivity : AppCompatActivity(R.layout.activity_main) {
    /**
     * Makes by viewModels() with no explicit factory use the app's factory.
     */
    override val defaultViewModelProviderFactory get() = appViewModelFactory(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Skipped when restoring from saved state; lifecycleScope cancels the load if the activity
        // is destroyed.
        if (savedInstanceState == null) lifecycleScope.launch { loadEvent(resources.getInteger(R.integer.event_id).toLong()) }
    }

    /** The stored row of event [id] first, then the backend's, which is stored in its place. */
    private suspend fun loadEvent(id: Long) {
        val repository = (application as App).singletonComponent.eventRepository.get()
        repository.fetchEvent(id)?.let { EventState.event.value = it }
        // On failure the stored row, if any, stays current.
        safeApiCall { repository.eventApi.getEvent(id) }.dataOrNull()?.let {
            repository.saveEvent(it)
            EventState.event.value = it
        }
    }
}
