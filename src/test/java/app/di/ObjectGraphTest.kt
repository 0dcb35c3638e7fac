/*
 * Checks the app's singleton graph: every ProviderFactory id from 0 to 92 yields an object, every
 * Provider field reflected from the component caches its instance, and repositories hold the
 * graph's own objects.
 */
package app.di

import androidx.test.core.app.ApplicationProvider
import dagger.internal.Provider
import main.App
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ObjectGraphTest {
    private val graph get() = ApplicationProvider.getApplicationContext<App>().singletonComponent

    @Test
    fun everyProviderIdYieldsItsObjectAndEachSingletonIsBuiltOnce() {
        val graph = graph
        for (id in 0..92) assertNotNull("id $id", ProviderFactory(graph, id).get())
        // Reflection collects every Provider-typed field of the component, private ones included.
        val providers = SingletonComponent::class.java.declaredFields
            .filter { Provider::class.java.isAssignableFrom(it.type) }
            .onEach { it.isAccessible = true }
            .map { it.get(graph) as Provider<*> }
        assertEquals(92 + 1 + 12, providers.size)
        // Two get calls returning one instance shows each provider builds its object only once.
        for (provider in providers) assertSame(provider.get(), provider.get())
        // The repositories hold the graph's own DAOs, APIs and analytics.
        val profiles = graph.profileRepository.get()
        // assertSame checks identity, so the repository must hold the graph's own DAO instance.
        assertSame(graph.profileDao2.get(), profiles.profileDao)
        assertSame(graph.analytics.get(), profiles.analytics)
        assertSame(graph.participantDao.get(), graph.participantRepository.get().participantDao)
        assertSame(graph.database.get(), graph.participantDao.get().database)
    }
}
