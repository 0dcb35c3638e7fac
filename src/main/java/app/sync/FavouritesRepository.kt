package app.sync

import app.api.FavouritesApi
import app.data.local.ProfileDao

/** The profile's favourites: the favourites API and the stored profile. */
class FavouritesRepository(val favouritesApi: FavouritesApi, val profileDao: ProfileDao)
