/*
 * Test helpers: a Moshi with a ZonedDateTime adapter for the database's converters, a fresh
 * database per call, and await, which polls a LiveData until a delivered value passes a check.
 */
package app.data.local

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.test.core.app.ApplicationProvider
import com.squareup.moshi.FromJson
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.time.ZonedDateTime
import nu.veldezo.event_core.data.db.EventDatabase
import org.robolectric.Shadows.shadowOf

// An in-memory EventDatabase with the app's converters, and waiting on LiveData.
object DbTestSupport {
    object ZonedDateTimeJson {
        /**
         * toString gives ISO-8601 text with offset and zone, which ZonedDateTime.parse accepts
         * back.
         */
        @ToJson fun toJson(value: ZonedDateTime) = value.toString()
        @FromJson fun fromJson(value: String): ZonedDateTime = ZonedDateTime.parse(value)
    }

    val moshi: Moshi = Moshi.Builder().add(ZonedDateTimeJson).add(KotlinJsonAdapterFactory()).build()

    /**
     * name = null asks for an unnamed database, so each call starts empty.
     */
    fun database(): EventDatabase = EventDatabase.create(ApplicationProvider.getApplicationContext(), moshi, name = null)

    // Observes until a value passes the check (Room computes LiveData off the main thread).
    fun <T> LiveData<T>.await(check: (T) -> Boolean): T {
        // Unset tells "nothing delivered yet" apart from a delivered null.
        var last: Any? = Unset
        val observer = androidx.lifecycle.Observer<T> { last = it }
        observeForever(observer)
        try {
            // A 30-second limit.
            val deadline = System.nanoTime() + 30_000_000_000L
            while (System.nanoTime() < deadline) {
                // Idling the main looper runs the posted LiveData dispatches, so the observer sees
                // them.
                shadowOf(Looper.getMainLooper()).idle()
                @Suppress("UNCHECKED_CAST")
                if (last !== Unset && check(last as T)) return last as T
                Thread.sleep(10)
            }
            throw AssertionError("LiveData never delivered the expected value; last: $last")
        } finally {
            // The observer is removed even when the check throws or the wait times out.
            removeObserver(observer)
        }
    }

    private object Unset
}
