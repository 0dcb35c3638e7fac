/*
 * Collects the runner's start number as one step of the profile setup flow. Each text edit is
 * copied into StartNumberViewModel.input, and the Next button or the keyboard's done action asks
 * that view model to save it. The fragment then reacts only through observers: a pushed start
 * number refills the field, loading disables Next, an error shakes the field, and success hides
 * the keyboard and moves the shared setup flow to its next step.
 */
package nu.veldezo.event_core.feature.profile.setup

import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import com.mylaps.eventapp.londonlandmarkshalf.R
import dagger.hilt.android.AndroidEntryPoint
import extensions.observeEvent
import extensions.viewBinding
import nu.veldezo.event_core.components.EventButton
import nu.veldezo.event_core.databinding.FragmentProfileSetupStartNumberBinding
import nu.veldezo.event_core.feature.profile.start_number.StartNumberViewModel
import profilesetup.ProfileSetupViewModel
import textinput.onImeDone
import theme.AppTheme

@AndroidEntryPoint
class ProfileSetupStartNumberFragment : Hilt_ProfileSetupStartNumberFragment() {
    private val binding by viewBinding(FragmentProfileSetupStartNumberBinding::bind)
    /**
     * Scoped to this fragment, so input, loading and error state last only as long as this step
     * does.
     */
    private val viewModel by viewModels<StartNumberViewModel>()
    /**
     * Scoped to profile_setup_graph, so every setup step shares this instance and its current step
     * position.
     */
    private val setupViewModel by hiltNavGraphViewModels<ProfileSetupViewModel>(R.id.profile_setup_graph)

    private lateinit var shakeAnimation: Animation

    private val inputMethodManager by lazy {
        // The !! throws if the system returns no input method service, on first use inside the
        // success observer.
        requireContext().getSystemService(InputMethodManager::class.java)!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // let key elements take over status bar / nav bar space
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            val bottom = insets.getInsets(
                WindowInsetsCompat.Type.ime() or WindowInsetsCompat.Type.navigationBars()
            ).bottom
            // Combining the ime and navigation bar types gives the larger bottom inset, so while
            // the keyboard is open the content is padded up above it.
            binding.root.updatePadding(bottom = bottom)
            // Returning the insets unconsumed lets child views such as the title image still
            // receive them.
            insets
        }
        ViewCompat.setOnApplyWindowInsetsListener(binding.titleImage) { titleView, insets ->
            titleView.updatePadding(top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top)
            insets
        }

        // Loaded here because it needs a context; it must be set before the error observer below
        // can fire.
        shakeAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.shake)
        binding.startNumberInputLayout.inputEditText.doAfterTextChanged { viewModel.input.value = it.toString() }
        binding.startNumberInputLayout.inputEditText.onImeDone { viewModel.updateStartNumber() }
        binding.backButton.setOnClickListener { setupViewModel.previousStep() }
        binding.nextButton.run {
            setTextColor(AppTheme.getButtonTextColor())
            setOnClickListener {
                viewModel.updateStartNumber()
            }
        }

        // setText also fires doAfterTextChanged, so a pushed start number is copied straight back
        // into input.
        viewModel.startNumber.observeEvent(viewLifecycleOwner) { startNumber ->
            binding.startNumberInputLayout.inputEditText.setText(startNumber)
        }

        viewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            binding.nextButton.isEnabled = !isLoading
        }

        viewModel.error.observe(viewLifecycleOwner) { error ->
            if (error != null) binding.startNumberInputLayout.inputEditText.startAnimation(shakeAnimation)
        }

        viewModel.success.observe(viewLifecycleOwner) { success ->
            if (!success) return@observe
            // The keyboard is hidden before the step changes, while this view's window token is
            // still valid.
            inputMethodManager.hideSoftInputFromWindow(requireView().windowToken, 0)
            setupViewModel.nextStep()
        }

        // Only opacity changes, 1 or 0.5; the button's enabled state follows isLoading alone.
        viewModel.isValid.observe(viewLifecycleOwner) { isValid ->
            binding.nextButton.alpha = if (isValid) 1f else 0.5f
        }
    }

    companion object
}
