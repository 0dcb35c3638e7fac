package app.sync

import nu.veldezo.event_core.data.model.Race

internal suspend fun RaceRepository.refreshRacesContinuation(timestamp: Long): List<Race> {
    // Fetch races from remote
    val races = raceApi.getRaces(timestamp)

    // Deletion is keyed only on ids from this response and runs before the upsert.
    val ids = races.map { race ->
        race.id
    }

    // Remove races that have been deleted from the remote database
    raceDao.deleteRacesNotIn(ids)

    // Insert or update remote races in the local database
    raceDao.updateRaces(
        override = true,
        insertBasic = true,
        races
    )
    // Returns the remote list as fetched.
    return races
}
