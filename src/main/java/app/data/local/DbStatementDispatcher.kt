/*
 * Runs one of many callbacks picked by a fixed integer, casting its single parameter and the
 * stored `target` and `argument` to the types that branch expects. Branches 0 to 25 work on a
 * `SQLiteConnection`: most hand the argument to an insert or update helper on the target DAO or
 * repository, one writes the profile participant with raw SQL and one reads a single
 * current-weather row. Branch 26 fills a `ResultState` through a `Mapper`, 27 attaches a click
 * listener, 28 stores a preference, and every other value draws a loading overlay. A cast that
 * does not match the branch throws `ClassCastException` before any work is done.
 */
package app.data.local

import android.widget.RelativeLayout
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import entity.Cheer
import entity.ContactInfo
import entity.CurrentWeather
import entity.ParticipantMultiSportStats
import entity.ParticipantPassing
import entity.ParticipantSplit
import entity.RankingsCache
import entity.TimetableCache
import snapshot.ParticipantSnapshot
import snapshot.RaceSnapshot
import listener.ParticipantClickListener
import loading.NodeState
import storage.Editor
import preferences.PreferenceStore
import nu.veldezo.event_core.data.model.LivePassing
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.PoiCache
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.RankingFilter
import nu.veldezo.event_core.data.model.Shortcut
import nu.veldezo.event_core.data.model.Timeline
import nu.veldezo.event_core.data.model.WeatherCondition
import nu.veldezo.event_core.feature.participant_detail.after.ParticipantDetailAfterFragment
import result.Empty
import result.Input
import result.ResultState
import result.Success
import source.Source
import mapping.Mapper

