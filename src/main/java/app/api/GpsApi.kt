package app.api

/** The server's Gps API; the app makes no call through it here. */
interface GpsApi
