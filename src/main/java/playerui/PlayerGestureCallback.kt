/*
 * Toggles playback when the video surface is tapped.
 */
package playerui

import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.media3.exoplayer.ExoPlayer

/**
 * A tap on the video player ([kind] 2): pauses a playing video and plays a paused one, from where
 * it stands (the start, [initialPosition], when it has ended).
 */
class PlayerGestureCallback(
    val initialPosition: Long,
    val scope: PointerInputScope,
    val player: ExoPlayer,
    val kind: Int,
) : (Any?) -> Unit {
    /**
     * The tap offset is not read; only the player's state decides what happens.
     */
    override fun invoke(offset: Any?) {
        if (player.isPlaying) {
            player.pause()
        } else {
            // An ended player has nothing left to play, so it is moved back to initialPosition
            // before play.
            if (player.playbackState == androidx.media3.common.Player.STATE_ENDED) player.seekTo(initialPosition)
            player.play()
        }
    }
}
