/*
 * Runs the session steps over one Ktor WebSocketSession, and the Java continuation frames re-enter
 * these methods when a suspension resumes. The steps close the session, send and flush, or consume
 * incoming frames.
 */
package app.ui.event

import io.ktor.websocket.CloseReason
import io.ktor.websocket.Frame
import io.ktor.websocket.WebSocketSession
import io.ktor.websocket.close

/**
 * The steps of a WebSocket session that WsSendAndFlushContinuation, WsDrainIncomingContinuation and
 * WsCloseSequenceContinuation resume, over a Ktor session.
 */
class WsSessionSteps(val session: WebSocketSession) {
    /** Closes the session with [reason], or the normal close when there is none. */
    suspend fun sendCloseSequence(reason: CloseReason?, exception: Throwable?) {
        session.close(reason ?: WsSessionConstants.NORMAL_CLOSE)
    }

    companion object {
        /** Sends [frame] (if any) and flushes the session. */
        @JvmStatic
        suspend fun sendAndFlush(owner: WsSessionSteps, frame: Frame?, unused: Any?) {
            if (frame != null) owner.session.send(frame)
            // The flush runs even when frame is null, so a call with no frame only flushes.
            owner.session.flush()
        }

        /** Reads the incoming frames until the channel closes. */
        @JvmStatic
        suspend fun drainIncoming(owner: WsSessionSteps) {
            val frames = owner.session.incoming.iterator()
            // Each frame is read and dropped, and the loop ends once hasNext returns false after
            // the channel closes.
            while (frames.hasNext()) frames.next()
        }
    }
}
