package repository

/** App-wide preference store, one per app (app.di.SingletonComponent). */
class PreferenceStore
