/*
 * Stands in wherever a DisposableHandle must be returned but nothing needs releasing: dispose has
 * no effect, and equality depends only on the class.
 */
package app.ui.event;

import kotlinx.coroutines.DisposableHandle;

/**
 * Singleton handle whose dispose does nothing; any two instances compare equal. A copy of
 * kotlinx.coroutines.NonDisposableHandle.
 */
public final class NonDisposableHandle implements DisposableHandle {
	/**
	 * Instances made through the implicit public constructor still equal this one and share its
	 * hash.
	 */
	public static final NonDisposableHandle INSTANCE = new NonDisposableHandle();

	@Override
	public final void dispose() {
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof NonDisposableHandle)) {
			return false;
		} else {
			return true;
		}
	}

	@Override
	public final int hashCode() {
		// A constant hash keeps equal instances hashing alike.
		return 207988788;
	}

	@Override
	public final String toString() {
		return "NonDisposableHandle";
	}
}
