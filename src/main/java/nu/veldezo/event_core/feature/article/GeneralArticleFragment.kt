/*
 * A Fragment subclass that adds nothing: no layout, no state, no callbacks.
 */
package nu.veldezo.event_core.feature.article

import androidx.fragment.app.Fragment

class GeneralArticleFragment : Fragment()
