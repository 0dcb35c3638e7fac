/*
 * Wraps Compose's rememberComposableLambda for Java callers, so a content block is remembered in
 * the composition under its key and stays stable across recompositions.
 */
package composables;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/** Composable content lambdas, remembered in the composition under a group key. */
public final class ComposableContents {
    private ComposableContents() {
    }

    public static ComposableLambda remember(int key, Object block, Composer composer) {
        // 54: the key and the tracked flag never change.
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 54);
    }
}
