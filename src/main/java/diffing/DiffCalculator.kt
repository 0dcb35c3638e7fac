/*
 * Computes the diff synchronously on the calling thread, with move detection on.
 */
package diffing

import androidx.recyclerview.widget.DiffUtil

object DiffCalculator {
    fun calculate(callback: DiffUtil.Callback): DiffUtil.DiffResult = DiffUtil.calculateDiff(callback)
}
