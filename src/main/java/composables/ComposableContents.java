package composables;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/** Composable content lambdas, remembered in the composition under a group key. */
public final class ComposableContents {
    private ComposableContents() {
    }

    public static ComposableLambda remember(int key, Object block, Composer composer) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 54);
    }
}
