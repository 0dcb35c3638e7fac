// Stand-in for Compose foundation's generic-border draw block (drawImage of the cached border bitmap,
// with its size, bounds and colour filter), which the border node hands to onDrawWithContent.
package z1
class DrawCachedBorderImage(val kind: Int, val size: Long, val bounds: Any?, val bitmap: Any?, val filter: Any?)