// Runs one of several database, view or drawing callbacks, chosen by [variant].
class DbStatementDispatcher(val variant: Int, val target: Any?, val argument: Any?) : (Any?) -> Any? {
    /**
     * The branch depends only on `variant`, which is fixed at construction, so one instance always
     * does the same job; any value outside 0 to 28, such as 29 or -1, lands in the drawing branch
     * at the end.
     */
    override fun invoke(_connection: Any?): Any? = when (variant) {
        0 -> {
            // The value returned is whatever the target's `console.insert` returns for this
            // entity.
            val _connection = _connection as SQLiteConnection
            (this.target as LivePassingDao).console.insert(_connection, (this.argument as LivePassing))
        }
        1 -> {
            // Because generic types are erased, this cast only checks that the argument is a
            // `List`; wrong element types surface later, inside the insert.
            val _connection = _connection as SQLiteConnection
            (this.target as LivePassingDao).console.insert(_connection, (this.argument as List<LivePassing>))
        }
        2 -> {
            // The cast needs an actual `ArrayList`; any other `List` implementation fails here
            // even if its elements are correct.
            val _connection = _connection as SQLiteConnection
            (this.target as WeatherAlertDao).console.insert(_connection, (this.argument as ArrayList<Any>))
        }
        3 -> {
            val _connection = _connection as SQLiteConnection
            (this.target as ContactInfoDao).console.insert(_connection, (this.argument as ContactInfo))
        }
        4 -> {
            // Whatever `handle` returns is dropped, and the next line makes the branch return
            // `Unit`.
            val _connection = _connection as SQLiteConnection
            (this.target as ParticipantDao).participantUpdater.handle(_connection, (this.argument as ParticipantSnapshot))
            Unit
        }
        5 -> {
            val _connection = _connection as SQLiteConnection
            (this.target as ParticipantDao).console.insert(_connection, (this.argument as Participant))
        }
        6 -> {
            val _connection = _connection as SQLiteConnection
            (this.target as ParticipantMultiSportStatsDao).console.insert(_connection, (this.argument as ParticipantMultiSportStats))
        }
        7 -> {
            val _connection = _connection as SQLiteConnection
            (this.target as ParticipantPassingsDao).console.insert(_connection, (this.argument as ParticipantPassing))
        }
        8 -> {
            val _connection = _connection as SQLiteConnection
            (this.target as ParticipantSplitsDao).console.insert(_connection, (this.argument as ParticipantSplit))
        }
        9 -> {
            val _connection = _connection as SQLiteConnection
            (this.target as PoiCacheDao).console.insert(_connection, (this.argument as PoiCache))
        }
        10 -> {
            val _connection = _connection as SQLiteConnection
            // There is no WHERE clause, so every row in `profile` gets the same participant value.
            val _stmt: SQLiteStatement = _connection.prepare("UPDATE profile SET participant = ?")
            try {
                val _tmp: String?
                _tmp = (this.target as ProfileDao2).converters.fromParticipant(this.argument as Participant?)
                // The converter result may be null, for example for a null participant, and is
                // then stored as SQL NULL rather than as text.
                if (_tmp == null) {
                    _stmt.bindNull(1)
                } else {
                    _stmt.bindText(1, _tmp)
                }
                // A single step runs the update; its boolean result is not used.
                _stmt.step()
            } finally {
                // Closing in `finally` releases the statement even if conversion or binding
                // throws.
                _stmt.close()
            }
            Unit
        }
        11 -> {
            val _connection = _connection as SQLiteConnection
            (this.target as ProfileDao2).console.insert(_connection, (this.argument as Profile))
        }
        12 -> {
            val _connection = _connection as SQLiteConnection
            (this.target as RaceRepository).updateAdapter.handle(_connection, (this.argument as RaceSnapshot))
        }
        13 -> {
            val _connection = _connection as SQLiteConnection
            (this.target as RaceRepository).insertAdapter.insert(_connection, (this.argument as List<Race>))
        }
        14 -> {
            val _connection = _connection as SQLiteConnection
            (this.target as RaceRepository).insertAdapter.insert(_connection, (this.argument as Race))
        }
        15 -> {
            val _connection = _connection as SQLiteConnection
            (this.target as CheerDao).console.insert(_connection, (this.argument as Cheer))
        }
        16 -> {
            val _connection = _connection as SQLiteConnection
            (this.target as NotificationsDao).console.insert(_connection, (this.argument as RankingFilter))
        }
        17 -> {
            val _connection = _connection as SQLiteConnection
            (this.target as ArticleDao).console.insert(_connection, (this.argument as RankingsCache))
        }
        18 -> {
            val _connection = _connection as SQLiteConnection
            (this.target as RankingConverters).insertionAdapterOfRanking.insert(_connection, (this.argument as List<Any>))
        }
        19 -> {
            val _connection = _connection as SQLiteConnection
            (this.target as EventFilterDao).console.insert(_connection, (this.argument as Shortcut))
        }
        20 -> {
            val _connection = _connection as SQLiteConnection
            (this.target as PoiDao).console.insert(_connection, (this.argument as List<Any>))
        }
        21 -> {
            val _connection = _connection as SQLiteConnection
            (this.target as RaceDao).console.insert(_connection, (this.argument as Timeline))
        }
        22 -> {
            val _connection = _connection as SQLiteConnection
            (this.target as TimetableCacheDao).console.insert(_connection, (this.argument as TimetableCache))
        }
        23 -> {
            val _connection = _connection as SQLiteConnection
            (this.target as WeatherRepository).currentSource.insert(_connection, (this.argument as CurrentWeather))
        }
        24 -> {
            val _bindSelectedEventId: Long? = this.target as Long?
            val _weatherRepository = this.argument as WeatherRepository
            // Here `target` holds the event id and `argument` holds the repository, the reverse of
            // the other database branches.
            val _connection = _connection as SQLiteConnection
            // In SQL, `= NULL` never matches, so a null event id binds NULL, finds no row and
            // makes this branch return null even when rows with a null `selectedEventId` exist.
            val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM current_weather WHERE selectedEventId = ?")
            try {
                if (_bindSelectedEventId == null) {
                    _stmt.bindNull(1)
                } else {
                    _stmt.bindLong(1, _bindSelectedEventId)
                }
                // Indexes are looked up by name once before stepping, so table column order does
                // not matter, but a renamed or missing column throws here before any row is read.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfConditionCode: Int = getColumnIndexOrThrow(_stmt, "conditionCode")
                val _columnIndexOfDaylight: Int = getColumnIndexOrThrow(_stmt, "daylight")
                val _columnIndexOfHumidity: Int = getColumnIndexOrThrow(_stmt, "humidity")
                val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                val _columnIndexOfPrecipitationIntensity: Int = getColumnIndexOrThrow(_stmt, "precipitationIntensity")
                val _columnIndexOfPressure: Int = getColumnIndexOrThrow(_stmt, "pressure")
                val _columnIndexOfPressureTrend: Int = getColumnIndexOrThrow(_stmt, "pressureTrend")
                val _columnIndexOfTemperature: Int = getColumnIndexOrThrow(_stmt, "temperature")
                val _columnIndexOfTemperatureApparent: Int = getColumnIndexOrThrow(_stmt, "temperatureApparent")
                val _columnIndexOfTemperatureDewPoint: Int = getColumnIndexOrThrow(_stmt, "temperatureDewPoint")
                val _columnIndexOfUvIndex: Int = getColumnIndexOrThrow(_stmt, "uvIndex")
                val _columnIndexOfVisibility: Int = getColumnIndexOrThrow(_stmt, "visibility")
                val _columnIndexOfWindDirection: Int = getColumnIndexOrThrow(_stmt, "windDirection")
                val _columnIndexOfWindGust: Int = getColumnIndexOrThrow(_stmt, "windGust")
                val _columnIndexOfWindSpeed: Int = getColumnIndexOrThrow(_stmt, "windSpeed")
                val _columnIndexOfLastUpdatedTimestamp: Int = getColumnIndexOrThrow(_stmt, "lastUpdatedTimestamp")
                val _columnIndexOfSelectedEventId: Int = getColumnIndexOrThrow(_stmt, "selectedEventId")
                val _result: CurrentWeather?
                if (_stmt.step()) {
                    // Only the first matching row is read; if several rows share the event id, the
                    // rest are ignored.
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpConditionCode: String
                    _tmpConditionCode = _stmt.getText(_columnIndexOfConditionCode)
                    val _tmpConditionCode_1: WeatherCondition
                    // The stored condition text is turned into a `WeatherCondition` by
                    // `WeatherRepository.toCondition`.
                    _tmpConditionCode_1 = WeatherRepository.toCondition(_tmpConditionCode)
                    val _tmpDaylight: Boolean
                    val _tmp: Int
                    // Daylight is stored as an integer: 0 becomes false and any other value, such
                    // as 1, becomes true.
                    _tmp = _stmt.getLong(_columnIndexOfDaylight).toInt()
                    _tmpDaylight = _tmp != 0
                    val _tmpHumidity: Double
                    _tmpHumidity = _stmt.getDouble(_columnIndexOfHumidity)
                    val _tmpName: String
                    _tmpName = _stmt.getText(_columnIndexOfName)
                    val _tmpPrecipitationIntensity: Double
                    _tmpPrecipitationIntensity = _stmt.getDouble(_columnIndexOfPrecipitationIntensity)
                    val _tmpPressure: Double
                    _tmpPressure = _stmt.getDouble(_columnIndexOfPressure)
                    val _tmpPressureTrend: String
                    _tmpPressureTrend = _stmt.getText(_columnIndexOfPressureTrend)
                    val _tmpTemperature: Double
                    _tmpTemperature = _stmt.getDouble(_columnIndexOfTemperature)
                    val _tmpTemperatureApparent: Double
                    _tmpTemperatureApparent = _stmt.getDouble(_columnIndexOfTemperatureApparent)
                    val _tmpTemperatureDewPoint: Double
                    _tmpTemperatureDewPoint = _stmt.getDouble(_columnIndexOfTemperatureDewPoint)
                    val _tmpUvIndex: Int
                    _tmpUvIndex = _stmt.getLong(_columnIndexOfUvIndex).toInt()
                    val _tmpVisibility: Double
                    _tmpVisibility = _stmt.getDouble(_columnIndexOfVisibility)
                    val _tmpWindDirection: Int
                    _tmpWindDirection = _stmt.getLong(_columnIndexOfWindDirection).toInt()
                    val _tmpWindGust: Double
                    _tmpWindGust = _stmt.getDouble(_columnIndexOfWindGust)
                    val _tmpWindSpeed: Double
                    _tmpWindSpeed = _stmt.getDouble(_columnIndexOfWindSpeed)
                    val _tmpLastUpdatedTimestamp: Long
                    _tmpLastUpdatedTimestamp = _stmt.getLong(_columnIndexOfLastUpdatedTimestamp)
                    // `selectedEventId` is the only column checked with `isNull`, which keeps a
                    // stored NULL apart from a real number.
                    val _tmpSelectedEventId: Long?
                    if (_stmt.isNull(_columnIndexOfSelectedEventId)) {
                        _tmpSelectedEventId = null
                    } else {
                        _tmpSelectedEventId = _stmt.getLong(_columnIndexOfSelectedEventId)
                    }
                    // Arguments are positional, so their order must match the `CurrentWeather`
                    // constructor exactly.
                    _result = CurrentWeather(_tmpId,_tmpConditionCode_1,_tmpDaylight,_tmpHumidity,_tmpName,_tmpPrecipitationIntensity,_tmpPressure,_tmpPressureTrend,_tmpTemperature,_tmpTemperatureApparent,_tmpTemperatureDewPoint,_tmpUvIndex,_tmpVisibility,_tmpWindDirection,_tmpWindGust,_tmpWindSpeed,_tmpLastUpdatedTimestamp,_tmpSelectedEventId)
                } else {
                    _result = null
                }
                // The value of the `try` block is the branch result; `finally` still closes the
                // statement first.
                _result
            } finally {
                _stmt.close()
            }
        }
        25 -> {
            val _connection = _connection as SQLiteConnection
            (this.target as WeatherRepository).forecastSource.insert(_connection, (this.argument as List<Any>))
        }
        26 -> {
            // Here the parameter is a nullable `Input`, `target` is the output and `argument` is
            // the source holding the mapper.
            val _output = this.target as ResultState
            val _slot = this.argument as Source
            val _input = _connection as Input?
            _output.firstValue = null
            // All output fields are reset on every call, so nothing from an earlier run survives,
            // and `scale` falls back to 1.0.
            _output.secondValue = null
            _output.entries = LinkedHashMap()
            _output.scale = 1.0
            if (_input != null) {
                val _mapper = _slot.mapper as Mapper
                // The provider's number is widened to Double, so an Int 2 becomes 2.0.
                _output.scale = (_mapper.scaleProvider.invoke(_input) as Number).toDouble()
                val _sink = _mapper.sink
                // The sink has to point at this output before `process` runs, since the mapper
                // writes through the sink.
                _sink.target = _output
                _mapper.process(_input, _sink)
                // The `Success` wraps the same output object that was just filled, not a copy.
                Success(_output)
            } else {
                // With no input the output stays in its reset state and `Empty` is returned.
                Empty
            }
        }
        27 -> {
            val _it = _connection as RelativeLayout
            // The listener gets the fragment, the participant and a fixed 0.
            _it.setOnClickListener(ParticipantClickListener(this.target as ParticipantDetailAfterFragment, (this.argument as Participant), 0))
        }
        28 -> {
            val _newData = _connection as Editor
            val _data = this.argument as String?
            _newData.put(PreferenceStore.KEY, _data)
            (this.target as PreferenceStore).save(_newData, _data)
            // This branch always returns null.
            null
        }
        else -> {
            val _container = _connection as ContentDrawScope
            // Content is drawn first so that the rectangle below covers it instead of being hidden
            // under it.
            _container.drawContent()
            if ((this.target as NodeState).isLoading.value || (this.target as NodeState).invalid.value) {
                // With no position or size given, `drawRect` fills the whole draw area with the
                // brush; this happens while the node is loading or invalid.
                _container.drawRect(this.argument as Brush)
            }
            Unit
        }
    }
}
