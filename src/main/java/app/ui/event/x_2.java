package app.ui.event;

import completion.Completion;

import continuation.Continuation;

import sessions.SessionFunctions;

/**
 * Suspension frame for SessionFunctions.runSession; a, b and c keep its state.
 */
public final class x_2 extends Continuation {
	public w_2 a;
	public Object b;
	public int c;

	public x_2(Completion completion) {
		super(completion);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.b = result;
		// Only the sign bit of c is added; the lower bits are kept.
		this.c |= Integer.MIN_VALUE;
		return SessionFunctions.runSession(null, null, this);
	}
}
