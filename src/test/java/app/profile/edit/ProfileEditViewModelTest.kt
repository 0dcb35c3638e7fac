/*
 * Tests ProfileEditViewModel against a stored profile. @Before fetches the backend profile and
 * saves it, and each test builds the view model and waits until the form fields are filled from
 * storage. For updates, it then checks the stored profile and the backend's recorded requests.
 */
package app.profile.edit

import app.AppVms
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProfileEditViewModelTest {
    private val app = AppVms()
    /**
     * A getter, so every read goes through the graph again instead of holding one repository.
     */
    private val profiles get() = app.graph.profileRepository.get()

    @Before
    fun storeTheProfile() = runBlocking { profiles.saveProfile(profiles.profileApi.getProfile(), true) }

    @After
    fun close() = app.close()

    @Test
    fun theFormStartsFromTheStoredProfile() {
        val vm = app.vm(ProfileEditViewModel::class.java)
        // firstName turns non-null only once the stored profile has been loaded into the form.
        assertTrue(app.settle { vm.firstName.value != null })
        assertEquals(listOf("Ann", "Baker", "ann@example.org"), listOf(vm.firstName.value, vm.lastName.value, vm.email.value))
    }

    @Test
    fun anEditedNameIsSentAndTheStoredProfileFollows() {
        val vm = app.vm(ProfileEditViewModel::class.java)
        app.settle { vm.firstName.value != null }
        // profileUpdated is LiveData, and the empty observer keeps it active so its value is set.
        vm.profileUpdated.observeForever { }
        vm.lastName.value = "Baker-Smith"
        vm.updateProfile(4)
        assertTrue(app.settle { vm.profileUpdated.value == true })
        // The stored profile is read back after the update, showing that the local copy follows
        // what was sent.
        assertEquals("Baker-Smith", runBlocking { profiles.fetchStoredProfile() }?.lastName)
        assertTrue("PATCH profile" in app.backend.requests)
    }

    @Test
    fun aDateOfBirthIsSentAsAnIsoDate() {
        val vm = app.vm(ProfileEditViewModel::class.java)
        app.settle { vm.firstName.value != null }
        vm.profileUpdated.observeForever { }
        // A LocalDate is stored as its ISO-8601 text, with month and day padded to two digits.
        vm.date.value = LocalDate.of(1990, 3, 7)
        vm.updateProfile(1)
        assertTrue(app.settle { vm.profileUpdated.value == true })
        assertEquals("1990-03-07", runBlocking { profiles.fetchStoredProfile() }?.dateOfBirth)
    }
}
