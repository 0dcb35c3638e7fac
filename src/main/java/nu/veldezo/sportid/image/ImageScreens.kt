/*
 * Three bare subclasses, an activity and two fragments, each behaving exactly as its base class.
 */
package nu.veldezo.sportid.image

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment

/** The image screens: the app holds no layout or logic for them. */
class ImageActivity : ComponentActivity()

class MaterialImageFragment : Fragment()

class VeldezoImageFragment : Fragment()
