/*
 * Holds helpers shared by the find-and-rank screen tests. One writes a JSON data file describing
 * an event and starts BackendStandIn on it. Another spins the main looper until a condition holds,
 * and a third fires a SwipeRefreshLayout's listener as a pull would. Tests start the backend
 * before building the activity and close it in their teardown.
 */
package findrank

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import backend.BackendStandIn
import java.io.File
import testing.runUntil

/**
 * The backend stand-in serving one race (10) with 25 runners, an "Overall" ranking of all and a "Women" ranking of five;
 * with [ownParticipant], a profile whose participant that runner is; [following], the runners followed.
 */
fun startBackend(ownParticipant: Long? = null, following: List<Long> = emptyList()): BackendStandIn {
    // Runner i gets id 1000 + i, start number 100 + i, position i and last name No + i; runner 22,
    // for example, is id 1022 with start number 122.
    val runners = (1..25).map { i ->
        """{"id": ${1000 + i}, "eventId": 1, "raceId": 10, "firstName": "Runner", "lastName": "No$i", "startNumber": "${100 + i}", "state": "STARTED", "position": $i, "result": "1:${10 + i}:00"}"""
    }
    // Each call writes a new temp file, deleted when the JVM exits.
    val file = File.createTempFile("findrank", ".json").apply { deleteOnExit() }
    // The profile entry ends with its own comma, so it can be left out entirely when
    // ownParticipant is null. following prints with Kotlin's list toString, which gives a JSON
    // array such as [1003, 1004], or [] when empty.
    file.writeText(
        """{"events": [{"id": 1, "name": "City Half", "start": "2026-04-05T09:00:00+01:00", "sports": ["RUNNING"]}],
        "races": [{"id": 10, "eventId": 1, "name": "Half Marathon", "start": "2026-04-05T09:30:00+01:00", "distance": 21097.5, "state": "DURING", "sport": "RUNNING", "startType": "GUNTIME", "statistics": {"participants": 25}, "route": null, "timelines": []},
                  {"id": 11, "eventId": 1, "name": "Family Run", "start": "2026-04-05T11:00:00+01:00", "distance": 5000.0, "state": "BEFORE", "sport": "RUNNING", "startType": "CHIPTIME", "statistics": {"participants": 0}, "route": null, "timelines": []}],
        ${ownParticipant?.let { "\"profile\": {\"id\": 1, \"participant\": {\"id\": $it}}," }.orEmpty()}
        "participants": [${runners.joinToString(",")}], "following": $following,
        "rankings": [{"id": 20, "raceId": 10, "name": "Overall", "status": "OFFICIAL", "filterable": true, "timingType": "CHIPTIME", "participant_ids": [${(1001..1025).joinToString(",")}]},
                     {"id": 22, "raceId": 10, "name": "Women", "status": "UNOFFICIAL", "filterable": true, "timingType": "GUNTIME", "participant_ids": [1002, 1004, 1006, 1008, 1010]}]}"""
    )
    return BackendStandIn.start(file)
}

/** Runs the main looper until [done] holds, giving the stand-in's answers time to arrive. */
fun waitFor(what: String, done: () -> Boolean) {
    // runUntil returns false when it gives up, and that becomes an assertion failure naming what
    // was awaited.
    if (!runUntil(done = done)) throw AssertionError("timed out waiting for $what")
}

/** Pull to refresh: the listener the screen registered, as SwipeRefreshLayout calls it once the spinner has settled. */
fun pullToRefresh(view: SwipeRefreshLayout) {
    // isRefreshing is set first so the screen sees the spinner running. The listener is read by
    // reflection from the private mListener field, and the cast throws if none was registered.
    view.isRefreshing = true
    (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(view) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
}
