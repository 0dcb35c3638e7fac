/*
 * A WebSocket session that is also a coroutine scope. Frames go out through the outgoing send
 * channel and come in on the incoming receive channel. Send and flush suspend on a
 * WsCloseContinuation, and the maximum frame size is read and set as a long.
 */
package app.ui.event;

import io.ktor.websocket.Frame;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.channels.ReceiveChannel;
import kotlinx.coroutines.channels.SendChannel;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public interface WsSession extends CoroutineScope {
	/**
	 * Sends on getOutgoing(); the suspension marker passes through, else Unit is returned once the
	 * send completes.
	 */
	default Object send(Frame frame, WsCloseContinuation cont) {
		Object result = this.getOutgoing().send(frame, cont);
		return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
	}

	long getMaxFrameSize();

	SendChannel getOutgoing();

	Object flush(WsCloseContinuation cont);

	ReceiveChannel getIncoming();

	void setMaxFrameSize(long maxFrameSize);
}
