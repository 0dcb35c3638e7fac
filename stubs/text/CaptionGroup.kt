// Stand-in for the player's caption group.
package text
class CaptionGroup(val captions: List<CharSequence>)
