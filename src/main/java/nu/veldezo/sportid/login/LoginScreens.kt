/*
 * Two fragment subclasses adding no members to Fragment.
 */
package nu.veldezo.sportid.login

import androidx.fragment.app.Fragment

/** The login screens: the app holds no logic for them. */
class MaterialLoginFragment : Fragment()

class VeldezoLoginFragment : Fragment()
