/*
 * Implements a one-argument function whose behaviour is picked by an integer case and which acts
 * on one captured object, so a single class serves as many small callbacks: a database row reader,
 * view binders, search and navigation triggers, serializer helpers and a preference cleanup. Each
 * call casts the captured value and the argument to the types its case expects, so pairing an
 * index with the wrong objects fails with a ClassCastException. Cases run only for their effects
 * return Unit, except the preference cleanup, which returns null. Cases that compute something
 * return that value directly. Both fields are read-only, so every effect lands on the captured
 * object or the argument.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.data.local

import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View

import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.selection.SelectionHandleAnchor

import androidx.lifecycle.viewModelScope
import com.mylaps.eventapp.londonlandmarkshalf.R

import java.io.IOException
import java.time.ZonedDateTime
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.HashSet
import java.util.Objects

import kotlin.reflect.KVariance

import nu.veldezo.event_core.components.RoleToggle
import nu.veldezo.event_core.data.model.ListUpdate
import nu.veldezo.event_core.data.model.ProfileRole
import nu.veldezo.event_core.data.model.Sport
import nu.veldezo.event_core.data.model.SportCount
import nu.veldezo.event_core.data.model.Timeline
import nu.veldezo.event_core.data.model.TimelineHeaderComponent
import nu.veldezo.event_core.feature.onboarding.role.OnboardingRoleFragment
import nu.veldezo.event_core.feature.profile.qr.ProfileQrBottomSheetFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupGpsFragment
import nu.veldezo.event_core.feature.weather.WeatherForecastBottomSheet
import nu.veldezo.event_core.feature.weather.weather_alert.WeatherAlertDetailBottomSheet
import nu.veldezo.shared.data.model.NetworkError
import nu.veldezo.shared.data.model.Pagination

import actions.ViewAction
import analytics.TrackedEvent
import app.ui.list.SearchBarHolder
import app.ui.overview.SportCountAdapter
import auth.AgeCheck
import auth.AuthFragment
import cache.FileCache
import clicks.IndexedClickListener
import androidx.room.util.getColumnIndexOrThrow
import display.BrightnessReset
import encoding.TreeEncoder
import eventdata.EventProperties
import functions.UnaryFunction
import jobs.ViewModelTask
import com.squareup.moshi.Types
import launcher.CoroutineLauncher
import listutil.ListUtils
import lookup.IntLookup
import navhost.BackStackEntryObserver
import navhost.NavigatorHost
import navigation.BackStackEntry
import nodes.IndexedLambda
import nodes.TreeNode
import numbers.NumberParsing
import parsing.DateParsing
import pluginscope.PluginScope
import plugins.FilterConfig
import plugins.FilterPlugin
import plugins.InstallablePlugin
import plugins.RegistryAttribute
import preferences.MutablePreferenceMap
import preferences.PreferenceKey
import profilesetup.GpsStepDoneState
import profilesetup.GpsStepState
import reflection.TypeProjection
import registry.PluginRegistry
import remote.SupabaseService
import requests.RequestBuilder
import search.SearchTask
import search.SearchViewModel
import semantics.PropertyReceiver
import serialization.DescriptorBuilder
import serialization.TypeDescriptor
import serializers.TripleValueSerializer
import slider.RangeState
import sports.SportChipHolder
import sports.SportItemHolder
import androidx.sqlite.SQLiteConnection
import store.DailyPreferences
import streams.CloseableResource
import util.Extensions
import viewmodel.ActionDispatchTask
import viewmodel.ActionViewModel

/**
 * Function object whose behaviour is selected by [caseIndex]; [captured] is the value the selected case works on.
 */
class SwitchLambda(val caseIndex: Int, val captured: Any?) : UnaryFunction {

