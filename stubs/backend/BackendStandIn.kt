/*
 * Serves the app's API from one JSON data file on a local port. Each request runs on the server's
 * thread pool. answer parses the query and any JSON body, turning whole numbers into longs and
 * snake_case keys into camelCase except under auth and user paths. It strips the host segment and
 * that host's base path, waits while held matches, then calls Store.handle under the store's lock.
 * Store tries routes in registration order, and the first match on pattern and method builds the
 * reply. An HttpError sets the status, other exceptions give 400, and an empty 200 reply goes out
 * as 204.
 */
package backend

import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.UUID
import java.util.concurrent.Executors

/**
 * Stand-in for the app's backend, which can't be had here: a local HTTP server on 127.0.0.1 that
 * answers the endpoints of the app.api interfaces from a JSON data file it loads (events, races,
 * places, participants, rankings, the profile, shortcuts), keeping in memory what is posted,
 * patched and deleted. Sign-in answers with made-up tokens; the payment endpoint answers unpaid.
 *
 * [start] serves it on a free port and sets the system property app.api.BaseUrl.PROPERTY, which
 * points the app's base URLs at it.
 */
class BackendStandIn(dataFile: File = File(DATA_FILE)) : AutoCloseable {
    private val json = Moshi.Builder().build().adapter(Any::class.java)
    private val store = Store(normalise(json.fromJson(dataFile.readText())) as MutableMap<String, Any?>)
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    /** "METHOD path" of every request answered, in order. */
    val requests: MutableList<String> = java.util.Collections.synchronizedList(ArrayList())

    /** While set, a request whose path and query contain it is answered only once it is cleared (a slow answer). */
    @Volatile var held: String? = null

    val port: Int get() = server.address.port
    val url: String get() = "http://127.0.0.1:$port/"

    init {
        server.executor = Executors.newFixedThreadPool(4)
        server.createContext("/") { exchange -> answer(exchange) }
        server.start()
    }

    /** What the server holds under [name] now (rows posted, patched and deleted included). */
    fun stored(name: String): Any? = synchronized(store) { store.data[name] }

    override fun close() {
        server.stop(0)
        (server.executor as java.util.concurrent.ExecutorService).shutdownNow()
    }

    private fun answer(exchange: HttpExchange) {
        val (code, body) = try {
            val uri = exchange.requestURI
            val query = parseQuery(uri.rawQuery)
            val bytes = exchange.requestBody.readBytes()
            val type = exchange.requestHeaders.getFirst("Content-Type").orEmpty()
            val parsed = if (type.startsWith("application/json") && bytes.isNotEmpty()) {
                // The app sends its patches with snake_case keys; the store keeps the models' camelCase,
                // except for the sign-in service, whose models are snake_case.
                normalise(json.fromJson(String(bytes))).let { if (uri.path.contains("/auth/") || uri.path.contains("/user/")) it else camel(it) }
            } else {
                bytes
            }
            // The first path segment names the placeholder host (api, weather, ...), then comes
            // that host's base path.
            val host = uri.path.trim('/').substringBefore('/')
            val base = host + "/" + BASE_PATHS[host].orEmpty()
            val path = (uri.path.trimStart('/') + "/").removePrefix(base).trimEnd('/')
            requests += "${exchange.requestMethod} $path"
            while (held?.let { "$path?${uri.rawQuery}".contains(it) } == true) Thread.sleep(10)
            200 to synchronized(store) { store.handle(Call(exchange.requestMethod, path, query, parsed, url + base)) }
        } catch (e: HttpError) {
            e.code to mapOf("error" to e.message)
        } catch (e: Exception) {
            400 to mapOf("error" to e.toString())
        }
        val out = if (body == null || body == Unit) ByteArray(0) else json.toJson(body).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(if (out.isEmpty() && code == 200) 204 else code, if (out.isEmpty()) -1 else out.size.toLong())
        exchange.responseBody.use { it.write(out) }
    }

