package app.api

/** The server's SplitsPassing API; the app makes no call through it here. */
interface SplitsPassingApi
