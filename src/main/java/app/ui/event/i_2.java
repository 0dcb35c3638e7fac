package app.ui.event;

import coroutines.NamedElement;

import logging.Logger;
import logging.Loggers;

public abstract class i_2 {
	/**
	 * Shared logger named for the WebSocket session code.
	 */
	public static final Logger a = Loggers.named("io.ktor.websocket.WebSocket");
	public static final NamedElement b = new NamedElement("ws-incoming-processor");
	public static final NamedElement c = new NamedElement("ws-outgoing-processor");
	/**
	 * Default close reason: the NORMAL code with the text "OK".
	 */
	public static final b_2 d = new b_2(CloseReason$Codes.NORMAL, "OK");
}