    companion object {
        const val DATA_FILE = "stubs/backend/backend-data.json"
        private val BASE_PATHS = mapOf("api" to "v1/", "weather" to "api/v1/weather/en/")
        const val URL_PROPERTY = app.api.BaseUrl.PROPERTY

        /** Starts a stand-in on a free port and points the app's base URLs at it. */
        fun start(dataFile: File = File(DATA_FILE)): BackendStandIn =
            BackendStandIn(dataFile).also { System.setProperty(URL_PROPERTY, it.url) }

        private fun parseQuery(raw: String?): Map<String, String> =
            raw.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
                URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
            }

        fun camel(value: Any?): Any? = when (value) {
            is Map<*, *> -> value.entries.associateTo(LinkedHashMap<String, Any?>()) {
                (it.key as String).replace(Regex("_([a-z])")) { m -> m.groupValues[1].uppercase() } to camel(it.value)
            }
            is List<*> -> value.map { camel(it) }
            else -> value
        }

        /** JSON numbers arrive as doubles: whole ones become longs so ids compare and print as ids. */
        fun normalise(value: Any?): Any? = when (value) {
            is Double -> if (value == Math.floor(value) && !value.isInfinite()) value.toLong() else value
            is Map<*, *> -> value.entries.associateTo(LinkedHashMap<String, Any?>()) { it.key as String to normalise(it.value) }
            is List<*> -> value.mapTo(ArrayList()) { normalise(it) }
            else -> value
        }
    }
}

class HttpError(val code: Int, message: String) : Exception(message)

/** One request: [path] without the host prefix, [base] the URL of that host's root. */
class Call(val method: String, val path: String, val query: Map<String, String>, val body: Any?, val base: String) {
    lateinit var groups: List<String>
    fun id(i: Int = 0): Long = groups[i].toLong()

    @Suppress("UNCHECKED_CAST")
    fun map(): Map<String, Any?> = body as? Map<String, Any?> ?: throw HttpError(400, "JSON body expected")
}

typealias Row = MutableMap<String, Any?>

@Suppress("UNCHECKED_CAST")
private class Store(val data: MutableMap<String, Any?>) {
    fun rows(name: String): MutableList<Row> = data.getOrPut(name) { ArrayList<Row>() } as MutableList<Row>
    fun ids(name: String): MutableList<Long> = data.getOrPut(name) { ArrayList<Long>() } as MutableList<Long>
    fun byId(name: String, id: Long): Row = rows(name).firstOrNull { it["id"] == id } ?: throw HttpError(404, "no $name $id")

    private val routes = ArrayList<Triple<String, Regex, (Call) -> Any?>>()
    private fun route(method: String, pattern: String, handler: (Call) -> Any?) {
        routes += Triple(method, Regex(pattern.replace("{}", "([^/]+)")), handler)
    }

    fun handle(call: Call): Any? {
        for ((method, regex, handler) in routes) {
            val match = regex.matchEntire(call.path) ?: continue
            if (method != call.method) continue
            call.groups = match.groupValues.drop(1)
            return handler(call)
        }
        throw HttpError(404, "${call.method} ${call.path}")
    }

    /** One page of [items]: `page` (from 1) and `per_page` from the query; links carry the next and previous pages. */
    fun page(call: Call, items: List<Any?>): Map<String, Any?> {
        val perPage = call.query["per_page"]?.toInt() ?: 20
        val page = call.query["page"]?.toIntOrNull() ?: 1
        val from = ((page - 1) * perPage).coerceIn(0, items.size)
        val to = (from + perPage).coerceAtMost(items.size)
        fun link(p: Int): String {
            val params = call.query + ("page" to p.toString())
            return call.base + call.path + "?" + params.entries.joinToString("&") { "${it.key}=${java.net.URLEncoder.encode(it.value, "UTF-8")}" }
        }
        val next = if (to < items.size) link(page + 1) else null
        val previous = if (page > 1) link(page - 1) else null
        return mapOf(
            "items" to items.subList(from, to),
            "pagination" to mapOf(
                "total" to items.size,
                "page" to page,
                "per_page" to perPage,
                "links" to mapOf("next" to next, "previous" to previous),
                "cursors" to mapOf("next" to next?.let { (page + 1).toString() }),
            ),
        )
    }

