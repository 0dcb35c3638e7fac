package app.sync

import app.api.AuthApi
import app.data.local.FavouriteEventsDao

/** Sign-in: the auth API, with the favourite events kept for the signed-in user. */
class AuthRepository(val authApi: AuthApi, val favouriteEventsDao: FavouriteEventsDao)
