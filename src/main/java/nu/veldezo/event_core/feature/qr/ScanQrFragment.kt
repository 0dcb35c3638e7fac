/*
 * Pairs a bare QR scan fragment with a holder for its root and loading overlay views.
 */
package nu.veldezo.event_core.feature.qr

import android.view.View
import androidx.fragment.app.Fragment

/** The QR scan screen; its loading overlay shows while a scanned code is handled. */
class ScanQrFragment : Fragment() {
    lateinit var binding: ScanQrBinding
}

class ScanQrBinding(val root: View, val loadingOverlay: View)
