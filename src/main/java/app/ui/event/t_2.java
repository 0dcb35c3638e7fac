package app.ui.event;

import kotlinx.coroutines.CoroutineName;

public abstract class t_2 {
	/**
	 * Coroutine name for the ponger, created once when the class loads.
	 */
	public static final CoroutineName a = new CoroutineName("ws-ponger");

	static {
		new CoroutineName("ws-pinger");
	}
}
