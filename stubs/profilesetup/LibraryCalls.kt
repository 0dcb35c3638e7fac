// Library calls the compiled handler makes by names of its own: Koin's module registration, a
// job completed with a failure, and the Android composition locals.
package profilesetup

import androidx.compose.ui.platform.LocalContext
import coroutines.FailedResult
import kotlinx.coroutines.CompletableJob
import org.koin.core.instance.InstanceFactory
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.module.Module

/** Indexes [factory] under its definition's type. */
@OptIn(KoinInternalApi::class)
fun Module.register(factory: InstanceFactory<*>) = indexPrimaryType(factory)

/** Completes the job as failed with the result's cause. */
fun CompletableJob.completeWith(result: FailedResult): Boolean = completeExceptionally(result.cause)

/** The Android composition locals, by the names the compiled code reads them. */
object AndroidCompositionLocals_androidKt {
    val b = LocalContext
}
