package app.sync

import daos.CachedEntityDao

/** The stored GPS tracks. */
class GpsTrackingRepository(val gpsTrackingDao: CachedEntityDao)