    /**
     * Dispatches on caseIndex; any index not matched below, including negative ones and ones above
     * 28, falls through to the GPS step binder in the else branch.
     */
    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                // Reads at most one timeline row through the given connection; the captured dao
                // only supplies the JSON converters used to decode its columns.
                val raceDao = captured as RaceDao
                val connection = p1 as SQLiteConnection
                // LIMIT 1 means only the first row is read, and an empty table yields a null
                // result instead of an error.
                val stmt = connection.prepare("SELECT * FROM timeline LIMIT 1")
                try {
                    // Column positions are resolved by name before stepping, so a table missing
                    // any of the five columns throws here, and the finally block still closes the
                    // statement.
                    val _cursorIndexOfId = getColumnIndexOrThrow(stmt, "id")
                    val _cursorIndexOfPagination = getColumnIndexOrThrow(stmt, "pagination")
                    val _cursorIndexOfHeader = getColumnIndexOrThrow(stmt, "header")
                    val _cursorIndexOfShortcuts = getColumnIndexOrThrow(stmt, "shortcuts")
                    val _cursorIndexOfUpdates = getColumnIndexOrThrow(stmt, "updates")
                    val _result: Timeline?
                    if (stmt.step()) {
                        val _tmpId = stmt.getLong(_cursorIndexOfId)
                        // Pagination is the only column allowed to be empty: a SQL NULL stays null
                        // and is passed to Timeline as is.
                        val _tmpPaginationJson = if (stmt.isNull(_cursorIndexOfPagination)) null else stmt.getText(_cursorIndexOfPagination)
                        val _paginationConverters = raceDao.converters()
                        val _tmpPagination: Pagination? = if (_tmpPaginationJson != null) {
                            _paginationConverters.moshi.adapter(Pagination::class.java).fromJson(_tmpPaginationJson) as Pagination?
                        } else {
                            null
                        }
                        val _tmpHeaderJson = if (stmt.isNull(_cursorIndexOfHeader)) null else stmt.getText(_cursorIndexOfHeader)
                        val _headerConverters = raceDao.converters()
                        // A parameterized List<TimelineHeaderComponent> type lets the adapter
                        // decode each JSON element into the component class rather than into
                        // generic maps.
                        val _headerType = Types.newParameterizedType(
                            kotlin.collections.List::class.java,
                            TimelineHeaderComponent::class.java
                        )
                        val _tmpHeader = if (_tmpHeaderJson != null) {
                            _headerConverters.moshi.adapter<Any>(_headerType, emptySet(), null)
                                .fromJson(_tmpHeaderJson) as List<TimelineHeaderComponent>?
                        } else {
                            null
                        }
                        // Header, shortcuts and updates must be present; a SQL NULL or a JSON null
                        // literal in any of them aborts the read with IllegalStateException
                        // instead of building a partial Timeline.
                        if (_tmpHeader == null) {
                            throw IllegalStateException("Expected NON-NULL 'kotlin.collections.List<nu.veldezo.event_core.`data`.model.TimelineHeaderComponent>', but it was NULL.")
                        }
                        val _tmpShortcutsJson = if (stmt.isNull(_cursorIndexOfShortcuts)) null else stmt.getText(_cursorIndexOfShortcuts)
                        // Shortcuts are decoded by the converters' own helper, which receives the
                        // raw text or null; a null result is treated as missing data.
                        val _tmpShortcuts = raceDao.converters().toShortcuts(_tmpShortcutsJson)
                            ?: throw IllegalStateException("Expected NON-NULL 'kotlin.collections.List<nu.veldezo.event_core.`data`.model.ListShortcut>', but it was NULL.")
                        val _tmpUpdatesJson = if (stmt.isNull(_cursorIndexOfUpdates)) null else stmt.getText(_cursorIndexOfUpdates)
                        val _updatesConverters = raceDao.converters()
                        val _updatesType = Types.newParameterizedType(
                            kotlin.collections.List::class.java,
                            ListUpdate::class.java
                        )
                        val _tmpUpdates = if (_tmpUpdatesJson != null) {
                            _updatesConverters.moshi.adapter<Any>(_updatesType, emptySet(), null)
                                .fromJson(_tmpUpdatesJson) as List<ListUpdate>?
                        } else {
                            null
                        }
                        if (_tmpUpdates == null) {
                            throw IllegalStateException("Expected NON-NULL 'kotlin.collections.List<nu.veldezo.event_core.`data`.model.ListUpdate>', but it was NULL.")
                        }
                        _result = Timeline(_tmpId, _tmpPagination, _tmpHeader, _tmpShortcuts, _tmpUpdates)
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    // Closing in finally releases the prepared statement whether the row decodes,
                    // is absent or throws.
                    stmt.close()
                }
            }

