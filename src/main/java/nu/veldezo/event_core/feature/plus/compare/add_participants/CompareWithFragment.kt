package nu.veldezo.event_core.feature.plus.compare.add_participants

import androidx.fragment.app.Fragment

/** The compare-with screen: the app holds no layout or logic for it. */
class CompareWithFragment : Fragment()
