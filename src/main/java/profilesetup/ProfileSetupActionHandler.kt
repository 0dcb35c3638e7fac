/*
 * Packs many small callbacks into one function type. The constructor's kind picks a branch in
 * invoke, target is the object that branch acts on, and value is the callback argument; each
 * branch casts both to the types it needs. The branches cover profile-setup screen state, list
 * item clicks, coroutine job completion and cancellation, drawing a Drawable into a scope,
 * semantics, context menus, snapshot read tracking and Koin module registration. A target of the
 * wrong type for its kind fails with ClassCastException at the first cast. Any kind above 28 falls
 * to the module-registration branch.
 */
package profilesetup

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.compose.foundation.text.selection.MibenixOpenBlock
import androidx.compose.material3.t1_2
import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.node.currentValueOf
import androidx.lifecycle.viewModelScope

import adapters.SimpleListAdapter

import appmodule.AppModuleOwner

import callbacks.ViewCallback

import client.ClientEngineBase

import collections.CountMap

import com.mylaps.eventapp.londonlandmarkshalf.R

import components.ComponentState

import contextmenu.MenuDataNode
import contextmenu.MenuProviderNode

import coroutines.ChildTask
import coroutines.CompletableTask
import coroutines.CoroutineHelpers
import coroutines.DeferredTask
import coroutines.DisposableTask
import coroutines.FailedResult

import definitions.InstanceDefinition

import details.DetailsViewModel

import diffing.DiffCalculator

import drawing.DrawingScope

import engine.EngineLogs

import factories.SingletonFactory


import featurelist.FeatureDiffCallback

import features.FeatureViews

import graphics.CanvasConversions

import images.ImageSpec

import listupdates.AdapterUpdateCallback

import loaders.LoadBlock

import menu.MenuBuilder

import modules.ModuleBuilder

import navigation.NavigationUtils

import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.SettingsButtonAction
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupNotificationsFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupRoleFragment
import nu.veldezo.event_core.feature.qr.ScanQrFragment
import nu.veldezo.event_core.feature.settings.mibenix.MibenixSettingsFragment
import nu.veldezo.event_core.feature.settings.feature.SettingsFeaturesFragment
import nu.veldezo.event_core.global.Feature

import org.koin.core.definition.Kind

import participants.ParticipantAdapter
import participants.find.FindParticipantsViewModel
import participants.find.RaceAdapter
import participants.find.RaceViewModel

import providers.InstanceProvider

import routing.RouteController

import saveable.SaveableHolder

import scopes.ScopeRegistry

import selection.SelectionSource

import semantics.SemanticsReceiver
import semantics.SemanticsSetters

import settingrows.SettingRowBinding

import snapshots.StateReadObserver

import streams.StreamHandle

import styles.StyleSpec

/**
 * Shared single-argument function; [kind] selects which behaviour runs against [target].
 */
