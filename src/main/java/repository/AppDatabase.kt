package repository

/** The app's Room database. */
typealias AppDatabase = nu.veldezo.event_core.data.db.EventDatabase
