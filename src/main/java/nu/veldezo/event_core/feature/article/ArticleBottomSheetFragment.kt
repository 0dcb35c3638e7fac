package nu.veldezo.event_core.feature.article

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The article bottom sheet: the app holds no layout or logic for it. */
class ArticleBottomSheetFragment : BottomSheetDialogFragment()
