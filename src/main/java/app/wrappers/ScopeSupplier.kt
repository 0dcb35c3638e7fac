/*
 * Works as a no-argument function whose kind picks what a call produces. Most kinds return a
 * ViewModelStoreOwner: a fragment itself, a fragment's activity, or the result of a wrapped
 * producer or of another ScopeSupplier, so suppliers can be chained. Kinds 1 and 27 resolve a view
 * model from an activity. Kinds 12, 13 and 20 perform a side effect and return Unit. Nothing is
 * cached, so each call works out its result again.
 */
package app.wrappers

import android.preference.PreferenceManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelStoreOwner
import control.ActionHandler
import deeplink.DeeplinkStorage
import image.ImageViewModel
import nu.veldezo.event_core.feature.article.ArticleBottomSheetFragment
import nu.veldezo.event_core.feature.followers.FollowersFragment
import nu.veldezo.event_core.feature.plus.compare.add_participants.CompareWithFragment
import nu.veldezo.event_core.feature.ranking.filter.RankingFilterFragment
import nu.veldezo.event_core.feature.share_result.ShareResultFragment
import nu.veldezo.sportid.image.ImageActivity
import nu.veldezo.sportid.image.MaterialImageFragment
import nu.veldezo.sportid.image.VeldezoImageFragment
import nu.veldezo.sportid.login.MaterialLoginFragment
import nu.veldezo.sportid.login.VeldezoLoginFragment
import nu.veldezo.sportid.password.change.ChangePasswordActivity
import nu.veldezo.sportid.password.change.MaterialChangePasswordFragment
import nu.veldezo.sportid.password.change.VeldezoChangePasswordFragment
import password.ChangePasswordViewModel
import scope.ScopeResolver
import signals.UpdateSignal
import util.ListFactory

/**
 * Any kind above 28 ends in the else branch and casts target to VeldezoChangePasswordFragment.
 */
class ScopeSupplier(val kind: Int, val target: Any) : () -> Any? {

    /**
     * The casts to a function type and to MutableLiveData<Any?> cannot be checked at runtime
     * because of type erasure, so a target with the wrong generic type fails later, not at the
     * cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // Kinds 0, 8, 9, 16 to 19, 23 and 24 call a wrapped function. Kinds 5, 7, 15, 22 and 26
        // call a nested ScopeSupplier. In both cases a non-null result of another type than ViewModelStoreOwner
        // throws ClassCastException.
        when (kind) {
            // The cast is to a nullable type, so a producer that returns null makes this call
            // return null.
            0 -> {
                val producer = target as () -> Any?

                return producer() as ViewModelStoreOwner?
            }
            // The value returned here is the resolved ImageViewModel, not a store owner. It uses
            // the activity's store, its default creation extras and the scope ScopeResolver gives
            // for the activity.
            1 -> {
                val activity = target as ImageActivity

                val store = activity.viewModelStore
                val extras = activity.defaultViewModelCreationExtras
                val scope = ScopeResolver.getScope(activity)

                return ListFactory.resolveViewModel(ImageViewModel::class, store, extras, null, scope, null)
            }
            2 -> {
                val fragment = target as MaterialImageFragment

                // requireActivity throws IllegalStateException when the fragment is not attached
                // to an activity, so this must only be called while it is attached.
                return fragment.requireActivity()
            }
            3 -> {
                val fragment = target as VeldezoImageFragment

                return fragment.requireActivity()
            }
            4 -> {
                val fragment = target as FollowersFragment

                // Returning the fragment itself scopes view models to that fragment rather than to
                // its activity.
                return fragment
            }
            5 -> {
                val supplier = target as ScopeSupplier

                // The nested supplier is evaluated on every call, so a chain of suppliers walks
                // its whole length each time.
                return supplier() as ViewModelStoreOwner?
            }
            6 -> {
                val fragment = target as CompareWithFragment

                return fragment
            }
            7 -> {
                val supplier = target as ScopeSupplier

                return supplier() as ViewModelStoreOwner?
            }
            8 -> {
                val producer = target as () -> Any?

                return producer() as ViewModelStoreOwner?
            }
            9 -> {
                val producer = target as () -> Any?

                return producer() as ViewModelStoreOwner?
            }
            10 -> {
                val fragment = target as MaterialLoginFragment

                return fragment.requireActivity()
            }
            11 -> {
                val fragment = target as VeldezoLoginFragment

                return fragment.requireActivity()
            }
            12 -> {
                val storage = target as DeeplinkStorage

                // The deeplink query key is removed from the default shared preferences. apply()
                // writes in the background and returns Unit, which becomes the result, and
                // removing a key that is absent changes nothing.
                val preferences = PreferenceManager.getDefaultSharedPreferences(storage.application)
                return preferences.edit().remove("com.starlightideas.close.DEEPLINK_QUERY").apply()
            }
            13 -> {
                val liveData = target as MutableLiveData<Any?>

                // setValue must run on the main thread. Assigning the same UpdateSignal object
                // again still notifies active observers, so it can be sent repeatedly.
                liveData.value = UpdateSignal
                return Unit
            }
            14 -> {
                val fragment = target as ArticleBottomSheetFragment

                return fragment
            }
            15 -> {
                val supplier = target as ScopeSupplier

                return supplier() as ViewModelStoreOwner?
            }
            16 -> {
                val producer = target as () -> Any?

                return producer() as ViewModelStoreOwner?
            }
            17 -> {
                val producer = target as () -> Any?

                return producer() as ViewModelStoreOwner?
            }
            18 -> {
                val producer = target as () -> Any?

                return producer() as ViewModelStoreOwner?
            }
            19 -> {
                val producer = target as () -> Any?

                return producer() as ViewModelStoreOwner?
            }
            20 -> {
                val handler = target as ActionHandler

                // Kinds 13 and 20 return Unit after their side effect, so callers of these kinds
                // get no owner back.
                handler.perform()
                return Unit
            }
            21 -> {
                val fragment = target as RankingFilterFragment

                return fragment
            }
            22 -> {
                val supplier = target as ScopeSupplier

                return supplier() as ViewModelStoreOwner?
            }
            23 -> {
                val producer = target as () -> Any?

                return producer() as ViewModelStoreOwner?
            }
            24 -> {
                val producer = target as () -> Any?

                return producer() as ViewModelStoreOwner?
            }
            25 -> {
                val fragment = target as ShareResultFragment

                return fragment
            }
            26 -> {
                val supplier = target as ScopeSupplier

                return supplier() as ViewModelStoreOwner?
            }
            27 -> {
                val activity = target as ChangePasswordActivity

                val store = activity.viewModelStore
                val extras = activity.defaultViewModelCreationExtras
                val scope = ScopeResolver.getScope(activity)

                // This follows the same steps as kind 1 but resolves ChangePasswordViewModel from
                // the change-password activity.
                return ListFactory.resolveViewModel(ChangePasswordViewModel::class, store, extras, null, scope, null)
            }
            28 -> {
                val fragment = target as MaterialChangePasswordFragment

                return fragment.requireActivity()
            }
            else -> {
                val fragment = target as VeldezoChangePasswordFragment

                return fragment.requireActivity()
            }
        }
    }
}
