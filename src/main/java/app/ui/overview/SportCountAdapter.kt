/*
 * Lists SportCount entries as coloured cards in one of two modes that hold for the whole adapter:
 * the one-argument constructor sets DEFAULT with diffCallback, and the two-argument constructor
 * sets FIXED with fixedDiffCallback. getItemViewType is not overridden here, so onCreateViewHolder
 * and onBindViewHolder both branch on the stored viewType field rather than on a per-item type.
 * Both modes inflate their own layout, check the same three child views and bind card colour, icon
 * tint, title and event count the same way. They differ only in layout, click lambda index,
 * binding flag and holder class.
 */
package app.ui.overview

import android.content.res.ColorStateList
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import bindings.ViewBindings
import app.data.local.SwitchLambda
import com.mylaps.eventapp.londonlandmarkshalf.R
import databinding.SportItemBinding
import diff.ItemDiffCallback
import helpers.DaoMapHelper
import lambdas.Callback
import nu.veldezo.event_core.data.model.SportCount
import overviewitems.FixedSportViewHolder
import overviewitems.SportViewHolder
import recycler.DiffListAdapter
import recycler.ItemViewHolder

/**
 * The private constructor is reached only through the two secondary constructors, which pair each
 * mode with its own diff callback.
 */
@Suppress("LocalVariableName")
class SportCountAdapter private constructor(
    val viewType: Int,
    val sportClickListener: Callback,
    diffCallback: ItemDiffCallback,
) : DiffListAdapter<SportCount, ItemViewHolder>(diffCallback) {

    /**
     * Two shared callbacks, one per mode, each used by every adapter of that mode.
     */
    companion object {
        @JvmField
        val diffCallback = ItemDiffCallback(23)

        @JvmField
        val fixedDiffCallback = ItemDiffCallback(24)
    }

    private class ITEM_TYPE {
        companion object {
            const val DEFAULT = 0
            const val FIXED = 1
        }
    }

    constructor(sportClickListener: SwitchLambda) : this(
        ITEM_TYPE.DEFAULT,
        sportClickListener,
        diffCallback,
    )

    /**
     * The fixed argument serves only to select this overload and with it the FIXED mode.
     */
    constructor(sportClickListener: SwitchLambda, fixed: Byte) : this(
        ITEM_TYPE.FIXED,
        sportClickListener,
        fixedDiffCallback,
    )

    /**
     * The viewType argument is ignored, and the adapter's own mode decides both the layout and the
     * holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return when (this.viewType) {
            ITEM_TYPE.DEFAULT -> {
                // Click handling wraps this adapter in a SwitchLambda with index 15, while the
                // fixed branch uses 16.
                val sportClick = SwitchLambda(15, this)
                val view = DaoMapHelper.inflate(parent, R.layout.horizontal_list_item_sport, parent, false)
                var missingId = R.id.eventCount
                val eventCount = ViewBindings.findChildViewById(R.id.eventCount, view) as TextView?
                if (eventCount != null) {
                    missingId = com.davemorrissey.labs.subscaleview.R.id.image
                    val image = ViewBindings.findChildViewById(
                        com.davemorrissey.labs.subscaleview.R.id.image,
                        view,
                    ) as ImageView?
                    if (image != null) {
                        // The root must be a CardView, and it fills both the root slot and the
                        // card slot of the binding.
                        val card = view as CardView
                        missingId = com.davemorrissey.labs.subscaleview.R.id.title
                        val title = ViewBindings.findChildViewById(
                            com.davemorrissey.labs.subscaleview.R.id.title,
                            view,
                        ) as TextView?
                        if (title != null) {
                            val binding = SportItemBinding(card, eventCount, image, card, title, 0)
                            return SportViewHolder(binding, sportClick)
                        }
                    }
                }
                // Reached when any lookup returned null; missingId then names the first view that
                // was not found.
                throw NullPointerException(
                    "Missing required view with ID: ".plus(view.resources.getResourceName(missingId)),
                )
            }
            else -> {
                val sportClick = SwitchLambda(16, this)
                val view = DaoMapHelper.inflate(parent, R.layout.horizontal_list_item_sport_fixed, parent, false)
                var missingId = R.id.eventCount
                val eventCount = ViewBindings.findChildViewById(R.id.eventCount, view) as TextView?
                if (eventCount != null) {
                    missingId = com.davemorrissey.labs.subscaleview.R.id.image
                    val image = ViewBindings.findChildViewById(
                        com.davemorrissey.labs.subscaleview.R.id.image,
                        view,
                    ) as ImageView?
                    if (image != null) {
                        val card = view as CardView
                        missingId = com.davemorrissey.labs.subscaleview.R.id.title
                        val title = ViewBindings.findChildViewById(
                            com.davemorrissey.labs.subscaleview.R.id.title,
                            view,
                        ) as TextView?
                        if (title != null) {
                            // The binding matches the default branch except for the last argument,
                            // which is 1 instead of 0.
                            val binding = SportItemBinding(card, eventCount, image, card, title, 1)
                            return FixedSportViewHolder(binding, sportClick)
                        }
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: ".plus(view.resources.getResourceName(missingId)),
                )
            }
        }
    }

    /**
     * The holder cast matches the class created for this mode, because both methods branch on the
     * same unchanging field.
     */
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        when (viewType) {
            ITEM_TYPE.DEFAULT -> {
                val sportHolder = holder as SportViewHolder
                val item = getItem(position)
                val context = sportHolder.itemView.context
                val sport = item.sport

                // One resolved sport colour drives both the card background and the icon tint.
                val sportColor = sport.getColor(context)

                val binding = sportHolder.binding
                binding.card.setCardBackgroundColor(sportColor)
                binding.image.setImageResource(sport.iconRes)
                binding.image.imageTintList = ColorStateList.valueOf(sportColor)
                // The sport's name string is resolved first and then inserted into the shared
                // title format.
                binding.title.text = context.getString(R.string.events_overview_sport_title, context.getString(sport.nameRes))
                // item.count both selects the plural form and is formatted into it.
                binding.eventCount.text = context.resources.getQuantityString(R.plurals.general_events_amount, item.count, item.count)
            }
            else -> {
                // Binds exactly like the default branch, and only the holder class differs.
                val sportHolder = holder as FixedSportViewHolder
                val item = getItem(position)
                val context = sportHolder.itemView.context
                val sport = item.sport

                val sportColor = sport.getColor(context)

                val binding = sportHolder.binding
                binding.card.setCardBackgroundColor(sportColor)
                binding.image.setImageResource(sport.iconRes)
                binding.image.imageTintList = ColorStateList.valueOf(sportColor)
                binding.title.text = context.getString(R.string.events_overview_sport_title, context.getString(sport.nameRes))
                binding.eventCount.text = context.resources.getQuantityString(R.plurals.general_events_amount, item.count, item.count)
            }
        }
    }
}
