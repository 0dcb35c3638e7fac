/*
 * A fragment with a late-set binding; reading it before assignment throws.
 */
package nu.veldezo.event_core.feature.ranking.filter

import android.view.View
import androidx.fragment.app.Fragment

class RankingFilterBinding(val container: View)

class RankingFilterFragment : Fragment() {
    lateinit var binding: RankingFilterBinding
}
