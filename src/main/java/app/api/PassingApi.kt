package app.api

/** The server's Passing API; the app makes no call through it here. */
interface PassingApi
