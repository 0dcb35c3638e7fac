/*
 * Inflates the two login layouts under the app theme and checks that each binding adapter wraps
 * the inflated root and exposes the expected child views and texts.
 */
package app.login

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.test.core.app.ApplicationProvider
import app.login.binding.MaterialLoginBindingAdapter
import app.login.binding.VeldezoLoginBindingAdapter
import com.mylaps.eventapp.londonlandmarkshalf.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoginBindingTest {
    /**
     * The theme wrapper makes the layouts inflate with the attributes of AppTheme rather than
     * those of the bare application context.
     */
    private val inflater = LayoutInflater.from(ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme))

    @Test
    fun materialAdapterBindsItsLayout() {
        val root = inflater.inflate(R.layout.fragment_material_login, null)
        val binding = MaterialLoginBindingAdapter(root)
        assertSame(root, binding.root)
        // assertSame passes only if the adapter's emailInput is the very EditText held by the
        // email field, not a second view.
        assertSame(binding.emailInput, binding.email.editText)
        assertEquals("Log in", binding.title.text.toString())
    }

    @Test
    fun veldezoAdapterBindsItsLayout() {
        val root = inflater.inflate(R.layout.fragment_veldezo_login, null)
        val binding = VeldezoLoginBindingAdapter(root)
        assertSame(root, binding.root)
        assertEquals("Password", binding.password.hint.toString())
        // The password field's EditText must exist, or !! throws, and must accept text; no
        // assertion follows.
        binding.password.editText!!.setText("secret")
    }
}
