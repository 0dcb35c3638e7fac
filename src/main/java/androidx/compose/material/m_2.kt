/*
 * Runs one of several suspend jobs as a single no-argument suspend function, picked by an integer
 * kind when invoke is called. Each constructor fills kind and three untyped slots, and invoke
 * casts those slots back to the types its branch needs. Most data branches follow the same path:
 * call a remote API, store the result through the owning repository's DAO or save method, then
 * return it. Several branches read the current event id from EventState, so that state must be set
 * before they run.
 */
package androidx.compose.material

import androidx.compose.foundation.MutatePriority
import androidx.room.TransactionScope
import androidx.room.Transactor
import androidx.room.Transactor.SQLiteTransactionType
import app.auth.register.AuthRepository
import entity.EventSettingsEntity
import app.event.EventState
import extensions.PreferenceExtensions
import input.TaskInput
import kotlinx.coroutines.withTimeout
import nu.veldezo.event_core.data.model.EventSettings
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import output.TaskOutput
import app.sync.AnonymousSettingsRepository
import app.sync.EventRepository
import app.sync.ParticipantRepository
import app.sync.ProfileRepository
import app.sync.RankingRepository
import preferences.AppPreferences
import task.TaskRunner
import task.Tasks

/**
 * Suspend blocks chosen by [kind]; [first], [second] and [third] hold the values each block works on.
 */
class m_2 : suspend () -> Any? {
    /**
     * Values 0 to 12 each select their own branch in invoke; any other value falls through to the
     * else branch.
     */
    val kind: Int
    /**
     * The slots are cast only inside invoke, so a wrong type for the chosen kind fails with a
     * ClassCastException when invoked, not when constructed.
     */
    val first: Any?
    val second: Any?
    val third: Any?

    constructor(kind: Int, first: Any?, third: Any?) {
        // Leaves second null, which fits branches that read only first and third, such as 6, 9, 10
        // and 11.
        this.kind = kind
        this.first = first
        this.second = null
        this.third = third
    }

    constructor(
        transactor: Transactor,
        type: SQLiteTransactionType,
        block: suspend TransactionScope<Any?>.() -> Any?
    ) {
        // Fixes kind 3, so the transaction branch always gets a correctly typed transactor,
        // transaction type and block.
        this.kind = 3
        this.first = transactor
        this.second = type
        this.third = block
    }

