package usecase

import app.sync.EventRepository
import datastore.DataStoreProvider

/** Loads the profile of the current event from the event repository and the data store. */
class ProfileLoader(val eventRepository: EventRepository, val dataStoreProvider: DataStoreProvider)
