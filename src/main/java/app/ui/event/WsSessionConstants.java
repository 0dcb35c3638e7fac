/*
 * Shared constants for the WebSocket session code: one logger, the coroutine names of the incoming
 * and outgoing frame processors, and the close reason used when none is given.
 */
package app.ui.event;

import io.ktor.util.logging.KtorSimpleLoggerJvmKt;
import io.ktor.websocket.CloseReason;
import kotlinx.coroutines.CoroutineName;
import org.slf4j.Logger;

public abstract class WsSessionConstants {
	/**
	 * Shared logger named for the WebSocket session code.
	 */
	public static final Logger LOGGER = KtorSimpleLoggerJvmKt.KtorSimpleLogger("io.ktor.websocket.WebSocket");
	/**
	 * Each name is created once when the class loads and is shared by every session.
	 */
	public static final CoroutineName INCOMING_PROCESSOR_NAME = new CoroutineName("ws-incoming-processor");
	public static final CoroutineName OUTGOING_PROCESSOR_NAME = new CoroutineName("ws-outgoing-processor");
	/**
	 * Default close reason: the NORMAL code with the text "OK".
	 */
	public static final CloseReason NORMAL_CLOSE = new CloseReason(CloseReason.Codes.NORMAL, "OK");
}
