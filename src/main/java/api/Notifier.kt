package api

/** App-wide Notifier, one per app (app.di.SingletonComponent). */
class Notifier
