/*
 * Base for component hosts: context, layout scope and selection handler stay null until setup
 * stores them together, state is open to direct writes, and applyState is an empty hook for
 * subclasses.
 */
package host

import android.content.Context
import callbacks.LayoutScope
import callbacks.SelectionHandler
import registries.Registry
import state.ViewState

/** Hosts a component: holds its state and what it was set up with. */
open class ComponentHost {
    @JvmField val registry = Registry()
    @JvmField var state: ViewState? = null
    var context: Context? = null
    var layoutScope: LayoutScope? = null
    var selectionHandler: SelectionHandler? = null

    open fun applyState(state: ViewState) {}

    fun setup(context: Context, layoutScope: LayoutScope, selectionHandler: SelectionHandler) {
        this.context = context
        this.layoutScope = layoutScope
        this.selectionHandler = selectionHandler
    }
}
