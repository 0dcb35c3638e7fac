/*
 * Checks four repositories from the app graph against the local server in one run: shortcuts, the
 * timeline, push tokens and anonymous event settings. Each call is a callable object invoked with
 * (). Its answer is compared both with what the server stored and with what lands in the database.
 */
package app.sync

import androidx.compose.material.m_2
import androidx.room.util.performSuspending
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import entity.EventSettingsEntity
import nu.veldezo.event_core.data.model.EventSettings
import nu.veldezo.event_core.data.model.ListShortcut
import nu.veldezo.event_core.data.model.Shortcut
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingsSyncTest {
    @Test fun shortcutsTimelinePushTokenAndAnonymousSettings() = runBlocking {
        SyncGraph().use { graph ->
            val db = graph.db
            val shortcuts = graph.component.shortcutRepository.get()
            // ShortcutSyncCoroutine with 0 returns a single Shortcut and stores it; with 1 it
            // returns a list that must match the first value of the shortcut cache flow.
            assertEquals("Bag drop", (ShortcutSyncCoroutine(shortcuts, 1, 0)() as Shortcut).name)
            val stored = performSuspending(db, true, false) { c -> c.prepare("SELECT name FROM shortcuts").use { it.step(); it.getText(0) } }
            assertEquals("Bag drop", stored)
            @Suppress("UNCHECKED_CAST")
            val list = ShortcutSyncCoroutine(shortcuts, 1, 1)() as List<ListShortcut>
            assertEquals(list, shortcuts.observeShortcutsCache().first())

            val timeline = graph.component.timelineRepository.get()
            // A row is written directly, as a write in a transaction, so the refresh below has
            // something to remove; after refreshTimeline the table must be empty.
            performSuspending(db, false, true) { c -> c.prepare("INSERT INTO timeline (id, header, shortcuts, updates) VALUES (1, '[]', '[]', '[]')").use { it.step() } }
            timeline.refreshTimeline()
            assertEquals(0L, performSuspending(db, true, false) { c -> c.prepare("SELECT COUNT(*) FROM timeline").use { it.step(); it.getLong(0) } })

            val push = graph.component.pushTokenRepository.get()
            // Registering with true makes the server store one token whose device field is
            // android; sending the same token with false removes it, leaving an empty list.
            PushTokenSender(push, "token-1", true)()
            assertEquals("android", (graph.server.stored("push_tokens") as List<Map<*, *>>).single()["device"])
            PushTokenSender(push, "token-1", false)()
            assertEquals(0, (graph.server.stored("push_tokens") as List<*>).size)

            val anonymous = graph.component.anonymousSettingsRepository.get()
            // The current event is set first because the stored settings are keyed by it, as the
            // entity for event 1 at the end shows.
            app.event.EventState.event.value = nu.veldezo.event_core.data.model.Event(1)
            m_2(10, anonymous, EventSettings(newsletter = true))()
            val patched = m_2(11, anonymous, mapOf("general_updates" to true))() as EventSettings
            // The map patch sets only general_updates and keeps newsletter from the earlier call,
            // so both flags are true.
            assertEquals(EventSettings(newsletter = true, generalUpdates = true), patched)
            assertEquals(listOf(EventSettingsEntity(1, patched)), anonymous.syncAnonymousSettings())
        }
    }
}
