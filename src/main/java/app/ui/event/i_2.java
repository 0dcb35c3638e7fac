package app.ui.event;

import io.ktor.util.logging.KtorSimpleLoggerJvmKt;
import io.ktor.websocket.CloseReason;
import kotlinx.coroutines.CoroutineName;
import org.slf4j.Logger;

public abstract class i_2 {
	/**
	 * Shared logger named for the WebSocket session code.
	 */
	public static final Logger a = KtorSimpleLoggerJvmKt.KtorSimpleLogger("io.ktor.websocket.WebSocket");
	public static final CoroutineName b = new CoroutineName("ws-incoming-processor");
	public static final CoroutineName c = new CoroutineName("ws-outgoing-processor");
	/**
	 * Default close reason: the NORMAL code with the text "OK".
	 */
	public static final CloseReason d = new CloseReason(CloseReason.Codes.NORMAL, "OK");
}
