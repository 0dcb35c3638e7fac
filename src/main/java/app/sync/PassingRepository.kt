package app.sync

import app.api.GpsApi
import app.api.PassingApi
import app.data.local.LivePassingDao
import app.data.local.ParticipantDao
import app.data.local.ParticipantPassingsDao

/** Timed passings: the passing and GPS APIs with the stored live passings. */
class PassingRepository(
    val livePassingDao: LivePassingDao,
    val participantDao: ParticipantDao,
    val participantPassingsDao: ParticipantPassingsDao,
    val api: PassingApi,
    val gpsApi: GpsApi,
)

/** The source of timed passings. */
typealias TimedPassingSource = PassingRepository
