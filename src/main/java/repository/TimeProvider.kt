package repository

/** App-wide TimeProvider, one per app (app.di2.SingletonComponent). */
class TimeProvider
