/*
 * Shows one image full screen from a URL passed as a navigation argument, with a close button that
 * goes back. The image is loaded through Coil once the theme's event value is observed, and loaded
 * again each time that value changes, with a loading placeholder shown while it fetches.
 */
package nu.veldezo.event_core.feature.image_overlay

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.navigation.fragment.navArgs
import coil3.load
import coil3.request.placeholder
import dagger.hilt.android.AndroidEntryPoint
import extensions.viewBinding
import imageoverlay.ImageOverlayFragmentArgs
import nu.veldezo.event_core.databinding.FragmentImageOverlayBinding
import theme.AppTheme
import util.lazyHelper
import util.loadingPlaceholder

@AndroidEntryPoint
class ImageOverlayFragment : Hilt_ImageOverlayFragment() {

    private val binding by viewBinding(FragmentImageOverlayBinding::bind)
    private val helper by lazyHelper()
    private val args by navArgs<ImageOverlayFragmentArgs>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            insets
        }

        binding.loading.indeterminateTintList = AppTheme.primaryColorStateList()
        binding.buttonClose.setOnClickListener {
            requireActivity().onBackPressed()
        }

        // The load waits for the first event value and repeats on every later one, and the
        // observer is bound to the view lifecycle.
        AppTheme.event.observe(viewLifecycleOwner) {
            loadImage(args.url)
        }
    }

    fun loadImage(url: String) {
        binding.imageGif.load(url) {
            placeholder(loadingPlaceholder(requireContext()))
        }
    }
}
