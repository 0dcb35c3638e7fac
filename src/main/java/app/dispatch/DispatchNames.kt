/*
 * Gives Room, the repositories and the DAOs the short member names the dispatch code calls, each
 * forwarding to the real member.
 */
package app.dispatch

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import app.data.local.NotificationsDao
import app.sync.EventRepository
import app.sync.ParticipantRepository
import app.sync.RankingRepository
import java.util.concurrent.Callable
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.Participant

// The names DispatchFunction's branches call, pointed at the members that hold them.
val RankingRepository.filterDao get() = rankingFilterDao
val NotificationsDao.db get() = database
fun RoomDatabase.k(): InvalidationTracker = invalidationTracker
/**
 * Wraps Room's createLiveData with inTransaction set to false; the LiveData reruns query whenever
 * one of tables changes while it has observers.
 */
fun <T> InvalidationTracker.b(tables: Array<String>, query: Callable<T?>): LiveData<T> = createLiveData(tables, false, query)
/**
 * asLiveData collects the flow only while observed.
 */
fun EventRepository.getEvent(id: Long): LiveData<Event?> = observeEvent(id).asLiveData()
fun EventRepository.getById(id: Long): LiveData<Event?> = getEvent(id)
fun ParticipantRepository.participantLive(id: Long): LiveData<Participant?> = observeParticipantById(id).asLiveData()
