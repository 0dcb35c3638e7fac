package image

import androidx.lifecycle.ViewModel

/** The image screen's view model. */
class ImageViewModel : ViewModel()