            1 -> {
                val holder = captured as SearchBarHolder
                val query = p1 as String
                val ivSearch = holder.binding.iconImageView
                // The search and clear icons never show together: an empty query shows only the
                // search icon, and any typed text shows only the clear icon.
                ivSearch.visibility = if (query.isEmpty()) View.VISIBLE else View.GONE
                val ivClear = holder.binding.clearIconImageView
                ivClear.visibility = if (query.isNotEmpty()) View.VISIBLE else View.GONE
                return Unit
            }

            2 -> {
                val fragment = captured as OnboardingRoleFragment
                // Receives the currently selected role, or null when none is selected.
                val role = p1 as ProfileRole?
                when (role) {
                    ProfileRole.PARTICIPANT -> {
                        val toggle = fragment.binding.roleToggles.participantToggle as RoleToggle
                        // Clearing every toggle before checking the chosen one keeps at most one
                        // role visibly checked.
                        fragment.clearRoleToggles()
                        toggle.isChecked = true
                    }

                    ProfileRole.SUPPORTER -> {
                        val toggle = fragment.binding.roleToggles.supporterToggle as RoleToggle
                        fragment.clearRoleToggles()
                        toggle.isChecked = true
                    }

                    ProfileRole.VOLUNTEER -> {
                        val toggle = fragment.binding.roleToggles.volunteerToggle as RoleToggle
                        fragment.clearRoleToggles()
                        toggle.isChecked = true
                    }

                    else -> {
                        // A null role leaves every toggle unchecked.
                        fragment.clearRoleToggles()
                    }
                }
                // Continue is enabled only once a role is chosen, and each non-null selection
                // sends an analytics event; the volunteer role is tracked under an organizer event
                // name.
                fragment.binding.continueButton.isEnabled = role != null
                if (role != null) {
                    fragment.viewModel.analytics.tracker.track(
                        TrackedEvent(
                            when (role) {
                                ProfileRole.PARTICIPANT -> "role_selection_click_role_participant"
                                ProfileRole.SUPPORTER -> "role_selection_click_role_supporter"
                                ProfileRole.VOLUNTEER -> "role_selection_click_role_organizer"
                            },
                            EventProperties(null, 3)
                        )
                    )
                }
                return Unit
            }

            3 -> {
                captured as kotlin.jvm.internal.h0_2
                // Renders a type projection as text; a null variance marks a star projection,
                // which is printed as an asterisk.
                val projection = p1 as TypeProjection
                val variance = projection.variance
                val type = projection.type
                return if (variance == null) {
                    "*"
                } else {
                    // The type's text comes from the captured class's own rendering when the type
                    // is of that class, and from toString otherwise.
                    val typeString = (type as? kotlin.jvm.internal.h0_2)?.d(true) ?: type.toString()
                    when (variance) {
                        // The variance keyword is prefixed to the type text: an OUT projection of
                        // String becomes out String, IN gives in String, and INVARIANT adds
                        // nothing.
                        KVariance.INVARIANT -> typeString
                        KVariance.IN -> "in " + typeString
                        KVariance.OUT -> "out " + typeString
                    }
                }
            }

            4 -> {
                val viewModel = captured as ActionViewModel
                val action = p1 as ViewAction
                // Hands the action to a coroutine in the view model's scope, so invoke returns at
                // once and the dispatch is cancelled along with that scope.
                CoroutineLauncher.launchDefault(
                    viewModel.viewModelScope,
                    null,
                    null,
                    ActionDispatchTask(viewModel, action, null, 0),
                    3
                )
                return Unit
            }

