// Stand-in for the player's track metadata.
package metadata
class TrackMetadata(val entries: List<Any>)
