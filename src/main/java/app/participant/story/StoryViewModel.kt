/*
 * Backs a participant story screen by reading the participant id from saved state and observing
 * that participant. It merges the participant's details, their own splits, the latest passed
 * timeline entry and the participant's race into one StateFlow for the UI. On creation it launches
 * ParticipantSyncJob, which writes the own-profile and highlight flags that the screen reads as
 * single events. formatBitmap resizes a captured image to a fixed 1080x1920 frame.
 */
package app.participant.story

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import app.event.CurrentEvent
import app.sync.EventRepository
import app.sync.ParticipantRepository
import app.sync.ProfileRepository
import app.sync.RaceRepository
import app.sync.TimelineRepository
import app.util.toSingleEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Participant
import timber.log.Timber

@HiltViewModel
class StoryViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    val application: Application,
    val profileRepository: ProfileRepository,
    val participantRepository: ParticipantRepository,
    val raceRepository: RaceRepository,
    eventRepository: EventRepository,
    timelineRepository: TimelineRepository,
) : BaseViewModel() {

    /**
     * The id must be passed as a navigation argument, because checkNotNull throws
     * IllegalStateException while the ViewModel is being created if it is absent.
     */
    val participantId: Long = checkNotNull(savedStateHandle.get<Long>("participantId"))

    val currentParticipant: LiveData<Participant?> = participantRepository.observeParticipantById(participantId).asLiveData()

    val selectedPage = MutableLiveData<Int>()
    /**
     * Same object as selectedPage, typed as read-only LiveData so observers cannot set it.
     */
    val selectedPageSource: LiveData<Int> = selectedPage

    val ownProfileState = MutableLiveData<Boolean>()
    val ownProfileStatus = ownProfileState.toSingleEvent()

    val highlightState = MutableLiveData<Boolean>()
    val highlightStatus = highlightState.toSingleEvent()

    /**
     * BUFFERED lets send queue events while no one collects, and receiveAsFlow hands each event to
     * only one collector.
     */
    private val _events = Channel<StoryEvent>(Channel.BUFFERED)
    val eventFlow = _events.receiveAsFlow()

    /**
     * Only the first detailed entry is used, and it is null when the list is empty or the
     * participant is missing.
     */
    val participantDetails = currentParticipant.map { it?.detailed?.firstOrNull() }
    val eventDetails = CurrentEvent.liveData.map { event -> eventRepository.getEventDetail(event) }

    /**
     * combine emits only after all four sources have emitted once, so until then subscribers see
     * the empty CombinedStoryState. The race is looked up in the map step from the merged
     * participant's raceId, and WhileSubscribed stops the upstream when no collector remains.
     */
    val combinedState: StateFlow<CombinedStoryState> = combine(
        participantDetails.asFlow(),
        participantRepository.getSplits(participantId).map { splits -> splits.filter { it.participantId == participantId } },
        timelineRepository.getTimeline().asFlow().map { timelineEntries -> timelineEntries.lastOrNull { it.isPassed } },
        currentParticipant.asFlow()
    ) { details, splits, highlightTimelineEntry, participant ->

        CombinedStoryState(
            details = details,
            splits = splits,
            highlightTimelineEntry = highlightTimelineEntry,
            participant = participant
        )
    }.map { state ->
        state.copy(race = state.participant?.let { raceRepository.getRace(it.raceId) })
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), CombinedStoryState())

    /**
     * Starts at 0 and is exposed only through readonlyImageVersion.
     */
    private val imageVersion = MutableStateFlow(0)
    val readonlyImageVersion = imageVersion.asStateFlow()

    init {
        // Both calls run one after the other in a single coroutine, so the own-profile check
        // starts only after refreshParticipant returns; the coroutine is cancelled when
        // viewModelScope is cleared.
        viewModelScope.launch { ParticipantSyncJob(this@StoryViewModel).run { refreshParticipant(); checkOwnParticipant() } }
    }

    /**
     * Formats a bitmap to exact 1080x1920 dimensions.
     * Always stretches the bitmap to fill the entire frame, no padding or transparency.
     */
    fun formatBitmap(originalBitmap: Bitmap): Bitmap {
        val targetWidth = 1080
        val targetHeight = 1920

        // An already-sized bitmap is returned as the same instance, not a copy.
        if (originalBitmap.width == targetWidth && originalBitmap.height == targetHeight) {
            return originalBitmap
        }

        return try {
            val config = Bitmap.Config.ARGB_8888
            // The working copy is a separate mutable ARGB_8888 bitmap, so the caller's bitmap is
            // never drawn or recycled here.
            val safeSourceBitmap = originalBitmap.copy(config, true)
            val result = Bitmap.createBitmap(targetWidth, targetHeight, config)
            val canvas = Canvas(result)

            // Always stretch to fill entire frame
            val matrix = Matrix()
            // Each axis is scaled on its own, so the aspect ratio is not kept: 720x1280 gives 1.5
            // and 1.5, while 1000x1000 gives 1.08 and 1.92 and stretches vertically.
            val scaleX = targetWidth.toFloat() / safeSourceBitmap.width.toFloat()
            val scaleY = targetHeight.toFloat() / safeSourceBitmap.height.toFloat()
            matrix.postScale(scaleX, scaleY)

            // Draw the stretched bitmap to fill entire frame
            canvas.drawBitmap(safeSourceBitmap, matrix, null)

            // Recycle the safe sourceBitmap if it's different from original
            if (safeSourceBitmap != originalBitmap) {
                safeSourceBitmap.recycle()
            }

            Timber.d("Formatted bitmap: original ${originalBitmap.width}x${originalBitmap.height} \u2192 ${result.width}x${result.height} (stretched to fill)")
            result

        } catch (e: Exception) {
            Timber.e(e, "Error formatting bitmap to ${targetWidth}x${targetHeight}")

            try {
                // Tries one direct filtered rescale of the original to the same target size.
                val fallbackBitmap = Bitmap.createScaledBitmap(originalBitmap, targetWidth, targetHeight, true)
                fallbackBitmap
            } catch (e2: Exception) {
                Timber.e(e2, "Fallback bitmap formatting also failed")
                // If both attempts throw, the original is returned unchanged at its own size, so
                // the result may not be 1080x1920.
                return originalBitmap
            }
        }
    }
}