            5 -> {
                val sheet = captured as WeatherForecastBottomSheet
                val date = p1 as ZonedDateTime
                // The alert's date is sent to the detail screen as text in this fixed pattern
                // under the date key, so the receiving screen must parse the same pattern.
                val formatted = Extensions.formatDate("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", date)
                val nav = sheet.navController.value
                val bundle = Bundle()
                bundle.putString("date", formatted)
                nav.navigate(R.id.action_to_weatherAlertDetail, bundle, null)
                return Unit
            }

            6 -> {
                val host = captured as NavigatorHost
                val entry = p1 as BackStackEntry
                // Returns a new observer built for this host and back stack entry on every call.
                return BackStackEntryObserver(2, host, entry)
            }

            7 -> {
                val cache = captured as FileCache
                val ex = p1 as IOException?
                cache.hasIoErrors = true
                return Unit
            }

            8 -> {
                // Looks up the value for a possibly null integer key in the captured table.
                return (captured as IntLookup).valueFor(p1 as Int?)
            }

            9 -> {
                val descriptor = captured as TypeDescriptor
                val i = p1 as Int
                // Describes element i as its name, a colon and a space, then its descriptor's
                // serial name; an element named id whose descriptor's serial name is Int gives id:
                // Int.
                return descriptor.elementName(i) + ": " + descriptor.elementDescriptor(i).serialName
            }

            10 -> {
                val serializer = captured as TripleValueSerializer
                val builder = p1 as DescriptorBuilder
                // Registers the three component descriptors under fixed names, in the order first,
                // second, third.
                DescriptorBuilder.addElement(builder, "first", serializer.firstSerializer.descriptor)
                DescriptorBuilder.addElement(builder, "second", serializer.secondSerializer.descriptor)
                DescriptorBuilder.addElement(builder, "third", serializer.thirdSerializer.descriptor)
                return Unit
            }

            11 -> {
                val sheet = captured as WeatherAlertDetailBottomSheet
                val id = p1 as String
                // Passes the alert id to the shared link handler, with the sheet as the caller.
                Extensions.handleLink(sheet, id)
                return Unit
            }

            12 -> {
                // Cleans up per-day shown sets: each set-valued preference keeps only today's key
                // if it holds it and is deleted otherwise, and the number of surviving sets is
                // recorded.
                val store = captured as DailyPreferences
                val preferences = p1 as MutablePreferenceMap
                var hiddenCount = 0L
                for (entry in preferences.asMap().entries) {
                    // Preferences that are not sets, including the count itself, are left
                    // untouched.
                    if (entry.value !is Set<*>) continue
                    val key = entry.key as PreferenceKey<Set<String>>
                    val shownSet = entry.value as Set<*>
                    val todayKey = store.dayKey(System.currentTimeMillis())
                    // For example, a set holding yesterday's and today's keys is replaced by a set
                    // of just today's key and adds 1 to the count, while a set holding only older
                    // keys is removed.
                    if (todayKey in shownSet) {
                        // Keep only today's entry in the stored set
                        val kept = HashSet<String>(1)
                        Objects.requireNonNull(todayKey)
                        if (!kept.add(todayKey)) {
                            throw IllegalArgumentException("duplicate element: " + todayKey)
                        }
                        preferences.set(key, Collections.unmodifiableSet(kept))
                        hiddenCount += 1L
                        continue
                    }
                    preferences.remove(key)
                }
                // When no set survives, the count key is removed rather than stored as zero, so
                // readers see an absent count instead of 0.
                if (hiddenCount == 0L) {
                    preferences.remove(DailyPreferences.COUNT_KEY)
                } else {
                    preferences.set(DailyPreferences.COUNT_KEY, hiddenCount)
                }
                return null
            }

            13 -> {
                val service = captured as SupabaseService
                val requestBuilder = p1 as RequestBuilder
                val body = FilterConfig()
                // The session's user id text is parsed to a Long and validated by FilterConfig
                // before being stored in the filter body.
                val userId = NumberParsing.parseLong(service.session.userId)
                FilterConfig.validate(userId)
                body.value = userId
                // The filter config is installed on the request under the default filter plugin
                // key.
                requestBuilder.put(FilterPlugin.DEFAULT, body)
                return Unit
            }

