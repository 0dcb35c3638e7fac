package config

/** App-wide configuration, one per app (app.di2.SingletonComponent). */
class Configuration
