package app.api

/** The server's Cheer API; the app makes no call through it here. */
interface CheerApi
