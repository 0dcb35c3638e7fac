package api

/** App-wide ApiClient, one per app (app.di.SingletonComponent). */
class ApiClient
