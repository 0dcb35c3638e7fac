/*
 * Acts as one of several callbacks, chosen by the integer kind: a window-insets listener that sets
 * fragment content margins from the bar insets, a fragment-result listener, and a listener event
 * that hands a stored value to a listener. Each method branches on kind and casts target to the
 * type that branch needs, so a kind paired with the wrong target throws ClassCastException. Any
 * kind with no branch of its own falls into the else branch of whichever method is called. The
 * kind and target are fixed at construction and shared by all three methods.
 */
package app.wrappers

import analytics.EventContext
import analytics.MetricsListener
import android.os.Bundle
import android.os.RemoteException
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentResultListener
import com.google.android.exoplayer2.PlaybackException
import com.google.android.gms.maps.model.RuntimeRemoteException
import decoder.DecoderStats
import events.ListenerEvent
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import maps.CallbackBinder
import metadata.TrackMetadata
import nu.veldezo.event_core.feature.ranking.filter.RankingFilterFragment
import nu.veldezo.event_core.feature.settings.units.SettingsUnitsFragment
import nu.veldezo.event_core.feature.share_result.ScreenSlideShareResultEventFragment
import nu.veldezo.event_core.feature.share_result.ScreenSlideShareResultSelfieFragment
import nu.veldezo.event_core.feature.share_result.ShareResultFragment
import parcels.ParcelWriter
import player.DeviceInfo
import player.MediaInfo
import player.PlayerCallbacks
import player.PlayerListener
import text.CaptionGroup

class ListenerWrapper(val kind: Int, val target: Any) : OnApplyWindowInsetsListener, ListenerEvent, FragmentResultListener {

    // The event context is accepted but not used.
    constructor(eventContext: EventContext, target: Any, kind: Int) : this(kind, target)

    /**
     * Kinds 0 and 6 set only the left, right and top margins, and every other kind goes to the
     * ShareResultFragment branch. Each branch reads the inset type mask 519 and returns the insets
     * it received without consuming them.
     */
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        return when (kind) {
            0 -> {
                val fragment = target as SettingsUnitsFragment

                val bars = insets.getInsets(519)
                val content = fragment.binding.content
                val params = content.layoutParams as ViewGroup.MarginLayoutParams
                params.leftMargin = bars.left
                params.rightMargin = bars.right
                params.topMargin = bars.top
                // Assigning the params back is what makes the view request a new layout, because
                // changing the margin fields alone does not re-layout the view.
                content.layoutParams = params

                insets
            }
            6 -> {
                val fragment = target as RankingFilterFragment

                val bars = insets.getInsets(519)
                val container = fragment.binding.container
                val params = container.layoutParams as ViewGroup.MarginLayoutParams
                params.leftMargin = bars.left
                params.rightMargin = bars.right
                params.topMargin = bars.top
                container.layoutParams = params

                insets
            }
            else -> {
                val fragment = target as ShareResultFragment

                val bars = insets.getInsets(519)
                val content = fragment.binding.content
                val params = content.layoutParams as ViewGroup.MarginLayoutParams
                params.leftMargin = bars.left
                params.rightMargin = bars.right
                params.topMargin = bars.top
                // Only this branch also applies the bottom inset, so the share-result content
                // stays clear of the bottom bar as well.
                params.bottomMargin = bars.bottom
                content.layoutParams = params

                insets
            }
        }
    }

    /**
     * The requestKey and result bundle are ignored. Kind 7 only flags the event fragment's view
     * model, and every other kind treats target as the selfie fragment.
     */
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (kind) {
            7 -> {
                (target as ScreenSlideShareResultEventFragment).viewModel.resultReceived.value = true
            }
            else -> {
                val fragment = target as ScreenSlideShareResultSelfieFragment

                val participant = fragment.viewModel.participant.value
                // If the participant or the map client is null, the result is dropped without any
                // effect.
                if (participant != null) {
                    val mapClient = fragment.mapClient
                    if (mapClient != null) {
                        val callback = androidx.camera.core.s_2(28, fragment, participant)
                        // The callback is wrapped in a CallbackBinder, written into a parcel from
                        // the delegate, followed by a null binder, and sent with code 38. A
                        // RemoteException is rethrown as the unchecked RuntimeRemoteException.
                        try {
                            val delegate = mapClient.delegate
                            val binder = CallbackBinder(callback)
                            val parcel = delegate.L()
                            ParcelWriter.writeInterface(parcel, binder)
                            parcel.writeStrongBinder(null)
                            delegate.M(parcel, 38)
                        } catch (e: RemoteException) {
                            throw RuntimeRemoteException(e)
                        }
                    }
                }
            }
        }
    }

    /**
     * Kinds 1 to 5 call one PlayerListener method with the stored value, and kind 10 stores a
     * PlaybackException on a MetricsListener. Every other kind adds DecoderStats counts to a
     * MetricsListener.
     */
    override fun invoke(listener: Any) {
        when (kind) {
            1 -> {
                (listener as PlayerListener).onMediaInfoChanged(target as MediaInfo)
            }
            2 -> {
                (listener as PlayerListener).onCaptions(target as CaptionGroup)
            }
            // Unlike kind 1, kind 3 reads the media info from the player at the moment of the call
            // rather than from a value captured earlier.
            3 -> {
                (listener as PlayerListener).onMediaInfoChanged((target as PlayerCallbacks).player.mediaInfo)
            }
            4 -> {
                (listener as PlayerListener).onTrackMetadata(target as TrackMetadata)
            }
            5 -> {
                (listener as PlayerListener).onDeviceInfoChanged(target as DeviceInfo)
            }
            10 -> {
                (listener as MetricsListener).pendingError = target as PlaybackException
            }
            else -> {
                val stats = target as DecoderStats
                val metrics = listener as MetricsListener
                // The counts add up across calls: with droppedFrames at 3 and a droppedCount of 2,
                // droppedFrames becomes 5.
                metrics.droppedFrames += stats.droppedCount
                metrics.playedFrames += stats.renderedCount
            }
        }
    }
}
