// Stand-in for the HTTP client engine base: the job its requests run under.
package client

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job

open class ClientEngineBase(val job: CompletableJob = Job())
