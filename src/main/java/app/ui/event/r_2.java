package app.ui.event;

import kotlinx.coroutines.DisposableHandle;

/**
 * Singleton handle whose dispose does nothing; any two r_2 instances compare equal.
 */
public final class r_2 implements DisposableHandle {
	public static final r_2 a = new r_2();

	@Override
	public final void dispose() {
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof r_2)) {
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
