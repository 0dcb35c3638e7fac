package nu.veldezo.event_core.feature.weather.weather_alert

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** A weather alert's detail sheet; its link opens in the browser (SwitchLambda's branch 11). */
class WeatherAlertDetailBottomSheet : BottomSheetDialogFragment()
