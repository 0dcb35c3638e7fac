/*
 * One activity and two fragments declared with empty bodies, so each behaves as its platform base
 * class.
 */
package nu.veldezo.sportid.password.change

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment

/** The change-password screens: the app holds no layout or logic for them. */
class ChangePasswordActivity : ComponentActivity()

class MaterialChangePasswordFragment : Fragment()

class VeldezoChangePasswordFragment : Fragment()
