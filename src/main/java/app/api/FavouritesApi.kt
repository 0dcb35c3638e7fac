package app.api

/** The server's Favourites API; the app makes no call through it here. */
interface FavouritesApi
