package datastore

/** App-wide data store provider, one per app (app.di.SingletonComponent). */
class DataStoreProvider
