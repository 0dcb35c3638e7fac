/*
 * Notifications step of profile setup. It shows one toggle row per notification channel, pads its
 * scroll view for the system bars, and continues the flow from its next button. Each onResume
 * reads whether the general and live tracking channels are enabled and writes that map into the
 * fragment-scoped view model's channelStates. The rows are drawn from the same view model's
 * toggleStates whenever it emits. The companion's row binder is public and is also reachable under
 * a second name.
 */
package nu.veldezo.event_core.feature.profile.setup

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.core.app.NotificationManagerCompat
import androidx.core.graphics.ColorUtils
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import theme.ThemeColorResolver.resolveColor as colorFromAttr
import com.mylaps.eventapp.londonlandmarkshalf.R
import dagger.hilt.android.AndroidEntryPoint
import extensions.isChannelEnabled
import nu.veldezo.event_core.databinding.FragmentProfileSetupNotificationsBinding
import nu.veldezo.event_core.databinding.ToggleRowBinding
import profilesetup.NotificationsViewModel
import profilesetup.ProfileSetupViewModel
import theme.accent
import theme.muted
import extensions.viewBinding

@AndroidEntryPoint
class ProfileSetupNotificationsFragment : Hilt_ProfileSetupNotificationsFragment() {

    val binding by viewBinding(FragmentProfileSetupNotificationsBinding::bind)

    /**
     * Scoped to this fragment, unlike the setup view model, which is shared by every fragment in
     * the setup navigation graph.
     */
    private val notificationsViewModel: NotificationsViewModel by viewModels()
    private val setupViewModel: ProfileSetupViewModel by hiltNavGraphViewModels(R.id.profile_setup_graph)

    private val isFinalStep by lazy { (requireActivity() as ProfileSetupActivity).isFinalStep }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ViewCompat.setOnApplyWindowInsetsListener(binding.scrollView) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.updatePadding(top = systemBars.top, bottom = systemBars.bottom)
            insets
        }

        binding.title.text = getString(R.string.profile_setup_notifications_title).format()
        // The label switches to finish on the last step, so it matches what the click listener
        // below does.
        binding.nextButton.setText(if (!isFinalStep) R.string.general_next else R.string.general_finish)

        // Action buttons
        binding.nextButton.setOnClickListener {
            if (isFinalStep) setupViewModel.finishSetup() else setupViewModel.nextScreen()
        }

        // Only an exact true turns a row on, so a missing key or a null value draws the row as
        // off. Only the general row shows a divider.
        notificationsViewModel.toggleStates.observe(viewLifecycleOwner) { states ->
            bindToggleRow(
                binding.generalRow,
                R.string.profile_setup_notifications_general,
                true,
                states["general"] == true
            )
            bindToggleRow(
                binding.liveTrackingRow,
                R.string.profile_setup_notifications_live_tracking,
                false,
                states["live_tracking"] == true
            )
        }
    }

    override fun onResume() {
        super.onResume()

        // Reflect the current system state of the notification channels
        val notificationManager = NotificationManagerCompat.from(requireContext())
        val general = notificationManager.isChannelEnabled("general")
        val liveTracking = notificationManager.isChannelEnabled("live_tracking")

        // Runs on every resume, not just the first. A channel changed in system settings while the
        // user was away is therefore picked up when they come back.
        notificationsViewModel.channelStates.value = mapOf(
            "general" to general,
            "live_tracking" to liveTracking
        )
    }

    companion object {

        /** The row binder under the name the settings version of this screen calls it by. */
        fun bindSettingRow(binding: ToggleRowBinding, @StringRes textRes: Int, hasDivider: Boolean, enabled: Boolean) =
            bindToggleRow(binding, textRes, hasDivider, enabled)

        /**
         * Rebuilds both tint lists on every call. The checked thumb uses the accent colour. The
         * unchecked thumb uses the theme's colorOnBackground, resolved against the row's root
         * view.
         */
        fun bindToggleRow(
            binding: ToggleRowBinding,
            @StringRes textRes: Int,
            hasDivider: Boolean,
            enabled: Boolean,
        ) {
            binding.icon.imageTintList = muted()
            binding.toggle.thumbTintList =
                ColorStateList(
                    arrayOf(
                        intArrayOf(android.R.attr.state_checked),
                        intArrayOf(-android.R.attr.state_checked)
                    ),
                    intArrayOf(accent(), colorFromAttr(R.attr.colorOnBackground, binding.root))
                )
            // When checked, the track uses the accent colour at alpha 130 out of 255, roughly 51%
            // opacity. When unchecked, it uses a fixed colour resource.
            binding.toggle.trackTintList =
                ColorStateList(
                    arrayOf(
                        intArrayOf(android.R.attr.state_checked),
                        intArrayOf(-android.R.attr.state_checked)
                    ),
                    intArrayOf(
                        ColorUtils.setAlphaComponent(accent(), 130),
                        binding.root.context.getColor(R.color.color_on_background_12)
                    )
                )
            binding.icon.setImageResource(R.drawable.ic_bell_padded)
            binding.label.setText(textRes)
            // Checked and enabled follow the same flag. An off row is therefore both unchecked and
            // not tappable, so the user cannot switch a channel on from here.
            binding.toggle.isChecked = enabled
            binding.toggle.isEnabled = enabled
            binding.divider.isVisible = hasDivider
            // Icon, label and toggle are all dimmed to 30% opacity together when the row is off,
            // and restored to full opacity when it is on.
            binding.icon.alpha = if (enabled) 1f else 0.3f
            binding.label.alpha = if (enabled) 1f else 0.3f
            binding.toggle.alpha = if (enabled) 1f else 0.3f
        }
    }
}
