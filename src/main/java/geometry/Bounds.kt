/*
 * translate returns a new Bounds of the same size: (0,0,4,2) moved by (1,1) is (1,1,5,3).
 */
package geometry

/** A rectangle; e() is its top-left corner, translate moves it by an offset. */
class Bounds(val left: Float, val top: Float, val right: Float, val bottom: Float) {
    class Point(val x: Float, val y: Float)

    fun e() = Point(left, top)

    fun translate(offset: Point) = Bounds(left + offset.x, top + offset.y, right + offset.x, bottom + offset.y)
}
