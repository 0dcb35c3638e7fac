/*
 * Builds, once at class initialization, an array that turns a Ktor FrameType's ordinal into a
 * fixed case number, so branching on frame type does not depend on the order of the enum's
 * constants.
 */
package app.ui.event;

import io.ktor.websocket.FrameType;

public abstract class FrameTypeSwitchMap {
	/**
	 * Maps a FrameType ordinal to a case number: BINARY 1, TEXT 2, CLOSE 3, PING 4, PONG 5; any
	 * other slot stays 0.
	 */
	public static final int[] $SwitchMap$io$ktor$websocket$FrameType;

	static {
		// Sized from FrameType.values() at run time, so every ordinal of the loaded enum is a
		// valid index.
		int[] mapping = new int[FrameType.values().length];

		// A missing constant only leaves its slot at 0 instead of failing class initialization.
		try {
			mapping[FrameType.BINARY.ordinal()] = 1;
		} catch (NoSuchFieldError e) {
		}

		try {
			mapping[FrameType.TEXT.ordinal()] = 2;
		} catch (NoSuchFieldError e) {
		}

		try {
			mapping[FrameType.CLOSE.ordinal()] = 3;
		} catch (NoSuchFieldError e) {
		}

		try {
			mapping[FrameType.PING.ordinal()] = 4;
		} catch (NoSuchFieldError e) {
		}

		try {
			mapping[FrameType.PONG.ordinal()] = 5;
		} catch (NoSuchFieldError e) {
		}

		// Assigned only after every slot is filled; class initialization makes the finished array
		// visible to all threads.
		$SwitchMap$io$ktor$websocket$FrameType = mapping;
	}
}
