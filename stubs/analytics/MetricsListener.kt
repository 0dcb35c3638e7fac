// Stand-in for the player's playback-stats listener.
package analytics
class MetricsListener {
    var pendingError: com.google.android.exoplayer2.PlaybackException? = null
    var droppedFrames = 0
    var playedFrames = 0
}
