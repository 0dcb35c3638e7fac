package nu.veldezo.event_core.feature.share_result

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.u0_2
import maps.MapClient
import nu.veldezo.event_core.data.model.Participant

class ShareResultBinding(val content: View)

/** Starts sharing the result image. */
class ShareManager(val fragment: Fragment) {
    var sharing = false
    fun e() { sharing = true }
}

class ShareResultFragment : Fragment() {
    lateinit var binding: ShareResultBinding
    val shareManager = ShareManager(this)
}

class ShareResultViewModel : ViewModel() {
    val resultReceived = u0_2(false)
    val participant = u0_2<Participant?>(null)
}

class ScreenSlideShareResultEventFragment : Fragment() {
    val viewModel = ShareResultViewModel()
}

class ScreenSlideShareResultSelfieFragment : Fragment() {
    val viewModel = ShareResultViewModel()
    var mapClient: MapClient? = null
}
