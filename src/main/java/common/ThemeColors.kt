package common

import android.view.View
import theme.ThemeColorResolver

/** The colour the theme of [view]'s context gives the attribute [attr]. */
fun resolveThemeColor(attr: Int, view: View): Int = ThemeColorResolver.resolveColor(attr, view)
