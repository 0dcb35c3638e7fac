/*
 * Package-private bridge to Compose's Spacer, passing the composer and changed flags of 0;
 * Spacing.spacer is its public entry.
 */
package layout;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

final class Spacers {
    private Spacers() {
    }

    /** Emits a Spacer of the modifier's size. */
    static void spacer(Modifier modifier, Composer composer) {
        SpacerKt.Spacer(modifier, composer, 0);
    }
}
