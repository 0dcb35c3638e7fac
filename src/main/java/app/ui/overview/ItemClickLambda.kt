/*
 * Sends a row click to one of three adapter listeners. The item at the clicked position is read
 * first, whatever the kind.
 */
package app.ui.overview

/**
 * A click on an events overview row at a position: [kind] 0 reports the event, 1 the event whose
 * star was tapped, 2 the show-all card.
 */
class ItemClickLambda(val adapter: EventsOverviewAdapter, val kind: Int) : (Int) -> Unit {
    override fun invoke(position: Int) {
        val item = adapter.itemAt(position)
        // Any kind other than 0 or 1 goes to the show-all listener; for example, kind 5 does.
        when (kind) {
            0 -> adapter.eventClickListener(item)
            1 -> adapter.sportClickListener(item)
            else -> adapter.showAllClickListener(item)
        }
    }
}
