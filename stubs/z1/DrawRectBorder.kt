// Stand-in for Compose foundation's rectangle-border draw block (drawRect with the brush, offset,
// size and style), which the border node hands to onDrawWithContent.
package z1
class DrawRectBorder(val brush: Any?, val topLeft: Long, val size: Long, val style: d4.DrawStyle, val kind: Int)
