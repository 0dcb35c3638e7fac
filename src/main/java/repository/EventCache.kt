package repository

/** App-wide EventCache, one per app (app.di.SingletonComponent). */
class EventCache
