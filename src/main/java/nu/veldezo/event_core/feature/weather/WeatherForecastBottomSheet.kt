/*
 * Bottom sheet dialog whose navController comes from NavigationHelper.lazyNavController, called
 * once with this sheet when it is constructed.
 */
package nu.veldezo.event_core.feature.weather

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import navigation.NavigationHelper

/** The weather forecast sheet; tapping a day opens its alert detail (SwitchLambda's branch 5). */
class WeatherForecastBottomSheet : BottomSheetDialogFragment() {
    val navController = NavigationHelper.lazyNavController(this)
}