    constructor(first: Any?, second: Any?, third: Any?, kind: Int) {
        // Takes kind last, unlike the first constructor, and fills all three slots.
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    constructor(second: Any?, marker: Boolean, third: Any?, kind: Int) {
        // The marker argument is never stored; only first is left null, which fits branches 7, 8
        // and the else branch, which read only second and third.
        this.kind = kind
        this.first = null
        this.second = second
        this.third = third
    }

    constructor(repository: EventRepository) {
        // Kind 5 reads only third, so the repository goes there.
        this.kind = 5
        this.first = null
        this.second = null
        this.third = repository
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(): Any? {
        return when (kind) {
            0 -> {
                // Branches 0 and 2 share one shape: second is handed to the state object first,
                // then third, cast to a four-argument function, is passed on with that state and a
                // tag of 2 here or 5 in branch 2.
                val state = first as r_2
                state.l(second)
                v0_2.l(
                    i_2(state, 4),
                    androidx.compose.foundation.text.selection.s0_2(
                        2,
                        third as Function4<Any?, Any?, Any?, Any?, Any?>,
                        state,
                        null
                    )
                )
                Unit
            }
            1 -> {
                val priority = third as MutatePriority
                val show = second as suspend () -> Unit
                val tooltipState = first as androidx.compose.material3.w3_2
                try {
                    // If show runs past 1500 ms, the timeout exception propagates out of invoke,
                    // but the finally block still runs.
                    withTimeout(1500L) { show() }
                } finally {
                    // The tooltip state's a() is skipped only for PreventUserInput priority.
                    if (priority != MutatePriority.PreventUserInput) {
                        tooltipState.a()
                    }
                }
                Unit
            }
            2 -> {
                val state = first as r_2
                state.l(second)
                androidx.compose.material3.internal.c_2.e(
                    androidx.compose.material3.internal.d_2(state, 4),
                    androidx.compose.foundation.text.selection.s0_2(
                        5,
                        third as Function4<Any?, Any?, Any?, Any?, Any?>,
                        state,
                        null
                    )
                )
                Unit
            }
            3 -> {
                val transactor = first as Transactor
                // Returns the transaction's own result, unlike the branches that end in Unit.
                transactor.withTransaction(
                    second as SQLiteTransactionType,
                    third as suspend TransactionScope<Any?>.() -> Any?
                )
            }
            4 -> {
                // The result of execute is discarded and Unit returned.
                Tasks.execute(first as TaskRunner, second as TaskInput, third as TaskOutput)
                Unit
            }
            5 -> {
                val repository = third as EventRepository
                val collection = repository.eventApi.getEvents(1)
                repository.saveEvents(collection.items)
                val pagination = collection.pagination
                // A null pagination counts as a total of 1, so it gives true; a total of 3 or 0
                // gives false.
                val isSingleEvent = (pagination?.total ?: 1) == 1
                val editor = AppPreferences.defaultPreferences.edit()
                PreferenceExtensions.put(editor, "is_single_event" to isSingleEvent)
                // The flag is written only after the events were saved, so a failed save leaves
                // the old preference.
                editor.apply()
                collection
            }
            6 -> {
                val repository = first as ParticipantRepository
                // Participants are saved before the collection is returned, so callers see data
                // that is already stored.
                val collection = repository.participantApi.getParticipants(third as String)
                repository.saveParticipants(collection.items)
                collection
            }
            7 -> {
                val repository = third as ProfileRepository
                val api = repository.profileApi
                val body = (second as ByteArray).toRequestBody("image/*".toMediaType())
                // Uses the plain avatar endpoint when no event id is set, otherwise the
                // event-scoped one; the result is saved either way.
                val profile = if (!EventState.hasEventId()) {
                    api.uploadAvatar(body)
                } else {
                    api.uploadEventAvatar(body, EventState.eventId())
                }
                repository.saveProfile(profile, true)
                profile
            }
            8 -> {
                val values = third as Map<*, *>
                val repository = second as ProfileRepository
                val api = repository.profileApi
                // Same endpoint choice as branch 7, but it sends the values map instead of image
                // bytes.
                val profile = if (!EventState.hasEventId()) {
                    api.updateProfile(values)
                } else {
                    api.updateEventProfile(values, EventState.eventId())
                }
                repository.saveProfile(profile, true)
                profile
            }
            9 -> {
                val repository = first as RankingRepository
                val collection = repository.rankingApi.getRanking(third as String)
                // Ranking items are stored through the participant DAO.
                repository.participantDao.insertAll(collection.items)
                collection
            }
            10 -> {
                val repository = first as AnonymousSettingsRepository
                // Branches 10 and 11 read EventState.eventId() without checking hasEventId, both
                // for the API call and for the entity key.
                val settings = repository.settingsApi.saveSettings(third as EventSettings, EventState.eventId())
                repository.anonymousSettingsDao.insert(EventSettingsEntity(EventState.eventId(), settings))
                settings
            }
            11 -> {
                val repository = first as AnonymousSettingsRepository
                val settings = repository.settingsApi.updateSettings(third as Map<*, *>, EventState.eventId())
                repository.anonymousSettingsDao.insert(EventSettingsEntity(EventState.eventId(), settings))
                settings
            }
            12 -> {
                val service = (first as AuthRepository).authApi
                // Sends both tokens in one map under the keys token and refresh_token; the reply
                // is discarded.
                service.registerTokens(
                    mapOf(
                        "token" to (second as String),
                        "refresh_token" to (third as String)
                    )
                )
                Unit
            }
            else -> {
                val repository = third as AuthRepository
                val bytes = second as ByteArray?
                val response = if (bytes == null) {
                    repository.userApi.updateAvatar(mapOf("avatar_base64" to ""))
                } else {
                    repository.userApi.uploadAvatar(bytes.toRequestBody("image/*".toMediaType()))
                }
                val user = response.body()
                // The user is saved only when the body is non-null, and the whole response is
                // returned so callers can inspect it.
                if (user != null) {
                    repository.saveUser(user)
                }
                response
            }
        }
    }
}
