/*
 * Holds the ping-pong coroutine names; only the ponger's name is kept in a field.
 */
package app.ui.event;

import kotlinx.coroutines.CoroutineName;

public abstract class WsPingPongNames {
	/**
	 * Coroutine name for the ponger, created once when the class loads.
	 */
	public static final CoroutineName PONGER_NAME = new CoroutineName("ws-ponger");

	static {
		new CoroutineName("ws-pinger");
	}
}
