package app.ui.event

import io.ktor.websocket.CloseReason
import io.ktor.websocket.Frame
import io.ktor.websocket.WebSocketSession
import io.ktor.websocket.close

/** The steps of a WebSocket session that d_2, e_2 and g_2 resume, over a Ktor session. */
class h_2(val session: WebSocketSession) {
    /** Closes the session with [reason], or the normal close when there is none. */
    suspend fun d(reason: CloseReason?, exception: Throwable?) {
        session.close(reason ?: WsSessionConstants.NORMAL_CLOSE)
    }

    companion object {
        /** Sends [frame] (if any) and flushes the session. */
        @JvmStatic
        suspend fun a(owner: h_2, frame: Frame?, unused: Any?) {
            if (frame != null) owner.session.send(frame)
            owner.session.flush()
        }

        /** Reads the incoming frames until the channel closes. */
        @JvmStatic
        suspend fun b(owner: h_2) {
            val frames = owner.session.incoming.iterator()
            while (frames.hasNext()) frames.next()
        }
    }
}
