package app.config

/** The app's bridge to its remote configuration, one per app. */
class ConfigBridge
