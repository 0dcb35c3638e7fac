package app.ui.event;

import channels.IncomingChannel;
import channels.OutgoingChannel;

import coroutines.Scope;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public interface w_2 extends Scope {
	/**
	 * Sends on a0(). The suspension marker is passed through; otherwise Unit is returned once the
	 * send completes.
	 */
	default Object A0(k_2 frame, x_2 cont) {
		Object result = this.a0().send(frame, cont);
		return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
	}

	long E0();

	OutgoingChannel a0();

	Object p0(x_2 cont);

	IncomingChannel x();

	void y0(long pingInterval);
}
