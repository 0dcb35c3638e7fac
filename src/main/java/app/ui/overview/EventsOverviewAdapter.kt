/*
 * Feeds a RecyclerView list that mixes two kinds of cells: Event rows and tiles for ShowAllItem
 * entries. getItemViewType picks the kind from the item's class. onCreateViewHolder inflates the
 * matching layout and builds its binding by looking up each required child view in turn.
 * onBindViewHolder casts the item back to the class implied by the holder and fills the views;
 * event rows also start image loads and rebuild their sport chips on every bind. Event holders get
 * refresh() before they are bound, and any Refreshable holder gets it again when recycled.
 */
package app.ui.overview

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import actions.IndexedAction
import bindings.ViewBindings
import com.mylaps.eventapp.londonlandmarkshalf.R
import databinding.EventListItemBinding
import diff.ItemDiffCallback
import genericbinding.PairBinding
import helpers.DaoMapHelper
import lambdas.Callback
import loading.DefaultLoader
import loading.Loaders
import loadrequest.LoadRequestBuilder
import loadrequest.LoadTargets
import nu.veldezo.event_core.components.SportChip
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.Sport
import overviewitems.EventViewHolder
import overviewitems.ShowAllViewHolder
import overviewitems.SportClickListener
import overviewmodel.ShowAllItem
import recycler.DiffListAdapter
import recycler.ItemViewHolder
import app.ui.event.Refreshable
import viewext.ViewUtils

/**
 * Click handling reaches the holders as ItemClickLambda objects that wrap this adapter with an
 * index: 0 for the event click, 1 for the favorite click and 2 for the show-all click.
 */
