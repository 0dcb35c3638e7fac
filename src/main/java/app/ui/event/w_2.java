package app.ui.event;

import io.ktor.websocket.Frame;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.channels.ReceiveChannel;
import kotlinx.coroutines.channels.SendChannel;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public interface w_2 extends CoroutineScope {
	/**
	 * Sends on a0(). The suspension marker is passed through; otherwise Unit is returned once the
	 * send completes.
	 */
	default Object A0(Frame frame, x_2 cont) {
		Object result = this.a0().send(frame, cont);
		return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
	}

	long E0();

	SendChannel a0();

	Object p0(x_2 cont);

	ReceiveChannel x();

	void y0(long pingInterval);
}
