package repository

/** App-wide TimeProvider, one per app (app.di.SingletonComponent). */
class TimeProvider
