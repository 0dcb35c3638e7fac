package datastore

/** App-wide data store provider, one per app (app.di2.SingletonComponent). */
class DataStoreProvider
