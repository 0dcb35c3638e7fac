package backend

import com.squareup.moshi.Moshi
import java.io.InputStream
import java.io.OutputStream
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.net.URLDecoder
import java.security.MessageDigest
import java.util.Base64
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.concurrent.thread

/**
 * Stand-in for the Supabase project the live GPS pings come from (an outside service): on
 * 127.0.0.1 it answers PostgREST reads of the gps_pings table (`id=in.(..)` filters) and serves the
 * Realtime websocket (Phoenix protocol): channels join with their postgres_changes filters, and
 * each ping stored with [upsertPing] is pushed to the channels whose filter takes its id.
 * [start] serves it and points the app's Supabase host ("data") at it.
 */
class SupabaseStandIn : AutoCloseable {
    private val json = Moshi.Builder().build().adapter(Any::class.java).serializeNulls()
    private val server = ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"))
    private val pings = LinkedHashMap<Long, Map<String, Any?>>()
    private val subscriptions = CopyOnWriteArrayList<Subscription>()
    private var nextId = 1L

    /** host:port, as the Supabase client takes it. */
    val host: String get() = "127.0.0.1:${server.localPort}"

    private class Subscription(val socket: WebSocket, val topic: String, val id: Long, val ids: Set<Long>?)

    init {
        thread(isDaemon = true) {
            while (!server.isClosed) {
                val socket = runCatching { server.accept() }.getOrNull() ?: break
                thread(isDaemon = true) { runCatching { serve(socket) }; socket.close() }
            }
        }
    }

    fun upsertPing(ping: Map<String, Any?>) {
        val id = (ping["id"] as Number).toLong()
        val type = synchronized(pings) { if (pings.put(id, ping) == null) "INSERT" else "UPDATE" }
        subscriptions.filter { it.ids == null || id in it.ids }.forEach {
            // commit_timestamp is always the same fixed string, and every column except id is
            // reported as float8 whatever the record holds, whereas Supabase Realtime sends the
            // actual commit time and the table's real column types.
            val data = mapOf(
                "schema" to "public", "table" to "gps_pings", "commit_timestamp" to "2026-04-05T09:00:00Z",
                "type" to type, "eventType" to type, "record" to ping, "old_record" to mapOf("id" to id),
                "columns" to ping.keys.map { name -> mapOf("name" to name, "type" to if (name == "id") "int8" else "float8") },
                "errors" to null,
            )
            it.socket.send(json.toJson(mapOf("topic" to it.topic, "event" to "postgres_changes", "payload" to mapOf("ids" to listOf(it.id), "data" to data), "ref" to null)))
        }
    }

    override fun close() = server.close()

    companion object {
        fun start(): SupabaseStandIn =
            SupabaseStandIn().also { System.setProperty(app.api.BaseUrl.PROPERTY + ".data", "http://" + it.host) }
    }

