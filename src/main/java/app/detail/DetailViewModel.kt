/*
 * A view model that holds only the EventRepository it is given.
 */
package app.detail

import androidx.lifecycle.ViewModel
import app.sync.EventRepository

class DetailViewModel(val repository: EventRepository) : ViewModel()
