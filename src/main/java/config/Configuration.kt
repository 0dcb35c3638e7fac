package config

/** App-wide configuration, one per app (app.di.SingletonComponent). */
class Configuration
