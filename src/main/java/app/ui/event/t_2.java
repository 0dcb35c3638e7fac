package app.ui.event;

import coroutines.NamedElement;

public abstract class t_2 {
	/**
	 * Coroutine name for the ponger, created once when the class loads.
	 */
	public static final NamedElement a = new NamedElement("ws-ponger");

	static {
		new NamedElement("ws-pinger");
	}
}
