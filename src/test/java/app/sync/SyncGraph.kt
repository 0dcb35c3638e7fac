/*
 * Starts a local server from a data file and exposes the app's dependency graph and its shared
 * pieces, so sync tests can call real repositories against it. Properties initialise top to
 * bottom, so the server is running before the graph is read. close shuts the database before the
 * server.
 */
package app.sync

import app.di.SingletonComponent
import backend.BackendStandIn
import java.io.File
import main.App

/** A fresh backend stand-in, and the app's own graph (its Retrofit, Moshi, database and repositories) pointed at it. */
class SyncGraph(dataFile: File = File(BackendStandIn.DATA_FILE)) : AutoCloseable {
    val server = BackendStandIn.start(dataFile)
    val context: App = App.instance
    val component: SingletonComponent = context.singletonComponent
    val moshi = component.moshi.get()
    val db = component.database.get()
    val analytics = component.analytics.get()

    /**
     * Builds a Retrofit service of type T from the app's Retrofit; reified lets the class be named
     * without passing it as an argument.
     */
    inline fun <reified T> api(): T = component.retrofit.get().create(T::class.java)

    /**
     * These are getters, so each use asks the component's provider again.
     */
    val participants: ParticipantRepository get() = component.participantRepository.get()
    val profiles: ProfileRepository get() = component.profileRepository.get()
    val races: RaceRepository get() = component.raceRepository.get()

    override fun close() {
        db.close()
        server.close()
    }
}