            14 -> {
                val request = captured as androidx.camera.core.u_2
                p1 as Void?
                return request.m
            }

            15 -> {
                // Maps a clicked adapter position to the sport at that row and forwards it to the
                // adapter's sport click listener, which must itself be a SwitchLambda.
                val adapter = captured as SportCountAdapter
                val position = p1 as Int
                (adapter.sportClickListener as SwitchLambda).invoke((adapter.itemAt(position) as SportCount).sport)
                return Unit
            }

            16 -> {
                // Performs the same forwarding as the previous case: the clicked row's sport goes
                // to the adapter's sport listener.
                val adapter = captured as SportCountAdapter
                val position = p1 as Int
                (adapter.sportClickListener as SwitchLambda).invoke((adapter.itemAt(position) as SportCount).sport)
                return Unit
            }

            17 -> {
                val selection = captured as androidx.compose.foundation.text.selection.l_2
                // Publishes a cursor handle, anchored at its middle and marked with true, as a
                // semantics property on the receiver.
                val receiver = p1 as PropertyReceiver
                receiver.set(
                    androidx.compose.foundation.text.selection.p0_2.c,
                    androidx.compose.foundation.text.selection.o0_2(
                        Handle.Cursor,
                        selection.a(),
                        SelectionHandleAnchor.Middle,
                        true
                    )
                )
                return Unit
            }

            18 -> {
                val range = captured as RangeState
                // Applies a drag delta to the range start, clamped so the start stays between 0
                // and the end, and returns the delta actually applied.
                var newValue = p1 as Float
                val start = range.start
                val myNewPosition = start.floatValue + newValue
                val end = range.end
                // For example, with start 2 and end 10, a delta of 9 would reach 11, so it becomes
                // 8 and the start lands on 10; a delta of -5 would reach -3, so it becomes -2 and
                // the start lands on 0.
                if (myNewPosition > end.floatValue) {
                    newValue = end.floatValue - start.floatValue
                } else if (myNewPosition < 0f) {
                    newValue = -start.floatValue
                }
                start.floatValue = start.floatValue + newValue
                return newValue
            }

            19 -> {
                val view = captured as View
                val activity = view.context as? Activity
                // Saves the window's current brightness before overriding it; -1 is used when
                // there is no activity or window, and the platform treats that value as no
                // override.
                val original = activity?.window?.attributes?.screenBrightness ?: -1f
                if (activity != null) {
                    val window = activity.window
                    if (window != null) {
                        val attributes = activity.window?.attributes
                        // Forces full brightness, and the attributes are assigned back to the
                        // window so the change takes effect.
                        attributes?.screenBrightness = 1f
                        window.attributes = attributes
                    }
                }
                // The returned BrightnessReset keeps the activity and the saved value, so the
                // caller can restore the brightness later.
                return BrightnessReset(activity, original)
            }

            20 -> {
                val fragment = captured as AuthFragment
                val error = p1 as NetworkError
                val messsage = error.resolveMessage(fragment)
                // An error with no resolvable message shows nothing; otherwise the message is set
                // before the dialog is shown.
                if (messsage != null) {
                    val _uiState = fragment.errorDialog.value
                    _uiState.setMessage(messsage)
                    _uiState.show()
                }
                return Unit
            }

            21 -> {
                captured as AgeCheck
                val tokenStartDate = p1 as String
                // A start date that cannot be parsed gives false.
                val date: Date? = DateParsing.parse(tokenStartDate)
                return if (date == null) {
                    false
                } else {
                    // Gives true when the date is later than this moment thirteen years ago: a
                    // date twelve years back passes, and one fourteen years back fails.
                    date.time > Calendar.getInstance().apply { add(Calendar.YEAR, -13) }.time.time
                }
            }

            22 -> {
                val encoder = captured as TreeEncoder
                val attribute = p1 as TreeNode
                // The attribute is stored under the tag on top of the encoder's tag stack, so the
                // matching tag must already have been pushed.
                val tag = ListUtils.lastOf(encoder.tagStack) as String
                encoder.putElement(tag, attribute)
                return Unit
            }

