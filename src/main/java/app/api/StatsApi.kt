package app.api

/** The server's Stats API; the app makes no call through it here. */
interface StatsApi