    private fun matches(row: Map<String, Any?>, text: String?): Boolean =
        text.isNullOrBlank() || listOf("name", "firstName", "lastName", "location", "startNumber")
            .any { row[it]?.toString()?.contains(text, ignoreCase = true) == true }

    private fun merge(target: Row, patch: Map<String, Any?>) {
        for ((key, value) in patch) {
            val old = target[key]
            if (value is Map<*, *> && old is MutableMap<*, *>) merge(old as Row, value as Map<String, Any?>)
            else target[key] = value
        }
    }

    // ---- events
    fun eventFilter(filter: Map<String, Any?>?): (Row) -> Boolean = { event ->
        filter == null || (
            matches(event, filter["query"] as String?) &&
                (filter["sport"] == null || filter["sport"] in (event["sports"] as List<*>? ?: emptyList<Any>())) &&
                (filter["country"] == null || filter["country"] == ((event["country"] as? Map<*, *>)?.get("code") ?: event["country"])) &&
                (filter["state"] == null || filter["state"] == event["state"]) &&
                (filter["date_after"] == null || event["start"].toString() >= filter["date_after"].toString()) &&
                ((filter["date"] as List<*>?)?.let { (start, end) ->
                    event["start"].toString().let { it >= start.toString() && it <= end.toString() }
                } ?: true)
            )
    }

    fun sortedEvents(filter: Map<String, Any?>?): List<Row> {
        val list = rows("events").filter(eventFilter(filter))
        val key = filter?.get("sort_by") as String? ?: return list
        val sorted = list.sortedBy { it[key]?.toString() }
        return if (filter?.get("sort_desc") == true) sorted.reversed() else sorted
    }

    // ---- participants
    fun following(user: String): MutableList<Long> =
        (data.getOrPut("following_by_user") { LinkedHashMap<String, Any?>() } as MutableMap<String, Any?>)
            .getOrPut(user) { ArrayList(ids("following")) } as MutableList<Long>

    fun participant(id: Long, user: String? = null): Row =
        byId("participants", id).let { p -> LinkedHashMap(p).also { it["isFollowing"] = id in following(user ?: "") } }

    fun followingResponse(eventId: Long?): Map<String, Any?> = mapOf(
        "participants" to following("").map { participant(it) }.filter { eventId == null || it["eventId"] == eventId },
    )

    fun ownParticipant(eventId: Long): Row {
        val profile = profile()
        val id = (profile["participant"] as Map<String, Any?>?)?.get("id") as Long? ?: throw HttpError(404, "no own participant")
        return byId("participants", id).also { if (it["eventId"] != eventId) throw HttpError(404, "not in event $eventId") }
    }

    fun updateOwn(call: Call, changes: Map<String, Any?>): Row {
        val own = ownParticipant(call.id())
        merge(own, changes)
        own["updated_at"] = call.query["t"]?.toLong()
        val profile = profile()
        if ((profile["participant"] as Map<*, *>?)?.get("id") == own["id"]) profile["participant"] = LinkedHashMap(own)
        return participant(own["id"] as Long)
    }

    // ---- profile
    fun profile(): Row = data["profile"] as Row? ?: throw HttpError(403, "no profile")

    fun avatar(call: Call): Row {
        val bytes = call.body as ByteArray
        val avatars = rows("avatars")
        val id = avatars.size.toLong() + 1
        avatars += mutableMapOf("id" to id, "size" to bytes.size)
        return profile().also { it["avatarUrl"] = "${call.base}avatars/$id" }
    }