            23 -> {
                val fragment = captured as ProfileQrBottomSheetFragment
                val bitmap = p1 as Bitmap?
                if (bitmap != null) {
                    val binding = fragment.binding
                    binding.qrImageView.setImageBitmap(bitmap)
                    binding.loader.visibility = View.GONE
                    binding.content.visibility = View.VISIBLE
                }
                return Unit
            }

            24 -> {
                val plugin = captured as InstallablePlugin
                val scope = p1 as PluginScope
                // Fetches the scope's plugin registry and creates it on first use, so all plugins
                // installed into one scope share a single registry.
                val registry = scope.attributes.computeIfAbsent(RegistryAttribute.KEY, IndexedLambda(10)) as PluginRegistry
                // The scope config must hold an installer for this plugin's key; if it has none,
                // !! throws NullPointerException.
                val provider = scope.config.installers.get(plugin.key)!!
                // The plugin is built from its installer and set up against the scope before it is
                // registered, so a failing setup leaves nothing registered.
                val result = plugin.create(provider as UnaryFunction)
                plugin.setup(result, scope)
                registry.register(plugin.key, result)
                return Unit
            }

            25 -> {
                val resource = captured as CloseableResource
                val it = p1 as Throwable?
                resource.close()
                return Unit
            }

            26 -> {
                val holder = captured as SportItemHolder
                val newValue = p1 as Sport
                // Forwards the selected sport to the item holder's click handler; the next case
                // does the same for a chip holder.
                holder.onSportClick(newValue)
                return Unit
            }

            27 -> {
                val holder = captured as SportChipHolder
                val newValue = p1 as Sport
                holder.onSportClick(newValue)
                return Unit
            }

            28 -> {
                val viewModel = captured as SearchViewModel
                // A null or empty query restores the default listing; one or two characters only
                // stop any running search; three or more start a new search.
                val query = p1 as String?
                if (query != null && query.isNotEmpty()) {
                    if (query.length >= 3) {
                        // The previous search job is cancelled before a new one is stored, so only
                        // the latest query's job stays active.
                        viewModel.searchJob?.cancel(null)
                        viewModel.searchJob = CoroutineLauncher.launchDefault(
                            viewModel.viewModelScope,
                            null,
                            null,
                            SearchTask(viewModel, query, null, 0),
                            3
                        )
                    } else {
                        // For example, typing a, then ab, only cancels; typing abc launches a
                        // SearchTask for abc.
                        viewModel.searchJob?.cancel(null)
                    }
                } else {
                    viewModel.searchJob?.cancel(null)
                    // An empty or null query launches the view model's default task, stored in
                    // searchJob so the next query can cancel it.
                    viewModel.searchJob = CoroutineLauncher.launchDefault(
                        viewModel.viewModelScope,
                        null,
                        null,
                        ViewModelTask(viewModel, null, 7),
                        3
                    )
                }
                return Unit
            }

            else -> {
                // Binds a GPS setup step state to the screen: texts, icon tint, the button's
                // action and the skip button's visibility.
                val fragment = captured as ProfileSetupGpsFragment
                val newValue = p1 as GpsStepState
                val binding = fragment.binding
                binding.titleTextView.setText(newValue.title)
                // The tint is a color resource id resolved through the fragment's context;
                // requireContext throws if the fragment is not attached.
                val colorTint = ColorStateList.valueOf(fragment.requireContext().getColor(newValue.tintColor))
                binding.iconImageView.imageTintList = colorTint
                binding.statusImageView.imageTintList = colorTint
                binding.descriptionTextView.setText(newValue.description)
                binding.actionButton.setText(newValue.buttonText)
                // The click listener is replaced on every state change, so the button always acts
                // on the current step.
                binding.actionButton.setOnClickListener(IndexedClickListener(17, newValue, fragment))
                // The done state hides the skip button, and every other step shows it.
                binding.skipButton.visibility = if (newValue is GpsStepDoneState) View.GONE else View.VISIBLE
                return Unit
            }
        }
    }
}
