/*
 * Draws an elevation line chart in Compose. Heights are scaled so the lowest sits at the bottom
 * and the highest at the top. Points are spread evenly across the width, and a tap maps its x
 * position back to the nearest index. Labels follow in a row below the canvas, with the first and
 * last at the edges.
 */
package elevationgraph

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp

object ElevationGraph {
    /**
     * The elevation profile of [items] (heights, in order along the course), [selected] marked,
     * with [labels] beneath; a tap reports the index of the nearest item.
     */
    @Composable
    @JvmStatic
    fun draw(modifier: Modifier, items: List<*>, selected: Any? = null, labels: List<*>, onClick: (Any?) -> Any?) {
        // Every item must be a Number. Anything else throws ClassCastException during composition.
        val heights = items.map { (it as Number).toFloat() }
        Column(modifier) {
            Canvas(
                Modifier.fillMaxWidth().height(120.dp).pointerInput(heights) {
                    // Example: 5 heights and a tap at 60% of the width give 0.6 × 4 = 2.4, which
                    // rounds to index 2. With fewer than two heights a tap reports nothing.
                    detectTapGestures { tap ->
                        if (heights.size > 1) onClick(Math.round(tap.x / size.width * (heights.size - 1)))
                    }
                },
            ) {
                // With one point or none there is nothing to draw. The x step also divides by size
                // minus one.
                if (heights.size < 2) return@Canvas
                val low = heights.min()
                // A flat profile has span 0. Using 1 instead keeps the division finite and draws
                // the line along the bottom.
                val span = (heights.max() - low).takeIf { it > 0f } ?: 1f
                // Example: heights 10, 30, 20 on a 200×100 canvas give low 10 and span 20, so the
                // points are (0,100), (100,0) and (200,50).
                fun point(i: Int) = Offset(size.width * i / (heights.size - 1), size.height * (1f - (heights[i] - low) / span))
                val path = Path().apply {
                    moveTo(point(0).x, point(0).y)
                    for (i in 1 until heights.size) lineTo(point(i).x, point(i).y)
                }
                drawPath(path, Color(0xFF1E88E5), style = Stroke(2.dp.toPx()))
                // A selection that is not a Number, or is out of range, draws no marker.
                val index = (selected as? Number)?.toInt()
                if (index != null && index in heights.indices) drawCircle(Color(0xFF1E88E5), 4.dp.toPx(), point(index))
            }
            // SpaceBetween pins the first and last labels to the edges, where the line starts and
            // ends.
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                for (label in labels) Text(label.toString())
            }
        }
    }
}