    // ---- rankings: participants of the ranking in position order, filtered by the query
    fun rankingPage(call: Call, rankingId: Long, filter: Map<String, String>): Map<String, Any?> {
        val ranking = byId("rankings", rankingId)
        val fields = filter - setOf("page", "per_page", "t", "cursor", "type", "lang", "participant")
        val entries = (ranking["participant_ids"] as List<Long>).map { participant(it) }
            .filter { p -> matches(p, filter["type"] ?: filter["q"]) && fields.all { (k, v) -> k == "q" || p[k]?.toString() == v } }
        // `participant=id` without a page asks for the page holding that participant.
        val at = entries.indexOfFirst { it["id"].toString() == call.query["participant"] }
        val pageNo = call.query["cursor"] ?: if ("page" !in call.query && at >= 0) (at / (call.query["per_page"]?.toInt() ?: 20) + 1).toString() else null
        val cursorCall = pageNo?.let { Call(call.method, call.path, call.query + ("page" to it), null, call.base) } ?: call
        // The meta names the signed-in user's own participant when the ranking holds it.
        val own = ((data["profile"] as Map<*, *>?)?.get("participant") as Map<*, *>?)?.get("id")
        return page(cursorCall, entries) + ("meta" to mapOf("name" to ranking["name"], "participant" to entries.firstOrNull { it["id"] == own }))
    }

