package repository

/** App-wide EventCache, one per app (app.di2.SingletonComponent). */
class EventCache
