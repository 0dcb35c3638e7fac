package nu.veldezo.event_core.feature.followers

import androidx.fragment.app.Fragment

/** The followers screen: the app holds no layout or logic for it. */
class FollowersFragment : Fragment()
