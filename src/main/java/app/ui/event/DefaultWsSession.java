/*
 * start takes a raw List, so its element types go unchecked.
 */
package app.ui.event;

import java.util.List;

/**
 * A WsSession that is also started with the list of its negotiated extensions.
 */
public interface DefaultWsSession extends WsSession {
	void start(List negotiatedExtensions);
}
