// Stand-in for the Compose draw scope a drawable is drawn into (its drawing context and packed size).
package drawing

import android.graphics.Canvas

/** What is drawn into: a canvas and the size, width and height as float bits in one Long. */
interface DrawingScope {
    fun drawingContext(): DrawingContext

    fun packedSize(): Long
}

interface DrawingContext {
    fun canvas(): Canvas
}
