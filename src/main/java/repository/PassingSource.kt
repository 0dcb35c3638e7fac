package repository

/** App-wide PassingSource, one per app (app.di2.SingletonComponent). */
class PassingSource
