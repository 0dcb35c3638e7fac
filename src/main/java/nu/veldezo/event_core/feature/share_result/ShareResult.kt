/*
 * Share-result screen types: plain holders for a binding, a share manager and LiveData state, with
 * the result flag starting false and the participant null.
 */
package nu.veldezo.event_core.feature.share_result

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import maps.MapClient
import nu.veldezo.event_core.data.model.Participant

class ShareResultBinding(val content: View)

/** Starts sharing the result image. */
class ShareManager(val fragment: Fragment) {
    var sharing = false
    /**
     * Only raises the sharing flag; nothing here lowers it.
     */
    fun e() { sharing = true }
}

class ShareResultFragment : Fragment() {
    lateinit var binding: ShareResultBinding
    val shareManager = ShareManager(this)
}

class ShareResultViewModel : ViewModel() {
    val resultReceived = MutableLiveData(false)
    val participant = MutableLiveData<Participant?>(null)
}

class ScreenSlideShareResultEventFragment : Fragment() {
    /**
     * Constructed directly, so each screen-slide fragment owns a separate instance.
     */
    val viewModel = ShareResultViewModel()
}

class ScreenSlideShareResultSelfieFragment : Fragment() {
    val viewModel = ShareResultViewModel()
    var mapClient: MapClient? = null
}
