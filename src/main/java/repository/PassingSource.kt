package repository

/** App-wide PassingSource, one per app (app.di.SingletonComponent). */
class PassingSource
