// Stand-in for the media player's listener types (renamed player callback and info classes).
package player

class MediaInfo(val title: String?)
class DeviceInfo(val volume: Int)
class Player(var mediaInfo: MediaInfo)
class PlayerCallbacks(val player: Player)
interface PlayerListener {
    fun onMediaInfoChanged(info: MediaInfo) {}
    fun onCaptions(captions: text.CaptionGroup) {}
    fun onTrackMetadata(metadata: metadata.TrackMetadata) {}
    fun onDeviceInfoChanged(info: DeviceInfo) {}
}
