/*
 * Room-backed weather storage. It holds the database, four insert adapters each built with a
 * distinct mode number, and a lazily loaded EventConverters. It converts WeatherCondition and
 * alert severity to and from their constant names. fetchForecast runs a WeatherDayStaleQuery
 * through DBUtil.performSuspending.
 */
package app.data.local;

import java.time.ZonedDateTime;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.NoWhenBranchMatchedException;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import app.eventdb.EventConverters;
import kotlin.coroutines.Continuation;
import event.EventHolder;
import nu.veldezo.event_core.data.model.WeatherAlertSeverity;
import nu.veldezo.event_core.data.model.WeatherCondition;

/**
 * Weather storage access. The converters returned by getService are fetched on first access, not in the
 * constructor.
 */
public final class WeatherRepository {

    public final RoomDatabase database;
    public final Lazy serviceLazy;

    public final WeatherEntityInsertAdapter hourlySource;
    public final WeatherEntityInsertAdapter forecastSource;
    public final WeatherEntityInsertAdapter alertsSource;
    public final WeatherEntityInsertAdapter currentSource;

    public WeatherRepository(RoomDatabase database) {
        // LazyKt.lazy with no mode argument is synchronized, so concurrent first calls to
        // getService share one converter instance.
        serviceLazy = LazyKt.lazy(() -> database.getTypeConverter(EventConverters.class));
        this.database = database;

        // Every adapter receives this repository and a different number (2, 1, 0, 3); the pairing
        // of field to number is fixed only here.
        alertsSource = new WeatherEntityInsertAdapter(this, 2);
        hourlySource = new WeatherEntityInsertAdapter(this, 1);
        forecastSource = new WeatherEntityInsertAdapter(this, 0);
        currentSource = new WeatherEntityInsertAdapter(this, 3);
    }

    /**
     * Writes each condition as its constant name, so toCondition(conditionToString(r, c)) returns
     * c for all 18 listed values. A null condition throws NullPointerException in the switch.
     */
    public static final String conditionToString(WeatherRepository repository, WeatherCondition condition) {
        switch (condition) {
            case CLEAR: return "CLEAR";
            case CLOUDY: return "CLOUDY";
            case FOGGY: return "FOGGY";
            case HAZE: return "HAZE";
            case MOSTLY_CLEAR: return "MOSTLY_CLEAR";
            case MOSTLY_CLOUDY: return "MOSTLY_CLOUDY";
            case PARTLY_CLOUDY: return "PARTLY_CLOUDY";
            case SMOKY: return "SMOKY";
            case RAIN: return "RAIN";
            case DRIZZLE: return "DRIZZLE";
            case SNOW: return "SNOW";
            case WINDY: return "WINDY";
            case THUNDERSTORM: return "THUNDERSTORM";
            case HAIL: return "HAIL";
            case ISOLATED_THUNDERSTORMS: return "ISOLATED_THUNDERSTORMS";
            case STRONG_STORMS: return "STRONG_STORMS";
            case BLOWING_DUST: return "BLOWING_DUST";
            case HEAVY_RAIN: return "HEAVY_RAIN";
            // Reached only by a WeatherCondition constant that is not listed above.
            default: throw new NoWhenBranchMatchedException();
        }
    }

    public final EventConverters getService() {
        return ((EventConverters) serviceLazy.getValue());
    }

    public static Object fetchForecast(WeatherRepository repository, int forecastDaysToSync, ZonedDateTime date, Continuation continuation) {
        // The time and the current event id, which may be null, are read once at call time and
        // passed into the query rather than read inside it.
        long now = System.currentTimeMillis();
        Long currentEventId = EventHolder.currentEventId();
        return DBUtil.performSuspending(
                repository.database,
                true,
                false,
                new WeatherDayStaleQuery(currentEventId, repository, date, now, forecastDaysToSync),
                continuation);
    }

    /**
     * Matches exactly and is case-sensitive: "SEVERE" gives SEVERE, while "severe" or any unlisted
     * text throws IllegalArgumentException, and null throws NullPointerException.
     */
    public static WeatherAlertSeverity toSeverity(String s) {
        switch (s) {
            case "EXTREME": return WeatherAlertSeverity.EXTREME;
            case "SEVERE": return WeatherAlertSeverity.SEVERE;
            case "MODERATE": return WeatherAlertSeverity.MODERATE;
            case "MINOR": return WeatherAlertSeverity.MINOR;
            case "UNKNOWN": return WeatherAlertSeverity.UNKNOWN;
            default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + s);
        }
    }

    /**
     * Inverse of conditionToString over the same 18 names: for example "HEAVY_RAIN" gives
     * HEAVY_RAIN, while "Heavy_Rain" throws.
     */
    public static WeatherCondition toCondition(String s) {
        switch (s) {
            case "CLEAR": return WeatherCondition.CLEAR;
            case "MOSTLY_CLEAR": return WeatherCondition.MOSTLY_CLEAR;
            case "PARTLY_CLOUDY": return WeatherCondition.PARTLY_CLOUDY;
            case "MOSTLY_CLOUDY": return WeatherCondition.MOSTLY_CLOUDY;
            case "CLOUDY": return WeatherCondition.CLOUDY;
            case "FOGGY": return WeatherCondition.FOGGY;
            case "HAZE": return WeatherCondition.HAZE;
            case "SMOKY": return WeatherCondition.SMOKY;
            case "BLOWING_DUST": return WeatherCondition.BLOWING_DUST;
            case "WINDY": return WeatherCondition.WINDY;
            case "DRIZZLE": return WeatherCondition.DRIZZLE;
            case "RAIN": return WeatherCondition.RAIN;
            case "HEAVY_RAIN": return WeatherCondition.HEAVY_RAIN;
            case "SNOW": return WeatherCondition.SNOW;
            case "HAIL": return WeatherCondition.HAIL;
            case "ISOLATED_THUNDERSTORMS": return WeatherCondition.ISOLATED_THUNDERSTORMS;
            case "THUNDERSTORM": return WeatherCondition.THUNDERSTORM;
            case "STRONG_STORMS": return WeatherCondition.STRONG_STORMS;
            default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + s);
        }
    }
}