class ProfileSetupActionHandler(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
) : (Any?) -> Any? {

    /**
     * Builds a kind-11 handler whose target is parent; source is not kept.
     */
    constructor(parent: ProfileSetupActionHandler, source: SelectionSource) : this(11, parent)

    /**
     * The result type depends on kind: a state object, a string resource id, a Boolean, the fetch
     * result, the target itself, or Unit for the side-effect branches.
     */
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            // Maps the (notifications, gps) pair to a GPS step status, with null counting as not
            // true. Notifications are checked first, so (false, false) gives notificationsOff,
            // (true, false) gives gpsOff, and only (true, true) gives the done state.
            0 -> {
                val viewModel = target as ProfileSetupFlowViewModel
                val pair = value as Pair<*, *>
                val first = pair.first as Boolean?
                val second = pair.second as Boolean?
                if (first != true) {
                    GpsStatusStates.notificationsOff
                } else if (second != true) {
                    GpsStatusStates.gpsOff
                } else {
                    // The button label depends on isLastPage: go-to-profile on the last page, next
                    // otherwise.
                    GpsStepDoneState(
                        R.string.profile_setup_gps_status_enabled,
                        R.string.profile_setup_gps_all_set_up_description,
                        R.color.gps_enabled,
                        if (viewModel.isLastPage) R.string.profile_setup_gps_go_to_profile else R.string.general_next
                    )
                }
            }
            // A null avatar value yields the select label; otherwise the label is finish on the
            // last page and next on any earlier page.
            1 -> {
                val viewModel = target as ProfileSetupAvatarViewModel
                if (value as String? == null) {
                    R.string.profile_setup_avatar_select
                } else if (viewModel.isLastPage) {
                    R.string.general_finish
                } else {
                    R.string.general_next
                }
            }
            // Binds the notification rows from the map of saved states. The general row defaults
            // to on when the "general" entry is missing or null, and the live-tracking row is
            // bound through a ViewCallback. The container is hidden while the map is empty.
            2 -> {
                val fragment = target as ProfileSetupNotificationsFragment
                @Suppress("UNCHECKED_CAST")
                val states = value as Map<String, *>
                val notifications = fragment.binding.notifications
                val generalRow = notifications.generalRow as SettingRowBinding
                val feature = Feature.LIVE_TRACKING
                val enabled = feature.isEnabled()
                val general = states["general"] as Boolean?
                ProfileSetupNotificationsFragment.bindSettingRow(
                    generalRow, R.string.settings_general_updates, enabled,
                    general ?: true
                )
                FeatureViews.bindFeatureRow(
                    (notifications.liveTrackingRow as SettingRowBinding).row as RelativeLayout,
                    arrayOf(feature), true,
                    ViewCallback(fragment, notifications, states, 6)
                )
                (notifications.container as LinearLayout).visibility =
                    if (!states.isEmpty()) View.VISIBLE else View.GONE
                Unit
            }
            // Mirrors the flag onto the next button's enabled state; a null value throws from the
            // !! assertion.
            3 -> {
                val fragment = target as ProfileSetupRoleFragment
                val enabled = value as Boolean?
                val button = fragment.binding.nextButton
                button.isEnabled = enabled!!
                Unit
            }
            // Compares by id only, so two Event objects with equal ids match even if their other
            // fields differ.
            4 -> {
                val event = target as Event
                val other = value as Event
                other.id == event.id
            }
            5 -> {
                val drawable = target as Drawable
                val scope = value as DrawingScope
                val canvas = scope.drawingContext().canvas()
                // packedSize holds two float bit patterns in one Long: the high 32 bits give the
                // right edge and the low 32 bits the bottom edge, each truncated to int. For
                // example, if the high bits hold 120.7f, right becomes 120.
                drawable.setBounds(
                    0, 0,
                    Float.fromBits((scope.packedSize() shr 32).toInt()).toInt(),
                    Float.fromBits((scope.packedSize() and 0xffffffffL).toInt()).toInt()
                )
                // Draws onto the platform canvas behind the scope's canvas, inside the bounds just
                // set.
                drawable.draw(CanvasConversions.nativeCanvas(canvas))
                Unit
            }
            // With no registry, every value counts as saveable; otherwise the registry decides.
            6 -> {
                val registry = (target as SaveableHolder).registry
                registry?.canBeSaved(value) ?: true
            }
            7 -> {
                val image = target as ImageSpec
                val receiver = value as SemanticsReceiver
                // Sets the image's content description and a fixed role on the semantics receiver.
                SemanticsSetters.setDescription(receiver, image.contentDescription)
                SemanticsSetters.setRole(receiver, 5)
                Unit
            }
            8 -> {
                (target as StreamHandle).close()
                Unit
            }
            9 -> {
                val node = target as MenuProviderNode
                val builder = value as MenuBuilder
                // Calls the node's onProvide with the builder and the node's current value of a
                // composition local.
                node.onProvide.invoke(
                    builder,
                    node.currentValueOf(AndroidCompositionLocals_androidKt.b)
                )
                Unit
            }
            // Applies the action to the builder held as target; the action's own result is
            // dropped.
            10 -> {
                val builder = target as MenuBuilder
                @Suppress("UNCHECKED_CAST")
                val action = value as (MenuBuilder) -> Any?
                action.invoke(builder)
                Unit
            }
            // Runs once per visited node. Each node must be a MenuDataNode or this throws; its
            // provider is passed to the wrapped handler, and true is returned for every node that
            // passes the check.
            11 -> {
                val handler = target as ProfileSetupActionHandler
                val node = value as TraversableNode
                if (node !is MenuDataNode) {
                    throw IllegalStateException("TextContextMenuDataNode.TraverseKey key must only be attached to instances of TextContextMenuDataNode.")
                }
                handler.invoke(node.provider)
                true
            }
            // Records one state read while holding the observer's lock. The current scope and key
            // must both be set, or !! throws. The first time a scope has no read set, a CountMap
            // is created, stored as the current reads and registered under the key, so later reads
            // in that scope reuse it.
            12 -> {
                val observer = target as StateReadObserver
                synchronized(observer.lock) {
                    val scope = observer.currentScope!!
                    val key = scope.currentKey!!
                    val token = scope.currentToken
                    var reads = scope.currentReads
                    if (reads == null) {
                        reads = CountMap()
                        scope.currentReads = reads
                        scope.readsByKey.put(key, reads)
                    }
                    scope.recordRead(value, token, key, reads)
                }
                Unit
            }
            // Maps the clicked position to its adapter item and passes that item to onItemClick.
            13 -> {
                val adapter = target as SimpleListAdapter
                val position = value as Int
                val onItemClick = adapter.onItemClick
                val item: Any = adapter.itemAt(position)
                onItemClick.invoke(item)
                Unit
            }
            // About navigates to the about screen. Close and open launch the same block in the
            // view model scope, with false and true respectively. Any other action does nothing.
            14 -> {
                val fragment = target as MibenixSettingsFragment
                val viewModelLazy = fragment.viewModel
                val action = value as SettingsButtonAction
                when (action) {
                    SettingsButtonAction.MIBENIX_ABOUT ->
                        NavigationUtils.navigate(
                            R.id.action_mibenixSettingsFragment_to_mibenixAboutFragment,
                            fragment.navController.value as RouteController
                        )
                    SettingsButtonAction.CLOSE_MIBENIX -> {
                        val mibenixViewModel = viewModelLazy
                        CoroutineHelpers.launch(
                            mibenixViewModel.viewModelScope, null, null,
                            MibenixOpenBlock(mibenixViewModel, false, null, 4), 3
                        )
                    }
                    SettingsButtonAction.OPEN_MIBENIX -> {
                        val mibenixViewModel = viewModelLazy
                        CoroutineHelpers.launch(
                            mibenixViewModel.viewModelScope, null, null,
                            MibenixOpenBlock(mibenixViewModel, true, null, 4), 3
                        )
                    }
                    else -> {}
                }
                Unit
            }
            // value is only type-checked, and a non-StyleSpec throws; target is returned
            // unchanged.
            15 -> {
                val style = target as StyleSpec
                value as StyleSpec
                style
            }
            16 -> {
                (target as DeferredTask).complete()
                Unit
            }
            // When the engine job ends with an error, the request task is cancelled with a
            // cancellation exception that keeps the cause. When it ends normally, the task is
            // completed.
            17 -> {
                val task = target as CompletableTask
                val cause = value as Throwable?
                val logger = EngineLogs.LOGGER
                if (cause != null) {
                    logger.trace("Cancelling request because engine Job failed with error: $cause")
                    task.cancel(CoroutineHelpers.cancellationException("Engine failed", cause))
                } else {
                    logger.trace("Cancelling request because engine Job completed")
                    task.complete()
                }
                Unit
            }
            18 -> {
                (target as DisposableTask).dispose()
                Unit
            }
            // Passes the outcome on to the engine's job: no cause completes it normally, and a
            // cause completes it with a failed result wrapping that cause.
            19 -> {
                val engine = target as ClientEngineBase
                val cause = value as Throwable?
                val job = engine.job as CompletableTask
                if (cause == null) {
                    job.complete()
                } else {
                    job.completeWith(FailedResult(cause, false))
                }
                Unit
            }
            20 -> {
                (target as ChildTask).cancel(null)
                Unit
            }
            21 -> {
                t1_2(12, target as ComponentState)
            }
            // A null id launches nothing; otherwise a load block for that id runs in the view
            // model's scope.
            22 -> {
                val viewModel = target as RaceViewModel
                val id = value as Long?
                if (id != null) {
                    CoroutineHelpers.launch(viewModel.viewModelScope, null, null, LoadBlock(viewModel, id, null, 16), 3)
                }
                Unit
            }
            23 -> {
                val adapter = target as RaceAdapter
                val position = value as Int
                // Indexes the current list directly, so a position outside it throws.
                adapter.listener.invoke(adapter.currentList[position].race)
                Unit
            }
            // Only a participant that has an event forwards the click; an item that is not a
            // Participant makes the cast throw.
            24 -> {
                val adapter = target as ParticipantAdapter
                val item = adapter.itemAt(value as Int)
                val participantEvent = (item as Participant).event
                if (participantEvent != null) {
                    adapter.onEventClick.invoke(participantEvent)
                }
                Unit
            }
            // A search needs at least three characters. Null or empty input searches the empty
            // string, and one or two characters do nothing; for example, "ab" starts no search
            // while "abc" does.
            25 -> {
                val viewModel = target as FindParticipantsViewModel
                val query = value as String?
                if (query != null && query.length != 0) {
                    if (query.length >= 3) {
                        viewModel.search(query, true)
                    }
                } else {
                    viewModel.search("", true)
                }
                Unit
            }
            // Returns whatever the repository fetch returns; a null id throws from !!.
            26 -> {
                val viewModel = target as DetailsViewModel
                val id = value as Long?
                val repository = viewModel.itemRepository
                repository.fetch(id!!)
            }
            // Shows the loading overlay while loading is true and sets it to GONE otherwise, so it
            // takes no layout space; a null value throws.
            27 -> {
                val fragment = target as ScanQrFragment
                val loading = value as Boolean?
                val loadingOverlay = fragment.binding.loadingOverlay
                loadingOverlay.visibility = if (loading!!) View.VISIBLE else View.GONE
                Unit
            }
            28 -> {
                val fragment = target as SettingsFeaturesFragment
                @Suppress("UNCHECKED_CAST")
                val features = value as List<Any?>?
                val adapter = fragment.adapter
                // The diff is calculated before the items are cleared and refilled, and its result
                // is dispatched only afterwards, so the adapter gets per-item change notifications
                // instead of a full reset.
                val result = DiffCalculator.calculate(FeatureDiffCallback(adapter, features!!, 2))
                val items = adapter.items
                items.clear()
                items.addAll(features)
                result.dispatchUpdatesTo(AdapterUpdateCallback(11, adapter))
                Unit
            }
            else -> {
                // Registers in the module a singleton definition for AppModuleOwner under the root
                // qualifier, with a provider that wraps target.
                val owner = target as AppModuleOwner
                val module = value as ModuleBuilder
                val provider = InstanceProvider(0, owner)
                val qualifier = ScopeRegistry.rootQualifier
                val kind = Kind.Singleton
                val definition = InstanceDefinition(qualifier, AppModuleOwner::class, null, provider, kind)
                module.register(SingletonFactory(definition))
                Unit
            }
        }
    }
}
