// Stand-in for Firebase Analytics (firebase-analytics is not served on Maven Central): one per
// application; it keeps the user id and the logged events in memory and writes each to the log.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import android.util.Log

class FirebaseAnalytics private constructor() {
    var userId: String? = null
        private set
    val events = mutableListOf<Pair<String, Bundle?>>()

    fun setUserId(id: String?) {
        userId = id
    }

    /**
     * Any name and bundle are kept, whereas Firebase Analytics checks event names (length,
     * reserved prefixes) and drops the events it rejects.
     */
    fun logEvent(name: String, params: Bundle?) {
        events += name to params
        Log.d("Analytics", "$name $params")
    }

    companion object {
        private val instances = HashMap<Context, FirebaseAnalytics>()

        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics =
            synchronized(instances) { instances.getOrPut(context.applicationContext) { FirebaseAnalytics() } }
    }
}
