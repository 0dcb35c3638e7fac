/*
 * Composable body for one participant row. It reads the participant, its state and the
 * ResultFormatter held in an ObjectRef, and derives every display value from them. It then keeps a
 * click callback in the composer and passes everything to ParticipantRowBridge.participantRow. The
 * formatter is read through the ref at call time, so whichever formatter the ref holds then is
 * used. When the composer check fails, no row is emitted.
 */
package participants.find

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import b4.i0_2
import callbacks.ItemClickCallback
import kotlin.jvm.internal.Ref
import model.OverallCategory
import model.RankingCategory
import model.ResultFormatter
import model.StatusTypes
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.ParticipantState
import nu.veldezo.event_core.data.model.RaceState
import theme.EventColors

class ParticipantItem(
    val participant: Participant,
    val formatterRef: Ref.ObjectRef<ResultFormatter>,
    val context: Context,
    val category: RankingCategory,
    val onItemClick: ParticipantClickListener,
    val raceStartTime: Long,
    val expandedState: MutableState<*>,
) : (Any?, Any?) -> Any? {

    override fun invoke(o1: Any?, o2: Any?): Any? {
        val composer = o1 as Composer
        val changed = o2 as Int
        // The o2 bitmask makes default false only when its low two bits equal 2. Example: changed
        // 2 gives false, while 0, 1 or 3 give true.
        val default = (changed and 0x3) != 0x2
        val changed2 = changed and 1
        if (composer.Q(changed2, default)) {
            val displayName = participant.displayName()
            val participantState = participant.state
            val bibNumber = participant.bibNumber()
            val profileImage = participant.profile
            val profileImageUrl = profileImage?.imageUrl
            val resultText =
                when (participantState.raceState) {
                    RaceState.BEFORE -> ""
                    RaceState.DURING -> participant.resultText()
                    RaceState.AFTER ->
                        when (participantState) {
                            ParticipantState.DID_NOT_FINISH -> ""
                            ParticipantState.DISQUALIFIED -> ""
                            else -> participant.resultText()
                        }
                }

            // The cast requires the state to hold a Boolean. Any other value throws
            // ClassCastException.
            val isExpanded = expandedState.value as Boolean

            val elapsedTime =
                formatterRef.element.elapsedTime()

            val tintColor = i0_2.c(EventColors.primary())

            val statusText = participant.status()

            // Gun time and net time both come from the same formatter instance as elapsed time,
            // with gun time given a null second argument.
            val gunTime = formatterRef.element.gunTime(context, null)

            val netTime =
                formatterRef.element.netTime(context)

            val categoryTitle = category.titleRes

            // Rows for the overall category use the accent colour for text. Every other category
            // uses the primary colour, the same source as tintColor.
            val textColor =
                if (category == OverallCategory) i0_2.c(EventColors.accent())
                else i0_2.c(EventColors.primary())

            val raceState = participantState.raceState

            // A missing checkpoint becomes an empty string, so the row always receives a non-null
            // value.
            val lastCheckpoint = participant.lastCheckpoint ?: ""

            // This repeats the status() call that produced statusText and compares its result with
            // StatusTypes.ICON.
            val showIcon = participant.status() == StatusTypes.ICON

            val changedState =
                composer.i(onItemClick) or
                    composer.i(participant)

            var clickCallback: Any? =
                composer.N()

            // The click callback is rebuilt only when the listener or participant changed, or when
            // the slot holds Composer.Empty; otherwise the remembered instance is reused.
            if (changedState || clickCallback === Composer.Empty) {
                clickCallback =
                    ItemClickCallback(20, onItemClick, participant)
                composer.k0(clickCallback)
            }

            // The argument order must match participantRow's parameters. raceState is passed on
            // its own even though participant, which carries the state, is also passed.
            ParticipantRowBridge.participantRow(
                clickCallback as () -> Unit,
                bibNumber,
                displayName,
                lastCheckpoint,
                profileImageUrl,
                resultText,
                isExpanded,
                elapsedTime,
                tintColor,
                statusText,
                gunTime,
                netTime,
                categoryTitle,
                textColor,
                raceStartTime,
                participant,
                raceState,
                showIcon,
                composer,
                0,
            )
        } else composer.T()
        return Unit
    }
}
