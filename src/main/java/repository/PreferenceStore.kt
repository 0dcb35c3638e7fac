package repository

/** App-wide preference store, one per app (app.di2.SingletonComponent). */
class PreferenceStore
