package app.api

/** The server's InAppPayments API; the app makes no call through it here. */
interface InAppPaymentsApi
