package recycler

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The overview lists' holder base. */
abstract class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
