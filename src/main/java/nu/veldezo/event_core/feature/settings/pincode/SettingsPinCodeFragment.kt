/*
 * Runs a PIN entry screen in settings. Taps on the back, biometric, delete and ten digit keys go
 * to listeners built around this fragment. The screen-scoped PinCodeViewModel and the
 * activity-scoped MainViewModel drive the UI through observers. The PIN, loading and step states,
 * the shared state, an event stream and a result event are each watched with the view lifecycle,
 * so updates stop when the view goes away. The shake animation is loaded before any observer is
 * registered, so callbacks that use it find it set.
 */
package nu.veldezo.event_core.feature.settings.pincode

import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import bindings.BindingInflater
import clicks.DigitClickListener
import com.mylaps.eventapp.londonlandmarkshalf.R
import common.WindowInsetsHandler
import handlers.SharedStateObserver
import livedata.LambdaObserver
import main.MainViewModel
import navigation.NavigationHelper
import nu.veldezo.event_core.databinding.FragmentSettingsPinCodeBinding
import pincode.PinClickListener
import pincode.PinCodeViewModel
import pincode.PinEventCollector
import pincode.PinStateCallback
import theme.ThemeColors
import util.DensityUtils

class SettingsPinCodeFragment() : Hilt_SettingsPinCodeFragment() {

    /**
     * Set in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var shakeAnimation: Animation
    val binding: FragmentSettingsPinCodeBinding by DensityUtils.viewBinding(this, FragmentSettingsPinCodeBinding::bind, BindingInflater(23))
    val pinCodeViewModel: PinCodeViewModel by viewModels()
    /**
     * Scoped to the activity, so this is the same instance that other fragments of the activity
     * get through activityViewModels.
     */
    val sharedViewModel: MainViewModel by activityViewModels()
    val navController = NavigationHelper.lazyNavController(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ViewCompat.setOnApplyWindowInsetsListener(binding.rootView, WindowInsetsHandler(25, this))
        shakeAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.shake)
        binding.progressBar.setIndeterminateTintList(ThemeColors.primaryTint())
        binding.backButton.setOnClickListener(PinClickListener(this, 0))
        binding.keypad.apply {
            biometricButton.apply {
                visibility = View.GONE
                setOnClickListener(PinClickListener(this@SettingsPinCodeFragment, 1))
            }
            deleteButton.apply {
                setOnClickListener(PinClickListener(this@SettingsPinCodeFragment, 2))
            }
            // Digit keys are tagged "digit0" to "digit9" inside the keypad grid
            val digitViews = (9 downTo 0).map { i -> digitGrid.findViewWithTag<TextView>("digit$i") }
            digitViews.forEach { view ->
                view.setOnClickListener(DigitClickListener(21, this@SettingsPinCodeFragment, view))
            }
        }
        // The same LambdaObserver wrapper and PinStateCallback class serve the PIN, loading and
        // step states, told apart by the second argument 0, 1 or 2.
        pinCodeViewModel.pinState.observe(viewLifecycleOwner, LambdaObserver(PinStateCallback(this, 0), 20))
        sharedViewModel.sharedState.observe(viewLifecycleOwner, SharedStateObserver(24, this))
        pinCodeViewModel.loadingState.observe(viewLifecycleOwner, LambdaObserver(PinStateCallback(this, 1), 20))
        // The event stream and the result event go through DensityUtils helpers rather than
        // observe, each with a PinEventCollector selected by 0 or 1.
        DensityUtils.collectEvents(pinCodeViewModel.events, viewLifecycleOwner, PinEventCollector(this, 0))
        pinCodeViewModel.stepState.observe(viewLifecycleOwner, LambdaObserver(PinStateCallback(this, 2), 20))
        DensityUtils.observeEvent(pinCodeViewModel.resultEvent, viewLifecycleOwner, PinEventCollector(this, 1))
    }
}
