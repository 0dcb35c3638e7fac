package api

/** App-wide Notifier, one per app (app.di2.SingletonComponent). */
class Notifier
