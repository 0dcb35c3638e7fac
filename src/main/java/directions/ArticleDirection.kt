/*
 * Navigates through the open-article action. Each read of arguments builds a new Bundle holding
 * only the id under "id".
 */
package directions

import android.os.Bundle
import androidx.navigation.NavDirections
import com.mylaps.eventapp.londonlandmarkshalf.R

/** Directions to an article by id. */
class ArticleDirection(val id: Long, val mask: Int) : NavDirections {
    override val actionId: Int get() = R.id.action_open_article
    override val arguments: Bundle get() = Bundle().apply { putLong("id", id) }
}