@Suppress("LocalVariableName")
class EventsOverviewAdapter(
    val eventClickListener: Callback,
    val showAllClickListener: Callback,
    sportClickListener: SportClickListener,
) : DiffListAdapter<Any, ItemViewHolder>(diffCallback) {

    /**
     * The SportClickListener passed in is stored under the Callback type.
     */
    val sportClickListener: Callback = sportClickListener

    /**
     * One callback instance is shared by every adapter of this class and passed to the superclass
     * for list diffing.
     */
    companion object {
        @JvmField
        val diffCallback = ItemDiffCallback(22)
    }

    private class ITEM_TYPE {
        companion object {
            const val EVENT = 0
            const val SHOW_ALL = 1
        }
    }

    /**
     * ShowAllItem is the only class mapped to SHOW_ALL; every other item, Event or not, is
     * reported as EVENT and is later cast to Event during binding.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is Event -> ITEM_TYPE.EVENT
        is ShowAllItem -> ITEM_TYPE.SHOW_ALL
        else -> ITEM_TYPE.EVENT
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        if (viewType == ITEM_TYPE.EVENT) {
            val eventClick = ItemClickLambda(this, 0)
            val favoriteClick = ItemClickLambda(this, 1)
            val view = DaoMapHelper.inflate(parent, R.layout.horizontal_list_item_event, parent, false)
            // missingId always holds the ID being looked up, so the exception below names the
            // first absent view; if bullet and date exist but favorite does not, the search stops
            // with missingId equal to R.id.favorite.
            var missingId = R.id.bullet
            val bullet = ViewBindings.findChildViewById(R.id.bullet, view)
            if (bullet != null) {
                missingId = R.id.date
                val date = ViewBindings.findChildViewById(R.id.date, view) as TextView?
                if (date != null) {
                    missingId = R.id.favorite
                    val favorite = ViewBindings.findChildViewById(R.id.favorite, view) as ImageView?
                    if (favorite != null) {
                        missingId = R.id.flag
                        val flag = ViewBindings.findChildViewById(R.id.flag, view) as ImageView?
                        if (flag != null) {
                            // This image view's ID comes from the subsampling scale image view
                            // library's R class, not from the app's own R.
                            missingId = com.davemorrissey.labs.subscaleview.R.id.image
                            val image = ViewBindings.findChildViewById(
                                com.davemorrissey.labs.subscaleview.R.id.image,
                                view,
                            ) as ImageView?
                            if (image != null) {
                                missingId = R.id.location
                                val location = ViewBindings.findChildViewById(R.id.location, view) as TextView?
                                if (location != null) {
                                    missingId = R.id.logo
                                    val logo = ViewBindings.findChildViewById(R.id.logo, view) as ImageView?
                                    if (logo != null) {
                                        missingId = R.id.logoGuideEnd
                                        // The guideline is only checked for presence and is not
                                        // passed into the binding.
                                        if (ViewBindings.findChildViewById(R.id.logoGuideEnd, view) as Guideline? != null) {
                                            missingId = R.id.name
                                            val name = ViewBindings.findChildViewById(R.id.name, view) as TextView?
                                            if (name != null) {
                                                missingId = R.id.sportsContainer
                                                val sportsContainer = ViewBindings.findChildViewById(
                                                    R.id.sportsContainer,
                                                    view,
                                                ) as ConstraintLayout?
                                                if (sportsContainer != null) {
                                                    missingId = R.id.sportsFlow
                                                    val sportsFlow = ViewBindings.findChildViewById(
                                                        R.id.sportsFlow,
                                                        view,
                                                    ) as Flow?
                                                    if (sportsFlow != null) {
                                                        // The layout root must be a ConstraintLayout,
                                                        // otherwise this cast throws ClassCastException.
                                                        val root = view as ConstraintLayout
                                                        val binding = EventListItemBinding(
                                                            root, bullet, date, favorite, flag, image,
                                                            location, logo, name, sportsContainer, sportsFlow, 0,
                                                        )
                                                        return EventViewHolder(binding, eventClick, favoriteClick)
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached when any lookup above returned null; getResourceName turns the recorded ID
            // into its full resource name for the message.
            throw NullPointerException(
                "Missing required view with ID: ".plus(view.resources.getResourceName(missingId)),
            )
        }
        // Every view type other than EVENT uses the show-all layout.
        val showAllClick = ItemClickLambda(this, 2)
        val view = DaoMapHelper.inflate(parent, R.layout.horizontal_list_item_show_all, parent, false)
        var missingId = R.id.circleBackground
        // Only eventCount is kept from this layout; circleBackground and showAll must exist but
        // are not bound.
        if (ViewBindings.findChildViewById(R.id.circleBackground, view) as ImageView? != null) {
            missingId = R.id.eventCount
            val eventCount = ViewBindings.findChildViewById(R.id.eventCount, view) as TextView?
            if (eventCount != null) {
                missingId = R.id.showAll
                if (ViewBindings.findChildViewById(R.id.showAll, view) as TextView? != null) {
                    val root = view as CardView
                    val binding = PairBinding(9, root, eventCount)
                    return ShowAllViewHolder(binding, showAllClick)
                }
            }
        }
        throw NullPointerException(
            "Missing required view with ID: ".plus(view.resources.getResourceName(missingId)),
        )
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = getItem(position)

        // The holder's class decides the branch, and a holder of any other class gets nothing
        // bound.
        if (holder is EventViewHolder) {
            val event = item as Event

            val binding = holder.binding
            val location = event.location
            val context = holder.itemView.context

            // refresh() runs before the new data is applied, the same call that onViewRecycled
            // makes.
            holder.refresh()

            // Load images
            val imageUrl = event.imageUrl
            // Each image is requested only when its URL is non-null: a LoadRequestBuilder gets the
            // URL as data and the ImageView as target, and the built request is queued on the
            // loader for that view's context, which must be a DefaultLoader for the cast to
            // succeed.
            if (imageUrl != null) {
                val image = binding.image
                val loader = Loaders.get(image.context)
                val builder = LoadRequestBuilder(image.context)
                builder.data = imageUrl
                LoadTargets.target(builder, image)
                val request = builder.build()
                (loader as DefaultLoader).enqueue(request)
            }
            val logoUrl = event.logoUrl
            if (logoUrl != null) {
                val logo = binding.logo
                val loader = Loaders.get(logo.context)
                val builder = LoadRequestBuilder(logo.context)
                builder.data = logoUrl
                LoadTargets.target(builder, logo)
                val request = builder.build()
                (loader as DefaultLoader).enqueue(request)
            }

            binding.favorite.setImageResource(if (event.isFavorite) R.drawable.ic_star else R.drawable.ic_star_line)
            binding.name.text = event.name
            binding.date.text = event.dateText()
            binding.location.text = location
            // The bullet sits between date and location, so it shows only when both are non-empty;
            // non-empty date text with a null or empty location hides it.
            binding.bullet.visibility =
                if (event.dateText().isNotEmpty() && !location.isNullOrEmpty()) View.VISIBLE else View.GONE

            event.country?.let { binding.flag.setImageResource(it.flagRes) }

            // At most the first six sports are shown. collapse is decided on that list before
            // UNKNOWN is dropped, so one known sport plus UNKNOWN gives a size of 2 and the single
            // chip that is added is still collapsed.
            val sports = event.sports.take(6)
            val sportsFlow = binding.sportsFlow
            val sportsContainer = binding.sportsContainer
            // Chips added during an earlier bind of this recycled holder are found through the IDs
            // the Flow still references, and they are removed before new ones are added.
            for (id in sportsFlow.referencedIds) {
                sportsContainer.removeView(sportsContainer.findViewById(id))
            }
            val collapse = sports.size > 1
            val chipIds = ArrayList<Int>()
            for (sport in sports.filter { it != Sport.UNKNOWN }) {
                val chip = SportChip(context)
                chip.setSport(sport)
                chip.setCollapsed(collapse)
                chipIds.add(chip.id)
                sportsContainer.addView(chip)
            }
            // Flow lays out only the views whose IDs it references, so this array has to list
            // exactly the chips just added.
            sportsFlow.referencedIds = chipIds.toIntArray()

            // Runs an action once sportsFlow has been laid out.
            ViewUtils.onLaidOut(sportsFlow, IndexedAction(26))
        } else if (holder is ShowAllViewHolder) {
            val showAllItem = item as ShowAllItem
            // Set text
            val binding = holder.binding
            // The binding's content slot holds the eventCount TextView stored in
            // onCreateViewHolder.
            val eventCount = binding.content as TextView
            val resources = (binding.root as CardView).resources
            val count = showAllItem.count
            // count both picks the plural form and is formatted into the string, so counts of 1
            // and 5 can use different wording.
            eventCount.text = resources.getQuantityString(R.plurals.general_events_amount, count, count)
        }
    }

    /**
     * Only Refreshable holders are reset here; other holders are recycled as they are.
     */
    override fun onViewRecycled(holder: ItemViewHolder) {
        if (holder is Refreshable) {
            holder.refresh()
        }
    }
}