    init {
        // events
        route("GET", "events") { page(it, rows("events")) }
        route("GET", "events/search") { c ->
            page(c, sortedEvents(c.query["filter"]?.let { BackendJson.parse(it) as Map<String, Any?>? }))
        }
        route("GET", "events/favourites") { c -> page(c, ids("favourite_event_ids").map { byId("events", it) }) }
        route("GET", "events/{}") { byId("events", it.id()) }
        route("DELETE", "events/{}/favourite") { c -> ids("favourite_event_ids").remove(c.id()); byId("events", c.id()) }

        // participants
        route("GET", "participants") { c ->
            page(c, rows("participants").filter { p ->
                matches(p, c.query["q"]) && (c.query["raceId"] == null || p["raceId"].toString() == c.query["raceId"])
            }.map { participant(it["id"] as Long) })
        }
        route("GET", "participants/lookup/{}") { c ->
            rows("participants").firstOrNull { it["startNumber"]?.toString() == c.groups[0] } ?: throw HttpError(404, "no key")
        }
        route("DELETE", "participants/lookup/{}") { c ->
            rows("participants").removeIf { it["startNumber"]?.toString() == c.groups[0] }; Unit
        }
        route("GET", "participants/{}") { c -> participant(c.id(), c.query["session"]) }
        route("PATCH", "participants/{}") { c -> merge(byId("participants", c.id()), c.map()); participant(c.id()) }
        route("POST", "participants/{}/refresh") { c -> participant(c.id()) }
        route("GET", "participants/{}/items") { c -> byId("participants", c.id())["items"] ?: emptyList<Any>() }
        route("GET", "participants/{}/entries") { c -> byId("participants", c.id())["entries"] ?: emptyList<Any>() }
        route("GET", "participants/{}/splits") { c -> byId("participants", c.id())["splits"] ?: emptyList<Any>() }
        route("GET", "participants/{}/passings") { c -> byId("participants", c.id())["livePassings"] ?: emptyList<Any>() }
        route("POST", "participants/{}/splits-passing") { c ->
            (byId("participants", c.id()).getOrPut("splitPassings") { ArrayList<Any?>() } as MutableList<Any?>) += c.query["t"]?.toLong(); Unit
        }
        route("POST", "participants/{}/stats") { c -> rows("stats_posts") += mutableMapOf("participantId" to c.id(), "t" to c.query["t"]?.toLong()); Unit }
        route("GET", "following") { followingResponse(null) }
        route("GET", "following/participants") { followingResponse(null)["participants"] }
        route("GET", "events/{}/following") { c -> followingResponse(c.id()) }
        route("POST", "users/{}/following/{}") { c ->
            following(c.groups[0]).let { if (c.id(1) !in it) it += c.id(1) }; participant(c.id(1), c.groups[0])
        }
        route("DELETE", "users/{}/following/{}") { c -> following(c.groups[0]).remove(c.id(1)); participant(c.id(1), c.groups[0]) }
        route("GET", "events/{}/participant/stats") { c -> participant(ownParticipant(c.id())["id"] as Long) }
        route("PUT", "events/{}/participant") { c -> updateOwn(c, c.map()) }
        route("PATCH", "events/{}/participant") { c -> updateOwn(c, c.map()) }
        route("POST", "events/{}/participant") { c ->
            val own = ownParticipant(c.id())
            val passings = (own.getOrPut("passings") { ArrayList<Any?>() } as MutableList<Any?>)
            if (c.map()["reset"] == true) passings.clear() else passings += c.map()
            updateOwn(c, emptyMap())
        }

        // profile
        route("GET", "profile") { profile() }
        route("GET", "profile/participations") {
            val own = profile()
            rows("participants").filter { it["firstName"] == own["firstName"] && it["lastName"] == own["lastName"] }
        }
        route("GET", "events/{}/profile") { profile() }
        route("GET", "participants/{}/profile") { c -> participant(c.id()).let { p -> p.filterKeys { it in setOf("firstName", "lastName", "country", "gender") } + ("participant" to p) } }
        route("POST", "profile") { c ->
            val template = data["profile_template"] as Map<String, Any?>
            val profile = BackendStandIn.normalise(template) as Row
            profile["uniqueIdentifier"] = c.map()["uniqueIdentifier"] ?: UUID.randomUUID().toString()
            data["profile"] = profile
            profile
        }
        route("PATCH", "profile") { c -> profile().also { merge(it, c.map()) } }
        route("PUT", "profile") { c -> profile().also { merge(it, c.map()) } }
        route("PUT", "users/{}/profile") { c -> profile().also { merge(it, c.map()); it["anonymousUserId"] = c.groups[0] } }
        route("PUT", "events/{}/profile") { c -> profile().also { merge(it, c.map()) } }
        route("POST", "profile/sync") { profile(); Unit }
        route("POST", "profile/avatar") { c -> avatar(c) }
        route("POST", "events/{}/profile/avatar") { c -> avatar(c) }

        // races and places
        route("GET", "races") { c ->
            val include = c.query["include"].orEmpty().split(',')
            rows("races").map { race -> race.filterKeys { k -> k !in setOf("route", "timelines") || k in include } }
        }
        route("GET", "races/{}") { c -> byId("races", c.id()) }
        route("GET", "races/{}/places") { c -> (data["places"] as Map<String, Any?>)[c.groups[0]] ?: emptyList<Any>() }
        route("GET", "races/{}/rankings") { c -> rows("rankings").filter { it["raceId"] == c.id() } }

        // rankings
        route("GET", "rankings/{}") { c -> rankingPage(c, c.id(), c.query) }
        route("GET", "events/{}/rankings/{}") { c -> rankingPage(c, c.id(1), c.query) }

        // fan-hub messages
        route("GET", "races/{}/messages") { c -> page(c, rows("messages").filter { it["raceId"] == c.id() }.sortedByDescending { it["date"].toString() }) }
        route("POST", "races/{}/messages") { c ->
            val message = LinkedHashMap(c.map()) + mapOf("id" to UUID.randomUUID().toString(), "raceId" to c.id())
            rows("messages") += message.toMutableMap()
            mapOf("message" to message)
        }
        route("DELETE", "races/{}/messages/{}") { c ->
            if (!rows("messages").removeIf { it["id"] == c.groups[1] }) throw HttpError(404, "no message")
            Unit
        }
        route("PATCH", "races/{}/messages/{}") { c ->
            (rows("messages").firstOrNull { it["id"] == c.groups[1] } ?: throw HttpError(404, "no message")).also { merge(it, c.map()) }
        }

        // shortcuts
        route("GET", "events/{}/shortcut") { c -> rows("shortcuts").firstOrNull { it["eventId"] == c.id() } ?: throw HttpError(404, "no shortcut") }
        route("GET", "users/{}/shortcuts") { rows("shortcuts") }

        // push tokens
        route("POST", "push-tokens") { c -> rows("push_tokens").apply { removeIf { it["token"] == c.map()["token"] }; add(c.map().toMutableMap()) }; Unit }
        route("POST", "push-tokens/delete") { c -> rows("push_tokens").removeIf { it["token"] == c.map()["token"] }; Unit }

        // anonymous event settings
        route("POST", "events/{}/settings") { c -> c.map().toMutableMap().also { rows("settings").apply { removeIf { s -> s["eventId"] == c.id() }; add(it.apply { put("eventId", c.id()) }) } } }
        route("PATCH", "events/{}/settings") { c ->
            (rows("settings").firstOrNull { it["eventId"] == c.id() } ?: throw HttpError(404, "no settings")).also { merge(it, c.map()) }
        }

        // sign-in: plain stand-in
        route("POST", "auth/refresh") { c -> tokens(c.map()["refresh_token"] as String?) }
        route("POST", "auth/tokens") { c -> rows("auth_tokens") += c.map().toMutableMap(); Unit }
        route("POST", "auth/email/check") { c -> mapOf("exists" to rows("users").any { it["email"] == c.map()["email"] }) }
        route("POST", "auth/email/send") { c -> rows("sent_emails") += c.map().toMutableMap(); Unit }
        route("POST", "auth/register") { c ->
            val body = c.map()
            if (rows("users").any { it["email"] == body["email"] }) throw HttpError(409, "email taken")
            val user = mutableMapOf<String, Any?>("id" to rows("users").size.toLong() + 1)
            user += body - setOf("password", "app")
            rows("users") += user
            tokens(null) + ("user" to user)
        }
        route("PATCH", "user/avatar") { c -> currentUser().also { it["avatar"] = null } }
        route("POST", "user/avatar") { c -> currentUser().also { it["avatar"] = "${c.base}avatars/user-${(c.body as ByteArray).size}" } }

        // weather: the stored weather of the nearest place, the alerts of the country
        route("GET", "current") { c ->
            val lat = c.query.getValue("lat").toDouble()
            val lon = c.query.getValue("lon").toDouble()
            val place = rows("weather").minByOrNull {
                Math.hypot((it["latitude"] as Number).toDouble() - lat, (it["longitude"] as Number).toDouble() - lon)
            } ?: throw HttpError(404, "no weather")
            mapOf("current" to place["current"])
        }
        route("GET", "alerts") { c ->
            mapOf("alerts" to mapOf("items" to rows("weather_alerts").filter { it["countryCode"] == c.query["country"] }))
        }

        // payments: plain stand-in, never paid
        route("GET", "payments/status") { mapOf("paid" to false) }

        // ---- notifications
        route("GET", "notifications") { c -> page(c, rows("notifications")) }
        route("PATCH", "notifications/{}") { c -> byId("notifications", c.id()).also { merge(it, c.map()) } }
    }

    fun tokens(refresh: String?): Map<String, Any?> =
        mapOf("access_token" to UUID.randomUUID().toString(), "refresh_token" to (refresh ?: UUID.randomUUID().toString()))

    fun currentUser(): Row = rows("users").lastOrNull() ?: throw HttpError(401, "not signed in")
}

private object BackendJson {
    private val adapter = Moshi.Builder().build().adapter(Any::class.java)
    fun parse(text: String): Any? = BackendStandIn.normalise(adapter.fromJson(text))
}
