/*
 * Bottom sheet asking the user to sign up for a newsletter. When its view is created it logs a
 * view event and saves a reminder time one day ahead. It then picks the title by whether it was
 * opened from the profile. The submit button hands off to the view model, whose sign-up state
 * disables the button while a sign-up runs, shows an error text on failure and closes the sheet on
 * success.
 */
package nu.veldezo.event_core.feature.newsletter

import analytics.EventProperties
import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.core.content.edit
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mylaps.eventapp.londonlandmarkshalf.R
import dagger.hilt.android.AndroidEntryPoint
import extensions.observeEvent
import extensions.put
import extensions.viewBinding
import newsletter.NewsletterBottomSheetFragmentArgs
import newsletter.NewsletterViewModel
import nu.veldezo.event_core.databinding.FragmentNewsletterBottomSheetBinding
import preferences.AppPreferences
import theme.AppTheme
import tracking.TrackingEvent
import util.toEpochMillis
import java.time.ZonedDateTime

@AndroidEntryPoint
class NewsletterBottomSheetFragment : Hilt_NewsletterBottomSheetFragment() {
    private val binding by viewBinding(FragmentNewsletterBottomSheetBinding::bind)

    private val viewModel by viewModels<NewsletterViewModel>()
    private val args by navArgs<NewsletterBottomSheetFragmentArgs>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast relies on the base class building a BottomSheetDialog. Opening fully expanded
        // skips the half-height peek state.
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            behavior.isDraggable = true
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.analytics.tracker.track(TrackingEvent("newsletter_popupview", EventProperties()))

        // Store the time at which the user is reminded again
        val remindLaterTime = ZonedDateTime.now().plusHours(24L)
        // This runs each time the sheet's view is created, so reopening the sheet or rotating the
        // screen moves the next reminder a further 24 hours out. The time is stored as epoch
        // milliseconds.
        AppPreferences.defaultPreferences.edit {
            put("newsletter_remind_later_time" to remindLaterTime.toEpochMillis())
        }

        // Stops layout changes inside the sheet, such as the error text appearing, from also
        // animating the parent views.
        binding.layoutRoot.layoutTransition.setAnimateParentHierarchy(false)

        // Text
        binding.textTitle.text = if (args.fromProfile) {
            getString(R.string.newsletter_sign_up_from_profile)
        } else {
            getString(R.string.newsletter_title)
        }

        // Buttons
        binding.buttonClose.setOnClickListener {
            dismiss()
        }

        binding.buttonSubmit.apply {
            setTextColor(AppTheme.buttonTextColor())
            setOnClickListener {
                viewModel.submit()
            }
        }

        // Observers
        viewModel.isSigningUp.observe(viewLifecycleOwner) {
            binding.buttonSubmit.isEnabled = !it
        }

        viewModel.isSigningUpSuccess.observeEvent(viewLifecycleOwner) {
            dismiss()
        }

        viewModel.isSigningUpError.observe(viewLifecycleOwner) {
            binding.textError.isVisible = it
        }
    }
}
