package app.sync

import nu.veldezo.event_core.data.model.Race

internal suspend fun RaceRepository.refreshRaceTimelinesContinuation(timestamp: Long, route: String, fetchTimelines: Boolean): List<Race> {
    // Fetch races from remote
    val races = raceApi.getRacesIncluding(timestamp, route)
    val ids = races.map { race ->
        race.id
    }

    // Remove races that have been deleted from the remote database
    raceDao.deleteRacesNotIn(ids)

    // With fetchTimelines the fetched races go through insertAll; otherwise updateRaces merges
    // them without override.
    if (fetchTimelines) {
        raceDao.insertAll(races)
    } else {
        raceDao.updateRaces(
            override = false,
            insertBasic = true,
            races
        )
    }
    return races
}
