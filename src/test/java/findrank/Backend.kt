package findrank

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import backend.BackendStandIn
import java.io.File
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/** The backend stand-in serving one race (10) with 25 runners, an "Overall" ranking of all and a "Women" ranking of five. */
fun startBackend(): BackendStandIn {
    val runners = (1..25).map { i ->
        """{"id": ${1000 + i}, "eventId": 1, "raceId": 10, "firstName": "Runner", "lastName": "No$i", "startNumber": "${100 + i}", "state": "STARTED", "position": $i, "result": "1:${10 + i}:00"}"""
    }
    val file = File.createTempFile("findrank", ".json").apply { deleteOnExit() }
    file.writeText(
        """{"events": [{"id": 1, "name": "Landmarks Half", "start": "2026-04-05T09:00:00+01:00", "sports": ["RUNNING"]}],
        "races": [{"id": 10, "eventId": 1, "name": "Half Marathon", "start": "2026-04-05T09:30:00+01:00", "distance": 21097.5, "state": "DURING", "sport": "RUNNING", "startType": "GUNTIME", "statistics": {"participants": 25}, "route": null, "timelines": []},
                  {"id": 11, "eventId": 1, "name": "Family Run", "start": "2026-04-05T11:00:00+01:00", "distance": 5000.0, "state": "BEFORE", "sport": "RUNNING", "startType": "CHIPTIME", "statistics": {"participants": 0}, "route": null, "timelines": []}],
        "participants": [${runners.joinToString(",")}],
        "rankings": [{"id": 20, "raceId": 10, "name": "Overall", "status": "OFFICIAL", "filterable": true, "timingType": "CHIPTIME", "participant_ids": [${(1001..1025).joinToString(",")}]},
                     {"id": 22, "raceId": 10, "name": "Women", "status": "UNOFFICIAL", "filterable": true, "timingType": "GUNTIME", "participant_ids": [1002, 1004, 1006, 1008, 1010]}]}"""
    )
    return BackendStandIn.start(file)
}

/** Runs the main looper until [done] holds, giving the stand-in's answers time to arrive. */
fun waitFor(what: String, done: () -> Boolean) {
    repeat(300) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        if (done()) return
        Thread.sleep(20)
    }
    throw AssertionError("timed out waiting for $what")
}

/** Pulls [view] down as a finger would, from its top edge. */
fun pullDown(view: View) {
    val x = view.width / 2f
    fun send(action: Int, y: Float) = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0).also { view.dispatchTouchEvent(it) }.recycle()
    send(MotionEvent.ACTION_DOWN, 1f)
    for (step in 1..20) send(MotionEvent.ACTION_MOVE, 1f + step * 40)
    send(MotionEvent.ACTION_UP, 801f)
}
