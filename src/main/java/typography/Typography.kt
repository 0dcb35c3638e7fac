/*
 * Groups text styles into a basic set and a larger app set that adds display and title. Spacing
 * and Dimensions have private constructors, so each standard instance is the only one.
 */
package typography

import androidx.compose.ui.text.TextStyle

/** The basic text styles. */
class BasicTypography(
    val h1: TextStyle, val h2: TextStyle, val h3: TextStyle, val body: TextStyle,
    val bodySmall: TextStyle, val label: TextStyle, val button: TextStyle, val caption: TextStyle,
)

/** The app's text styles. */
class AppTypography(
    val display: TextStyle, val h1: TextStyle, val h2: TextStyle, val h3: TextStyle, val title: TextStyle,
    val body: TextStyle, val bodySmall: TextStyle, val label: TextStyle, val button: TextStyle, val caption: TextStyle,
)

/** Spacings between elements. */
class Spacing private constructor() {
    companion object {
        /**
         * Created once, when the companion initializes, and shared by every caller.
         */
        val standard = Spacing()
    }
}

/** Sizes of elements. */
class Dimensions private constructor() {
    companion object {
        val standard = Dimensions()
    }
}
