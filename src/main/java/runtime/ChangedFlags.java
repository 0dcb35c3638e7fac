/*
 * Exposes Compose's rule for recomputing the change flags of a restarted composable.
 */
package runtime;

import androidx.compose.runtime.RecomposeScopeImplKt;

/** The changed flags a restarted composable is called with, as Compose derives them. */
public final class ChangedFlags {
    private ChangedFlags() {
    }

    /**
     * Delegates entirely to updateChangedFlags in the Compose runtime.
     */
    public static int update(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
