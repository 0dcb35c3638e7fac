package app.api

/** The server's Splits API; the app makes no call through it here. */
interface SplitsApi
