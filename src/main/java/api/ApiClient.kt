package api

/** App-wide ApiClient, one per app (app.di2.SingletonComponent). */
class ApiClient
