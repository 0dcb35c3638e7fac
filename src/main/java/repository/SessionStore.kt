package repository

/** App-wide SessionStore, one per app (app.di.SingletonComponent). */
class SessionStore
