/*
 * Holds the state of a suspended WebSocket close between resumptions. It is built around the
 * caller's continuation, records each resume value, and re-enters WebSocketSessionKt.close with
 * itself as the continuation.
 */
package app.ui.event;

import io.ktor.websocket.CloseReason;
import io.ktor.websocket.WebSocketSession;
import io.ktor.websocket.WebSocketSessionKt;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspension frame for Ktor's WebSocketSession close (WebSocketSessionKt.close); a, b and c keep
 * its state.
 */
public final class WsCloseContinuation extends ContinuationImpl {
	public WsSession a;
	public Object b;
	public int c;

	/**
	 * completion is the continuation resumed with close's result once close finishes without
	 * suspending again.
	 */
	public WsCloseContinuation(Continuation completion) {
		super(completion);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.b = result;
		// Only the sign bit of c is added; the lower bits are kept.
		this.c |= Integer.MIN_VALUE;
		// The session and the reason go in as null; close gets this frame as its continuation.
		return WebSocketSessionKt.close((WebSocketSession) null, (CloseReason) null, this);
	}
}
