package app.ranking.viewmodel

import android.view.View
import nu.veldezo.event_core.databinding.FragmentRankingListBinding

/**
 * Binds the ranking list layout; throws when a required view is missing
 */
object RankingListBinder : (View) -> FragmentRankingListBinding {
    /**
     * The generated bind throws when a view id from the layout is missing.
     */
    override fun invoke(view: View): FragmentRankingListBinding = FragmentRankingListBinding.bind(view)
}
