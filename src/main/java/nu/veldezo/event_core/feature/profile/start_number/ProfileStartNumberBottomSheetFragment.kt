/*
 * Lets the user edit their start number in a bottom sheet outside the setup flow. It uses the same
 * StartNumberViewModel cycle as the setup step: text edits feed input, Save or the keyboard's done
 * action calls updateStartNumber, and observers show a spinner while loading, shake the input on
 * error and close the sheet on success. A view event is logged each time the sheet's view is
 * created, and the field hint comes from the activity-wide event.
 */
package nu.veldezo.event_core.feature.profile.start_number

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import analytics.AnalyticsEvent
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mylaps.eventapp.londonlandmarkshalf.R
import dagger.hilt.android.AndroidEntryPoint
import event.EventViewModel
import extensions.observeEvent
import extensions.viewBinding
import keyboard.lazyKeyboardController
import nu.veldezo.event_core.components.EventButton
import nu.veldezo.event_core.databinding.FragmentProfileStartNumberBottomSheetBinding
import textinput.onImeDone
import theme.AppTheme
import tracking.EventContext

@AndroidEntryPoint
class ProfileStartNumberBottomSheetFragment :
    Hilt_ProfileStartNumberBottomSheetFragment() {

    private val binding by viewBinding(FragmentProfileStartNumberBottomSheetBinding::bind)
    private val viewModel by viewModels<StartNumberViewModel>()

    /**
     * Activity scoped, so it holds the same event instance the host screens observe.
     */
    private val sharedEventViewModel by activityViewModels<EventViewModel>()

    private val keyboardController by lazyKeyboardController(this)

    private val args: ProfileStartNumberBottomSheetFragmentArgs by navArgs()

    private lateinit var shakeAnimation: Animation

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // With skipCollapsed, dragging the sheet down hides it instead of stopping at the
        // collapsed height.
        dialog.behavior.skipCollapsed = true
        // Opens fully expanded so the input and buttons are visible at once.
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // track when the bottom sheet is shown
        viewModel.analyticsManager.tracker.logEvent(
            AnalyticsEvent("connect_start_number_view", EventContext())
        )

        // keep layout transitions from animating the parent views
        binding.contentLayout.layoutTransition.setAnimateParentHierarchy(false)
        // Layout changes inside these containers, such as the spinner appearing, animate only
        // locally instead of moving the whole sheet.
        binding.contentContainer.layoutTransition.setAnimateParentHierarchy(false)
        binding.startNumberLayout.inputContainer.layoutTransition.setAnimateParentHierarchy(false)
        // Loaded before the error observer is registered, since that observer reads it.
        shakeAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.shake)

        binding.loadingProgressBar.indeterminateTintList = AppTheme.getLoadingIndicatorTint()
        binding.startNumberLayout.inputEditText.doAfterTextChanged { viewModel.input.value = it.toString() }
        binding.startNumberLayout.inputEditText.onImeDone { viewModel.updateStartNumber() }
        // Closes without saving; any typed input is dropped along with this fragment's view model.
        binding.backButton.setOnClickListener { dismiss() }
        binding.saveButton.setTextColor(AppTheme.getButtonTextColor())
        // Save hides the keyboard before saving, while the done action path leaves it as it is.
        binding.saveButton.setOnClickListener {
            keyboardController.hide()
            viewModel.updateStartNumber()
        }

        // show the content instead of the loading indicator
        binding.loadingProgressBar.visibility = View.GONE
        // Content is shown at once; the isLoading observer can bring the spinner back during a
        // save.
        binding.contentContainer.visibility = View.VISIBLE

        // A null event sets a null hint, which clears it.
        sharedEventViewModel.event.observe(viewLifecycleOwner) { event ->
            binding.startNumberLayout.inputEditText.hint = event?.startNumberHint
        }

        viewModel.startNumber.observeEvent(viewLifecycleOwner) { startNumber ->
            binding.startNumberLayout.inputEditText.setText(startNumber)
        }

        viewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            binding.loadingProgressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
        }

        // The whole input container shakes, not only the text field.
        viewModel.error.observe(viewLifecycleOwner) { error ->
            if (error != null) binding.startNumberLayout.inputContainer.startAnimation(shakeAnimation)
        }

        viewModel.success.observe(viewLifecycleOwner) { success ->
            if (success) dismiss()
        }

        // Save is disabled while input is invalid, but the done action still calls
        // updateStartNumber.
        viewModel.isValid.observe(viewLifecycleOwner) { isValid ->
            binding.saveButton.isEnabled = isValid
        }
    }
}
