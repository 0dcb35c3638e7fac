package app

import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.lifecycle.DEFAULT_ARGS_KEY
import app.di.SingletonComponent
import backend.BackendStandIn
import main.App
import main.MainActivity
import main.appViewModelFactory
import org.robolectric.Robolectric
import java.io.File
import testing.runUntil

/** The app as a test meets it: the backend stand-in, the launcher activity, its graph and view models. */
class AppVms(dataFile: File = File(BackendStandIn.DATA_FILE)) : AutoCloseable {
    val backend = BackendStandIn.start(dataFile)
    val activity: MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    val graph: SingletonComponent get() = (activity.application as App).singletonComponent

    /** A view model from the app's factory, with [args] as its screen's arguments. */
    fun <T : ViewModel> vm(type: Class<T>, vararg args: Pair<String, Any?>): T =
        ViewModelProvider.create(activity.viewModelStore, appViewModelFactory(activity),
            MutableCreationExtras(activity.defaultViewModelCreationExtras).apply { set(DEFAULT_ARGS_KEY, bundleOf(*args)) })[args.joinToString(), type]

    /** Runs the main looper until [done] holds, giving the backend and the database time to answer. */
    fun settle(done: () -> Boolean) = runUntil(50, done = done)

    override fun close() = backend.close()
}
