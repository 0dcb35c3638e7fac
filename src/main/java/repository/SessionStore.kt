package repository

/** App-wide SessionStore, one per app (app.di2.SingletonComponent). */
class SessionStore
