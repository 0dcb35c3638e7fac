/*
 * Lists the sports an event can hold, each with a name resource, and gives every sport a colour
 * derived from its place in the list. SportCount pairs a sport with how many overview events
 * contain it.
 */
package nu.veldezo.event_core.data.model

import android.content.Context
import android.graphics.Color
import com.mylaps.eventapp.londonlandmarkshalf.R

/**
 * Entry order matters because getColor derives the hue from ordinal: inserting or moving a sport
 * changes the colours of every sport after it. With 22 entries, the hues step by 360/22, about
 * 16.4 degrees, so RUNNING at ordinal 0 gets hue 0 and CYCLING at ordinal 19 gets about 310.9.
 */
enum class Sport(val nameRes: Int) {
    RUNNING(R.string.sport_running),
    ROWING(R.string.sport_rowing),
    ICE_SKATING(R.string.sport_ice_skating),
    DUATHLON(R.string.sport_duathlon),
    HORSE_RACING(R.string.sport_horse_racing),
    MOUNTAIN_BIKE(R.string.sport_mountain_bike),
    MOTOR_SPORTS(R.string.sport_motor_sports),
    HANDCYCLE_RACE(R.string.sport_handcycle_race),
    UNKNOWN(R.string.sport_unknown),
    CANOE_KAYAK(R.string.sport_canoe_kayak),
    ALPINE_SKIING_SNOWBOARD(R.string.sport_alpine_skiing_snowboard),
    SWIMMING(R.string.sport_swimming),
    SNOWBOARDING(R.string.sport_snowboarding),
    WHEELCHAIR_RACE(R.string.sport_wheelchair_race),
    OBSTACLE_RUN(R.string.sport_obstacle_run),
    OTHER_SPORTS(R.string.sport_other_sports),
    MULTISPORT(R.string.sport_multisport),
    WALKING(R.string.sport_walking),
    INLINE_SKATING(R.string.sport_inline_skating),
    CYCLING(R.string.sport_cycling),
    TRIATHLON(R.string.sport_triathlon),
    CROSS_COUNTRY_SKIING_BIATHLON(R.string.sport_cross_country_skiing_biathlon);

    /**
     * Every sport returns the same drawable, so only nameRes and the colour tell sports apart.
     */
    val iconRes: Int get() = R.drawable.ic_sport

    /** A dark hue of its own for each sport, under the cards' white text. */
    fun getColor(context: Context): Int = Color.HSVToColor(floatArrayOf(ordinal * 360f / entries.size, 0.8f, 0.6f))
}

// How many events of the overview list hold a sport.
data class SportCount(val sport: Sport, val count: Int)
