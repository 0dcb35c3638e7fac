// Stand-in for the crash reporter's OkHttp plugin, Bugsnag's BugsnagOkHttpPlugin (Bugsnag is not
// set up here): an OkHttp event listener that leaves a log line, the breadcrumb, for each finished
// or failed call.
package com.bugsnag.android.okhttp

import android.util.Log
import java.io.IOException
import okhttp3.Call
import okhttp3.EventListener

class BugsnagOkHttpPlugin : EventListener() {
    override fun callEnd(call: Call) {
        Log.d("Network", "${call.request().method} ${call.request().url}")
    }

    override fun callFailed(call: Call, ioe: IOException) {
        Log.d("Network", "${call.request().method} ${call.request().url} failed: $ioe")
    }
}