    private fun serve(socket: Socket) {
        val input = socket.getInputStream()
        val request = readHead(input)
        val target = request.first().split(" ")[1]
        val headers = request.drop(1).associate { it.substringBefore(':').trim().lowercase() to it.substringAfter(':').trim() }
        val out = socket.getOutputStream()
        if (headers["upgrade"].equals("websocket", ignoreCase = true)) {
            val accept = Base64.getEncoder().encodeToString(
                MessageDigest.getInstance("SHA-1").digest((headers["sec-websocket-key"] + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").toByteArray())
            )
            out.write("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\nSec-WebSocket-Accept: $accept\r\n\r\n".toByteArray())
            out.flush()
            phoenix(WebSocket(input, out))
        } else {
            // PostgREST: GET /rest/v1/gps_pings?select=*&id=in.(1,2)
            val query = target.substringAfter('?', "").split('&').associate {
                URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
            }
            // Only an id=in.(..) filter is read here; select, ordering and every other PostgREST
            // filter are ignored, so all stored columns of the matching rows come back, unlike
            // PostgREST.
            val ids = query["id"]?.let(::inIds)
            val rows = synchronized(pings) { pings.values.filter { ids == null || (it["id"] as Number).toLong() in ids } }
            val body = json.toJson(rows).toByteArray()
            out.write("HTTP/1.1 200 OK\r\nContent-Type: application/json\r\nContent-Length: ${body.size}\r\nConnection: close\r\n\r\n".toByteArray())
            out.write(body)
            out.flush()
        }
    }

    private fun inIds(filter: String): Set<Long> =
        filter.substringAfter("in.(").substringBefore(")").split(',').map { it.trim().toLong() }.toSet()

    @Suppress("UNCHECKED_CAST")
    private fun phoenix(socket: WebSocket) {
        while (true) {
            val message = json.fromJson(socket.receive() ?: break) as Map<String, Any?>
            val topic = message["topic"] as String
            val payload = message["payload"] as Map<String, Any?>?
            val response: Any = when (message["event"]) {
                "phx_join" -> {
                    val changes = ((payload?.get("config") as Map<String, Any?>?)?.get("postgres_changes") as List<Map<String, Any?>>?).orEmpty()
                    changes.map { change ->
                        val id = synchronized(this) { nextId++ }
                        // Only the text after '=' is parsed, as an in.(..) list, and the column,
                        // table and event of the change are not checked, so each subscription gets
                        // both inserts and updates; a join is always answered ok, while Supabase
                        // validates the change config.
                        subscriptions += Subscription(socket, topic, id, (change["filter"] as String?)?.let { inIds(it.substringAfter('=')) })
                        change + ("id" to id)
                    }.let { mapOf("postgres_changes" to it) }
                }
                "phx_leave" -> {
                    subscriptions.removeIf { it.socket == socket && it.topic == topic }
                    emptyMap<String, Any?>()
                }
                else -> emptyMap<String, Any?>()
            }
            socket.send(json.toJson(mapOf("topic" to topic, "event" to "phx_reply", "payload" to mapOf("status" to "ok", "response" to response), "ref" to message["ref"])))
        }
        subscriptions.removeIf { it.socket == socket }
    }

    private fun readHead(input: InputStream): List<String> {
        val lines = ArrayList<String>()
        val line = StringBuilder()
        while (true) {
            val c = input.read()
            if (c < 0) break
            if (c == '\n'.code) {
                val text = line.toString().trimEnd('\r')
                if (text.isEmpty()) break
                lines += text
                line.clear()
            } else {
                line.append(c.toChar())
            }
        }
        return lines
    }

    /** Text frames over an upgraded connection (RFC 6455): the client's are masked, ours are not. */
    private class WebSocket(private val input: InputStream, private val output: OutputStream) {
        fun receive(): String? {
            while (true) {
                val first = input.read()
                if (first < 0) return null
                val second = input.read()
                var length = (second and 0x7f).toLong()
                if (length == 126L) length = ((input.read() shl 8) or input.read()).toLong()
                else if (length == 127L) length = (0 until 8).fold(0L) { acc, _ -> (acc shl 8) or input.read().toLong() }
                val mask = if (second and 0x80 != 0) input.readNBytes(4) else null
                val data = input.readNBytes(length.toInt())
                if (mask != null) for (i in data.indices) data[i] = (data[i].toInt() xor mask[i % 4].toInt()).toByte()
                when (first and 0x0f) {
                    1 -> return String(data)
                    8 -> return null
                    9 -> frame(0xA, data)
                }
            }
        }

        fun send(text: String) = frame(0x1, text.toByteArray())

        @Synchronized
        private fun frame(opcode: Int, data: ByteArray) {
            output.write(0x80 or opcode)
            when {
                data.size < 126 -> output.write(data.size)
                data.size < 65536 -> { output.write(126); output.write(data.size shr 8); output.write(data.size and 0xff) }
                else -> { output.write(127); for (shift in 56 downTo 0 step 8) output.write((data.size.toLong() shr shift).toInt() and 0xff) }
            }
            output.write(data)
            output.flush()
        }
    }
}
